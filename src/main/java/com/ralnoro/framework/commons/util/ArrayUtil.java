package com.ralnoro.framework.commons.util;

import com.ralnoro.util.transforms.TransformInterface;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

/*______________________________________________
    This class contains some commonly needed
    array utilitys for tasks like:

    - converting arrays to collections.
    - determining whether an array is empty or
      null
    - checking an array for null values
    - performing actions on all elements of an
      array.
  ______________________________________________
 */
public final
class
    ArrayUtil

{
//_________________________________________
static public final
    int[]
        EMPTY_INT_ARRAY = {};
//_________________________________________
static public final
    String[]
        EMPTY_STRING_ARRAY = StringUtil.EMPTY_ARRAY;
//_________________________________________
static public final
    boolean[]
        EMPTY_BOOLEAN_ARRAY = {};
//_________________________________________
static public final
    double[]
        EMPTY_DOUBLE_ARRAY = {};
//_________________________________________
static public final
    short[]
        EMPTY_SHORT_ARRAY = {};
//_________________________________________
static public final
    Comparator
        SHORT_ARRAY_COMPARATOR =
            new Comparator()
            {
            @Override
            public int compare(Object x, Object y)
                { return(ArrayUtil.compare((short[])x, (short[])y)); }
            };
//_________________________________________
static public final
    Comparator
        INT_ARRAY_COMPARATOR =
            new Comparator()
            {
            @Override
            public int compare(Object x, Object y)
                { return(ArrayUtil.compare((int[])x, (int[])y)); }
            };
//_________________________________________
/**
 * check an array for null values.  throw
 * a sulky exception if there's a problem.
 */
static public
void
affirmNoNulls(String name, Object o_[])
{
if(null == o_) return;
for(int i=0; i<o_.length; i++)
    if(null == o_[i])
    {
    if(null == name) throw(new RuntimeException("null array entry at index " + i));
    throw(new IllegalArgumentException(name + " has a null entry at index " + i));
    }
}
//_________________________________________
/**
 * x and y must have the same number of
 * elements.
 */
static public
int
compare(Object x[], Object y[])
{
int rv = 0;
for(int i=0; i < x.length && 0 ==rv; i++)
    rv = ((Comparable)x[i]).compareTo(y[i]);
return(rv);
}
//_________________________________________
/**
 * x and y must have the same number of
 * elements.
 */
static public
int
compare(int x[], int y[])
{
for(int i=0; i<x.length; i++)
    if(x[i] <y[i]) return(-1);
    else if(x[i] > y[i]) return(1);
return(0);
}
//_________________________________________
/**
 * x and y must have the same number of
 * elements.
 */
static public
int
compare(short x[], short y[])
{
for(int i=0; i<x.length; i++)
    if(x[i] <y[i]) return(-1);
    else if(x[i] > y[i]) return(1);
return(0);
}
//_________________________________________
/**
 * check an array for null values.  throw
 * a sulky exception if there's a problem.
 */
static public
void
affirmNoNulls(Object o_[])
{ affirmNoNulls(null, o_); }
//_________________________________________
/**
 * check an array for null or empty.  throw
 * a sulk if either case exists.
 */
static public
void
affirmNotEmpty(Object o_[])
{ affirmNotEmpty(null, o_); }
//_________________________________________
/**
 * check an array for null or empty.  throw
 * a sulk if either case exists.
 */
static public
void
affirmNotEmpty(String name, Object o_[])
{
    ObjectUtil.affirmNotNull(name, o_);
    if(0 == o_.length)
    {
    if(null == name) throw(new RuntimeException("empty array"));
    throw(new RuntimeException(name + " is an empty array"));
    }
}
//_________________________________________
/**
 * build an ArrayList containing a copy
 * of the contents of the array.
 */
static public
ArrayList
toList(Object[][] arrayOfArray)
{
ArrayList rv = new ArrayList();
for(int i=0; i<arrayOfArray.length; i++)
    for(int j=0; j<arrayOfArray[i].length; j++)
        rv.add(arrayOfArray[i][j]);
return(rv);
}
//_________________________________________
/**
 * find the index of the first null array
 * entry.  return -1 if none.
 */
static public
int
indexOfNull(Object o[])
{
for(int i=0; i<o.length; i++)
    if(null == o[i]) return(i);
return(-1);
}
//_________________________________________
/**
 * return the index of the entry that
 * has the given value.  return -1 if
 * none.
 */
static public
int
indexOf(int i_[], int target)
{
for(int i=0; i<i_.length; i++)
    if(i_[i] == target) return(i);
return(-1);
}
//_________________________________________
/**
 * return true if the given array contains
 * the given value; return false otherwise.
 */
static public
boolean
contains(int i_[], int target)
{ return(indexOf(i_, target) >= 0); }
//_________________________________________
/**
 * build a HashMap whose values are the
 * array elements, each keyed on the result
 * of the transform applied to it.  if two
 * elements produce the same key, the later
 * element wins.
 */
static public
HashMap
toMap(Object valArray[], TransformInterface transform)
{ return(CollectionUtil.toMap(Arrays.asList(valArray), transform)); }
//_________________________________________
/**
 * transform a primitive or object array
 * into a String.
 */
static public
String
toString(Object array, String delim)
{
    Class cls = array.getClass().getComponentType();
    if(null == cls) throw(new IllegalArgumentException("the argument is not an array"));
    if(Object.class.isAssignableFrom(cls))
        return(toString((Object [])array, delim));
    if(int.class.isAssignableFrom(cls))
        return(toString((int [])array, delim));
    if(long.class.isAssignableFrom(cls))
        return(toString((long [])array, delim));
    throw(new IllegalArgumentException("arrays of type \""+ cls.getName() +"\" are not supported (you'll have to add it)"));

}
//_________________________________________
/**
 * transform an array into a String.
 */
static public
String
toString(Object oa[], String delim)
{
StringBuffer sb = new StringBuffer();
toString(sb, oa, delim);
return(sb.toString());
}
//_________________________________________
/**
 * append the entire array to the
 * end of the StringBuffer.
 */
static public
void
toString(StringBuffer sb, Object oa[], String delim)
{ toString(sb, oa, 0, delim); }
//_________________________________________
/**
 * append the array to the end of the
 * StringBuffer starting at startIndex.
 */
static public
void
toString(StringBuffer sb, Object oa[], int startIndex, String delim)
{
for(int i=startIndex; i<oa.length; i++)
    {
    if(i>startIndex) sb.append(delim);
    sb.append(oa[i]);
    }
}
//_________________________________________
/**
 * transform an array into a String.
 */
static public
String
toString(int ia[], String delim)
{
StringBuffer sb = new StringBuffer(8 * ia.length);
toString(sb, ia, delim);
return(sb.toString());
}
//_________________________________________
/**
 * transform an array into a String.
 */
static public
String
toString(long ia[], String delim)
{
StringBuffer sb = new StringBuffer(8 * ia.length);
toString(sb, ia, delim);
return(sb.toString());
}
//_________________________________________
/**
 * transform an array into a String.
 */
static public
String
toString(short ia[], String delim)
{
StringBuffer sb = new StringBuffer(8 * ia.length);
toString(sb, ia, delim);
return(sb.toString());
}
//_________________________________________
/**
 * build a String that contains the
 * contents of the array starting at
 * index.  use the delimiter between
 * consecutive entries.
 */
static public
String
toString(int[] ia_, int index, String delim)
{
StringBuffer sb = new StringBuffer(8 * (ia_.length - index));
toString(sb, ia_, index, delim);
return(sb.toString());
}
//_________________________________________
/**
 * build a String that contains the
 * contents of the array starting at
 * index.  use the delimiter between
 * consecutive entries.
 */
static public
String
toString(long[] ia_, int index, String delim)
{
StringBuffer sb = new StringBuffer(8 * (ia_.length - index));
toString(sb, ia_, index, delim);
return(sb.toString());
}
//_________________________________________
/**
 * append the entire array to the
 * end of the StringBuffer.
 */
static public
void
toString(StringBuffer sb, int[] ia_, String delim)
{ toString(sb, ia_, 0, delim); }
//_________________________________________
/**
 * append the entire array to the
 * end of the StringBuffer.
 */
static public
void
toString(StringBuffer sb, long[] ia_, String delim)
{ toString(sb, ia_, 0, delim); }
//_________________________________________
/**
 * append the array to the end of the
 * StringBuffer starting at startIndex.
 */
static public
void
toString(StringBuffer sb, int ia_[], int startIndex, String delim)
{
for(int i=startIndex; i<ia_.length; i++)
    {
    if(i>startIndex) sb.append(delim);
    sb.append(ia_[i]);
    }
}
//_________________________________________
/**
 * append the array to the end of the
 * StringBuffer starting at startIndex.
 */
static public
void
toString(StringBuffer sb, long ia_[], int startIndex, String delim)
{
for(int i=startIndex; i<ia_.length; i++)
    {
    if(i>startIndex) sb.append(delim);
    sb.append(ia_[i]);
    }
}
//_________________________________________
/**
 * build a String that contains the
 * contents of the array.
 */
static public
String
toString(short[] a_)
{
StringBuffer sb = new StringBuffer(a_.length * 8);
toString(sb, a_, 0, ",");
return(sb.toString());
}
//_________________________________________
/**
 * build a String that contains the
 * contents of the array starting at
 * index.  use the delimiter between
 * consecutive entries.
 */
static public
String
toString(short[] a_, int index, String delim)
{
StringBuffer sb = new StringBuffer(8 * (a_.length - index));
toString(sb, a_, index, delim);
return(sb.toString());
}
//_________________________________________
/**
 * append the entire array to the
 * end of the StringBuffer.
 */
static public
void
toString(StringBuffer sb, short[] a, String delim)
{ toString(sb, a, 0, delim); }
//_________________________________________
/**
 * append the array to the end of the
 * StringBuffer starting at startIndex.
 */
static public
void
toString(StringBuffer sb, short[] array, int startIndex, String delim)
{
for(int i=startIndex; i<array.length; i++)
    {
    if(i>startIndex) sb.append(delim);
    sb.append(array[i]);
    }
}
//_________________________________________
/**
 * build a new array containing the
 * results of performing the transform
 * on all the elements.
 */
static public
int[]
transform(Object array[], ToIntTransform transform)
{
int rv[] = new int[array.length];
for(int i=0; i<array.length; i++) rv[i] = transform.transform(array[i]);
return(rv);
}
//_________________________________________
/**
 * build a new array of arrays containing the
 * results of performing the transform
 * on all the elements.
 */
static public
int[][]
transform(Object array[][], ToIntTransform transform)
{
int rv[][] = new int[array.length][];
for(int i=0; i<array.length; i++)
    rv[i] = transform(array[i], transform);
return(rv);
}
//_________________________________________
/**
 * build a new array containing the
 * results of performing the transform
 * on all the elements.
 * <p>
 * <em>NOTE</em> use this method only if you
 * really, truly need to have a return value
 * whose component type is known.  use one
 * of the other variants if you need only
 * to access the return value via a reference
 * of declared type Object, or Object[].
 */
static public
Object []
transform(Object oa[], TransformInterface t, Class componentType)
{
if(null == oa) return((Object [])Array.newInstance(componentType, 0));
Object[] rv = (Object [])Array.newInstance(componentType, oa.length);
return(transformImpl(oa, t, rv));
}
//_________________________________________
/**
 * build a new array containing the
 * results of performing the transform
 * on all the elements.
 */
static public
Object []
transform(Object oa[], TransformInterface t)
{
if(null == oa) return(new Object[0]);
Object[] rv = new Object[oa.length];
return(transformImpl(oa, t, rv));
}
//_________________________________________
/**
 * use the given array to hold the
 * transformed values if possible,
 * otherwise replace it with one
 * that provides the necessary
 * capacity.
 * <p/>
 * a zero length output array will be
 * reused if the input array is null.
 */
static public
Object[]
transform(Object ina[], TransformInterface t, Object outa[])
{
if(null == ina)
    if(0 == outa.length) return(outa);
    else
        {
        /*create a new empty array that
          matches the type of the outa
          array.
         */
        Class componentType = outa.getClass().getComponentType();
        return((Object [])Array.newInstance(componentType, 0));
        }
/*if we can't use the array we got,
  then make one that we can use.
 */
if(ina.length != outa.length)
    {
    Class componentType = outa.getClass().getComponentType();
    outa = (Object [])Array.newInstance(componentType, ina.length);
    }
return(transformImpl(ina, t, outa));
}
//_________________________________________
static private
Object[]
transformImpl(Object ina[], TransformInterface t, Object outa[])
{
for(int i=0; i< ina.length; i++)
    outa[i] = CollectionUtil.transform(ina[i], t);
return(outa);
}
//_________________________________________
}
