package com.ralnoro.framework.commons.time;

/**
 * Enumeration of the number of weeks in the three months of a quarter
 * of a weekly fiscal year.
 *
 */
public final class FiscalMonthPattern extends TimeEnum
{
    private static final long serialVersionUID = 1L;

    public static final FiscalMonthPattern WEEKS_445 = new FiscalMonthPattern("445");
    public static final FiscalMonthPattern WEEKS_454 = new FiscalMonthPattern("454");
    public static final FiscalMonthPattern WEEKS_544 = new FiscalMonthPattern("544");

    private FiscalMonthPattern(String key)
    {
        super(key);
    }
}
