package com.ralnoro.framework.commons.time;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Enumeration of the days of the week.
 *
 */
public final class Day extends TimeEnum
{
    private static final long serialVersionUID = 1L;

    public static final Day SUNDAY = new Day("Sunday", Calendar.SUNDAY);
    public static final Day MONDAY = new Day("Monday", Calendar.MONDAY);
    public static final Day TUESDAY = new Day("Tuesday", Calendar.TUESDAY);
    public static final Day WEDNESDAY = new Day("Wednesday", Calendar.WEDNESDAY);
    public static final Day THURSDAY = new Day("Thursday", Calendar.THURSDAY);
    public static final Day FRIDAY = new Day("Friday", Calendar.FRIDAY);
    public static final Day SATURDAY = new Day("Saturday", Calendar.SATURDAY);

    private int _calendarValue;

    private Day(String key, int calendarValue)
    {
        super(key);
        _calendarValue = calendarValue;
    }

    /**
     * Returns the value of this day in java.util.Calendar.
     * @return Calendar.SUNDAY to Calendar.SATURDAY.
     */
    public int getCalendarValue()
    {
        return _calendarValue;
    }

    /**
     * Returns the locale's name of this weekday.
     * @param locale the locale.
     * @return the weekday name.
     */
    public String getLabel(Locale locale)
    {
        return new DateFormatSymbols(locale).getWeekdays()[_calendarValue];
    }
}
