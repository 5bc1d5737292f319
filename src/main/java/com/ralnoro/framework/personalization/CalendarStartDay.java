/*
 * Two-value week start setting whose keys are the strings "0" and "1"; deserialization maps each
 * copy back to the shared constant.
 */
package com.ralnoro.framework.personalization;

public class CalendarStartDay extends PersonalizationEnum
{
	private static final long	serialVersionUID	= 1L;

	private CalendarStartDay( String key )
	{
		super( key );
	}

	public final static CalendarStartDay	SUNDAY		= new CalendarStartDay( "0" );
	public final static CalendarStartDay	MONDAY		= new CalendarStartDay( "1" );

	public final static CalendarStartDay[]	OPTIONS		= { CalendarStartDay.SUNDAY, CalendarStartDay.MONDAY };

	private static int						nextOrdinal	= 0;
	/**
	 * Set to 0 for SUNDAY and 1 for MONDAY at class load, matching their positions in OPTIONS.
	 */
	private final int						ordinal		= nextOrdinal++;

	/**
	 * Returns the shared constant for a deserialized instance.
	 */
	private Object readResolve() 
	{
		return OPTIONS[this.ordinal];
	}
	
}
