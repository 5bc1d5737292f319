package com.ralnoro.framework.commons.actions;

import javax.swing.Action;

/**
 * Reads and sets the on/off state of an action, kept as a Boolean under its "state" key.
 *
 */

final class ToggleStateAction {

    private static final String STATE_KEY = "state";

    /**
     * Return whether the action is on; an action without a state is off.
     *
     * @param action the action
     * @return true if the action is on
     */

    public static boolean getState( Action action ) {
        return Boolean.TRUE.equals( action.getValue( STATE_KEY ) );
    }

    /**
     * Turn the action on or off, telling its listeners.
     *
     * @param action the action
     * @param state true to turn it on
     */

    public static void setState( Action action, boolean state ) {
        action.putValue( STATE_KEY, Boolean.valueOf( state ) );
    }

    private ToggleStateAction() {
    }
}
