// A small stand-in for the maker's com.ralnoro.util.transforms library, which cannot be had: only
// the members that the Ralnoro framework calls.
package com.ralnoro.util.transforms;

/**
 * Maps one object to another.
 */
public interface TransformInterface {

    /**
     * Map an object.
     *
     * @param o the object
     * @return what it maps to
     * @throws TransformException if the object cannot be mapped
     */
    Object transform( Object o ) throws TransformException;
}
