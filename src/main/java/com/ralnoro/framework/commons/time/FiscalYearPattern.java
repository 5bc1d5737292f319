package com.ralnoro.framework.commons.time;

/**
 * Enumeration of the ways a fiscal year is laid out: in calendar months, or in
 * weeks ending on the last given weekday of the fiscal year's last month, or on
 * the given weekday nearest that month's end.
 *
 */
public final class FiscalYearPattern extends TimeEnum
{
    private static final long serialVersionUID = 1L;

    public static final FiscalYearPattern MONTHLY = new FiscalYearPattern("Monthly");
    public static final FiscalYearPattern WEEKLY_LAST_DAY = new FiscalYearPattern("WeeklyLastDay");
    public static final FiscalYearPattern WEEKLY_FIXED_DAY = new FiscalYearPattern("WeeklyFixedDay");

    private FiscalYearPattern(String key)
    {
        super(key);
    }
}
