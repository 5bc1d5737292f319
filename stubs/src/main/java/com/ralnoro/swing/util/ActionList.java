// A small stand-in for the maker's com.ralnoro.swing.util library, which cannot be had: only the
// members that the Ralnoro framework calls.
package com.ralnoro.swing.util;

import java.util.List;

/**
 * An action that holds a list of actions, such as a menu.
 */
public interface ActionList extends Action {

    /**
     * The entry that separates two groups of actions in a list.
     */
    Object SEPARATOR = new Object();

    /**
     * Return the entries of this list: actions, action lists and separators.
     *
     * @return the entries in order
     */
    List getActions();
}
