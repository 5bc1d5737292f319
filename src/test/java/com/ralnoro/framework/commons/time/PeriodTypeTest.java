/*
 * Checks the period types of the time package by how they step, how they are labelled and how they
 * are looked up. QuarterYear, HalfYear and Month wrap around the year when stepped with next and
 * prev. Year, MonthN, Week and DayN step by one and refuse to go below the first. Labels are asked
 * for in an explicit locale, so a result such as "Quarter 3" or "mars" depends on the locale
 * passed and not on the default.
 */
package com.ralnoro.framework.commons.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class PeriodTypeTest
{
    @Test
    public void quartersAndHalvesStepRoundTheYear()
    {
        assertSame(QuarterYear.SECOND, QuarterYear.FIRST.next());
        // FOURTH.next() wrapping back to FIRST is what makes the quarters a cycle rather than a
        // bounded range.
        assertSame(QuarterYear.FIRST, QuarterYear.FOURTH.next());
        assertSame(QuarterYear.FOURTH, QuarterYear.FIRST.prev());
        // Two steps back from FOURTH go through THIRD to SECOND.
        assertSame(QuarterYear.SECOND, QuarterYear.FOURTH.prev().prev());
        assertSame(HalfYear.SECOND, HalfYear.FIRST.next());
        // HalfYear has only two members here, so prev from FIRST lands on SECOND, the same member
        // that next gives.
        assertSame(HalfYear.SECOND, HalfYear.FIRST.prev());
        assertEquals("Quarter 3", QuarterYear.THIRD.getLabel(Locale.US));
        assertEquals("Q3", QuarterYear.THIRD.getAbbreviation(Locale.US));
        assertEquals("Half 2", HalfYear.SECOND.getLabel(Locale.US));
        assertEquals("H2", HalfYear.SECOND.getAbbreviation(Locale.US));
        assertSame(Frequency.QUARTERLY, QuarterYear.FIRST.getFrequency());
    }

    @Test
    public void periodTypeNames()
    {
        // The lookup is asked for "halfyear", which is not how the constant HALF_YEAR is spelled,
        // and still returns it.
        assertSame(PeriodTypeName.HALF_YEAR, PeriodTypeName.getPeriodTypeName("halfyear"));
        // An unknown name gives null rather than an exception.
        assertNull(PeriodTypeName.getPeriodTypeName("Fortnight"));
        List names = Arrays.asList(PeriodTypeName.DAY, PeriodTypeName.ALL_YEARS, PeriodTypeName.MONTH);
        // The raw List is sorted by the names' own ordering, which puts ALL_YEARS after MONTH, so
        // it is not the order the list was built in.
        Collections.sort(names);
        assertEquals(Arrays.asList(PeriodTypeName.DAY, PeriodTypeName.MONTH, PeriodTypeName.ALL_YEARS), names);
        assertSame(Frequency.WEEKLY, PeriodTypeName.WEEK.getFrequency());
        assertEquals("Quarters", PeriodTypeName.QUARTER_YEAR.getPluralLabel(Locale.US));
        assertEquals("Quarter", PeriodTypeName.QUARTER_YEAR.getLabel(Locale.US));
        assertEquals("Period type", PeriodTypeName.DAY.getTypeLabel(Locale.US));
        assertEquals("Weekly", Frequency.WEEKLY.getLabel(Locale.US));
    }

    @Test
    public void numberedAndRecurringPeriods()
    {
        // assertSame shows that getYear hands back one shared instance per number, so next lands
        // on the same object that getYear(2026) returns.
        assertSame(Year.getYear(2026), Year.getYear(2025).next());
        assertEquals("Year 2026", Year.getYear(2026).getLabel(Locale.US));
        assertFalse(Year.getYear(2026).isRecurring());
        assertSame(MonthN.getMonth(2), MonthN.getMonth(1).nextMonth());
        // Stepping past Week 52 gives Week 53, so week numbers do not stop at 52.
        assertEquals("Week 53", Week.getWeek(52).next().getLabel(Locale.US));
        // DayN accepts 366, and prev steps it down to 365.
        assertEquals("Day 365", DayN.getDay(366).prev().getLabel(Locale.US));
        assertSame(PeriodTypeName.DAY, DayN.getDay(1).getName());

        assertSame(Month.JANUARY, Month.DECEMBER.next());
        assertSame(Month.DECEMBER, Month.JANUARY.prev());
        // Month.getMonth takes a java.util.Calendar month constant.
        assertEquals("March", Month.getMonth(Calendar.MARCH).getLabel(Locale.US));
        assertEquals("mars", Month.MARCH.getLabel(Locale.FRANCE));
        assertEquals("Mar", Month.MARCH.getAbbreviation(Locale.US));
        assertEquals("Friday", Day.FRIDAY.getLabel(Locale.US));
    }

    @Test(expected = IllegalArgumentException.class)
    public void thereIsNoNumberedPeriodBeforeTheFirst()
    {
        // prev on the first numbered month has nothing to go to and throws
        // IllegalArgumentException.
        MonthN.getMonth(1).prev();
    }
}
