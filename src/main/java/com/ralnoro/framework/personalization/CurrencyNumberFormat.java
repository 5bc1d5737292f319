/*
 * Two-choice currency number style keyed "parenthesis" and "negsign", held as shared constants
 * that are restored by identity on deserialization.
 */
package com.ralnoro.framework.personalization;

public class CurrencyNumberFormat extends PersonalizationEnum
{
	private static final long	serialVersionUID	= 1L;

	private CurrencyNumberFormat( String key )
	{
		super( key );
	}

	public final static CurrencyNumberFormat	PARENTHESIS		= new CurrencyNumberFormat( "parenthesis" );
	public final static CurrencyNumberFormat	NEGSIGN		= new CurrencyNumberFormat( "negsign" );

	/**
	 * The order here must match construction order: PARENTHESIS gets ordinal 0 and NEGSIGN gets 1,
	 * and readResolve uses these as indexes.
	 */
	public final static CurrencyNumberFormat[]	OPTIONS		= { CurrencyNumberFormat.PARENTHESIS, CurrencyNumberFormat.NEGSIGN};

	private static int						nextOrdinal	= 0;
	private final int						ordinal		= nextOrdinal++;

	/**
	 * Returns the shared constant for a deserialized instance.
	 */
	private Object readResolve() 
	{
		return OPTIONS[this.ordinal];
	}
	
}
