/*
 * Keeps toggle actions in one group mutually exclusive, like radio buttons. Each added action gets
 * the group as a property listener. When a member's "state" turns on, the other members that are
 * on are switched off. A member turned off while no member is on is switched back on.
 */
package com.ralnoro.framework.commons.actions;

import com.ralnoro.swing.util.Action;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

final class ActionGroup implements PropertyChangeListener {

    /**
     * Created on the first add, so it stays null while the group has no members.
     */
    List _actions;

    public void add( Action action ) {
        if( null == _actions ) {
            _actions = new ActionsList();
        }

        _actions.add( action );
        action.addPropertyChangeListener( this );
    }

    /**
     * Scans in insertion order and returns the first member whose state is on. Returns null when
     * the list is missing, empty or has no member on.
     */
    private final Action getSelectedAction() {

        if(( null != _actions ) && !_actions.isEmpty() ) {

            Action action;
            int cnt = _actions.size();
            for( int i=0; i<cnt; i++ ) {
                action = (Action)_actions.get( i );
                if( ToggleStateAction.getState( action ) ) {
                    return action;
                }
            }

        }

        return null;
    }

    public void propertyChange( PropertyChangeEvent event ) {
        if( "state".equals( event .getPropertyName()) && event.getSource() instanceof Action ) {

            //  grab and validate new value

            boolean newValue = false;

            // Missing or non-Boolean values count as false, so a change from null to false is
            // dropped as no change.
            Object obj = event.getNewValue();
            if( obj instanceof Boolean ) {
                newValue = ((Boolean)obj).booleanValue();
            }

            //  grab and validate old value

            boolean oldValue = false;

            obj = event.getOldValue();
            if( obj instanceof Boolean ) {
                oldValue = ((Boolean)obj).booleanValue();
            }

            if( newValue == oldValue ) {
                return;
            }

            // keep the current action on if no action in the group is selected

            if( ( oldValue ) && ( getSelectedAction() == null )) {
                    // Example: A is the only selected member and is turned off. The event has old
                    // true and new false, and no member is on, so A is set back on.
                    ToggleStateAction.setState( ((Action)event.getSource()), oldValue );
                return;
            }

            //  turn off selected state of other actions in group

            if( newValue ) {
                Action action = (Action)event.getSource();

                int cnt = _actions.size();
                for( int i=0; i<cnt; i++ ) {
                    Action a = (Action)_actions.get( i );
                    // Compared with equals, so the action that just turned on is left on.
                    if( !a.equals( action ) && ToggleStateAction.getState( a ) )  {
                        ToggleStateAction.setState( a, false );
                    }
                }
            }

        }
    }

}
