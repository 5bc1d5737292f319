package com.ralnoro.framework.commons.util;

/**
 * This interface defines a single method, {@link #transform}, that maps
 * an object to an integer used to determine if an object is unique or not.
 * 
 */
public interface ToIntTransform
{

    /**
     * Transform the given object into a unique integer.  Use this method
     * to uniquely identify the given object.
     * 
     * @param o The object to transform.
     * 
     * @return A unique integer representing this object.
     */
    public int transform(Object o);

}
