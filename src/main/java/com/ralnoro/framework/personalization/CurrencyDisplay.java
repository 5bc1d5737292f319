/*
 * Choice between the "symbol" and "isocode" display keys, kept as two shared constants that keep
 * their identity through serialization.
 */
package com.ralnoro.framework.personalization;

public class CurrencyDisplay extends PersonalizationEnum
{
	private static final long	serialVersionUID	= 1L;

	private CurrencyDisplay( String key )
	{
		super( key );
	}

	public final static CurrencyDisplay	SYMBOL		= new CurrencyDisplay( "symbol" );
	public final static CurrencyDisplay	ISOCODE		= new CurrencyDisplay( "isocode" );

	public final static CurrencyDisplay[]	OPTIONS		= { CurrencyDisplay.SYMBOL, CurrencyDisplay.ISOCODE };

	private static int						nextOrdinal	= 0;
	private final int						ordinal		= nextOrdinal++;

	/**
	 * Returns the shared constant for a deserialized instance.
	 */
	private Object readResolve() 
	{
		// Looks up by the stored ordinal, so reordering OPTIONS or the constants would make old
		// serialized values resolve to the other choice.
		return OPTIONS[this.ordinal];
	}
	
}
