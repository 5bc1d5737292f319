package com.ralnoro.framework.commons.time;

/**
 * A numbered year, such as 2026.
 *
 */
public final class Year extends PeriodTypeN
{
    private static final long serialVersionUID = 1L;

    /**
     * Returns the one instance for the given number, made on first use.
     * @param n the number, 1 or more.
     * @return the Year instance.
     */
    public static Year getYear(int n)
    {
        synchronized (PeriodTypeN.class)
        {
            Year instance = (Year)getInstance("Y", n);
            if (null == instance)
                instance = new Year(n);
            return instance;
        }
    }

    private Year(int n)
    {
        super("Y", n);
    }

    public PeriodType next()
    {
        return getYear(getCalendarValue() + 1);
    }

    public PeriodType prev()
    {
        return getYear(getCalendarValue() - 1);
    }

    protected String getResourceKey()
    {
        return "Enum.YearN.txt";
    }

    public PeriodTypeName getName()
    {
        return PeriodTypeName.YEAR;
    }
}
