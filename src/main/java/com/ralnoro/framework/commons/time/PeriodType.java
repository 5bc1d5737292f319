package com.ralnoro.framework.commons.time;

import java.text.DateFormatSymbols;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Abstract class that represents a type of time period such as
 * day, week, month, quarter, year. It can be recurring like month
 * or non recurring like year.
 * @see PeriodTypeN
 * 
 */
public abstract class PeriodType extends TimeEnum
{
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param key the key.
     */
    public PeriodType(String key)
    {
        super(key);
    }

    /**
     * Returns true if recurring and false otherwise.
     * For example Year returns false because it's 
     * represented in the enum as a single unique instance.
     * Month returns true because month enum can have 12
     * instances with higher level functions. 
     * @return true if recurring and false otherwise.
     */
    public boolean isRecurring()
    {
        return true;
    }

    /**
     * Returns the next instance.
     * @return the next instance.
     */
    public abstract PeriodType next();

    /**
     * Returns the previous instance.
     * @return the previous instance.
     */
    public abstract PeriodType prev();

    /**
     * Returns the abbreviation for the time period.
     * By default it's the same as the long version.
     * @param locale the locale.
     * @return the time period abbreviation.
     */
    public String getAbbreviation(Locale locale)
    {
        return getLabel(locale);
    }

    /**
     * Returns the description of the time period.
     * By default it's the same as the long version.
     * @param locale the locale.
     * @return the time period description.
     */
    public String getDescription(Locale locale)
    {
        return getLabel(locale);
    }

    /**
     * Returns the Frequency instance.
     * @return the Frequency instance.
     */
    public final Frequency getFrequency()
    {
        return getName().getFrequency();
    }

    /**
     * Returns the PeriodTypeName instance.
     * @return the PeriodTypeName.
     */
    public abstract PeriodTypeName getName();


    /**
     * This cache is shared by all subclasses and keyed by Locale. Entries are never removed, so it
     * holds one DateFormatSymbols per distinct locale ever requested.
     */
    private static Map _dfsMap = Collections.synchronizedMap(new HashMap());

    /**
     * Returns a locale-specific DateFormatSymbols instance.
     * @param locale the locale.
     * @return a locale-specific DateFormatSymbols instance.
     */
    protected DateFormatSymbols getDateFormatSymbols(Locale locale)
    {
        DateFormatSymbols dfs = null;

        // The get and the put are each synchronized but not together. Two threads may both build
        // an instance for a new locale; the later put replaces the earlier, and each caller still
        // gets a complete instance.
        dfs = (DateFormatSymbols)(_dfsMap.get(locale));

        if (null == dfs) {
            dfs = new DateFormatSymbols(locale);
            _dfsMap.put(locale, dfs);
        }

        // Every caller for this locale receives the same instance, so it must not be modified.
        return dfs;
    }
}
