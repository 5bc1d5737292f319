package com.ralnoro.framework.commons.time;

/**
 * A numbered week of a year.
 *
 */
public final class Week extends PeriodTypeN
{
    private static final long serialVersionUID = 1L;

    /**
     * Returns the one instance for the given number, made on first use.
     * @param n the number, 1 or more.
     * @return the Week instance.
     */
    public static Week getWeek(int n)
    {
        synchronized (PeriodTypeN.class)
        {
            Week instance = (Week)getInstance("W", n);
            if (null == instance)
                instance = new Week(n);
            return instance;
        }
    }

    private Week(int n)
    {
        super("W", n);
    }

    public PeriodType next()
    {
        return getWeek(getCalendarValue() + 1);
    }

    public PeriodType prev()
    {
        return getWeek(getCalendarValue() - 1);
    }

    protected String getResourceKey()
    {
        return "Enum.WeekN.txt";
    }

    public PeriodTypeName getName()
    {
        return PeriodTypeName.WEEK;
    }
}
