/*
 * Combines a list of sanitizers into one: a value matches when any member matches, and sanitizing
 * feeds it through every member in list order. setSanitizers must run before matches or sanitize
 * get a non-null value.
 */
package com.ralnoro.framework.commons.util;

import java.util.List;

public class MultipleSanitizerSupport implements Sanitizer
{
    public MultipleSanitizerSupport()
    {
        super();
    }

    List<Sanitizer> sanitizers;

    public void setSanitizers(List<Sanitizer> s)
    {
        this.sanitizers = s;
    }

    public boolean matches(String value)
    {
        // nulls won't match anything!!
        if (null == value)
            return false;

        // see if any sanitizer likes this string
        for (Sanitizer next : this.sanitizers)
        {
            // Stops at the first member that matches, so later members are not asked.
            if (next.matches(value))
                return true;
        }
        
        // could not match anything
        return false;
    }

    public String sanitize(String name, String value)
    {
        if (null == value)
            return null;
        for (Sanitizer next : this.sanitizers)
        {
            // Each member gets the previous member's output, so list order decides the result.
            value = next.sanitize(name, value);
        }
        return value;
    }
}
