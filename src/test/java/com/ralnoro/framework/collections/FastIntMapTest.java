/*
 * Tests FastIntMap.create, which turns a map of Integer keys into a FastIntMapDirect when the keys
 * lie close together, or into a FastIntMapIndirect when they spread past the limit given as the
 * second argument. The tests cover lookups, puts that return the old value, size, keys and values
 * in ascending key order, growth below and above the current range, and refusal of bad input.
 */
package com.ralnoro.framework.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class FastIntMapTest {

	/**
	 * Maps each key k to the string "v" + k, so every value shows which key it was stored under.
	 */
	private static Map map(int... keys) {
		Map m = new HashMap();
		for (int k : keys) {
			m.put(Integer.valueOf(k), "v" + k);
		}
		return m;
	}

	@Test
	public void denseKeysGiveADirectMapThatGrowsBothWays() {
		FastIntMap m = FastIntMap.create(map(5, 1));
		assertTrue(m instanceof FastIntMapDirect && !(m instanceof FastIntMapIndirect));
		assertEquals("v5", m.get(5));
		assertNull(m.get(3));
		assertEquals(2, m.size());

		// A put on a new key returns null, and on a known key it returns the old value, here "v5";
		// -2 and 9 widen the range on both sides.
		assertNull(m.put(-2, "low"));
		assertNull(m.put(9, "high"));
		assertEquals("v5", m.put(5, "five"));
		assertEquals("low", m.get(-2));
		assertEquals(-2, m.getLowKey());
		// Keys come back in ascending order, not in insertion order, and the values follow that
		// same key order.
		assertArrayEquals(new int[] { -2, 1, 5, 9 }, m.getKeys());
		assertArrayEquals(new Object[] { "low", "v1", "five", "high" }, m.getValues());
		assertEquals(4, m.size());
	}

	@Test
	public void keysPastTheSpreadGiveAnIndirectMapOfTheSameSize() {
		// Keys 1 and 5 lie 4 apart, more than the spread of 3, so create must pick the indirect
		// form, which can then take a far key such as 100.
		FastIntMap m = FastIntMap.create(map(1, 5), 3);
		assertTrue(m instanceof FastIntMapIndirect);
		assertEquals(2, m.size());
		assertEquals("v5", m.get(5));
		m.put(100, "far");
		assertArrayEquals(new int[] { 1, 5, 100 }, m.getKeys());
		assertEquals("1=v1\n5=v5\n100=far\n", m.toString());
	}

	@Test
	public void anEmptyDirectMapTakesItsFirstKey() {
		FastIntMap m = FastIntMap.create(new HashMap());
		m.put(7, "seven");
		assertEquals("seven", m.get(7));
		assertArrayEquals(new int[] { 7 }, m.getKeys());
	}

	@Test(expected = IllegalArgumentException.class)
	public void aDirectMapRefusesToGrowPastTheSpread() {
		// Keys 1 and 2 fit the spread of 5, but a put of 50 would stretch the range past it, so
		// the direct map must throw instead.
		FastIntMap.create(map(1, 2), 5).put(50, "x");
	}

	@Test(expected = IllegalArgumentException.class)
	public void aNonIntegerKeyIsRefused() {
		Map m = new HashMap();
		m.put("one", "x");
		FastIntMap.create(m);
	}
}
