// A small stand-in for the maker's com.ralnoro.swing.util library, which cannot be had: only the
// members that the Ralnoro framework calls.
package com.ralnoro.swing.util;

/**
 * A Swing action of the Ralnoro libraries.
 */
public interface Action extends javax.swing.Action {
}
