/*
 * Defines the two half-year period types as fixed instances keyed "H1" and "H2", with cyclic
 * navigation and localized text. next and prev wrap around, so the second half is followed by the
 * first. Labels are built by formatting a resource pattern with the number parsed back from the
 * key.
 */
package com.ralnoro.framework.commons.time;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Enumeration of half years.
 *
 */
public final class HalfYear extends PeriodType
{
    private static final long serialVersionUID = 1L;

    public static final HalfYear FIRST = new HalfYear(1);
    public static final HalfYear SECOND = new HalfYear(2);

    /**
     * Holds both halves in calendar order, first then second.
     */
    public static final HalfYear[] HALVES = { FIRST, SECOND };

    private HalfYear(int key)
    {
        super("H" + key);
    }

    public final PeriodType next()
    {
        return nextHalfYear();
    }

    public final PeriodType prev()
    {
        return prevHalfYear();
    }

    public HalfYear nextHalfYear()
    {
         // Any instance other than FIRST maps to FIRST. With only two instances, that means SECOND
         // goes to FIRST.
         if (FIRST.equals(this))
             return SECOND;
         return FIRST;
    }

    public HalfYear prevHalfYear()
    {
        if (SECOND.equals(this))
            return FIRST;
        return SECOND;
    }

    private Integer getIntegerKey()
    {
        // Strips the one-letter prefix from the key, so "H2" gives 2.
        return Integer.valueOf(getKey().substring(1));
    }

    public String getLabel(Locale locale)
    {
        String s = getStringResource(locale, "Enum.HalfN.txt");
        return MessageFormat.format(s, getIntegerKey());
    }

    public String getAbbreviation(Locale locale)
    {
        String s = getStringResource(locale, "Enum.HN.txt");
        return MessageFormat.format(s, getIntegerKey());
    }

    public PeriodTypeName getName()
    {
        return PeriodTypeName.HALF_YEAR;
    }
}
