// A small stand-in for the maker's com.ralnoro.util.transforms library, which cannot be had: only
// the members that the Ralnoro framework calls.
package com.ralnoro.util.transforms;

/**
 * Thrown by a transform that cannot map an object.
 */
public class TransformException extends Exception {

    private static final long serialVersionUID = 1;

    /**
     * @param message what went wrong
     */
    public TransformException( String message ) {
        super( message );
    }
}
