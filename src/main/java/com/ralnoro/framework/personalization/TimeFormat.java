/*
 * Caches one time format per key, with names validated against the US time list.
 */
package com.ralnoro.framework.personalization;

import com.ralnoro.text.NLFormats;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimeFormat extends AbstractDateTimeFormat
{
	private static final long serialVersionUID = 1L;
	private static Map<String,TimeFormat> cache = new HashMap<String,TimeFormat>();

	private TimeFormat( String key )
	{
		super( NLFormats.getNLTimeFormats( Locale.US ) );
		setKey( key );
	}

	/**
	 * Only the validation list is fixed to US; getPattern still resolves the stored name for
	 * whatever locale it is passed.
	 */
	public synchronized static TimeFormat getInstance( String key )
	{
		TimeFormat value = cache.get( key );

		if( null == value )
		{
			value = new TimeFormat( key );
			cache.put( key, value );
		}

		return value;
	}

}
