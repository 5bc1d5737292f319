// A small stand-in for the maker's com.ralnoro.util library, which cannot be had: only the members
// that the Ralnoro framework calls.
package com.ralnoro.util;

/**
 * Object helpers.
 */
public final class Util {

    /**
     * Compare two objects, either of which may be null.
     *
     * @param a the first object
     * @param b the second object
     * @return true if both are null or a equals b
     */
    public static boolean equal( Object a, Object b ) {
        return ( null == a ) ? ( null == b ) : a.equals( b );
    }

    private Util() {
    }
}
