/*
 * Caches one date-and-time format per key, with names checked against the US date-time list.
 */
package com.ralnoro.framework.personalization;

import com.ralnoro.text.NLFormats;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimeDateFormat extends AbstractDateTimeFormat
{
	private static final long						serialVersionUID	= 1L;

	private static Map<String,TimeDateFormat>			cache				= new HashMap<String,TimeDateFormat>();

	private TimeDateFormat( String key )
	{
		super( NLFormats.getNLDateTimeFormats( Locale.US ) );
		setKey( key );
	}

	/**
	 * Keys are cached as given, so two different unknown keys become two instances that hold the
	 * same default name.
	 */
	public synchronized static TimeDateFormat getInstance( String key )
	{
		TimeDateFormat value = cache.get( key );

		if( null == value )
		{
			value = new TimeDateFormat( key );
			cache.put( key, value );
		}

		return value;
	}

}
