package com.ralnoro.framework.commons.util;

import java.util.Locale;

/**
 * LocaleUtil provides some helper methods to translate String representations
 * of Locales to "real" java.util.Locale objects.
 * @see java.util.Locale
 */
public class LocaleUtil
	{
	private LocaleUtil()
		{
		}

	/**
	 * This method parses out a Locale object from a <b>specifically</b> formatted
	 * string.
	 * @param localeString The input string which can be one of the following
	 *  formats:  's', 's_c' or 's_c_v'
	 * s == The 2 character ISO 639 Language Code, c == 2 Letter ISO 3166 Country
	 * Code and v == Variant as defined by the Locale class
	 * @return A locale object.  If input is null return the default locale.
	 * @see java.util.Locale
	 */
	public static Locale getLocaleFromString(String localeString)
		{
		if (null == localeString)
			return Locale.getDefault();

		final String[] tokens = localeString.split("_");
		return tokenize(tokens);
		}

	/**
	 * This method parses out a Locale object from a <b>specifically</b> formatted
	 * string from an XML file.
	 * @param lang The input string which can be one of the following
	 *  formats: 's', 's-c' or 's-c-v', for example <code>lang='en-US'</code>.
	 * s == The 2 character ISO 639 Language Code, c == 2 Letter ISO 3166 Country
	 * Code and v == Variant as defined by the Locale class
	 * @return locale A locale object.  If input is null return the default locale.
	 * @see java.util.Locale
	 */
	public static Locale getLocaleFromXml(String lang)
		{
		if (null == lang)
			return Locale.getDefault();

		final String[] tokens = lang.split("-");
		return tokenize(tokens);
		}

	/**
	 * Tokenizes the array extracting out the local specification known as
	 * language, country and variant
	 * @param tokens An array of tokens that are assumed to contain language and
	 * possibly country and/or variant in that order.
	 * @return A Locale object, or null for an unsupported number of tokens.
	 * If tokens is null we return the default locale.
	 */
	private static Locale tokenize(String[] tokens)
		{
		Locale locale = null;

		if (null == tokens)
			return (Locale.getDefault());

		switch (tokens.length)
			{
			case 1:
				locale = new Locale(tokens[0], "");
				break;
			case 2:
				locale = new Locale(tokens[0], tokens[1]);
				break;
			case 3:
				locale = new Locale(tokens[0], tokens[1], tokens[2]);
				break;
			case 4:
				locale = new Locale(tokens[0], tokens[1], tokens[2] + '_' + tokens[3]);
				break;
			}

		return locale;
		}
	}
