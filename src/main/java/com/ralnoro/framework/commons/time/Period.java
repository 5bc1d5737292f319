package com.ralnoro.framework.commons.time;

import java.io.Serializable;
import java.util.Date;

/**
 * A time period: its type and its first and last day.
 *
 */
public class Period implements Serializable
{
    private static final long serialVersionUID = 1L;

    private PeriodType _periodType;
    private Date _startDate;
    private Date _endDate;

    /**
     * Constructor.
     * @param periodType the type of the period.
     * @param startDate the first day of the period.
     * @param endDate the last day of the period.
     */
    public Period(PeriodType periodType, Date startDate, Date endDate)
    {
        _periodType = periodType;
        _startDate = startDate;
        _endDate = endDate;
    }

    /**
     * Returns the type of the period.
     * @return the period type.
     */
    public PeriodType getPeriodType()
    {
        return _periodType;
    }

    /**
     * Returns the first day of the period.
     * @return the start date.
     */
    public Date getStartDate()
    {
        return _startDate;
    }

    /**
     * Returns the last day of the period.
     * @return the end date.
     */
    public Date getEndDate()
    {
        return _endDate;
    }
}
