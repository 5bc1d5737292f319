// A small stand-in for the maker's com.ralnoro.util library, which cannot be had: only the members
// that the Ralnoro framework calls.
package com.ralnoro.util;

/**
 * A command run by an action.
 */
public interface Command {

    /**
     * Run the command.
     *
     * @param source the object that runs it, such as the action performed
     */
    void execute( Object source );
}
