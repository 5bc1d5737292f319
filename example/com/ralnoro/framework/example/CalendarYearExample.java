package com.ralnoro.framework.example;

import com.ralnoro.framework.commons.time.HierarchyGenerator;
import com.ralnoro.framework.commons.time.Period;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.framework.personalization.ShortDateFormat;

import java.util.Locale;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Prints a calendar year with its halves, quarters and months, each with its
 * label and its first and last day.
 *
 * Usage: CalendarYearExample year
 */
public final class CalendarYearExample
{
    private static final int MONTH_DEPTH = 3;   // year, half, quarter, month

    public static void main(String[] args)
    {
        int year = Integer.parseInt(args[0]);

        // generateCalendarYear(n) builds the year that follows December of n
        DefaultMutableTreeNode yearNode = HierarchyGenerator.generateCalendarYear(year - 1);

        print(yearNode, ShortDateFormat.getInstance("DATE_MEDIUM"), Locale.getDefault());
    }

    private static void print(DefaultMutableTreeNode node, ShortDateFormat format, Locale locale)
    {
        Period period = (Period)node.getUserObject();
        StringBuffer line = new StringBuffer();

        for (int i=0; i<node.getLevel(); i++)
            line.append("  ");

        line.append(period.getPeriodType().getLabel(locale))
            .append(": ")
            .append(PreferredFormat.getShortDate(format, period.getStartDate(), locale))
            .append(" - ")
            .append(PreferredFormat.getShortDate(format, period.getEndDate(), locale));
        System.out.println(line);

        if (node.getLevel() < MONTH_DEPTH) {
            for (int i=0; i<node.getChildCount(); i++)
                print((DefaultMutableTreeNode)node.getChildAt(i), format, locale);
        }
    }

    private CalendarYearExample()
    {
    }
}
