/*
 * Base for a date or time format choice: a subclass passes the allowed NLFormats patterns to the
 * constructor, then calls setKey to pick one by name. The chosen name is the only state kept. Both
 * getPattern and getLabel turn that name into the pattern string for the locale they are given.
 */
package com.ralnoro.framework.personalization;

import com.ralnoro.text.NLFormats;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class AbstractDateTimeFormat implements Serializable
{
	private static final Logger										logger	= Logger.getLogger(AbstractDateTimeFormat.class);
	private static final long										serialVersionUID = 1L;
	private String													key;
	private Collection<NLFormats.FormatPattern>						validationCollection;

	protected AbstractDateTimeFormat( Collection<NLFormats.FormatPattern> c )
	{
		// An empty collection would leave setKey no default to fall back on.
		if( null == c || c.isEmpty() )
			throw new IllegalArgumentException( "Collection must be non-null and contain entries." );

		this.validationCollection = c;
	}

	/**
	 * Uses the given key if it names a known pattern, otherwise the first known pattern.
	 */
	protected void setKey( String key )
	{
		String validatedKey = null;

		// The match is exact and case-sensitive, and the key is trimmed only for this blank check,
		// so a key with surrounding spaces never matches.
		if( null != key && key.trim().length() > 0 )
		{
			for( Iterator<NLFormats.FormatPattern> it = this.validationCollection.iterator(); it.hasNext(); )
			{
				NLFormats.FormatPattern format = it.next();

				if( key.equals( format.name ) )
					validatedKey = format.name;
			}
		}

		if( null == validatedKey )
		{
			// Falls back to the first name in the collection's iteration order, so null, blank and
			// unknown keys all end up here.
			validatedKey = this.validationCollection.iterator().next().name;

			if( logger.isEnabledFor( Level.WARN ) )
				logger.warn( "Unrecognized key pattern, '" + key + "' used for format. The default, '" + validatedKey + "' is being used." );
		}

		this.key = validatedKey;
	}
	

	protected String getKey()
	{
		return this.key;
	}

	public String getPattern( Locale l )
	{
		return NLFormats.getPattern( this.key, l );
	}
		
	public String getLabel( Locale l )
	{
		return getPattern( l );
	}

}
