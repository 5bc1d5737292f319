package com.ralnoro.framework.commons.time;

/**
 * A numbered day of a year.
 *
 */
public final class DayN extends PeriodTypeN
{
    private static final long serialVersionUID = 1L;

    /**
     * Returns the one instance for the given number, made on first use.
     * @param n the number, 1 or more.
     * @return the DayN instance.
     */
    public static DayN getDay(int n)
    {
        synchronized (PeriodTypeN.class)
        {
            DayN instance = (DayN)getInstance("D", n);
            if (null == instance)
                instance = new DayN(n);
            return instance;
        }
    }

    private DayN(int n)
    {
        super("D", n);
    }

    public PeriodType next()
    {
        return getDay(getCalendarValue() + 1);
    }

    public PeriodType prev()
    {
        return getDay(getCalendarValue() - 1);
    }

    protected String getResourceKey()
    {
        return "Enum.DayN.txt";
    }

    public PeriodTypeName getName()
    {
        return PeriodTypeName.DAY;
    }
}
