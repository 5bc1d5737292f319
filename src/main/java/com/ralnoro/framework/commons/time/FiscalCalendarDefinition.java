package com.ralnoro.framework.commons.time;

import java.io.Serializable;

/**
 * Bean that defines a fiscal calendar: how its year is laid out, the month
 * that ends the year, the weekday a weekly year ends on and the pattern of
 * weeks in the months of a weekly year.
 *
 */
public class FiscalCalendarDefinition implements Serializable
{
    private static final long serialVersionUID = 1L;

    private FiscalYearPattern _yearPattern;
    private Month _month;
    private Day _day;
    private FiscalMonthPattern _monthPattern;

    /**
     * Returns the year pattern.
     * @return the year pattern.
     */
    public FiscalYearPattern getYearPattern()
    {
        return _yearPattern;
    }

    /**
     * Sets the year pattern.
     * @param yearPattern the year pattern.
     */
    public void setYearPattern(FiscalYearPattern yearPattern)
    {
        _yearPattern = yearPattern;
    }

    /**
     * Returns the last month of the fiscal year.
     * @return the month.
     */
    public Month getMonth()
    {
        return _month;
    }

    /**
     * Sets the last month of the fiscal year.
     * @param month the month.
     */
    public void setMonth(Month month)
    {
        _month = month;
    }

    /**
     * Returns the weekday a weekly fiscal year ends on.
     * @return the day.
     */
    public Day getDay()
    {
        return _day;
    }

    /**
     * Sets the weekday a weekly fiscal year ends on.
     * @param day the day.
     */
    public void setDay(Day day)
    {
        _day = day;
    }

    /**
     * Returns the pattern of weeks in the months of a weekly year.
     * @return the month pattern.
     */
    public FiscalMonthPattern getMonthPattern()
    {
        return _monthPattern;
    }

    /**
     * Sets the pattern of weeks in the months of a weekly year.
     * @param monthPattern the month pattern.
     */
    public void setMonthPattern(FiscalMonthPattern monthPattern)
    {
        _monthPattern = monthPattern;
    }
}
