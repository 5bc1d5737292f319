/*
 * Fixed set of alert delivery choices, each a shared constant keyed by a lowercase string;
 * readResolve keeps deserialized values identical to those constants.
 */
package com.ralnoro.framework.personalization;

public class AlertDeliveryType extends PersonalizationEnum
{
	private static final long	serialVersionUID	= 1L;

	private AlertDeliveryType( String key )
	{
		super( key );
	}

	public final static AlertDeliveryType			EMAIL				= new AlertDeliveryType( "email" );
	public final static AlertDeliveryType			PORTAL				= new AlertDeliveryType( "portal" );
	public final static AlertDeliveryType			EMAIL_AND_PORTAL	= new AlertDeliveryType( "emailandportal" );
	public final static AlertDeliveryType			SMS					= new AlertDeliveryType( "sms" );
	public final static AlertDeliveryType			SMS_AND_PORTAL		= new AlertDeliveryType( "smsandportal" );

	/**
	 * Must list the constants in the order they are constructed, since each one's ordinal is used
	 * as an index into this array.
	 */
	public final static AlertDeliveryType[]			OPTIONS				= { AlertDeliveryType.EMAIL, AlertDeliveryType.PORTAL, AlertDeliveryType.EMAIL_AND_PORTAL, AlertDeliveryType.SMS, AlertDeliveryType.SMS_AND_PORTAL };

	private static int								nextOrdinal			= 0;
	private final int								ordinal				= nextOrdinal++;

	/**
	 * Returns the shared constant for a deserialized instance.
	 */
	private Object readResolve() 
	{
		// The ordinal comes from the stream, e.g. a serialized SMS carries 3 and resolves to
		// OPTIONS[3], so == comparisons keep working after deserialization.
		return OPTIONS[this.ordinal];
	}
	
}
