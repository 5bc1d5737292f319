/*
 * Tests ReflectionUtil creating instances from a class name or a Class, and calling methods by
 * name, with an unknown class or method raising a RuntimeException.
 */
package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ReflectionUtilTest
{
    @Test
    public void newInstancesAndInvocations()
    {
        List list = (List)ReflectionUtil.newInstance("java.util.ArrayList");
        list.add("a");
        assertTrue(ReflectionUtil.newInstance(ArrayList.class) instanceof ArrayList);
        // A method with no arguments is found by name alone, and its int result comes back boxed.
        assertEquals(1, ReflectionUtil.invoke("size", list));
        // The parameter types are given, so get(int) is found on the List interface, and the 0 is
        // autoboxed.
        assertEquals("a", ReflectionUtil.invoke(List.class, "get", new Class[] { int.class }, list, new Object[] { 0 }));
    }

    @Test(expected = RuntimeException.class)
    public void anUnknownClassIsRefused()
    {
        ReflectionUtil.newInstance("com.ralnoro.NoSuchClass");
    }

    @Test(expected = RuntimeException.class)
    public void anUnknownMethodIsRefused()
    {
        ReflectionUtil.invoke("noSuchMethod", "text");
    }
}
