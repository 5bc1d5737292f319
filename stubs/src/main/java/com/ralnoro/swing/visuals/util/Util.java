// A small stand-in for the maker's com.ralnoro.swing.visuals.util library, which cannot be had:
// only the members that the Ralnoro framework calls.
package com.ralnoro.swing.visuals.util;

import java.awt.event.KeyEvent;

/**
 * Helpers for labels that carry a mnemonic: an <code>&amp;</code> marks the character after it,
 * as in <code>"&amp;Open"</code> or <code>"Save &amp;As"</code>.
 */
public final class Util {

    /**
     * Return the label without its mnemonic marker; a label without one comes back equal.
     *
     * @param label the label
     * @return the label as it is displayed
     */
    public static String getLabelWithoutMnemonic( String label ) {
        int index = getMarkerIndex( label );
        if( index < 0 ) {
            return label;
        }
        return label.substring( 0, index ) + label.substring( index + 1 );
    }

    /**
     * Return the key code of the marked character, such as <code>KeyEvent.VK_O</code> for
     * <code>"&amp;Open"</code>.
     *
     * @param label the label
     * @return the key code, or <code>KeyEvent.VK_UNDEFINED</code> without a marker
     */
    public static int getDisplayedMnemonic( String label ) {
        int index = getMarkerIndex( label );
        if( index < 0 ) {
            return KeyEvent.VK_UNDEFINED;
        }
        return KeyEvent.getExtendedKeyCodeForChar( label.charAt( index + 1 ) );
    }

    /**
     * Return the index of the marked character in the label without its marker.
     *
     * @param label the label
     * @return the index, or -1 without a marker
     */
    public static int getDisplayedMnemonicIndex( String label ) {
        return getMarkerIndex( label );
    }

    private static int getMarkerIndex( String label ) {
        int index = label.indexOf( '&' );
        return ( index < label.length() - 1 ) ? index : -1;
    }

    private Util() {
    }
}
