/*
 * Three email format choices held as shared constants; a deserialized copy is swapped for the
 * matching constant through its ordinal.
 */
package com.ralnoro.framework.personalization;

public class EmailType extends PersonalizationEnum
{
	private static final long	serialVersionUID	= 1L;

	private EmailType( String key )
	{
		super( key );
	}

	public final static EmailType TEXT       = new EmailType( "text" );
	public final static EmailType HTML       = new EmailType( "html" );
	public final static EmailType DIGESTED   = new EmailType( "digested" );

	/**
	 * A new type must be added here at the same position as its declaration, or readResolve
	 * returns the wrong constant.
	 */
	public final static EmailType[]	OPTIONS		= { EmailType.TEXT, EmailType.HTML, EmailType.DIGESTED };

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
