/*
 * Models the twelve recurring months as fixed constants holding their java.util.Calendar values.
 * MONTHS lists them in calendar order, so a month's position there equals its Calendar value minus
 * Calendar.JANUARY; lookup and stepping work on that position.
 */
package com.ralnoro.framework.commons.time;

import java.util.Calendar;
import java.util.Locale;

/**
 * Enumeration of the recurring months of the year.
 *
 */
public final class Month extends PeriodType
{
    private static final long serialVersionUID = 1L;

    public static final Month JANUARY = new Month("January", Calendar.JANUARY);
    public static final Month FEBRUARY = new Month("February", Calendar.FEBRUARY);
    public static final Month MARCH = new Month("March", Calendar.MARCH);
    public static final Month APRIL = new Month("April", Calendar.APRIL);
    public static final Month MAY = new Month("May", Calendar.MAY);
    public static final Month JUNE = new Month("June", Calendar.JUNE);
    public static final Month JULY = new Month("July", Calendar.JULY);
    public static final Month AUGUST = new Month("August", Calendar.AUGUST);
    public static final Month SEPTEMBER = new Month("September", Calendar.SEPTEMBER);
    public static final Month OCTOBER = new Month("October", Calendar.OCTOBER);
    public static final Month NOVEMBER = new Month("November", Calendar.NOVEMBER);
    public static final Month DECEMBER = new Month("December", Calendar.DECEMBER);

    /**
     * The order here must match Calendar's month numbering, because every index below relies on
     * it.
     */
    public static final Month[] MONTHS = { JANUARY, FEBRUARY, MARCH, APRIL,
                                           MAY, JUNE, JULY, AUGUST,
                                           SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER };

    /**
     * Returns the month of the given java.util.Calendar value.
     * @param calendarValue Calendar.JANUARY to Calendar.DECEMBER.
     * @return the Month instance.
     */
    public static Month getMonth(int calendarValue)
    {
        // Calendar.JANUARY is 0, so MARCH (2) maps to MONTHS[2]; a value outside 0 to 11 throws
        // ArrayIndexOutOfBoundsException.
        return MONTHS[calendarValue - Calendar.JANUARY];
    }

    private int _calendarValue;

    private Month(String key, int calendarValue)
    {
        super(key);
        _calendarValue = calendarValue;
    }

    /**
     * Returns the value of this month in java.util.Calendar.
     * @return Calendar.JANUARY to Calendar.DECEMBER.
     */
    public int getCalendarValue()
    {
        return _calendarValue;
    }

    public PeriodType next()
    {
        // Wraps around the year: DECEMBER (11) gives 12 % 12 = 0, which is JANUARY.
        return MONTHS[(_calendarValue - Calendar.JANUARY + 1) % 12];
    }

    public PeriodType prev()
    {
        // Adding 11 instead of subtracting 1 keeps the remainder non-negative: JANUARY (0) gives
        // 11 % 12 = 11, which is DECEMBER.
        return MONTHS[(_calendarValue - Calendar.JANUARY + 11) % 12];
    }

    public String getLabel(Locale locale)
    {
        // The Calendar value indexes the names directly because DateFormatSymbols lists months
        // starting at Calendar.JANUARY.
        return getDateFormatSymbols(locale).getMonths()[_calendarValue];
    }

    public String getAbbreviation(Locale locale)
    {
        return getDateFormatSymbols(locale).getShortMonths()[_calendarValue];
    }

    public PeriodTypeName getName()
    {
        return PeriodTypeName.MONTH;
    }
}
