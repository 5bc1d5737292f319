/*
 * Checks the personalization enumerations: their localized labels, lookup of a constant by its key
 * through AbstractEnum.getInstance, and that serialization hands back the same constant.
 */
package com.ralnoro.framework.personalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ralnoro.framework.commons.AbstractEnum;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;

import org.junit.Test;

public class PersonalizationEnumTest
{
	/**
	 * Serializes the object into memory and reads it back. The stream is closed before toByteArray
	 * so that its buffered data has been written out.
	 */
	private static Object copy( Object o ) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try( ObjectOutputStream out = new ObjectOutputStream( bytes ) )
		{
			out.writeObject( o );
		}
		return new ObjectInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ).readObject();
	}

	@Test
	public void labelsLookupAndSerialization() throws Exception
	{
		assertEquals( "E-mail and portal", AlertDeliveryType.EMAIL_AND_PORTAL.getLabel( Locale.US ) );
		assertEquals( "Monday", CalendarStartDay.MONDAY.getLabel( Locale.US ) );
		assertEquals( "ISO currency code", CurrencyDisplay.ISOCODE.getLabel( Locale.US ) );
		assertEquals( "Parentheses for negative amounts", CurrencyNumberFormat.PARENTHESIS.getLabel( Locale.US ) );
		assertEquals( "Digest", EmailType.DIGESTED.getLabel( Locale.US ) );
		assertEquals( "Always on", HelpSetting.ALWAYS_ON.getLabel( Locale.US ) );

		assertSame( HelpSetting.ON, AbstractEnum.getInstance( "ON", HelpSetting.OPTIONS ) );
		// An unknown key and a null key both give null rather than an exception.
		assertNull( AbstractEnum.getInstance( "sometimes", HelpSetting.OPTIONS ) );
		assertNull( AbstractEnum.getInstance( null, HelpSetting.OPTIONS ) );

		// assertSame demands the identical constant after the round trip, so mere equality would
		// not pass.
		assertSame( AlertDeliveryType.SMS, copy( AlertDeliveryType.SMS ) );
		assertSame( CalendarStartDay.MONDAY, copy( CalendarStartDay.MONDAY ) );
		assertSame( CurrencyDisplay.ISOCODE, copy( CurrencyDisplay.ISOCODE ) );
		assertSame( CurrencyNumberFormat.NEGSIGN, copy( CurrencyNumberFormat.NEGSIGN ) );
		assertSame( EmailType.HTML, copy( EmailType.HTML ) );
		assertSame( HelpSetting.ALWAYS_ON, copy( HelpSetting.ALWAYS_ON ) );
	}
}
