/*
 * Names six recurrence rates, from annually down to daily, as fixed constants that take their
 * labels from the TimeResources bundle.
 */
package com.ralnoro.framework.commons.time;

/**
 * Enumeration of the frequencies at which periods recur.
 *
 */
public final class Frequency extends TimeEnum
{
    private static final long serialVersionUID = 1L;

    public static final Frequency ANNUALLY = new Frequency("Annually");
    public static final Frequency SEMIANNUALLY = new Frequency("Semiannually");
    public static final Frequency QUARTERLY = new Frequency("Quarterly");
    public static final Frequency MONTHLY = new Frequency("Monthly");
    public static final Frequency WEEKLY = new Frequency("Weekly");
    public static final Frequency DAILY = new Frequency("Daily");

    /**
     * Being private, the constructor limits callers to these six constants, each keyed by its
     * English name.
     */
    private Frequency(String key)
    {
        super(key);
    }
}
