// A small stand-in for the maker's com.ralnoro.util library, which cannot be had: only the members
// that the Ralnoro framework calls.
package com.ralnoro.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Base of the resource bundle accessors: the bundle lives in the package of the subclass.
 */
public class RBBase {

    private final String _baseName;

    /**
     * @param res the bundle's name inside the subclass's package, such as "AppResources"
     */
    protected RBBase( String res ) {
        _baseName = getClass().getPackage().getName() + "." + res;
    }

    protected String _getStringResource( String key ) {
        return _getStringResource( key, Locale.getDefault() );
    }

    protected String _getStringResource( String key, Locale locale ) {
        return _getResources( locale ).getString( key );
    }

    protected ResourceBundle _getResources() {
        return _getResources( Locale.getDefault() );
    }

    protected ResourceBundle _getResources( Locale locale ) {
        return ResourceBundle.getBundle( _baseName, locale, getClass().getClassLoader() );
    }
}
