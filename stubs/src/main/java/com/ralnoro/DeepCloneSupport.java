// A small stand-in for the maker's com.ralnoro library, which cannot be had: only the members
// that the Ralnoro framework calls.
package com.ralnoro;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Collaborates in a deep copy: copies values and remembers each original with its copy, so an
 * object reached twice is copied once.
 */
public class DeepCloneSupport {

    private final Map _clones = new IdentityHashMap();

    /**
     * Remember the copy made of an object.
     *
     * @param original the object copied
     * @param clone its copy
     */
    public void register( Object original, Object clone ) {
        _clones.put( original, clone );
    }

    /**
     * Copy a value: an object copied already gives its copy, a DeepClonable or PublicClonable
     * copies itself, and any other value is returned as it is.
     *
     * @param o the value to copy, may be null
     * @param deeply passed on to a DeepClonable
     * @return the copy
     * @throws CloneNotSupportedException if the value cannot be copied
     */
    public Object clone( Object o, boolean deeply ) throws CloneNotSupportedException {
        if( null == o ) {
            return null;
        }

        if( _clones.containsKey( o ) ) {
            return _clones.get( o );
        }

        if( o instanceof DeepClonable ) {
            return ((DeepClonable)o).clone( this, deeply );
        }

        if( o instanceof PublicClonable ) {
            return ((PublicClonable)o).clone();
        }

        return o;
    }
}
