/*
 * Reads an action's properties lazily from string resources named by the action key plus a
 * per-property suffix. getValue converts each resource by property kind and caches the result
 * without firing events. When no resource is found, it takes the value from a parent action named
 * in the resources. Resolving a GroupName also enrolls the action in a shared ActionGroup. The
 * constructor reads GroupName at once, so grouping happens when the action is built.
 */
package com.ralnoro.framework.commons.actions;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.visuals.util.Util;

import java.util.HashMap;

import javax.swing.KeyStroke;

/**
 * An action whose properties are loaded through an ActionResourceLoader.
 * 
 */

class ActionImpl extends DefaultAction {

    private final static long       serialVersionUID = 1;

    private String                  _key;
    /**
     * Fallback source for properties this action has no resource for; null when no parent resource
     * exists.
     */
    private Action                  _parent;
    /**
     * True only inside _putValue; it makes firePropertyChange drop events while cached values are
     * stored.
     */
    private boolean                 _suppressEvents;

    protected ActionResourceLoader  _map;

    public ActionImpl( String key, ActionResourceLoader map ) {
        _map = map;
        _key = key;

        // The parent resource value names another action. getParentAction, which subclasses
        // override, resolves that name through the loader.
        String s = _map.getOptionalStringResource( key + ActionResourceLoader.PARENT_KEY );
        if( null != s ) {
            _parent = getParentAction( s );
        }

        // preload group name if it exists

        getValue( "GroupName" );
    }

    /**
     * Strips the ACTION_KEY prefix from the resource value and asks the loader for the action with
     * the remaining name.
     */
    protected Action getParentAction( String key ) {
        return _map.getAction( key.substring( ActionResourceLoader.ACTION_KEY.length() ) );
    }

    public Object getValue( String key ) {
        // A non-null stored value is returned at once, so each resource is parsed and each group
        // registration done at most once per property.
        Object value = super.getValue( key );

        if( null == value ) {
            String s = null;
            String resourceKey;

            // getResourceKey gives null for properties with no resource suffix. Those properties
            // skip the resource lookup and can only come from the parent.
            if( null != ( resourceKey = ActionResourceLoader.getResourceKey( key ) )) {
                resourceKey = _key + resourceKey;
                s = _map.getOptionalStringResource( resourceKey );
            }

            if( null == s ) {

            // if the value is not present but is a mnemonic fetch the name
            // to trigger the mnemonic parsing

                if(( key.equals( "MnemonicKey" )) || ( key.equals( "MnemonicIndex" ))) {
                    // Resolving Name parses the label and stores MnemonicKey and MnemonicIndex
                    // when the label carries a mnemonic. The stored values are then re-read.
                    getValue( "Name" );
                    Object objValue = super.getValue( key );
                    if( null != objValue ) {
                        return objValue;
                    }
                }

                // get the parent component attribute

                if( null != _parent ) {
                    boolean  checkParent = true;

                    if( "SmallIcon".equals( key )) {
                        String thisValue = (String)getValue( "SmallIconName" );
                        String parentValue = (String)_parent.getValue( "SmallIconName" );
                        // An icon is inherited only if this action names no icon or names the same
                        // icon as its parent. An action naming a different icon therefore gets no
                        // icon from the parent.
                        checkParent = (null == thisValue ) || thisValue.equals( parentValue );
                    }
                    else if( "LargeIcon".equals( key )) {
                        String thisValue = (String)getValue( "LargeIconName" );
                        String parentValue = (String)_parent.getValue( "LargeIconName" );
                        checkParent = (null == thisValue ) || thisValue.equals( parentValue );
                    }
                    else if( "SmallDisabledIcon".equals( key )) {
                        String thisValue = (String)getValue( "SmallDisabledIconName" );
                        String parentValue = (String)_parent.getValue( "SmallDisabledIconName" );
                        checkParent = (null == thisValue ) || thisValue.equals( parentValue );
                    }
                    else if( "LargeDisabledIcon".equals( key )) {
                        String thisValue = (String)getValue( "LargeDisabledIconName" );
                        String parentValue = (String)_parent.getValue( "LargeDisabledIconName" );
                        checkParent = (null == thisValue ) || thisValue.equals( parentValue );
                    }

                    if( checkParent ) {
                        value = _parent.getValue( key );
                    }
                }

            }
            else if( key.equals( "Name" )) {
                // When stripping the mnemonic changes the label, the mnemonic's key and index are
                // cached alongside the plain name.
                value = Util.getLabelWithoutMnemonic( s );

                if( !s.equals( value )) {

                    // the label carried a mnemonic, cache its key and index

                    Object val2 = new Integer( Util.getDisplayedMnemonic( s ));
                    _putValue( "MnemonicKey", val2 );

                    val2 = new Integer( Util.getDisplayedMnemonicIndex( s ));
                    _putValue( "MnemonicIndex", val2 );
                }
            }
            else if( key.equals( "AcceleratorKey" )) {
                // KeyStroke.getKeyStroke returns null for text it cannot parse. That case fails
                // with an IllegalArgumentException naming the resource and its value.
                value = KeyStroke.getKeyStroke( s );

                if( null == value ) {
                    throw new IllegalArgumentException( resourceKey + "=" + s );
                }

            }
            else if( key.equals( "CommandClass" )) {
                try {
                    value = Class.forName( s );
                }
                catch( ClassNotFoundException cnfex ) {
                    // The value stays null, so nothing is cached and the class lookup is retried
                    // on the next call.
                    ActionResourceLoader.LOG.warn( cnfex.getMessage(), cnfex );
                }
            }
            else {
                value = s;
            }

            // cache the value

            if( null != value ) {
                // Inherited parent values are cached too, so later changes to the parent are not
                // seen here.
                _putValue( key, value );
            }

            // register the action in the group map

            if(( null != value ) && "GroupName".equals( key )) {
                // The shared group map is created lazily and holds one group per group name.
                if( null == _map._actionGroups ) {
                    _map._actionGroups = new HashMap();
                }

                ActionGroup group = (ActionGroup)_map._actionGroups.get( value );

                if( null == group ) {
                    _map._actionGroups.put( value, group = new ActionGroup() );
                }

                // An inherited GroupName also enrolls this action, so children join their parent's
                // group.
                group.add( this );
            }

        }

        return value;
    }

    protected final void _putValue( String key , Object value ) {
        try {
            _suppressEvents = true;

            putValue( key, value );
        }
        finally {
            // Reset in finally, so a failing putValue does not leave events turned off.
            _suppressEvents = false;
        }
    }

    protected void firePropertyChange( String propertyName, Object oldValue, Object newValue ) {
        // Cached loads are not reported to listeners as property changes.
        if( !_suppressEvents ) {
            super.firePropertyChange( propertyName, oldValue, newValue );
        }
    }

}
