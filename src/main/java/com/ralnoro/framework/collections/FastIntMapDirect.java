/*
 * Stores int-keyed objects in two parallel arrays indexed by key minus lowKey, so a lookup is one
 * subtraction and a bounds check. A separate array, validKeys, lists the keys actually inserted
 * and backs getKeys, size and getValues. When a key falls outside the current span, put grows the
 * arrays toward that end, refusing growth beyond maxSpread, then calls itself again.
 */
package com.ralnoro.framework.collections;

import java.io.Serializable;

/**
 * An int based map that allows very fast random access to the map data if 
 * the keys covers a reasonably contiguous range. The effectiveness diminishes
 * as the range of keys approaches the maximum number of keys in the map. If
 * the range of keys is too high the map will use too much memory.
 *
 */
public class FastIntMapDirect extends FastIntMap implements Serializable {

	private static final long serialVersionUID = 1L;

	int[] keys;
	Object[] values;
	
	int[] validKeys;
	
	protected FastIntMapDirect() {

	}
	
	/**
	 * Expects srcKeys in ascending order: the first sets lowKey and the last sets the span, so
	 * keys {5,7,9} give arrays of length 5 with slots 0, 2 and 4 filled; srcKeys itself becomes
	 * validKeys.
	 */
	protected FastIntMapDirect(int[] srcKeys, Object[] srcValues) {
		
		validKeys = srcKeys;
		
		if ((null != srcKeys) && (srcKeys.length > 0)) {
			
			this.lowKey = srcKeys[0];
			
			int diff = Math.abs(srcKeys[srcKeys.length-1] - getLowKey());
			
			keys = new int[diff + 1];
			values = new Object[keys.length];
			
			for (int x = 0; x < srcKeys.length; x++) {
				 
				int index = srcKeys[x]- getLowKey();

				keys[index] = srcKeys[x];
				values[index] = srcValues[x];
			}
				
		} else {
			
			keys = new int[0];
			values = new Object[0];
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.framework.collections.FastIntMap#getKeys()
	 */
	public int[] getKeys() {
		return validKeys;
	}
	
	public int size() {
		return validKeys.length;
	}
	
	


	/* (non-Javadoc)
	 * @see com.ralnoro.framework.collections.FastIntMap#getValues()
	 */
	public Object[] getValues() {
		
		Object[] validValues = new Object[validKeys.length];
		
		for (int x = 0; x < validValues.length; x++) {
			validValues[x] = get(validKeys[x]);
		}
		
		return validValues;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.framework.collections.FastIntMap#get(int)
	 */
	public Object get(int key) {

		Object value = null;
		// A key below lowKey gives a negative index and a key past the span gives an index at or
		// beyond the length; both return null.
		int index = key - lowKey;
		if ((index < keys.length) && (index >= 0)) {
			
			value = values[index];
		}
		
		return value;
	}

	public String toString() {
		
		
		// Walks the whole span, so slots never filled print as 0=null.
		StringBuffer sb = new StringBuffer();
		for (int x = 0; x < keys.length; x++) {
			
			sb.append(keys[x]).append("=").append(values[x]).append("\n");
		}
		return sb.toString();
	}
	
	
	/* (non-Javadoc)
	 * @see com.ralnoro.framework.collections.FastIntMap#put(int, java.lang.Object)
	 */
	public Object put(int key, Object value) {
		
		Object old = null;
		
		int index = key - lowKey;
		if ((index < keys.length) && (index >= 0)) {
			
			old = values[index];
			values[index] = value;
			
			// A null old value means the slot was empty or held null; the key is listed only if
			// absent, so putting null and then a value does not duplicate it.
			if (null == old) {
				
				int keyIndex = getValidKeyIndex(key);
				
				if (keyIndex < 0) {
					
					insertKey(key);
					keys[index] = key;
				}
			}
			
		} else if (0 == keys.length) {
			// map was created from an empty source map.
			
			lowKey = key;
			keys = new int[1];
			values = new Object[1];
			
			keys[0] = key;
			values[0] = value;
			
			insertKey(key);
			
		} else {
		
			if (key < lowKey) {
								
				// With keys 10 to 14 (length 5) and key 7, newSize is 3+5=8 and old entries shift
				// right by 3, so key 10 lands at index 3, which is 10-7.
				int newSize = (lowKey - key) + keys.length;
				
				if (newSize > maxSpread) {
					throw new IllegalArgumentException();
				}

				alloc(newSize, (lowKey-key));
				lowKey = key;
				
				// The key now lies inside the span, so this call takes the first branch and
				// records it.
				old = put(key, value);
				
			} else {
				
				// Measured from the top slot's key: with keys 10 to 14 and key 17, newSize is
				// 5+3=8 and 17 lands at index 7.
				int newSize = keys.length + (key - keys[keys.length-1]);
				
				if (newSize > maxSpread) {
					throw new IllegalArgumentException();
				}

				alloc(newSize, 0);
				
				old = put(key, value);
				
			}
		}
			
		return old;
	}

	/**
	 * Copies the old arrays starting at srcpos, leaving srcpos empty slots in front for a downward
	 * extension, or empty trailing slots when srcpos is 0.
	 */
	protected void alloc(int newSize, int srcpos) {
		int[] newKeys = new int[newSize];
		System.arraycopy(keys, 0, newKeys, srcpos, keys.length);
		
		keys = newKeys;

		Object[] newValues = new Object[newSize];
		System.arraycopy(values, 0, newValues, srcpos, values.length);
				
		values = newValues;
	}

	protected int getValidKeyIndex(int key) {
		
		int pos = -1;
		
		for (int x = 0; x < validKeys.length; x++) {
			
			if (validKeys[x] == key) {
				pos = x;
				break;
			}
		}
		
		return pos;
	}
	
	/**
	 * Scans for the first larger key and copies around it, so inserting 8 into {5,9} gives
	 * {5,8,9}.
	 */
	protected void insertKey(int key) {
	
		int insertionPoint = validKeys.length;
		
		for (int x = 0; x < validKeys.length; x++) {
			
			if (key < validKeys[x]) {
				
				insertionPoint = x;
				break;
			}
		}
		
		int[] newKeys = new int[validKeys.length+1];
		
		if (insertionPoint > 0) {
		
			System.arraycopy(validKeys, 0, newKeys, 0, insertionPoint);
		}
			
		newKeys[insertionPoint] = key;
		
		if (insertionPoint < validKeys.length) {
				
				System.arraycopy(validKeys, insertionPoint, newKeys, insertionPoint + 1, validKeys.length - insertionPoint);
		}

		validKeys = newKeys;
			
	}	
}
