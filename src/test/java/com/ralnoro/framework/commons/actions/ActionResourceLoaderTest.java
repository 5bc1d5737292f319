/*
 * Tests ActionResourceLoader, which builds actions and action lists from a resource bundle. Keys
 * take the form "Action.<key>.<property>" or "ActionList.<key>.<property>", and keys the bundle
 * lacks are looked up in the bundle named by "ActionBase.classname". The tests cover labels with
 * mnemonics, accelerators, inheritance from a parent action, commands, list syntax, caching, clear
 * and add, toggle groups, and shallow against deep cloning.
 */
package com.ralnoro.framework.commons.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.DeepCloneSupport;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.util.Command;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

import org.junit.Test;

public class ActionResourceLoaderTest {

    /**
     * In a label, "&" marks the mnemonic letter and is dropped from the name. In an actions
     * string, "-" is a separator, "ActionList.x" nests that list, and "(ActionList.x)" puts that
     * list's actions inline. The action "nolabel" has no "label.txt" entry.
     */
    public static class Actions extends ListResourceBundle {
        protected Object[][] getContents() {
            return new Object[][] {
                { "ActionBase.classname", BaseActions.class.getName() },
                { "Action.open.label.txt", "&Open" },
                { "Action.open.accelerator.key", "control O" },
                { "Action.open.command.classname", Recorder.class.getName() },
                { "Action.openNew.label.txt", "Open &New" },
                { "Action.openNew.parent.notrans", "Action.open" },
                { "Action.left.label.txt", "Left" },
                { "Action.left.groupName.notrans", "align" },
                { "Action.right.label.txt", "Right" },
                { "Action.right.groupName.notrans", "align" },
                { "Action.nolabel.spd.txt", "No label" },
                { "ActionList.file.label.txt", "File" },
                { "ActionList.file.actions.notrans", "Action.open - ActionList.align (ActionList.more)" },
                { "ActionList.align.label.txt", "Align" },
                { "ActionList.align.actions.notrans", "Action.left Action.right" },
                { "ActionList.more.actions.notrans", "Action.close" },
            };
        }
    }

    /**
     * Supplies "close", which is referred to from the "more" list but is missing from the main
     * bundle.
     */
    public static class BaseActions extends ListResourceBundle {
        protected Object[][] getContents() {
            return new Object[][] { { "Action.close.label.txt", "Close" } };
        }
    }

    /**
     * The command of "open" is built from this class name. It stores the source it was run with in
     * a static field, so the test can read it afterwards.
     */
    public static class Recorder implements Command {
        static Object source;

        public void execute( Object s ) {
            source = s;
        }
    }

    /**
     * A new loader for each test, so no test sees actions cached by another.
     */
    private static ActionResourceLoader loader() {
        return new ActionResourceLoader( ResourceBundle.getBundle( Actions.class.getName() ) );
    }

    @Test
    public void actionsComeFromTheBundleAndItsParents() {
        ActionResourceLoader map = loader();
        Action open = map.getAction( "open" );
        // "&Open" gives the name "Open", the mnemonic key VK_O and mnemonic index 0.
        assertEquals( "Open", open.getValue( "Name" ) );
        assertEquals( KeyEvent.VK_O, open.getValue( "MnemonicKey" ) );
        assertEquals( 0, open.getValue( "MnemonicIndex" ) );
        assertEquals( KeyStroke.getKeyStroke( "control O" ), open.getValue( "AcceleratorKey" ) );
        // A second lookup returns the same cached instance.
        assertSame( open, map.getAction( "open" ) );

        Action openNew = map.getAction( "openNew" );
        assertEquals( "Open New", openNew.getValue( "Name" ) );
        // In "Open &New" the "&" sits before index 5, and the accelerator is inherited from the
        // parent action "open".
        assertEquals( 5, openNew.getValue( "MnemonicIndex" ) );
        assertEquals( KeyStroke.getKeyStroke( "control O" ), openNew.getValue( "AcceleratorKey" ) );

        assertEquals( "Close", map.getAction( "close" ).getValue( "Name" ) );

        ((DefaultAction)openNew).performAction();
        assertSame( openNew, Recorder.source );
    }

    @Test
    public void actionListsHoldActionsSeparatorsNestedAndInlinedLists() {
        ActionResourceLoader map = loader();
        ActionList file = map.getActionList( "file" );
        ActionList align = map.getActionList( "align" );
        assertEquals( "File", file.getValue( "Name" ) );
        // "(ActionList.more)" adds the close action in place, while "ActionList.align" stays in
        // the list as a nested list.
        assertEquals( Arrays.asList( map.getAction( "open" ), ActionList.SEPARATOR, align, map.getAction( "close" ) ),
                      file.getActions() );
        assertEquals( Arrays.asList( map.getAction( "left" ), map.getAction( "right" ) ), align.getActions() );

        // After clear, adding the file list registers its nested list and its actions again under
        // their own keys, as the same instances.
        map.clear();
        map.add( file );
        assertSame( align, map.getActionList( "align" ) );
        assertSame( file.getActions().get( 0 ), map.getAction( "open" ) );
    }

    @Test
    public void turningOneActionOfAGroupOnTurnsTheOthersOff() {
        ActionResourceLoader map = loader();
        Action left = map.getAction( "left" );
        Action right = map.getAction( "right" );

        // left and right share the group "align", so turning right on turns left off.
        ToggleStateAction.setState( left, true );
        ToggleStateAction.setState( right, true );
        assertFalse( ToggleStateAction.getState( left ) );
        assertTrue( ToggleStateAction.getState( right ) );

        // Turning off the only action that is on in the group is ignored.
        ToggleStateAction.setState( right, false );
        assertTrue( "the only action on stays on", ToggleStateAction.getState( right ) );
    }

    @Test(expected = MissingResourceException.class)
    public void anActionWithoutALabelIsMissing() {
        // "nolabel" has only an "spd.txt" entry, so building it must throw
        // MissingResourceException.
        loader().getAction( "nolabel" );
    }

    @Test
    public void clonesAreEqualAndDeepClonesCopyTheirValues() throws Exception {
        DefaultActionList list = new DefaultActionList();
        DefaultAction inner = new DefaultAction();
        inner.putValue( "Name", "inner" );
        list.putValue( "Name", "list" );
        list.putValue( "Inner", inner );
        list.getActions().add( inner );

        // A plain clone is equal to the original and shares the "Inner" value with it.
        DefaultActionList copy = (DefaultActionList)list.clone();
        assertEquals( list, copy );
        assertSame( inner, copy.getValue( "Inner" ) );

        // A deep clone holds an equal but separate copy of the inner action. Changing the original
        // inner action then makes the original list differ from the deep copy.
        DefaultActionList deep = (DefaultActionList)list.clone( new DeepCloneSupport(), true );
        assertEquals( list, deep );
        assertNotSame( inner, deep.getValue( "Inner" ) );
        assertEquals( inner, deep.getValue( "Inner" ) );

        inner.putValue( "Name", "changed" );
        assertFalse( list.equals( deep ) );
    }
}
