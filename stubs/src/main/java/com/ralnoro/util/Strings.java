// A small stand-in for the maker's com.ralnoro.util library, which cannot be had: only the members
// that the Ralnoro framework calls.
package com.ralnoro.util;

/**
 * String helpers.
 */
public final class Strings {

    /**
     * Escape the characters that XML gives a meaning to as entities.
     *
     * @param s the text
     * @return the text with <code>&amp; &lt; &gt; &quot; &apos;</code> escaped
     */
    public static String quoteForXML( String s ) {
        StringBuffer b = new StringBuffer( s.length() + 16 );
        for( int i=0; i<s.length(); i++ ) {
            char c = s.charAt( i );
            switch( c ) {
                case '&':  b.append( "&amp;" );  break;
                case '<':  b.append( "&lt;" );   break;
                case '>':  b.append( "&gt;" );   break;
                case '"':  b.append( "&quot;" ); break;
                case '\'': b.append( "&apos;" ); break;
                default:   b.append( c );
            }
        }
        return b.toString();
    }

    private Strings() {
    }
}
