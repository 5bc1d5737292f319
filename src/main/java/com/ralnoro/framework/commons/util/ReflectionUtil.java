package com.ralnoro.framework.commons.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtil
{
    private ReflectionUtil()
    {
        super();
    }

    /**
     * Create a new instance of an object using reflection.
     * @param clazz The 'class' object used to create the new instance.
     * @return The newly created and initialized object.
     */
    public static Object newInstance( Class clazz )
    {
        try
        {
            return clazz.newInstance();
        }
        catch ( InstantiationException x )
        {
            throw new RuntimeException( x );
        }
        catch ( IllegalAccessException x )
        {
            throw new RuntimeException( x );
        }
    }

    /**
     * Create a new instance of an object using reflection.
     * @param name The name of the class to create.
     * @return The newly created and initialized object.
     */
    public static Object newInstance( String name )
    {
        try
        {
            Class clazz  = Class.forName( name );
            return newInstance( clazz );
        }
        catch ( ClassNotFoundException e )
        {
            throw new RuntimeException( e );
        }
    }
    
    /**
     * Invoke a specific method on a specified instance using reflection.
     * @param method The method to invoke.
     * @param o The object to invoke this method on.
     * @param args The arguments to the method.
     * @return The return value from invoking the method.
     */
    public static Object invoke( Method method, Object o, Object[] args )
    {
        try
        {
            return method.invoke( o, args );
        }
        catch ( InvocationTargetException x )
        {
            throw new RuntimeException( x );
        }
        catch ( IllegalAccessException x )
        {
            throw new RuntimeException( x );
        }
    }

    /**
     * Invoke a specific method on a specified instance using reflection.
     * @param clazz The class to find the method on.
     * @param method The name of the method to invoke.
     * @param params The parameter types for this method.  Pass in <code>null</code>
     * if there are no parameter types for the method.
     * @param o The object to invoke the method on.
     * @param args The arguments to pass to the method.
     * @return The return value from the invoke method.
     */
    public static Object invoke( Class clazz, String method, Class[] params, Object o, Object[] args )
    {
        try
        {
            Method m = clazz.getMethod( method, params );
            return invoke( m, o, args );
        }
        catch ( NoSuchMethodException x )
        {
            throw new RuntimeException( x );
        }
    }
    
    /**
     * Invoke a specific method on the specified object.  No parameters
     * are passed to the method.
     * @param method The name of the method to invoke.
     * @param o The object to invoke the method on.
     * @return The return value from the invoke method.
     */
    public static Object invoke( String method, Object o )
    {
        return invoke( o.getClass(), method, null, o, null );
    }
}
