package com.ralnoro.framework.commons.actions;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

/**
 * A source of actions and action lists looked up by key.
 *
 */

public interface ActionMap {

    /**
     * Return the action of the given key.
     *
     * @param key the action's key
     * @return the action
     * @throws java.util.MissingResourceException if the action has no label
     */

    public Action getAction( String key );

    /**
     * Return the action list of the given key.
     *
     * @param key the list's key
     * @return the action list
     */

    public ActionList getActionList( String key );

    /**
     * Add an action, or the actions of an action list, under their command keys.
     *
     * @param action the action to add
     */

    public void add( Action action );

    /**
     * Forget every action, action list and action group.
     */

    public void clear();
}
