/*
 * Holds integer-keyed values in the Map passed in, which FastIntMap.create supplies as its sorted
 * TreeMap copy, and boxes each int key to an Integer for every get and put. Of the arrays given to
 * the constructor, only the first key is used, as the starting lowKey.
 */
package com.ralnoro.framework.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FastIntMapIndirect extends FastIntMapDirect implements Serializable {

	private static final long serialVersionUID = 1L;
	
	Map map;

	protected FastIntMapIndirect(Map map, int[] keys, Object[] values) {
		
		// With null or empty keys, lowKey is not set here.
		if ((null != keys) && (keys.length > 0)) {
			
			this.lowKey = keys[0];
			
		} 
			
		this.map = map;
		
	}
	
	
	public int size() {
		return map.size();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.framework.collections.FastIntMap#get(int)
	 */
	public Object get(int key) {
		
		return map.get(new Integer(key));
	}


	/* (non-Javadoc)
	 * @see com.ralnoro.framework.collections.FastIntMap#getKeys()
	 */
	public int[] getKeys() {
		
		Set keySet = map.keySet();
		int[] keyArray = new int[keySet.size()];
		
		int ix = 0;
		Iterator iter = map.keySet().iterator();
		while ( iter.hasNext() ) {
			
			// The cast holds because create rejects non-Integer keys and put only adds Integers;
			// with create's TreeMap the keys come out ascending.
			keyArray[ix++] = ((Integer)iter.next()).intValue();
		}
		
		return keyArray;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ralnoro.framework.collections.FastIntMap#getValues()
	 */
	public Object[] getValues() {
		
		Collection valueCollection = map.values();
		
		return valueCollection.toArray(new Object[valueCollection.size()]);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.framework.collections.FastIntMap#put(int, java.lang.Object)
	 */
	public Object put(int key, Object value) {
		
		// lowKey only falls, never rises: with lowKey 5, put(2, v) makes it 2.
		if (key < lowKey) {
			lowKey = key;
		}
		return map.put(new Integer(key), value);
	}
	
	public String toString() {
		
		StringBuffer sb = new StringBuffer();
		Iterator iter = map.entrySet().iterator();
		while ( iter.hasNext() ) {
			
			Map.Entry entry = (Map.Entry)iter.next();
			sb.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
		}
		return sb.toString();
	}
	
	
	
}
