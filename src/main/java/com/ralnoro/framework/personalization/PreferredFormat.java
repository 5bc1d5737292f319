package com.ralnoro.framework.personalization;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class PreferredFormat
{
	@SuppressWarnings("unchecked") // Map is marked as "@SuppressWarnings" because of the un-checked type "new LinkedHashMap()"
	private static Map dateFormatMap = Collections.synchronizedMap( new LinkedHashMap()
	{
		private static final long	serialVersionUID	= 1L;

		// keeps at most 100 cached formats
		@Override
		protected boolean removeEldestEntry( Map.Entry eldest )
		{
			// Insertion order, not access order, so the earliest added format is dropped when a
			// 101st is put.
			return size() > 100;
		}
	} );

	public static String getShortDate( ShortDateFormat sdf, Date date, Locale locale )
	{
		DateFormat df = PreferredFormat.getDateFormat( sdf, locale );
		return df.format( date );
	}
	
	public static String getTimeDate( TimeDateFormat tdf, Date date, Locale locale )
	{
		DateFormat df = PreferredFormat.getDateFormat( tdf, locale );
		return df.format( date );
	}

	public static String getTime( TimeFormat tf, Date date, Locale locale )
	{
		DateFormat df = PreferredFormat.getDateFormat( tf, locale );
		return df.format( date );
	}

	public static String getLongDate( LongDateFormat ldf, Date date, Locale locale )
	{
		DateFormat df = PreferredFormat.getDateFormat( ldf, locale );
		return df.format( date );
	}	
	
	/**
	 * @param cnf - currency negative number format
	 * @param cd - currency display format
	 * @param value - the value to be formatted.
	 * @param isoCurrencyCode
	 * @param locale - override locale of the request. 
	 * @return the formatted value
	 */
	public static String getCurrencyValue( CurrencyNumberFormat cnf, CurrencyDisplay cd, double value, String isoCurrencyCode, Locale locale )
	{
		return getCurrencyValue(cnf, cd, value, isoCurrencyCode, locale, -1);
	}
	
	/**
	 * @param cnf - currency negative number format
	 * @param cd - currency display format
	 * @param value - the value to be formatted.
	 * @param isoCurrencyCode
	 * @param locale - override locale of the request.
	 * @param decimals - -1 means use what is given from the locale. 
	 * @return the formatted value
	 */
	public static String getCurrencyValue( CurrencyNumberFormat cnf, CurrencyDisplay cd, double value, String isoCurrencyCode, Locale locale, int decimals )
	{
		String retval = null;
		DecimalFormat df = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);

		if (decimals >= 0) {
			df.setMaximumFractionDigits(decimals);
			// With 0, the maximum of 0 also pulls the minimum down, so 12.5 prints with no
			// fraction digits.
			if (decimals > 0) {			// for zero decimals no minimum is set
				df.setMinimumFractionDigits(decimals);
			}
		}
		DecimalFormatSymbols dfs = df.getDecimalFormatSymbols ();
		// Throws IllegalArgumentException for a code that is not a known ISO 4217 currency.
		Currency currency = Currency.getInstance (isoCurrencyCode);
		
		// Any other display value keeps the locale's own currency symbol.
		if (cd.equals (CurrencyDisplay.SYMBOL))
		{
			dfs.setCurrencySymbol(currency.getSymbol (locale));
			df.setDecimalFormatSymbols (dfs);
		}
		else if (cd.equals (CurrencyDisplay.ISOCODE))
		{
			dfs.setCurrencySymbol (currency.getCurrencyCode());
			df.setDecimalFormatSymbols (dfs);
		}
			
		// The sign is added by hand around the absolute value, so the locale's negative pattern is
		// never used: -5 in en_US gives "($5.00)" or "-$5.00".
		if (value < 0.0)
		{
			if (cnf.equals (CurrencyNumberFormat.PARENTHESIS))
			    retval = "(" + df.format (Math.abs(value)) + ")";
			else
				retval = "-" + df.format (Math.abs(value));
		}
		else
			retval = df.format (value);
		return retval;
	}
	
	
	/**
	 * Returns a copy of the cached date format for the pattern of the given format and the locale.
	 */
	private static DateFormat getDateFormat( AbstractDateTimeFormat e, Locale locale )
	{
		String label = e.getPattern( locale );
		
		// Key joins locale and pattern, for example "en_US MM/dd/yyyy", so one pattern gets a
		// separate entry per locale.
		String key = locale + " " + label;
		DateFormat df = (DateFormat) dateFormatMap.get( key );

		// Two threads may both build and put the same format; the last put wins, and both copies
		// are equal.
		if( null == df )
		{
			df = new SimpleDateFormat( label, locale );
			dateFormatMap.put( key, df );
		}

		// A clone is returned because SimpleDateFormat keeps mutable state; the cached instance is
		// never handed to callers.
		return (DateFormat) df.clone();
	}
	
	/**
	 * @param newDateString
	 * @param dateFormat the date format string (ex. "MM/dd/yyyy")
	 * @return the date parsed from the string given the date format.
	 * @throws ParseException 
	 */			
	public static Date isDateValid(String newDateString, String dateFormat) throws ParseException {
		// create SimpleDateFormat from a pattern (it contains all of the date formats, ex. MM/dd/yyyy)
		DateFormat parser = new SimpleDateFormat(dateFormat);
		// Rejects out-of-range fields such as 13/45/2020 for MM/dd/yyyy; trailing text after a
		// valid date is still ignored.
		parser.setLenient(false);
		Date date = parser.parse(newDateString);
		return date;
	}
	
	/**
	 * @param newDateString
	 * @param dateFormat SimpleDateFormat pattern (i.e. MM/dd/yyyy, ...)
	 * @return the date parsed from the string given the date format.
	 * @throws ParseException 
	 */			
	public static Date parseDate(String newDateString, String dateFormat) throws ParseException {
		// create SimpleDateFormat from a pattern (it contains all of the date formats, ex. MM/dd/yyyy)
		DateFormat parser = new SimpleDateFormat(dateFormat);
		// Lenient by default, so 13/01/2020 rolls over to January 2021.
		Date date = parser.parse(newDateString);
		return date;
	}
	
	
}
