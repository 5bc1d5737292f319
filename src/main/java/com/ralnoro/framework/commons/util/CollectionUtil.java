package com.ralnoro.framework.commons.util;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

import org.apache.log4j.Logger;

/*______________________________________________
    This class contains some commonly needed
    utilitys for maninpulating collections such as:

    - checking the contents of a collection
    - copying the members of a collection.
  ______________________________________________
 */
public final
class
    CollectionUtil

{
private static Logger logger = Logger.getLogger(CollectionUtil.class);
//_________________________________________
/**
 * verify that every object in the
 * Collection is an instance of the
 * Class passed as an argument.
 * @return <code>true</code> <b>IF</b>
 * everything in c is <em>x</em>; or
 * <code>false</code>. <code>false</code>
 * is returned as soon as an object is
 * encountered that is not an instance
 * of cls.
 */
static public
boolean
areInstances(Collection c, Class cls)
{
Iterator itr = c.iterator();
while(itr.hasNext())
    if(!cls.isInstance(itr.next()))
        return(false);
return(true);
}
//_________________________________________
/**
 * return <code>true</code> if the two
 * collections have the same size and
 * all the contents of the collections
 * are deemed equal by the Comparator.
 * <p>
 * <b>IMPORTANT!</b> the order of the
 * collection is significant.  in order
 * to be <code>true</code>, the first
 * element in the first collection must
 * equal the first element in the second
 * collection (according to the comparator);
 * the second elements must also be equal
 * and so on.
 * </p>
 */
static public
boolean
equals(Collection a, Collection b, Comparator c)
{
if(a == b) return(true);
if(null == a) return(false);
if(null == b) return(false);
if(a.size() != b.size()) return(false);
Iterator aItr = a.iterator();
Iterator bItr = b.iterator();
while(aItr.hasNext())
    if(0 !=c.compare(aItr.next(), bItr.next())) return(false);
return(true);
}
//_________________________________________
/**
 * allocate an output buffer and append
 * the string representation of the
 * collection's members separated by the
 * given delimiter and return the buffer's
 * content as a String.
 */
static public
String
toString(Collection c, String delim)
{
StringBuffer sb = new StringBuffer();
toString(sb, c, delim);
return(sb.toString());
}
//_________________________________________
/**
 * append the string representation of the
 * collection's members separated by the
 * given delimiter.
 */
static public
void
toString(StringBuffer sb, Collection c, String delim)
{
if(null == sb) return;
Iterator itr = c.iterator();
while(itr.hasNext())
    {
    sb.append(itr.next());
    if(itr.hasNext()) sb.append(delim);
    }
}
//_________________________________________
/**
 * build a HashMap whose keys are the
 * members of the collection and whose
 * values are the same as the keys.
 */
static public
Map
toMap(Collection c)
{ return(toMap(new HashMap(c.size()), c)); }
//_________________________________________
/**
 * place all the objects in the collection
 * into the map as keys where the value
 * is the same Object as the key.
 * @return map is always returned.
 */
static public
Map
toMap(Map map, Collection c)
{
Iterator itr = c.iterator();
while(itr.hasNext())
    {
    Object val = itr.next();
    map.put(val, val);
    }
return(map);
}
//_________________________________________
/**
 * return a new HashMap containing the
 * collection elements such that they
 * are keyed on the return value of the
 * key transfrom for each element in the
 * collection.  values are element.
 */
static public
HashMap
toMap(Collection c, TransformInterface transform)
{ return((HashMap)toMap(new HashMap(c.size()), c, transform)); }
//_________________________________________
/**
 * put every element of the collection into
 * the map, keyed on the result of the
 * transform applied to it.  if two elements
 * produce the same key, the later element
 * wins.
 * <p>
 * <b>NOTE:</b> a <code>null</code> element,
 * or one whose transform fails, is keyed
 * on <code>null</code>.
 * </p>
 * @return
 * the map passed as an argument.
 */
static public
Map
toMap(Map map, Collection c, TransformInterface transform)
{
Iterator itr = c.iterator();
while(itr.hasNext())
    {
    Object val = itr.next();
    Object key = transform(val, transform);
    map.put(key, val);
    }
return(map);
}
//_________________________________________
/**
 * run the given transform on the given
 * collection, putting the result into an
 * new int[] and returning it.
 */
static public
int[]
transform(Collection c, ToIntTransform transform)
{
int rv[] = new int[c.size()];
Iterator itr = c.iterator();
for(int i=0; i<rv.length; i++)
    rv[i] = transform.transform(itr.next());
return(rv);
}
//_________________________________________
/**
 * run the given transform on the given
 * list, putting the result into an
 * new int[] and returning it.
 */
static public
int[]
transform(List list, ToIntTransform transform)
{
    /* use indexed access when the list supports fast random access. */
    if (list instanceof RandomAccess) {
        int rv[] = new int[list.size()];
        for(int i=0; i<rv.length; i++)
            rv[i] = transform.transform(list.get(i));
        return(rv);
    }

    /* List doesn't implement RandomAccess so use Collection.iterator. */
    return(transform((Collection)list, transform));

}
//_________________________________________
/**
 * run the transform on each of the objects
 * in the given List replacing the old object
 * with the new object (the return value of
 * the transform).
 */
static public
void
transform(List list, TransformInterface transform)
{
int i = 0;
Iterator it = list.iterator();
while(it.hasNext())
    {
    Object o = transform(it.next(), transform);
    list.set(i, o);
    i++;
    }
}
//_________________________________________
/**
 * create a new Object array and places
 * the results of calling transforms objects
 * on the elements of the collection.
 */
static public
Object[]
toArray(Collection c, TransformInterface transform)
{
if(null == c) return(new Object [0]);
Object rv[] = new Object[c.size()];
return(toArrayImpl(c, transform, rv));
}
//_________________________________________
/**
 * create a new Object array and places
 * the results of calling transforms objects
 * on the elements of the collection.
 * <p>
 * note that you are responsible for
 * all checking (e.g. direct cast etc)
 * when you use this method.
 */
static public
Object[]
toArray(Collection c, TransformInterface transform, Class cmpType)
{
if(null == c) return((Object[])Array.newInstance(cmpType, 0));
Object rv[] = (Object[])Array.newInstance(cmpType, c.size());
return(toArrayImpl(c, transform, rv));
}
//_________________________________________
/**
 * place the output of the transforms for an objects
 * into the array passed as an argument.
 * <p>
 * if the array passed as an argument is the
 * wrong size, allocate a new one.
 * </p>
 * if the collection passed as an argument is
 * <code>null</code>, then return an empty
 * array of the argument's component type
 * (the argument itself if it is already
 * empty).
 */
static public
Object[]
toArray(Collection c, TransformInterface transform, Object rv[])
{
if(null == c)
    {
    if(0 == rv.length) return(rv);
    Class cmpType = rv.getClass().getComponentType();
    return((Object[])Array.newInstance(cmpType, 0));
    }
if(c.size() != rv.length)
    {
    Class cmpType = rv.getClass().getComponentType();
    return(toArray(c, transform, cmpType));
    }
return(toArrayImpl(c, transform, rv));
}
//_________________________________________
static private
Object[]
toArrayImpl(Collection c, TransformInterface transform, Object rv[])
{
Iterator itr = c.iterator();
for(int i=0; i<rv.length; i++)
    {
    Object o = itr.next();
    rv[i] = transform(o, transform);
    }
return(rv);
}
//_________________________________________
/**
 * apply the transform; null input and
 * failed transforms yield null.
 */
static Object
transform(Object o, TransformInterface t)
{
if(null == o) return(null);
try
    { return(t.transform(o)); }
catch(TransformException x)
    {
    logger.error(x.getMessage(), x);
    return(null);
    }
}
//_________________________________________
/**
 * build a new ArrayList whose elements
 * are the results of the transform called
 * on all the original elements.
 */
static public
ArrayList
toList(Collection c, TransformInterface transform)
{
ArrayList list = new ArrayList(c.size());
Iterator itr = c.iterator();
while(itr.hasNext())
    {
    Object o = itr.next();
    o = transform(o, transform);
    list.add(o);
    }
return(list);
}
//_________________________________________
/**
 * return a <code>Collection</code> that will remove the top level of the
 * <code>Collections</code> heirarchy.  This is used when a method returns
 * a <code>Collection</code> of <code>Collection</code>'s and the
 * <code>Client</code> wants to see a collection of objects.
 */
public static Collection flatten(Collection c)
        {
		// Calling method can expect this to be a list so we'll always return a List
        List vals = new ArrayList(c.size());

        Iterator it = c.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if (o instanceof Collection) {
                vals.addAll((Collection)o);
            }
            else {
                vals.add(o);
            }
        }
        return vals;
        }
//_________________________________________
/**
 * return a new Map in which values that are
 * themselves Maps are merged into the top level.
 */
public static Map flatten(Map m)
	{
	Map vals = new HashMap(m.size());
	Object key;
	Object value;
	Iterator it = m.keySet().iterator();
	while (it.hasNext())
		{
		key = it.next();
		value = m.get(key);
		if (value instanceof Map)
			{
			vals.putAll((Map)value);
			}
		else
			{
			vals.put(key,value);
			}
		}
	return vals;
	}
//_________________________________________
}
