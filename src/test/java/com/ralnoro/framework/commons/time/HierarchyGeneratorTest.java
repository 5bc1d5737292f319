/*
 * Tests HierarchyGenerator, which builds trees of year, half, quarter and month nodes. The months
 * hold day leaves, or weeks of days in a weekly fiscal year, and every node's user object is a
 * Period with its type and first and last day.
 */
package com.ralnoro.framework.commons.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class HierarchyGeneratorTest
{
    private static Period period(DefaultMutableTreeNode node)
    {
        return (Period)node.getUserObject();
    }

    private static DefaultMutableTreeNode child(DefaultMutableTreeNode node, int i)
    {
        return (DefaultMutableTreeNode)node.getChildAt(i);
    }

    private static Date date(int y, int m, int d)
    {
        // GregorianCalendar counts months from 0, so m - 1 turns a month from 1 to 12 into its
        // field value.
        return new GregorianCalendar(y, m - 1, d).getTime();
    }

    private static DefaultMutableTreeNode weekly(int date, FiscalYearPattern yp, FiscalMonthPattern mp)
    {
        // A fiscal year ending in December on a Saturday, with the year and month patterns under
        // test.
        FiscalCalendarDefinition fcd = new FiscalCalendarDefinition();
        fcd.setYearPattern(yp);
        fcd.setMonth(Month.DECEMBER);
        fcd.setDay(Day.SATURDAY);
        fcd.setMonthPattern(mp);
        return HierarchyGenerator.generateFiscalYear(date, fcd);
    }

    /** The numbers of weeks in the 12 months of a weekly year. */
    private static String weeks(DefaultMutableTreeNode year)
    {
        // Goes through 2 halves, 2 quarters and 3 months (12 in all) and appends each month's
        // child count, which in a weekly year is its number of weeks.
        StringBuffer b = new StringBuffer();
        for (int h=0; h<2; h++)
            for (int q=0; q<2; q++)
                for (int m=0; m<3; m++)
                    b.append(child(child(child(year, h), q), m).getChildCount());
        return b.toString();
    }

    @Test
    public void calendarYear()
    {
        // The argument 2023 yields calendar 2024, a leap year with 366 day leaves, while 2024
        // yields 2025 with 365.
        DefaultMutableTreeNode year = HierarchyGenerator.generateCalendarYear(2023);
        assertSame(Year.getYear(2024), period(year).getPeriodType());
        assertEquals(date(2024, 1, 1), period(year).getStartDate());
        assertEquals(date(2024, 12, 31), period(year).getEndDate());
        assertEquals(366, year.getLeafCount());
        assertEquals(365, HierarchyGenerator.generateCalendarYear(2024).getLeafCount());

        DefaultMutableTreeNode second = child(year, 1);
        assertSame(HalfYear.SECOND, period(second).getPeriodType());
        DefaultMutableTreeNode q3 = child(second, 0);
        assertSame(QuarterYear.THIRD, period(q3).getPeriodType());
        assertEquals(date(2024, 7, 1), period(q3).getStartDate());
        // Half 0, quarter 0, month index 1 is February, which has 29 days in 2024.
        DefaultMutableTreeNode february = child(child(child(year, 0), 0), 1);
        assertSame(Month.FEBRUARY, period(february).getPeriodType());
        assertEquals(29, february.getChildCount());
        assertEquals(date(2024, 2, 29), period(february).getEndDate());
        // Days are numbered through the whole year, so the last leaf is day 366.
        assertSame(DayN.getDay(366), period((DefaultMutableTreeNode)year.getLastLeaf()).getPeriodType());
    }

    @Test
    public void weeklyYearsEndingOnTheLastSaturday()
    {
        DefaultMutableTreeNode year = weekly(2025, FiscalYearPattern.WEEKLY_LAST_DAY, FiscalMonthPattern.WEEKS_445);
        // The argument 2025 gives the year after the one ending Saturday 27 Dec 2025, the last
        // Saturday of that December. It runs from 28 Dec 2025 to 26 Dec 2026, which is 52 weeks,
        // laid out as 4-4-5 in every quarter.
        assertEquals(date(2025, 12, 28), period(year).getStartDate());
        assertEquals(date(2026, 12, 26), period(year).getEndDate());
        assertEquals("445445445445", weeks(year));
        // Months are numbered across the fiscal year, so half 1, quarter 1, month index 2 is month
        // 12.
        assertSame(MonthN.getMonth(12), period(child(child(child(year, 1), 1), 2)).getPeriodType());

        assertEquals("454454454454", weeks(weekly(2025, FiscalYearPattern.WEEKLY_LAST_DAY, FiscalMonthPattern.WEEKS_454)));
        assertEquals("544544544544", weeks(weekly(2025, FiscalYearPattern.WEEKLY_LAST_DAY, FiscalMonthPattern.WEEKS_544)));
    }

    @Test
    public void aFiftyThreeWeekYearPutsItsExtraWeekInTheLastMonth()
    {
        // The previous year ends Saturday 25 Dec 2021, so this one runs from 26 Dec 2021 to
        // Saturday 31 Dec 2022. That is 371 days, or 53 weeks, and the extra week goes to month
        // 12, giving 6 weeks.
        DefaultMutableTreeNode year = weekly(2021, FiscalYearPattern.WEEKLY_LAST_DAY, FiscalMonthPattern.WEEKS_445);
        assertEquals(371, year.getLeafCount());
        assertEquals("445445445446", weeks(year));
        assertEquals(date(2022, 12, 31), period(year).getEndDate());
        DefaultMutableTreeNode lastWeek = (DefaultMutableTreeNode)year.getLastLeaf().getParent();
        assertSame(Week.getWeek(53), period(lastWeek).getPeriodType());
    }

    @Test
    public void weeklyYearsEndingOnTheSaturdayNearestTheMonthsEnd()
    {
        // 26 Dec 2020 is five days before the month's end, 2 Jan 2021 two days after it
        DefaultMutableTreeNode year = weekly(2020, FiscalYearPattern.WEEKLY_FIXED_DAY, FiscalMonthPattern.WEEKS_445);
        // 31 Dec 2021 is a Friday, so the nearest Saturday is 1 Jan 2022, one day after the
        // month's end.
        assertEquals(date(2021, 1, 3), period(year).getStartDate());
        assertEquals(date(2022, 1, 1), period(year).getEndDate());

        year = weekly(2023, FiscalYearPattern.WEEKLY_FIXED_DAY, FiscalMonthPattern.WEEKS_445);
        // 30 Dec 2023 is the nearest Saturday, one day before 31 Dec 2023. The year ends 28 Dec
        // 2024, three days before the month's end, while 4 Jan 2025 would be four days after it.
        assertEquals(date(2023, 12, 31), period(year).getStartDate());
        assertEquals(date(2024, 12, 28), period(year).getEndDate());

        year = weekly(2024, FiscalYearPattern.WEEKLY_FIXED_DAY, FiscalMonthPattern.WEEKS_445);
        // The year starts 29 Dec 2024 and ends 3 Jan 2026, three days after the month's end and
        // closer than 27 Dec 2025. That gives 371 days in 53 weeks.
        assertEquals(date(2026, 1, 3), period(year).getEndDate());
        assertEquals(371, year.getLeafCount());
    }
}
