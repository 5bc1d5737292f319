/*
 * Builds an action list whose "Actions" value is filled from a whitespace-separated resource. Each
 * token becomes a single action, a nested list, a separator, or the inlined items of another list.
 * The list object is stored before parsing, so getActions returns that same instance.
 */
package com.ralnoro.framework.commons.actions;

import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

final class ActionListImpl extends ActionImpl implements ActionList {

    private final static long            serialVersionUID = 1;

    public ActionListImpl( String key, ActionResourceLoader map ) {
        super( key, map );

        // cache an empty Actions list

        List actionsList = new ActionsList();
        // Stored first and filled in place, so getValue finds it cached and never tries to load
        // "Actions" from resources.
        _putValue( "Actions", actionsList );

        // parse the actions in the list

        parseActions( actionsList, key );
    }

    /**
     * Runs from ActionImpl's constructor, after _map is set. A parent of a list is itself an
     * action list.
     */
    protected Action getParentAction( String key ) {
        String subString = key.substring( ActionResourceLoader.ACTIONLIST_KEY.length() );
        return _map.getActionList( subString );
    }

    private void parseActions( List actionsList, String key ) {
        String actionsString = _map.getOptionalStringResource( key + ActionResourceLoader.ACTIONS_KEY );

        if( null == actionsString ) {
            return;
        }

        StringTokenizer tokenizer = new StringTokenizer( actionsString );

        while( tokenizer.hasMoreTokens() ) {
            String token = tokenizer.nextToken();

            if( token.startsWith( "(" ) && token.endsWith( ")" )) {
                // Drops the parentheses and skips ACTIONLIST_KEY's length of characters without
                // comparing them. Only the list name is left.
                token = token.substring( ActionResourceLoader.ACTIONLIST_KEY.length() + 1, ( token.length() - 1 ) );
                ActionList list = _map.getActionList( token );

                // Copies the referenced list's items as they are now. Items added to that list
                // later do not appear here.
                Iterator iterator = list.getActions().iterator();

                while( iterator.hasNext() ) {
                    actionsList.add( iterator.next() );
                }

            }
            else if( token.startsWith( ActionResourceLoader.ACTION_KEY ) ) {
                actionsList.add( _map.getAction( token.substring( ActionResourceLoader.ACTION_KEY.length() ) ) );
            }
            else if( token.startsWith( ActionResourceLoader.ACTIONLIST_KEY ) ) {
                // Unlike the parenthesised form, this adds the list object itself as one item.
                actionsList.add( _map.getActionList( token.substring( ActionResourceLoader.ACTIONLIST_KEY.length() ) ) );
            }
            else if( token.equals( ActionResourceLoader.ACTION_SEPARATOR ) ) {
                actionsList.add( ActionList.SEPARATOR );
            }
            else {
                // A token matching none of the forms aborts construction of the list.
                throw new IllegalArgumentException( "Unknown item '" + token + "' found in " + key + "Actions" );
            }
        }

    }

    public List getActions() {
        return (List)getValue( "Actions" );
    }

    public String toString() {
        return "ActionList: " + getValue( "ActionCommandKey" );
    }
}
