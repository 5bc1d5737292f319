/*
 * Tests ArrayUtil's array transforms, comparisons, printing and affirmation checks, reusing the
 * UPPER and LENGTH transforms defined in CollectionUtilTest.
 */
package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class ArrayUtilTest
{
    @Test
    public void arrayTransformsToMapAndToList()
    {
        Object[] out = ArrayUtil.transform(new Object[] { "ab", "xy" }, CollectionUtilTest.UPPER, String.class);
        assertArrayEquals(new String[] { "AB", null }, out);
        assertTrue(out instanceof String[]);
        // The target array passed in has three slots, but the result matches the one-element
        // input, so its size is not kept.
        assertArrayEquals(new Object[] { "C" }, ArrayUtil.transform(new Object[] { "c" }, CollectionUtilTest.UPPER, new Object[3]));
        // LENGTH returns a primitive int for each element, so this form returns an int[].
        assertArrayEquals(new int[] { 2, 1 }, ArrayUtil.transform(new Object[] { "ab", "c" }, CollectionUtilTest.LENGTH));
        // Each original element is stored under its transformed value as the key.
        assertEquals("c", ArrayUtil.toMap(new Object[] { "c" }, CollectionUtilTest.UPPER).get("C"));
        // The inner arrays are flattened, in order, into one list.
        assertEquals(Arrays.asList(1, 2, 3), ArrayUtil.toList(new Object[][] { { 1, 2 }, { 3 } }));
    }

    @Test
    public void compareAndPrint()
    {
        // The first elements match, and at index 1 the 2 is less than the 3, giving -1.
        assertEquals(-1, ArrayUtil.compare(new int[] { 1, 2 }, new int[] { 1, 3 }));
        // Index 0 decides the result because "b" sorts after "a", so the later "a" against "z" is
        // never weighed.
        assertEquals(1, ArrayUtil.compare(new Object[] { "b", "a" }, new Object[] { "a", "z" }));
        assertEquals(0, ArrayUtil.INT_ARRAY_COMPARATOR.compare(new int[] { 4 }, new int[] { 4 }));
        assertEquals("1, 2", ArrayUtil.toString(new int[] { 1, 2 }, ", "));
        // The cast to Object selects the overload that takes any object, and it still prints the
        // array's elements.
        assertEquals("a|b", ArrayUtil.toString((Object)new String[] { "a", "b" }, "|"));
        // The start index 1 skips the first element, so only 2 and 3 are joined.
        assertEquals("2-3", ArrayUtil.toString(new int[] { 1, 2, 3 }, 1, "-"));
        assertEquals(1, ArrayUtil.indexOfNull(new Object[] { "a", null }));
    }

    @Test
    public void affirmationsThrow()
    {
        // Arrays that pass the checks return quietly.
        ArrayUtil.affirmNoNulls(new Object[] { "a" });
        ArrayUtil.affirmNotEmpty("list", new Object[] { "a" });
        try
        {
            ArrayUtil.affirmNoNulls("list", new Object[] { "a", null });
            fail();
        }
        catch (IllegalArgumentException x)
        {
            // The message is built from the given name and the index of the first null.
            assertEquals("list has a null entry at index 1", x.getMessage());
        }
        try
        {
            ArrayUtil.affirmNotEmpty("list", new Object[0]);
            fail();
        }
        catch (RuntimeException x)
        {
            assertEquals("list is an empty array", x.getMessage());
        }
        try
        {
            // With no name and a null array, the message falls back to "null value".
            ArrayUtil.affirmNotEmpty(null);
            fail();
        }
        catch (IllegalArgumentException x)
        {
            assertEquals("null value", x.getMessage());
        }
    }
}
