/*
 * Checks that MultipleSanitizerSupport runs its sanitizers one after another in list order,
 * matches when any one of them matches, and lets null through.
 */
package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class MultipleSanitizerSupportTest
{
    /** Removes one character from values. */
    static Sanitizer remove(final char c)
    {
        // The sanitizer removes every occurrence of c and matches only values that contain it.
        // Neither method guards against null, so the null cases below depend on the support class
        // handling null itself.
        return new Sanitizer()
        {
            public String sanitize(String name, String value)
            {
                return value.replace(String.valueOf(c), "");
            }

            public boolean matches(String value)
            {
                return value.indexOf(c) >= 0;
            }
        };
    }

    @Test
    public void eachSanitizerInTurn()
    {
        MultipleSanitizerSupport s = new MultipleSanitizerSupport();
        s.setSanitizers(Arrays.asList(remove('<'), remove('>')));
        // "<b>" loses "<" to the first sanitizer and ">" to the second, leaving "b".
        assertEquals("b", s.sanitize("field", "<b>"));
        // Only the second sanitizer matches "a>b", and that is enough for true.
        assertTrue(s.matches("a>b"));
        assertFalse(s.matches("plain"));
        assertFalse(s.matches(null));
        assertNull(s.sanitize("field", null));
    }
}
