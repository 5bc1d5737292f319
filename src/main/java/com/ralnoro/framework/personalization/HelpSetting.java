/*
 * Help display setting with three shared constants keyed "off", "on" and "alwayson", kept unique
 * across serialization.
 */
package com.ralnoro.framework.personalization;

public class HelpSetting extends PersonalizationEnum
{
	private static final long	serialVersionUID	= 1L;

	private HelpSetting( String key )
	{
		super( key );
	}

	public final static HelpSetting OFF        = new HelpSetting( "off" );
	public final static HelpSetting ON         = new HelpSetting( "on" );
	public final static HelpSetting ALWAYS_ON  = new HelpSetting( "alwayson" );

	public final static HelpSetting[] OPTIONS  = { HelpSetting.OFF, HelpSetting.ON, HelpSetting.ALWAYS_ON };

	private static int                nextOrdinal             = 0;
	/**
	 * Each constant takes the next value at class load: OFF 0, ON 1, ALWAYS_ON 2. The value is
	 * part of the serialized form and is read back from the stream.
	 */
	private final int                 ordinal                 = nextOrdinal++;

	/**
	 * Returns the shared constant for a deserialized instance.
	 */
	private Object readResolve() 
	{
		return OPTIONS[this.ordinal];
	}
	
}
