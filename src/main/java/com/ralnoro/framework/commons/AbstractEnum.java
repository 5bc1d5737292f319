package com.ralnoro.framework.commons;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The base class used for typesafe enumerated values.
 * <p>
 * This abstract class allows typesafe enums which support both serialization and localization of 
 * labels based on locale to be implemented. Locale support utilizes the resource bundle
 * named by {@link #setBundle(String)}.
 * </p>
 * <p>
 * An enumerated value is typesafe if it is implemented
 * as a set of <code>public static final</code> fields provided by the API and it is
 * not possible to create additional instances of objects of the enumerated type. 
 * The usual implementation technique 
 * is to provide an identity-based equals method (default <code>Object.equals</code>)
 * and to create objects only in static  initializers.
 * </p>
 * <p>
 * <b>NOTE:</b> To support serialization, subclasses should implement a readResolve 
 * method to substitute one of its static value instances for the deserialized one,
 * so that equality of reference variables keeps implying object equality.
 * </p>
 * <p>
 * Resource keys are built from the unqualified class name of the enumeration, the key of
 * the instance, the resource type (e.g. <code>.abbrev</code>, <code>.descr</code>, or none
 * for the label) and a suffix, delimited by <code>"."</code>. A full example of a key could 
 * be <code>Enum.FooEnum.Visible.abbrev.txt</code>. The label of the type itself is found
 * under <code>Enum.FooEnum.txt</code>. It is preferred that you use
 * {@link #getLabel(java.util.Locale)} to isolate clients from your resource naming conventions.
 * </p>
 *<hr>
 *<blockquote><pre>
 * public class FooEnum extends AbstractEnum {
 *     public static final FooEnum VALUE_VISIBLE   = new FooEnum("Visible");
 *     public static final FooEnum VALUE_INVISIBLE = new FooEnum("Invisible");
 *     public static final FooEnum VALUE_PENDING   = new FooEnum("Pending");
 *
 *	   public static FooEnum getInstance( String key ) {
 *	       if( VALUE_VISIBLE.getKey().equalsIgnoreCase( key ) ) return VALUE_VISIBLE;
 *	       if( VALUE_INVISIBLE.getKey().equalsIgnoreCase( key )) return VALUE_INVISIBLE;
 *	       return VALUE_PENDING;
 *	   }
 *
 *	   private FooEnum( String key ) {
 *	       super( key );
 *	   }
 *
 *     private Object readResolve() throws ObjectStreamException  {
 *
 *         if( getKey().equals( VALUE_VISIBLE.getKey() )) {
 *             return VALUE_VISIBLE;
 *         }
 *
 *         if( getKey().equals( VALUE_INVISIBLE.getKey() )) {
 *             return VALUE_INVISIBLE;
 *         }
 *
 *         return VALUE_PENDING;
 *     }
 * }
 *</pre></blockquote><hr>
 *<blockquote><pre>
 *
 *      Enum.FooEnum.Visible.txt
 *      Enum.FooEnum.Invisible.txt
 *
 *      Enum.FooEnum.Visible.abbrev.txt
 *      Enum.FooEnum.Invisible.abbrev.txt
 *
 *      Enum.FooEnum.Visible.descr.txt
 *      Enum.FooEnum.Invisible.descr.txt
 *
 *        ...
 *</pre></blockquote>
 *
 */

public abstract class AbstractEnum implements Serializable {

    private static final String                     LABEL                   =   "";
    private static final String                     ABBREV                  =   ".abbrev";
    private static final String                     DESCR                   =   ".descr";

    private String                                  _key                    ;

    /**
     * The name of the resource bundle used for getting locale specific labels.
     */

    protected String                                _bundle                 ;

   /**
    * Return a sub-class enum corresponding to the given key and enum instance values
    * @param key the instance name
    * @param values the array of possible values
    * @return the instance who's key corresponds to the parameter, else null
    */

    public static AbstractEnum getInstance( String key, AbstractEnum[] values  ) {

        if( null == key ) {
            return null;
        }

        for( int i=0; i<values.length; i++ ) {
            if( key.equalsIgnoreCase( values[i].getKey() )){
                return values[i];
            }
        }

        return null;
    }

    /**
     * Set the name of the resource bundle used for localized strings.
     *
     * @param bundle the base name of the resource bundle
     */

    protected void setBundle( String  bundle  )    {
         _bundle = bundle;
    }

    /**
     * Initialize this subclass instance with the given "value" string.
     *
     * @param key the key string identifying this value
     */

    protected AbstractEnum( String key ) {
        _key = key;
    }

    /**
     * Return the key of this value.
     */

    public final String getKey() {
        return _key;
    }

    // localized value accessors

    /**
     * Return the human-readable and localized label for the resource type of this enumerated type.
     * 
     * @return a human readable string
     */

    public final String getTypeLabel() {
        return getTypeLabel( Locale.getDefault() );
    }

    public String getTypeLabel( Locale locale ) {
        return getStringResource( locale, getResourceKey() );
    }

    /**
     * Return the human-readable and localized label for this enumerated value.
     * @return a human readable string
     */

    public final String getLabel() {
        return getLabel( Locale.getDefault() );
    }

    public String getLabel( Locale locale ) {
        return getStringResource( locale, getResourceKey( LABEL, getLabelSuffix() ) );
    }

   /**
     * Return the human-readable and localized abbreviation for this enumerated value.
     * 
     *
     * @return a human readable string
     */

    public final String getAbbreviation() {
        return getAbbreviation( Locale.getDefault() );
    }

    public String getAbbreviation( Locale locale ) {
        return getStringResource( locale, getResourceKey( ABBREV ) );
    }

    /**
     * Return the human-readable and localized description for this enumerated value.
     *
     * @return a human readable string
     */

    public final String getDescription(  ) {
        return getDescription( Locale.getDefault() );
    }

    public String getDescription( Locale locale ) {
        return getStringResource( locale, getResourceKey( DESCR ) );
    }

    // utilities

    protected ResourceBundle getResources( Locale locale ) {
        return ResourceBundle.getBundle( _bundle, locale );
    }

    protected final String getStringResource( Locale locale, String key ) {
        return getResources( locale ).getString( key );
    }

    /**
     * The suffix used for finding label values in the resource bundle.
     * Subclasses may override this method.
     *
     * @return the default value
     */

    protected String  getLabelSuffix()  {
         return  ".txt";
       }


    /**
     * Return the unqualified class name of this type.
     * @return the class name without its package
     */

    private String getTypeKey() {

        String    name = this.getClass().getName();
        int       lastDot  = name.lastIndexOf( "." );    // strip the package

        return name.substring( lastDot+1 );
    }

    /**
     * Get a resource key for the type label of this enum.
     * @return the key used to look up the type label
     */

    private String getResourceKey() {
        StringBuffer b = new StringBuffer( 10 );
        b.append("Enum").append(".").append(  getTypeKey() ).append(".");
        b.append("txt");
        return b.toString();
    }

    private String getResourceKey( String resourceType ) {
        return getResourceKey( resourceType, ".txt" );
    }

    /**
     * Internal property key generator.
     *
     * @param resourceType the string to be inserted into the resource key.
     * @param suffix the resource suffix (typically ".xxx")
     * @return the  key value used to lookup the localized string represented by this enum.
     */

    private String getResourceKey( String resourceType, String suffix ) {

        StringBuffer b = new StringBuffer( 20 );

        b.append("Enum").append(".").append(  getTypeKey() ).append(".");
        b.append( getKey()  ).append(resourceType).append(suffix);

        return b.toString();
    }

    public String toString() {
        return _key;
    }
}
