package com.ralnoro.framework.commons.actions;

import com.ralnoro.DeepClonable;
import com.ralnoro.DeepCloneSupport;
import com.ralnoro.PublicClonable;
import com.ralnoro.swing.util.Action;
import com.ralnoro.util.Command;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.apache.log4j.Logger;

/**
 * Default action that executes its command class when performed.
 * 
 */

public class DefaultAction extends AbstractAction implements Action, PublicClonable, DeepClonable  {

    private static final long     serialVersionUID = 1;
    private static final Logger logger = Logger.getLogger( DefaultAction.class );

    public void actionPerformed( ActionEvent event ) {
        performAction();
    }

    public void performAction() {
        // The value must be a Command class with a public no-argument constructor. When it is
        // absent, performing the action does nothing.
        Class commandClass = (Class)getValue( "CommandClass" );

        if( null != commandClass ) {
            Command command = null;

            try {
                command = (Command)commandClass.newInstance();
                command.execute( this );
            }
            catch( Exception ex ) {
                logger.error( ex.getMessage(), ex );
            }
        }
    }

    public String toString() {
        return "Action: " + getValue( "ActionCommandKey" );
    }

    /**
     * Override Object to compare values of two command objects.
     * @param o the object with which to compare
     */

    public boolean equals( Object o ) {
        if( o == this ) {
            return true;
        }

        if( !( o instanceof DefaultAction ) ) {
            return false;
        }

        DefaultAction da = (DefaultAction)o;
        Object[]      keys1 = getKeys();
        Object[]      keys2 = da.getKeys();

        // getKeys returns null when no values are set. Two actions without values are equal.
        if( null == keys1 ) {
            return null == keys2;
        }
        else if( null == keys2 )  {
            return false;
        }

        if( keys1.length != keys2.length ) {
            return false;
        }

        String key;
        Object value1, value2;
        int cnt = keys1.length;

        // The keys are taken from this action only. Since the counts match, each of these keys
        // must hold an equal value in the other action.
        for( int i=0; i<cnt; i++ ) {
            key = (String)keys1[i];
            value1 = getValue( key );
            value2 = da.getValue( key );

            if(( value1 != value2 ) &&
               ( null != value1 ) && !value1.equals( value2 )) {
                return false;
            }
        }

        return true;
    }

    /**
     * Override Object to hash the values that equals compares.
     */

    public int hashCode() {
        Object[] keys = getKeys();
        int hash = 0;

        // The result is a sum of key-value hashes, so it does not depend on the order of the keys.
        for( int i=0; null != keys && i<keys.length; i++ ) {
            hash += keys[i].hashCode() ^ getValue( (String)keys[i] ).hashCode();
        }

        return hash;
    }

    /**
     * Override Object to clone a command object.
     * @return an identical Command
     */

    public Object clone( ) throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Clone values of a command object.
     *
     * @param support a CloneSupport which collaborates in cloning the object
     * @param deeply - if true, then the values are cloned also
     *
     * @return an identical Command
     */

    public Object clone( DeepCloneSupport support,  boolean deeply ) throws CloneNotSupportedException {

        DefaultAction clone = (DefaultAction)clone( );

        // The clone must not share the original's property change support. Otherwise its listeners
        // would be notified of changes to the clone, and these puts notify no one.
        clone.changeSupport = null;

        if( deeply ) {
            // Support is required only for a deep clone. A shallow clone ignores it, even when it
            // is null.
            if( null == support  ) {
                throw new CloneNotSupportedException( "support == null" );
            }

            // The original-to-clone pair is registered before any value is cloned, so support
            // already knows this pair while the values are cloned.
            support.register( this, clone );

            // If there are no keys, no values are replaced.
            Object keys[] = ( null != clone.getKeys() ) ? clone.getKeys() : new Object[ 0 ];

            String key;

            for(int i=keys.length-1; i>=0; i-- ) {
                key = (String)keys[ i ];
                // Without the deep flag, the values remain the same objects as in the original.
                clone.putValue( key, support.clone( getValue( key ), true ));
            }
        }

        return clone;
    }

}
