package com.ralnoro.framework.commons.time;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A time period hierarchy generator.  Generates periods according to the
 * various fiscal year definitions.
 *
 */
public final class HierarchyGenerator 
{
    private static final long serialVersionUID = 1L;

    public static DefaultMutableTreeNode generateCalendarYear(int date)
    {
        FiscalCalendarDefinition fcd;

        fcd = new FiscalCalendarDefinition();
        fcd.setYearPattern(FiscalYearPattern.MONTHLY);
        fcd.setMonth(Month.DECEMBER);

        return generateFiscalYear(date, fcd);
    }

    public static DefaultMutableTreeNode generateFiscalYear(int date, FiscalCalendarDefinition fcd)
    {
        DefaultMutableTreeNode yearNode;
        int[] dayCounter = new int[1];
        int monthInt;
        int dayOfWeek;

        yearNode = new DefaultMutableTreeNode();

        dayCounter[0] = 0;

        // Generate the Calendar object for the start of the year
        monthInt = fcd.getMonth().getCalendarValue();
        Calendar c = new GregorianCalendar(date, monthInt, 1);

        FiscalYearPattern yearPattern = fcd.getYearPattern();
        if (FiscalYearPattern.MONTHLY.equals(yearPattern)) { // Monthly
            c.add(Calendar.MONTH, 1);
            addMonths(yearNode, c, dayCounter);
        } else {  // Weekly
            dayOfWeek = fcd.getDay().getCalendarValue();

            // Set the first fiscalYear to the month
            // that starts the fiscalYear.
            // We are moving forward again to the last
            // fiscalDay of that month
            c.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            c.set(Calendar.DAY_OF_WEEK_IN_MONTH, -1);

            // This will be the start of the first fiscalYear
            // only if dayOfWeek occurs on this day in the month
            // or the next week starts the new month(daysLeftInMonth > 3)
            if (FiscalYearPattern.WEEKLY_LAST_DAY.equals(yearPattern) || // Weekly - last day
                daysLeftInMonth(c) <= 3) { // first week is in previous year
                // Move forward 1 day
                c.add(Calendar.DATE, 1);
            } else { // Weekly - fixed day
                c.add(Calendar.DATE, 8);
            }
            addWeeks(yearNode, c, dayCounter);

            // See if the year is now at 53 weeks
            Calendar nextYearsCalendar = new GregorianCalendar(date+1, monthInt, 1);
            nextYearsCalendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            nextYearsCalendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, -1);
            // This will be the start of the first fiscalYear
            // only if dayOfWeek occurs on this day in the month
            // or the next week starts the new month(daysLeftInMonth > 3)
            if (FiscalYearPattern.WEEKLY_LAST_DAY.equals(yearPattern) || // Weekly - last day
                daysLeftInMonth(nextYearsCalendar) <= 3) { // first week is in previous year
                // Move forward 1 day
                nextYearsCalendar.add(Calendar.DATE, 1);
            } else { // Weekly - fixed day
                nextYearsCalendar.add(Calendar.DATE, 8);
            }
            if (!c.equals(nextYearsCalendar)) {
                addWeek(yearNode, c, 53, dayCounter);
                if (!c.equals(nextYearsCalendar)) {
                    throw new IllegalStateException();
                }
            }

            // This aggregates the weeks into months
            addMonths(yearNode, fcd.getMonthPattern());

        }  // end of Weeks

        // This aggregates months into quarters
        addQuarters(yearNode);

        // This aggregates quarters into semesters
        addSemesters(yearNode);

        // Set the year period
        setPeriod(yearNode, Year.getYear(date+1));

        return yearNode;
    }

    private static void addSemesters(DefaultMutableTreeNode yearNode)
    {
        DefaultMutableTreeNode semesterNode;

        for (int s=0; s<2; s++) {
            semesterNode = new DefaultMutableTreeNode();

            // Always remove the first child since the
            // underlying components are shuffled with each removal
            for (int q=0; q<2; q++)
                semesterNode.add((DefaultMutableTreeNode)yearNode.getChildAt(0));

            setPeriod(semesterNode, HalfYear.HALVES[s]);

            // Add the semester to the year
            yearNode.add(semesterNode);
        }
    }

    private static void addQuarters(DefaultMutableTreeNode yearNode)
    {
        DefaultMutableTreeNode quarterNode;

        for (int q=0; q<4; q++) {
            quarterNode = new DefaultMutableTreeNode();

            // Always remove the first child since the
            // underlying components are shuffled with each removal
            for (int m=0; m<3; m++)
                quarterNode.add((DefaultMutableTreeNode)yearNode.getChildAt(0));

            setPeriod(quarterNode, QuarterYear.QUARTERS[q]);

            // Add the quarter to the year
            yearNode.add(quarterNode);
        }
    }

    private static final int[] WEEKS_445 = {4,4,5,4,4,5,4,4,5,4,4,5};
    private static final int[] WEEKS_454 = {4,5,4,4,5,4,4,5,4,4,5,4};
    private static final int[] WEEKS_544 = {5,4,4,5,4,4,5,4,4,5,4,4};

    private static void addMonths(DefaultMutableTreeNode yearNode,
                                  FiscalMonthPattern monthPattern)
    {
        DefaultMutableTreeNode monthNode = null;
        DefaultMutableTreeNode firstMonthNode = null;
        MonthN month = null;
        int[] weeks = WEEKS_445;

        if (FiscalMonthPattern.WEEKS_454.equals(monthPattern)) {
            weeks = WEEKS_454;
        } else if (FiscalMonthPattern.WEEKS_544.equals(monthPattern)) {
            weeks = WEEKS_544;
        }

        for (int m=0; m<12; m++) {
            monthNode = new DefaultMutableTreeNode();

            // Always remove the first child since the
            // underlying components are shuffled with each removal
            for (int w=0; w<weeks[m]; w++)
                monthNode.add((DefaultMutableTreeNode)yearNode.getChildAt(0));

            if (null == firstMonthNode) {
                firstMonthNode = monthNode;
                month = MonthN.getMonth(Calendar.JANUARY+1);
            } else {
                month = month.nextMonth();
            }
            setPeriod(monthNode, month);

            // Add the month to the year
            yearNode.add(monthNode);
        }

        // Add any remaining weeks to the last month of the year
        // This is the last node we had.
        if (!firstMonthNode.equals(yearNode.getChildAt(0))) {
            monthNode.add((DefaultMutableTreeNode)yearNode.getChildAt(0));
            setPeriod(monthNode, month);
        }
    }

    private static void addMonths(DefaultMutableTreeNode yearNode,
                                  Calendar c,
                                  int[] dayCounter)
    {
        DefaultMutableTreeNode monthNode;
        int month;

        for (int m=1; m<=12; m++) {

            monthNode = new DefaultMutableTreeNode();

            // Get the month value
            month = c.get(Calendar.MONTH);

            // Add the days of the month
            addDaysToMonth(monthNode, c, dayCounter);

            // Update the period
            setPeriod(monthNode, Month.getMonth(month));

            // Add the month to the year
            yearNode.add(monthNode);
        }
    }

    private static void addWeeks(DefaultMutableTreeNode yearNode,
                                 Calendar c,
                                 int[] dayCounter)
    {
        for (int week=1; week<=52; week++)
            addWeek(yearNode, c, week, dayCounter);
    }

    private static void addWeek(DefaultMutableTreeNode yearNode,
                                Calendar c,
                                int week,
                                int[] dayCounter)
    {
        DefaultMutableTreeNode weekNode;

        weekNode = new DefaultMutableTreeNode();

        addDaysToWeek(weekNode, c, dayCounter);

        setPeriod(weekNode, Week.getWeek(week));

        // Add the week to the year
        yearNode.add(weekNode);
    }

    private static void addDaysToMonth(DefaultMutableTreeNode monthNode, 
                                       Calendar c,
                                       int[] dayCounter)
    {
        int month;

        month = c.get(Calendar.MONTH);
        do {
            monthNode.add(newDay(c, dayCounter));
            c.add(Calendar.DATE, 1);
        } while (c.get(Calendar.MONTH) == month);
    }

    private static void addDaysToWeek(DefaultMutableTreeNode weekNode, 
                                      Calendar c,
                                      int[] dayCounter)
    {
        // Calendar.DAY_OF_WEEK is 1 - 7
        // 1 = SUNDAY, 7 = SATURDAY
        for (int d=1; d<=7; d++) {
            weekNode.add(newDay(c, dayCounter));
            c.add(Calendar.DATE, 1);
        }
    }

    private static int daysLeftInMonth(Calendar c)
    {
        return c.getActualMaximum(Calendar.DAY_OF_MONTH) -
               c.get(Calendar.DATE);
    }

    private static DefaultMutableTreeNode newDay(Calendar c, int[] dayCounter)
    {
        dayCounter[0]++;

        int day = dayCounter[0];

        Date date = c.getTime();

        Period period = new Period(DayN.getDay(day), date, date);

        return new DefaultMutableTreeNode(period);
    }

    private static Period getPeriod(DefaultMutableTreeNode node)
    {
        return (Period)node.getUserObject();
    }

    private static void setPeriod(DefaultMutableTreeNode node, PeriodType periodType)
    {
        Period period = new Period(periodType,
                                   getStartDate(node),
                                   getEndDate(node));

        node.setUserObject(period);
    }

    private static Date getStartDate(DefaultMutableTreeNode node)
    {
        return getPeriod((DefaultMutableTreeNode)node.getFirstChild()).getStartDate();
    }

    private static Date getEndDate(DefaultMutableTreeNode node)
    {
        return getPeriod((DefaultMutableTreeNode)node.getLastChild()).getEndDate();
    }

    private HierarchyGenerator()
    {
        // Private constructor to keep this as a static utility class.
    }
}
