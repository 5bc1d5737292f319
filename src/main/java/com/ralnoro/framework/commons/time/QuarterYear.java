/*
 * Defines the four quarter-year period types as fixed instances keyed "Q1" to "Q4". The private
 * constructor keeps the set closed. next and prev step through the quarters cyclically. Labels and
 * abbreviations format a localized resource pattern with the quarter number taken from the key.
 */
package com.ralnoro.framework.commons.time;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Enumeration of quarter years.
 */
public final class QuarterYear extends PeriodType
{
    private static final long serialVersionUID = 1L;

    public static final QuarterYear FIRST = new QuarterYear(1);
    public static final QuarterYear SECOND = new QuarterYear(2);
    public static final QuarterYear THIRD = new QuarterYear(3);
    public static final QuarterYear FOURTH = new QuarterYear(4);

    /**
     * Holds the quarters in calendar order, so index i is quarter i+1.
     */
    public static final QuarterYear[] QUARTERS =
    { FIRST, SECOND, THIRD, FOURTH };

    private QuarterYear(int key)
    {
        super("Q" + key);
    }

    public final PeriodType next()
    {
        return nextQuarter();
    }

    public final PeriodType prev()
    {
        return prevQuarter();
    }

    public QuarterYear nextQuarter()
    {
        // Steps forward one quarter, and any instance not matched by the three checks (FOURTH)
        // wraps to FIRST.
        if (FIRST.equals(this))
            return SECOND;
        if (SECOND.equals(this))
            return THIRD;
        if (THIRD.equals(this))
            return FOURTH;

        return FIRST;
    }

    public QuarterYear prevQuarter()
    {
        // Mirror of nextQuarter: FIRST wraps back to FOURTH, and the fall-through case (FOURTH)
        // gives THIRD.
        if (FIRST.equals(this))
            return FOURTH;
        if (SECOND.equals(this))
            return FIRST;
        if (THIRD.equals(this))
            return SECOND;

        return THIRD;
    }

    private Integer getIntegerKey()
    {
        // Drops the "Q" prefix, so "Q3" gives 3.
        return Integer.valueOf(getKey().substring(1));
    }

    public String getLabel(Locale locale)
    {
        String s = getStringResource(locale, "Enum.QuarterN.txt");
        // Passes the quarter number as argument 0 to the pattern, so THIRD supplies 3.
        return MessageFormat.format(s, getIntegerKey());
    }

    public String getAbbreviation(Locale locale)
    {
        String s = getStringResource(locale, "Enum.QN.txt");
        return MessageFormat.format(s, getIntegerKey());
    }

    public PeriodTypeName getName()
    {
        return PeriodTypeName.QUARTER_YEAR;
    }
}
