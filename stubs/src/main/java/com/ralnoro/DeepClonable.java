// A small stand-in for the maker's com.ralnoro library, which cannot be had: only the members
// that the Ralnoro framework calls.
package com.ralnoro;

/**
 * An object that can copy itself together with the values it holds.
 */
public interface DeepClonable {

    /**
     * Return a copy of this object.
     *
     * @param support the helper that copies the values and remembers what was copied already
     * @param deeply if true, the values are copied too
     * @return the copy
     * @throws CloneNotSupportedException if the object cannot be copied
     */
    Object clone( DeepCloneSupport support, boolean deeply ) throws CloneNotSupportedException;
}
