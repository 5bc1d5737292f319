/*
 * Tests StringUtil's int-array parsing and printing, along with ObjectUtil's dumping, printing,
 * sizing, comparing and affirmations. The nested Point serves as a dump target with one static
 * field and two instance fields.
 */
package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringAndObjectUtilTest
{
    /**
     * count is static, and it is the dump with true passed that the test checks for it.
     */
    static class Point
    {
        static int count = 3;
        int x = 1;
        String name = "p";
    }

    @Test
    public void intArraysFromAndToStrings()
    {
        // A comma is the default separator.
        assertArrayEquals(new int[] { 12, 0, 7 }, StringUtil.stringToIntArray("12,0,7"));
        assertArrayEquals(new int[] { 1, 2 }, StringUtil.stringToIntArray("1;2", ';'));
        // An empty string gives an empty array, not null.
        assertEquals(0, StringUtil.stringToIntArray("").length);
        assertEquals("3,4", StringUtil.intArrayToString(new int[] { 3, 4 }));
        assertEquals("3/4", StringUtil.intArrayToString(new int[] { 3, 4 }, '/'));
        // An empty array prints as null, not as an empty string.
        assertNull(StringUtil.intArrayToString(new int[0]));
        StringBuffer sb = new StringBuffer("square");
        // The count of 2 appends "[]" twice.
        StringUtil.append(sb, "[]", 2);
        assertEquals("square[][]", sb.toString());
    }

    @Test(expected = NumberFormatException.class)
    public void aNonDigitIsNotANumber()
    {
        // The minus sign is refused, so negative numbers cannot be parsed.
        StringUtil.stringToIntArray("1,-2");
    }

    @Test
    public void objectsDumpedPrintedMeasuredAndCompared()
    {
        // Only the named fields are listed, in the order given, and string values are quoted.
        assertEquals("name=\"p\", x=1", ObjectUtil.dump(new Point(), new String[] { "name", "x" }).toString());
        assertTrue(ObjectUtil.dump(new Point(), null, true, null).toString().contains("count=3"));
        assertEquals("null", ObjectUtil.dump(null).toString());
        assertEquals("[1, 2]", ObjectUtil.toString(new int[] { 1, 2 }));
        assertEquals("[a, null]", ObjectUtil.toString(new Object[] { "a", null }));
        assertEquals(3, ObjectUtil.size(new double[3]));
        assertEquals(2, ObjectUtil.size(Arrays.asList(1, 2)));
        // A plain object that is neither an array nor a collection has a size of 1.
        assertEquals(1, ObjectUtil.size("one"));
        assertTrue(ObjectUtil.equals(null, null));
        assertFalse(ObjectUtil.equals(null, "a"));
        assertTrue(ObjectUtil.equals("a", "a"));
    }

    @Test
    public void affirmationsThrowWithTheirNames()
    {
        ObjectUtil.affirmNotNull("o", "x");
        ObjectUtil.affirmNotZero(1);
        assertMessage("o is null", () -> ObjectUtil.affirmNotNull("o", null));
        assertMessage("n is 0", () -> ObjectUtil.affirmNotZero("n", 0));
        // With no name, the message names the type instead: "0L value" for a long.
        assertMessage("0L value", () -> ObjectUtil.affirmNotZero(0L));
    }

    /**
     * Passes only if r throws an IllegalArgumentException whose message matches exactly. Any other
     * exception propagates and fails the test.
     */
    private static void assertMessage(String message, Runnable r)
    {
        try
        {
            r.run();
        }
        catch (IllegalArgumentException x)
        {
            assertEquals(message, x.getMessage());
            return;
        }
        // This is reached only when r returned normally.
        throw new AssertionError("no exception: " + message);
    }
}
