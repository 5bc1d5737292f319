/*
 * Tests CollectionUtil's transforms, flattening, comparison, printing and type checks, and defines
 * the UPPER and LENGTH transforms that ArrayUtilTest also uses. A transform that throws
 * TransformException leaves null in that slot of the result rather than aborting the whole call.
 * Map results are keyed by the transformed value, and each key maps to its original element.
 */
package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CollectionUtilTest
{
    /** Upper-cases a string; refuses one that starts with "x". */
    static final TransformInterface UPPER = new TransformInterface()
    {
        // The cast assumes every input is a String.
        public Object transform(Object o) throws TransformException
        {
            // This refusal is what the tests use to show that a failed element becomes null in the
            // output.
            if (((String)o).startsWith("x"))
                throw new TransformException("cannot transform " + o);
            return ((String)o).toUpperCase();
        }
    };

    /**
     * LENGTH returns a primitive int, so transforms that take it produce int arrays.
     */
    static final ToIntTransform LENGTH = new ToIntTransform()
    {
        public int transform(Object o)
        {
            return ((String)o).length();
        }
    };

    @Test
    public void collectionTransformsGiveNullForAFailure()
    {
        List words = Arrays.asList("ab", "xy", null);
        // "xy" is refused and the null element also comes out as null, so only the first slot
        // holds a value.
        assertEquals(Arrays.asList("AB", null, null), CollectionUtil.toList(words, UPPER));
        // The empty String[] only fixes the element type, and the result grows to three entries.
        assertArrayEquals(new String[] { "AB", null, null },
                          CollectionUtil.toArray(words, UPPER, new String[0]));
        // A LinkedList is accepted, so the transform does not need a random-access list.
        assertArrayEquals(new int[] { 1, 3 }, CollectionUtil.transform(new LinkedList(Arrays.asList("a", "abc")), LENGTH));

        List changing = new ArrayList(Arrays.asList("a", "b"));
        // The form with no target writes the results back into the given list.
        CollectionUtil.transform(changing, UPPER);
        assertEquals(Arrays.asList("A", "B"), changing);

        // The result is keyed by the upper-cased value, so "A" maps back to "a".
        Map byUpper = CollectionUtil.toMap(Arrays.asList("a", "b"), UPPER);
        assertEquals("a", byUpper.get("A"));
        // Without a transform, each element is its own key.
        assertEquals("b", CollectionUtil.toMap(Arrays.asList("b")).get("b"));
    }

    @Test
    public void flattenCompareAndPrint()
    {
        // The nested list's items are lifted into the outer level in order.
        assertEquals(Arrays.asList(1, 2, 3),
                     CollectionUtil.flatten(Arrays.asList(Arrays.asList(1, 2), 3)));
        Map inner = new HashMap();
        inner.put("b", 2);
        Map outer = new HashMap();
        outer.put("a", 1);
        outer.put("nested", inner);
        // The nested map's entries are merged into the outer map, and the "nested" key itself is
        // dropped, which is why the size is 2.
        Map flat = CollectionUtil.flatten(outer);
        assertEquals(2, flat.size());
        assertEquals(2, flat.get("b"));

        // Elements are compared pairwise with the comparator, so case is ignored.
        assertTrue(CollectionUtil.equals(Arrays.asList("a", "B"), Arrays.asList("A", "b"), String.CASE_INSENSITIVE_ORDER));
        // Lists of different lengths are unequal.
        assertFalse(CollectionUtil.equals(Arrays.asList("a"), Arrays.asList("a", "b"), String.CASE_INSENSITIVE_ORDER));
        // A null list does not equal an empty list.
        assertFalse(CollectionUtil.equals(null, Collections.emptyList(), String.CASE_INSENSITIVE_ORDER));
        assertEquals("1;2", CollectionUtil.toString(Arrays.asList(1, 2), ";"));
        // Integer and Long are both Numbers, so the check passes for the mixed list.
        assertTrue(CollectionUtil.areInstances(Arrays.asList(1, 2L), Number.class));
        assertFalse(CollectionUtil.areInstances(Arrays.asList(1, "2"), Number.class));
    }
}
