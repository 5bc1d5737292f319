/*
 * Hands out one cached long date format per requested key. The name is checked against the US long
 * date list, and unknown or null keys fall back to that list's first entry. Such keys are still
 * cached under the key as given.
 */
package com.ralnoro.framework.personalization;

import com.ralnoro.text.NLFormats;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LongDateFormat extends AbstractDateTimeFormat
{
	private static final long serialVersionUID = 1L;
	private static Map<String,LongDateFormat> cache = new HashMap<String,LongDateFormat>();

	private LongDateFormat( String key )
	{
		super( NLFormats.getNLLongDateFormats( Locale.US) );
		setKey( key );
	}

	public synchronized static LongDateFormat getInstance( String key )
	{
		LongDateFormat value = cache.get( key );

		if( null == value )
		{
			value = new LongDateFormat( key );
			cache.put( key, value );
		}

		return value;
	}

}
