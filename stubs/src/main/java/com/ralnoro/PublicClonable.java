// A small stand-in for the maker's com.ralnoro library, which cannot be had: only the members
// that the Ralnoro framework calls.
package com.ralnoro;

/**
 * An object whose clone method may be called by anyone.
 */
public interface PublicClonable {

    /**
     * Return a copy of this object.
     *
     * @return the copy
     * @throws CloneNotSupportedException if the object cannot be copied
     */
    Object clone() throws CloneNotSupportedException;
}
