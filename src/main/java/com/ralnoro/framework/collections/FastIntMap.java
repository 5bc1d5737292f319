package com.ralnoro.framework.collections;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * FastIntMap allows for fast access of data associated with integral keys. It is appropriate for dense clusters 
 * of keys. If the keys lie close enough to the lowest key value they map directly to a collection of values. 
 * Otherwise they map indirectly to a traditional map.
 */
public abstract class FastIntMap implements Serializable {

	/*
	 * The maximum spread defines the point at which we go from direct to indirect mapping. If the spread
	 * between the lowest and greatest key does not exceed this value, it uses a direct map. Outside of this range
	 * it uses Map where lookup is no longer an array index operation.
	 */
	public static final int MAX_DIRECT_SPREAD_SIZE = 10000;
	
	protected int lowKey = 0;
	protected int maxSpread = MAX_DIRECT_SPREAD_SIZE;
	
	public static FastIntMap create( Map map ) {
		return create(map, MAX_DIRECT_SPREAD_SIZE);
	}
	
	public static FastIntMap create( Map map, int maxSpread) {
		
		if (null == map) {
			throw new IllegalArgumentException();
		}
		
		int size = map.size();
		int[] keys = new int[size];
		Object[] values = new Object[size];
		
		// Copying into a TreeMap sorts the keys ascending, so keys[0] is the lowest key and
		// keys[size-1] the highest.
		TreeMap sortedIntMap = new TreeMap();
		
		sortedIntMap.putAll(map);
		map = sortedIntMap;
		
		Iterator i = map.keySet().iterator();
		int index = 0;
		while (i.hasNext()) {
		
			Object keyObject = i.next();
			if (!(keyObject instanceof Integer)) {
				throw new IllegalArgumentException();
			}
			
			int key = ((Integer)keyObject).intValue();
			Object value = map.get(keyObject);
			keys[index] = key;
			values[index] = value;
			index++;
		}
		
		int diff = 0;
		int lowKey = 0;
		
		// An empty map leaves diff and lowKey at 0, so it always takes the direct branch.
		if (keys.length > 0) {
			
			lowKey = keys[0];
			diff = Math.abs(keys[size-1] - lowKey);
		}
		
		FastIntMap result;
		// The bound is inclusive: keys 5 and 10005 give a diff of 10000, which still maps directly
		// at the default spread.
		if ( diff <= maxSpread ) {
			
			result = new FastIntMapDirect(keys, values);
		} else {
			
			// If diff is too large, convert to a regular map. This is the sorted copy of the source map.
			result = new FastIntMapIndirect(map, keys, values);
		}
		
		// Neither constructor takes the spread, so it is set here after construction.
		result.maxSpread = maxSpread;
		
		return result;
	}
	
	public abstract Object get( int key );

	public int getLowKey() {
		return lowKey;
	}

	public abstract int size();
	public abstract int[] getKeys();
	public abstract Object[] getValues();
	public abstract Object put( int key, Object object );
}
