/*
 * Checks PreferredFormat's date, time and currency output for chosen format constants and locales,
 * and its parsing of dates against explicit patterns. It also checks that one format constant
 * serves several locales and threads at once.
 */
package com.ralnoro.framework.personalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.FutureTask;

import org.junit.Test;

public class PreferredFormatTest
{
	/**
	 * GregorianCalendar months count from zero, so 11 is December: 10 December 2026, 09:30:15 in
	 * the default time zone.
	 */
	private static final Date DATE = new GregorianCalendar( 2026, 11, 10, 9, 30, 15 ).getTime();

	@Test
	public void datesAndTimesInThePreferredFormats()
	{
		assertEquals( "12/10/26", PreferredFormat.getShortDate( ShortDateFormat.getInstance( "DATE_SHORT" ), DATE, Locale.US ) );
		assertEquals( "10 déc. 2026", PreferredFormat.getShortDate( ShortDateFormat.getInstance( "DATE_MEDIUM" ), DATE, Locale.FRANCE ) );
		assertEquals( "December 10, 2026", PreferredFormat.getLongDate( LongDateFormat.getInstance( "DATE_LONG" ), DATE, Locale.US ) );
		assertEquals( "9:30:15 AM", PreferredFormat.getTime( TimeFormat.getInstance( "TIME_MEDIUM" ), DATE, Locale.US ) );
		assertEquals( "12/10/26, 9:30 AM", PreferredFormat.getTimeDate( TimeDateFormat.getInstance( "DATETIME_SHORT" ), DATE, Locale.US ) );
		// The label of a date format is the locale's pattern itself.
		assertEquals( "dd/MM/y", ShortDateFormat.getInstance( "DATE_SHORT" ).getLabel( Locale.FRANCE ) );
	}

	@Test
	public void aPatternSharedByLocalesAndThreadsFormatsForEach() throws Exception
	{
		final LongDateFormat format = LongDateFormat.getInstance( "DATE_LONG" );
		assertEquals( "10 December 2026", PreferredFormat.getLongDate( format, DATE, Locale.UK ) );
		assertEquals( "10 décembre 2026", PreferredFormat.getLongDate( format, DATE, Locale.FRANCE ) );

		final Date other = new GregorianCalendar( 1999, 0, 1 ).getTime();
		// A second thread formats another date with the same constant 20000 times and returns
		// false at its first wrong result. If the two threads disturbed each other's formatting,
		// either side would see the other's date.
		FutureTask<Boolean> task = new FutureTask<Boolean>( () -> {
			for( int i = 0; i < 20000; i++ )
				if( !"1 January 1999".equals( PreferredFormat.getLongDate( format, other, Locale.UK ) ) )
					return false;
			return true;
		} );
		new Thread( task ).start();
		boolean same = true;
		for( int i = 0; i < 20000; i++ )
			same &= "10 December 2026".equals( PreferredFormat.getLongDate( format, DATE, Locale.UK ) );
		assertTrue( same && task.get() );
	}

	@Test
	public void anUnknownKeyGivesTheDefaultPattern()
	{
		// An unknown or null key falls back to the first pattern of its kind, here the US
		// DATE_SHORT and DATE_LONG patterns.
		assertEquals( "M/d/yy", ShortDateFormat.getInstance( "NO_SUCH" ).getPattern( Locale.US ) );
		assertEquals( "MMMM d, y", LongDateFormat.getInstance( null ).getPattern( Locale.US ) );
	}

	@Test
	public void currencies()
	{
		assertEquals( "($1,234.50)", PreferredFormat.getCurrencyValue( CurrencyNumberFormat.PARENTHESIS, CurrencyDisplay.SYMBOL, -1234.5, "USD", Locale.US ) );
		assertEquals( "-EUR1,234.50", PreferredFormat.getCurrencyValue( CurrencyNumberFormat.NEGSIGN, CurrencyDisplay.ISOCODE, -1234.5, "EUR", Locale.US ) );
		// The trailing argument sets the fraction digits: 0 rounds 1234.6 up to $1,235, and 3 pads
		// 1.5 to $1.500.
		assertEquals( "$1,235", PreferredFormat.getCurrencyValue( CurrencyNumberFormat.NEGSIGN, CurrencyDisplay.SYMBOL, 1234.6, "USD", Locale.US, 0 ) );
		assertEquals( "$1.500", PreferredFormat.getCurrencyValue( CurrencyNumberFormat.NEGSIGN, CurrencyDisplay.SYMBOL, 1.5, "USD", Locale.US, 3 ) );
	}

	@Test
	public void parseDate() throws ParseException
	{
		assertEquals( new GregorianCalendar( 2026, 11, 10 ).getTime(), PreferredFormat.parseDate( "12/10/2026", "MM/dd/yyyy" ) );
		assertEquals( new GregorianCalendar( 2026, 0, 2 ).getTime(), PreferredFormat.isDateValid( "2026-01-02", "yyyy-MM-dd" ) );
	}

	@Test(expected = ParseException.class)
	public void aDateOutOfRangeIsNotValid() throws ParseException
	{
		// There is no 30 February, so the date must be refused rather than rolled over into March.
		PreferredFormat.isDateValid( "2026-02-30", "yyyy-MM-dd" );
	}

	@Test(expected = ParseException.class)
	public void aDateThatDoesNotFitThePatternIsRefused() throws ParseException
	{
		PreferredFormat.parseDate( "tenth of December", "MM/dd/yyyy" );
	}
}
