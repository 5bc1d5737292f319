/*
 * Builds a chain of resource bundles by following each bundle's ActionBase.classname entry to a
 * base bundle, then creates actions and action lists on demand from keys prefixed "Action.<key>."
 * or "ActionList.<key>.". Created and added objects are cached by command key in two maps, so
 * repeated lookups return the same instance until clear is called. String lookups search the chain
 * in order, so a derived bundle's value hides the same key in its bases. Property names are
 * translated to resource key suffixes through a static table.
 */
package com.ralnoro.framework.commons.actions;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.util.ActionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Loads actions whose properties are stored in resource bundles.
 * This class populates actions from a resource bundle.
 *
 */

public class ActionResourceLoader implements ActionMap {

    static final Logger LOG = Logger.getLogger( ActionResourceLoader.class );

    static final String KEY_SEPARATOR = ".";
    static final String ACTION_KEY = "Action" + KEY_SEPARATOR;
    static final String ACTIONLIST_KEY = "ActionList" + KEY_SEPARATOR;
    static final String ACTION_SEPARATOR = "-";
    static final String ACTIONBASE_KEY = "ActionBase.classname";
    static final String ACTIONS_KEY = "actions.notrans";
    static final String PARENT_KEY = "parent.notrans";
    static final String LABEL_KEY = "label.txt";

    /**
     * Translates action property names into resource key suffixes, e.g. "Name" becomes
     * "label.txt"; getResourceKey returns any unmapped name unchanged, so "Foo" stays "Foo".
     */
    private static final HashMap _keyMap = new HashMap( 17 );

    static String getResourceKey( String actionKey ) {
        String rc = (String)_keyMap.get( actionKey );
        if( null != rc ) {
            return rc;
        }

        return actionKey;
    }

    static {
        _keyMap.put( "Name", LABEL_KEY );
        _keyMap.put( "LongName", "longLabel.txt" );
        _keyMap.put( "ShortDescription", "spd.txt" );
        _keyMap.put( "LongDescription", "pd.txt" );
        _keyMap.put( "AcceleratorKey", "accelerator.key" );
        _keyMap.put( "SmallIconName", "smallIcon.image" );
        _keyMap.put( "SmallDisabledIconName", "smallDisabledIcon.image" );
        _keyMap.put( "LargeIconName", "largeIcon.image" );
        _keyMap.put( "LargeDisabledIconName", "largeDisabledIcon.image" );
        _keyMap.put( "CommandClass", "command.classname" );
        _keyMap.put( "URL", "command.url" );
        _keyMap.put( "GroupName", "groupName.notrans" );

        _keyMap.put( "Type", "type.notrans" );
        _keyMap.put( "Actions", ACTIONS_KEY );
    }

    private ArrayList _rbList = new ArrayList( 2 );

    HashMap _actionGroups;
    private HashMap _actions;
    private HashMap _actionLists;

    public ActionResourceLoader( ResourceBundle rb ) {
        this( rb, null );
    }

    public ActionResourceLoader( ResourceBundle rb, Object caller ) {
        if( null == rb ) {
            throw new NullPointerException( "ResourceBundle cannot be null." );
        }

        // Each bundle is added before its base is looked up, so the list runs from most specific
        // to most general. The loop stops when a bundle has no ActionBase.classname entry, or when
        // getBundle cannot find the named base, since both throw MissingResourceException.
        while( true ) {
            _rbList.add( rb );

            try {
                // Without a caller, the loader's own class loader is used to find base bundles.
                if( null == caller ) {
                    caller = this;
                }

                String base = rb.getString( ACTIONBASE_KEY );

                // The base bundle is loaded with the derived bundle's locale, so the whole chain
                // shares one locale.
                rb = ResourceBundle.getBundle( base, rb.getLocale(), caller.getClass().getClassLoader() );
            }
            catch( MissingResourceException mre ) {
                break;
            }
        }

        _actions = new HashMap();
        _actionLists = new HashMap();
    }

    public Action getAction( String key ) {
        Action action = (Action)_actions.get( key );
        if( null != action ) {
            return action;
        }

        // For getAction("Open") the prefix is "Action.Open."; if the new action has no Name value,
        // the exception reports the full key "Action.Open.label.txt".
        action = newAction( ACTION_KEY + key + KEY_SEPARATOR );
        if( null == action.getValue( "Name" ) ) {
            throw new MissingResourceException( ACTION_KEY + key + KEY_SEPARATOR + LABEL_KEY, null, null );
        }

        // cache the key value after successful creation
        action.putValue( "ActionCommandKey", key );

       // cache the action
       _actions.put( key, action );

       return action;
    }

    public ActionList getActionList( String key ) {
        ActionList actionList = (ActionList) _actionLists.get( key );

        if( null != actionList ) {
            return actionList;
        }

        // Unlike getAction, no Name check is done here, so an action list is created and cached
        // even without a label resource.
        actionList = newActionList( ACTIONLIST_KEY + key + KEY_SEPARATOR );

        actionList.putValue( "ActionCommandKey", key );
        _actionLists.put( key, actionList );
        return actionList;
    }

    public void add(final Action action) {
        if( action instanceof ActionList ) {
            add( (ActionList)action );
        }
        else {
            // Plain actions are cached under their ActionCommandKey value, replacing any action
            // cached under that key.
            _actions.put( action.getValue( "ActionCommandKey" ), action );
        }
    }

    /**
     * Registers the list's items, not the list itself: nested lists go straight into the list
     * cache without their members being walked, and plain actions go through add.
     */
    protected void add( ActionList actionList ) {
        Iterator           it;
        Object             next;

        it = ActionUtils.iterator( actionList );
        while( it.hasNext() ) {
            next = it.next();

            if( !(next instanceof Action ) ) {
                continue; // not an action, so skip it
            }

            if( next instanceof ActionList ) {
                ActionList nextAL = (ActionList)next;
                _actionLists.put( nextAL.getValue( "ActionCommandKey" ), nextAL );
            }
            else {
                add( (Action)next );
            }
        }

    }

    /**
     * _actionGroups is never created in this class, so it is cleared only when it has been set.
     */
    public void clear() {
        _actions.clear();
        _actionLists.clear();
        if( null != _actionGroups ) {
            _actionGroups.clear();
        }
    }

    protected Action newAction( String key ) {
        return new ActionImpl( key, this );
    }

    protected ActionList newActionList( String key ) {
        return new ActionListImpl( key, this );
    }

    /**
     * find a resource, but return null if not found
     */

    String getOptionalStringResource( String key ) {
        // Returns the value from the first bundle in the chain that holds the key; null only when
        // every bundle lacks it.
        for( int i=0, iCount=_rbList.size(); i<iCount; i++ ) {
            try {
                ResourceBundle rb = (ResourceBundle)_rbList.get( i );
                return rb.getString( key );
            }
            catch( MissingResourceException mre ) {
                // try the next bundle
            }
        }

        return null;
    }

}
