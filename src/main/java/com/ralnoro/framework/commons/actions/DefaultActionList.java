package com.ralnoro.framework.commons.actions;

import com.ralnoro.swing.util.ActionList;

import java.util.List;

public class DefaultActionList extends DefaultAction implements ActionList  {

    private final static long serialVersionUID = 1;

    /**
     * Construct an instance with no associated actions.
     */
     
    public DefaultActionList() {
        super.putValue( "Actions", new ActionsList() );
    }

    /**
     * Return the actions of this list.
     * @return a list of Actions
     */

    public List getActions() {
        return (List)getValue( "Actions" );
    }

    /**
     * Represent as a string containing the command key of the list.
     * @return a string naming this action list
     */

    public String toString() {
        return "ActionList: " + getValue( "ActionCommandKey" );
    }

}
