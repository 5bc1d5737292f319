package com.ralnoro.framework.commons.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Utility methods for manipulating objects.
 * 
 */
public final class ObjectUtil
{
    //
    // Constants
    //

    public static final Object nonNull = new Object()
    {
        // nonNull.equals(x) is true for any non-null x, but only with nonNull on the left, since
        // x.equals(nonNull) uses x's own equals. hashCode is inherited from Object, so hash-based
        // lookups do not match through it.
        @Override
        public boolean equals(Object that)
        {
            return null != that;
        }
    };

    //
    // Static Methods
    //
    
    
    public static void touch(Object o){
        // Assignment only marks the parameter as used.
        o = ( null == o ) ? o : o;
    }
            
    /**
     * Assigning to a parameter has no effect on the caller; these overloads only reference their
     * argument.
     */
    public static void touch(int x){
        x = (0==x)? 0 : 0;
    }
    
    public static void touch(short x){
        x = (short) ((0==x)? 0 : 0);
    }
    
    public static void touch(double x){
        x = (0.0==x)? 0 : 0;
    }
    
    public static void touch(long x){
        x = (0L==x)? 0 : 0;
    }
    
    public static void touch(boolean x){
        x = (x?false:false);
    }

    /**
     * Return a list of all fields, their names, and values in the specified object.
     * 
     * @param o The object to dump.
     * 
     * @return A StringBuffer of fields and values.
     */
    public static StringBuffer dump(Object o)
    {
        return dump(o, null, false, null);
    }

    /**
     * Return a list of all fields, their names, and values in the specified object.
     * 
     * @param o The object to dump.
     * @param order Specify the order of any desired fields.
     * 
     * @return A StringBuffer of fields and values.
     */
    public static StringBuffer dump(Object o, String[] order)
    {
        return dump(o, order, false, null);
    }

    /**
     * Return a list of all fields, their names, and values in the specified object.
     * 
     * @param o The object to dump.
     * @param order Specify the order of any desired fields.
     * @param includeStatics True, if static fields should also be dumped.
     * @param sb The StringBuffer to use, or <code>null</code> to have a new one created.
     * 
     * @return A StringBuffer of fields and values.
     */
    public static StringBuffer dump(Object o, String[] order, boolean includeStatics, StringBuffer sb)
    {
        if (null == sb)
        {
            sb = new StringBuffer();
        }

        // A null object is written as the text "null".
        if (null == o)
        {
            sb.append(o);
            return sb;
        }

        // convert the object into a map
        Map map = new HashMap();
        Class clazz = o.getClass();
        // Walking up the superclasses includes inherited private fields. Subclass fields are
        // visited first, so when a superclass declares a field of the same name, the superclass
        // value overwrites it in the map.
        while (null != clazz)
        {
            // loop over all declared fields
            Field[] fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++)
            {
                Field f = fields[i];

                // skip statics?
                if (Modifier.isStatic(f.getModifiers()) && !includeStatics)
                    continue;

                // add this value to the map
                String key = f.getName();
                Object val = null;
                try
                {
                    // setAccessible allows private fields to be read. Any failure here is recorded
                    // as placeholder text so the rest of the dump still completes.
                    f.setAccessible(true);
                    val = f.get(o);
                }
                catch (Exception x)
                {
                    val = "<reflection error!>";
                }
                map.put(key, val);
            }

            // up one level
            clazz = clazz.getSuperclass();
        }

        // start looking for fields
        Object val;
        // Becomes true after the first entry so that every later entry is preceded by ", ".
        boolean delimit = false;

        // check the field order
        if (null != order)
        {
            // find any fields in this list
            for (int i = 0; i < order.length; i++)
            {
                // Names in order that match no field are skipped silently. Removing each matched
                // field keeps it from printing again among the remaining fields, so a repeated
                // name prints only once.
                if (!map.containsKey(order[i]))
                    continue;
                val = map.remove(order[i]);

                // handle ordered format
                delimit = delimit(delimit, sb);
                append(order[i], val, sb);
            }
        }

        // just dump anything else out to the buffer
        Iterator itr = map.entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry e = (Map.Entry) itr.next();

            // just append remaining.
            delimit = delimit(delimit, sb);
            append(e.getKey(), e.getValue(), sb);
        }

        return sb;
    }

    /**
     * Add the delimiter between entries, except before the first one.
     * 
     * @param delimit True, if an entry has already been written.
     * @param sb The buffer to append to.
     * 
     * @return Always <code>true</code>.
     */
    private static boolean delimit(boolean delimit, StringBuffer sb)
    {
        if (delimit)
            sb.append(", ");

        return true;
    }

    /**
     * Append a single value to the output.
     */
    private static void append(Object o, StringBuffer sb)
    {
        // Numbers are written bare and everything else is quoted, including null. A field count of
        // 3 and a name of x give: count=3, name="x".
        if (o instanceof Number)
            sb.append(o);
        else
            sb.append('"').append(o).append('"');
    }

    /**
     * Append a single name=value pair to the output.
     */
    private static void append(Object key, Object val, StringBuffer sb)
    {
        sb.append(key).append('=');
        append(val, sb);
    }

    //
    // Validation Methods
    //

    /**
     * General purpose validation method. This method is invoked with the specified name and object,
     * and if the object is found to be <code>null</code>, an IllegalArgumentException is thrown
     * 
     * @param name specifies the name of the object; if <code>null</code> then the message "null
     *            value" is used.
     * @param o The object to be tested for null; if <code>null</code> then IllegalArgumentException
     *            is thrown.
     * @exception IllegalArgumentException If <code>name</code> is not <code>null</code> thrown as
     *                object is null. Otherwise thrown with simple message as parameters <code>name</code>
     *                and <code>o</code> are <code>null</code>
     */
    public static void affirmNotNull(String name, Object o)
    {
        // Message is "<name> is null", or "null value" when no name is given.
        if ( null == o )
        {
            if ( null == name )
                throw new IllegalArgumentException("null value");
            throw new IllegalArgumentException(name + " is null");
        }
    }

    /**
     * General purpose validation method. This method is invoked with the specified name and value,
     * and if the value is found to be <code>0L</code>, an IllegalArgumentException is thrown
     * 
     * @param name specifies the name of the object; if <code>null</code> then the message "0L
     *            value" is used.
     * @param x The long value to be tested for zero; if <code>0L</code> then
     *            IllegalArgumentException is thrown.
     * @exception IllegalArgumentException Thrown when the value is <code>0L</code>. If the name
     *                is null, a simple message is generated.
     */
    public static void affirmNotZero(String name, long x)
    {
        if (0L == x)
        {
            if (null == name)
                throw new IllegalArgumentException("0L value");
            throw new IllegalArgumentException(name + " is 0L");
        }
    }

    /**
     * General purpose validation method. This method is invoked with the specified value,
     * and if the value is found to be <code>0L</code>, an IllegalArgumentException is thrown
     * 
     * @param x The long value to be tested for zero; if <code>0L</code> then
     *            IllegalArgumentException is thrown.
     * @exception IllegalArgumentException Thrown when the value is <code>0L</code>.
     */
    public static void affirmNotZero(long x)
    {
        affirmNotZero(null, x);
    }

    /**
     * General purpose validation method. This method is invoked with the specified name and value,
     * and if the value is found to be <code>0</code>, an IllegalArgumentException is thrown
     * 
     * @param name specifies the name of the object; if <code>null</code> then the message "0
     *            value" is used.
     * @param x The int value to be tested for zero; if <code>0</code> then
     *            IllegalArgumentException is thrown.
     * @exception IllegalArgumentException Thrown when the value is <code>0</code>. If the name
     *                is null, a simple message is generated.
     */
    public static void affirmNotZero(String name, int x)
    {
        if (0 == x)
        {
            if (null == name)
                throw new IllegalArgumentException("0 value");
            throw new IllegalArgumentException(name + " is 0");
        }
    }

    /**
     * General purpose validation method. This method is invoked with the specified value,
     * and if the value is found to be <code>0</code>, an IllegalArgumentException is thrown
     * 
     * @param x The int value to be tested for zero; if <code>0</code> then
     *            IllegalArgumentException is thrown.
     * @exception IllegalArgumentException Thrown when the value is <code>0</code>.
     */
    public static void affirmNotZero(int x)
    {
        affirmNotZero(null, x);
    }

    /**
     * General method which invokes {@link ObjectUtil#affirmNotNull(String, Object)} with
     * <code>null</code> for the name parameter.
     * 
     * @param o The object to be tested for null or unspecified.
     * @exception IllegalArgumentException Thrown when the value is unspecified.
     */
    public static void affirmNotNull(Object o)
    {
        affirmNotNull(null, o);
    }

    //
    // String Conversion
    //

    /**
     * Create a String representation of this object, even array types.
     */
    public static String toString(Object o)
    {
        StringBuffer sb = new StringBuffer();
        toString(sb, o);
        return sb.toString();
    }

    /**
     * Append a String representation of this object to the specified buffer.
     */
    public static void toString(StringBuffer sb, Object o)
    {
        // Null is appended as "null", with no brackets or quotes.
        if (null == o)
        {
            sb.append(o);
        }
        else
        {
            Class c = o.getClass();
            if (c.isArray())
            {
                sb.append('[');
                // Any reference-type array, such as String[], matches Object[]. Of the primitive
                // arrays, only int[] is handled; the others throw.
                if (Object[].class.isAssignableFrom(c))
                    ArrayUtil.toString(sb, (Object[]) o, ", ");
                else if (int[].class.isAssignableFrom(c))
                    ArrayUtil.toString(sb, (int[]) o, ", ");
                else
                    throw new UnsupportedOperationException("please add support for this array type");
                sb.append(']');
            }
            else
                sb.append(o);
        }
    }

    //
    // Basic Validation
    //

    public static boolean equals(Object a, Object b)
    {
        // Two nulls compare equal. A null a against a non-null b is false, and a non-null a
        // delegates to a.equals(b).
        if (a == b)
            return true;
        if (null != a)
            return a.equals(b);
        if (null == b)
            return true;

        return false;
    }

    /**
     * Return the size of an object, whether that object is an array or a scalar value.
     * 
     * @param o The object to measure.
     * 
     * @return The size of this object.
     */
    public static int size(Object o)
    {
        // Null and non-array scalars both count as 1. Collections report their element count.
        if (null == o)
            return 1;
        if (o instanceof Collection)
            return ((Collection) o).size();
        Class c = o.getClass();
        if (!c.isArray())
            return 1;
        c = c.getComponentType();
        // Object is assignable from any reference component type, so String[] and nested arrays
        // are counted here. Of the primitive arrays, only int[] and double[] are supported.
        if (Object.class.isAssignableFrom(c))
            return ((Object[]) o).length;
        if (int.class.isAssignableFrom(c))
            return ((int[]) o).length;
        if (double.class.isAssignableFrom(c))
            return ((double[]) o).length;
        throw new UnsupportedOperationException("please add support for arrays of type: " + c);
    }

    //
    // Constructors
    //

    private ObjectUtil()
    {
    }
}
