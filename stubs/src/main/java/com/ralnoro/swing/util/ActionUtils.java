// A small stand-in for the maker's com.ralnoro.swing.util library, which cannot be had: only the
// members that the Ralnoro framework calls.
package com.ralnoro.swing.util;

import java.util.Iterator;

/**
 * Helpers for actions.
 */
public final class ActionUtils {

    /**
     * Return an iterator over the entries of an action list, in order.
     *
     * @param list the action list
     * @return the iterator
     */
    public static Iterator iterator( ActionList list ) {
        return list.getActions().iterator();
    }

    private ActionUtils() {
    }
}
