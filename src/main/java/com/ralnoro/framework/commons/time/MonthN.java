package com.ralnoro.framework.commons.time;

/**
 * A numbered month of a fiscal year.
 *
 */
public final class MonthN extends PeriodTypeN
{
    private static final long serialVersionUID = 1L;

    /**
     * Returns the one instance for the given number, made on first use.
     * @param n the number, 1 or more.
     * @return the MonthN instance.
     */
    public static MonthN getMonth(int n)
    {
        synchronized (PeriodTypeN.class)
        {
            MonthN instance = (MonthN)getInstance("M", n);
            if (null == instance)
                instance = new MonthN(n);
            return instance;
        }
    }

    private MonthN(int n)
    {
        super("M", n);
    }

    public PeriodType next()
    {
        return nextMonth();
    }

    public PeriodType prev()
    {
        return getMonth(getCalendarValue() - 1);
    }

    /**
     * Returns the month that follows this one.
     * @return the next MonthN.
     */
    public MonthN nextMonth()
    {
        return getMonth(getCalendarValue() + 1);
    }

    protected String getResourceKey()
    {
        return "Enum.MonthN.txt";
    }

    public PeriodTypeName getName()
    {
        return PeriodTypeName.MONTH;
    }
}
