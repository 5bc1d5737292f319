/*
 * Caches one short date format per key, with the name validated against the US short date list in
 * the constructor.
 */
package com.ralnoro.framework.personalization;

import com.ralnoro.text.NLFormats;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ShortDateFormat extends AbstractDateTimeFormat
{
	private static final long serialVersionUID = 1L;
	
	private static Map<String,ShortDateFormat> cache = new HashMap<String,ShortDateFormat>();

	private ShortDateFormat( String key )
	{
		super( NLFormats.getNLShortDateFormats( Locale.US )  );

		setKey( key );
	}

	/**
	 * Synchronized on the class, so concurrent callers asking for one key share a single instance;
	 * the HashMap also accepts a null key.
	 */
	public synchronized static ShortDateFormat getInstance( String key )
	{
		ShortDateFormat value = cache.get( key );

		if( null == value )
		{
			value = new ShortDateFormat( key );
			cache.put( key, value );
		}

		return value;
	}

}
