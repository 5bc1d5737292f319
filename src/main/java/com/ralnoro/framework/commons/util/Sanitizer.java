package com.ralnoro.framework.commons.util;

public interface Sanitizer
{
    /**
     * Sanitizes the given value.
     * @param name The name of the value. This name can be used to uniquely identify specific form
     *        fields so you can enable/disable filtering on a per control basis.
     * @param value The untrusted value.
     * @return The sanitized value.
     */
    public String sanitize( String name, String value );

    /**
     * Returns <code>true</code> if the string matches any of the patterns used by this object for sanitizing.
     * @param value The string to match against.
     * @return <code>true</code> if the string needed to be sanitized, <code>false</code>, otherwise.
     */
    public boolean matches( String value );

}
