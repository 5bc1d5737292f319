package com.ralnoro.framework.commons.time;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Abstract class that represents an enum for fixed periods.
 * Fixed periods have a special property of uniqueness.
 * For example a given year is a unique instance for a year period.
 * Another property is a given instance always returns the same value.
 * Calling next month instance from any given one should return
 * always the same month. Same applies to next/previous year, day, week.
 *
 */
public abstract class PeriodTypeN extends PeriodType
{
    private static final long serialVersionUID = 1L;

    /**
     * Returns the instance according to the given String
     * and int key.
     * @param strKey the String key.
     * @param intKey the int key.
     * @return the instance
     */
    public static final PeriodTypeN getInstance(String strKey, int intKey)
    {
        return (PeriodTypeN)_map.get(strKey + intKey);
    }

    /**
     * Contains all the instances.
     */
    private static final HashMap _map = new HashMap();
    
    /**
     * Constructor.
     * @param strKey the key.
     * @param intKey the key.
     */
    protected PeriodTypeN(String strKey, int intKey)
    {
        super(strKey + intKey);

        if (strKey.length() < 1 || intKey < 1)
            throw new IllegalArgumentException();

        _map.put(getKey(), this);
    }

    /**
     * Returns the String key.
     * @return the String key.
     */
    protected String getStringKey()
    {
        return getKey().substring(0, 1);
    }

    /**
     * Returns the int key as Integer object.
     * @return the int key as Integer object.
     */
    protected Integer getIntegerKey()
    {
        return Integer.valueOf(getKey().substring(1));
    }

    /**
     * Returns the resource key for the label.
     * @return the resource key.
     */
    protected abstract String getResourceKey();

    /**
     * Returns the resource key for the abbreviation.
     * By default it's the same as the resource key for the label.
     * @return the resource key for the abbreviation.
     */
    protected String getResourceKeyForAbbreviation()
    {
        return getResourceKey();
    }

    /**
     * Returns false as this is a not recurring time period.
     */
    public final boolean isRecurring()
    {
        return false;
    }


    //--- Enum methods ---//

    public String getLabel(Locale locale)
    {
        String s = getStringResource(locale, getResourceKey());
        return MessageFormat.format(s, getCalendarValueAsString());
    }

    public String getAbbreviation(Locale locale)
    {
        String s = getStringResource(locale, getResourceKeyForAbbreviation());
        return MessageFormat.format(s, getCalendarValueAsString());
    }

    /**
	 * Returns the value that corresponds to the 
	 * value in the java.util.Calendar instance.
	 * @return the value in the java.util.Calendar instance.
	 */
	public int getCalendarValue()
	{
		return getIntegerKey();
	}


    /**
	 * Returns the String representation of the
	 * value that corresponds to the 
	 * value in the java.util.Calendar instance.
	 * @return the String representation of the
	 * value in the java.util.Calendar instance.
	 */
	public String getCalendarValueAsString()
	{
		return String.valueOf(getCalendarValue());
	}
}
