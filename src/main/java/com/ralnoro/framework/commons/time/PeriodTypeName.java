package com.ralnoro.framework.commons.time;

import java.util.Locale;

/**
 * Represents an enum class for the different kinds of period types.
 *
 */
public class PeriodTypeName extends TimeEnum implements Comparable
{
    public final static String CURRENT_PERIOD_STRING = "CurrentPeriod";
    public final static String DAY_STRING = "Day";
    public final static String WEEK_STRING = "Week";
    public final static String MONTH_STRING = "Month";
    public final static String QUARTER_YEAR_STRING = "QuarterYear";
    public final static String HALF_YEAR_STRING = "HalfYear";
    public final static String YEAR_STRING = "Year";
    public final static String ALL_YEARS_STRING = "AllYears";

	private static final long serialVersionUID = 1L;
    
    public static final PeriodTypeName ALL_YEARS = new PeriodTypeName(ALL_YEARS_STRING, null, 999);
    public static final PeriodTypeName YEAR = new PeriodTypeName(YEAR_STRING, Frequency.ANNUALLY, 500);
    public static final PeriodTypeName HALF_YEAR = new PeriodTypeName(HALF_YEAR_STRING, Frequency.SEMIANNUALLY, 400);
    public static final PeriodTypeName QUARTER_YEAR = new PeriodTypeName(QUARTER_YEAR_STRING, Frequency.QUARTERLY, 300);
    public static final PeriodTypeName MONTH = new PeriodTypeName(MONTH_STRING, Frequency.MONTHLY, 200);
    public static final PeriodTypeName WEEK = new PeriodTypeName(WEEK_STRING, Frequency.WEEKLY, 100);
    public static final PeriodTypeName DAY = new PeriodTypeName(DAY_STRING, Frequency.DAILY, 50);
    public static final PeriodTypeName CURRENT_PERIOD = new PeriodTypeName(CURRENT_PERIOD_STRING, null, 0);

    public static final PeriodTypeName[] ALL = { ALL_YEARS, YEAR,
                                                 HALF_YEAR, QUARTER_YEAR,
                                                 MONTH, WEEK, DAY,
                                                 CURRENT_PERIOD};

    /**
     * Returns the PeriodTypeName instance according to the
     * given key.
     * @param key the key
     * @return the PeriodTypeName instance.
     */
    public static final PeriodTypeName getPeriodTypeName(String key)
    {
        return (PeriodTypeName)getInstance(key, ALL);
    }
    

    /**
     * Frequency.
     */
    private Frequency _freq;

    /**
     * Cardinality.
     */
    private int _cardinality;

    /**
     * Constructor.
     * @param key the key.
     * @param freq the Frequency instance.
     * @param cardinality the cardinality.
     */
    private PeriodTypeName(String key, Frequency freq, int cardinality)
    {
        super(key);
        _freq = freq;
        _cardinality = cardinality;
    }

    /**
     * Returns the Frequency instance.
     * @return the Frequency instance.
     */
    public Frequency getFrequency()
    {
        return _freq;
    }

    /**
     * Returns the cardinality.
     * @return the cardinality.
     */
    public int getCardinality()
    {
        return _cardinality;
    }

    /**
     * @see java.lang.Comparable#compareTo(java.lang.Object)
	 * @exception ClassCastException when the enum o is not PeriodTypeName
     */
    public int compareTo(Object o)
    {
        PeriodTypeName ptn = (PeriodTypeName)o;
        return new Integer(getCardinality()).compareTo(new Integer(ptn.getCardinality()));
    }

    /**
     * Returns the plural label, using the default locale.
     * @return the plural label.
     */
    public final String getPluralLabel()
    {
        return getPluralLabel(Locale.getDefault());
    }

    /**
     * Returns the plural label, using the given locale.
     * @return the plural label.
     */
    public String getPluralLabel(Locale locale)
    {
        return getStringResource(locale, "Enum.PeriodTypeName." + getKey() + "s.txt");
    }
}
