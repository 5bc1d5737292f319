/*
 * Checks that LocaleUtil builds locales from underscore-separated strings and from
 * hyphen-separated XML language tags, and that null gives the default locale.
 */
package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class LocaleUtilTest
{
    @Test
    public void localesFromStringsAndXml()
    {
        assertEquals(Locale.US, LocaleUtil.getLocaleFromString("en_US"));
        assertEquals(Locale.FRENCH, LocaleUtil.getLocaleFromString("fr"));
        // The variant keeps its own underscore, so everything after the country code becomes the
        // variant.
        assertEquals(new Locale("es", "ES", "Traditional_WIN"), LocaleUtil.getLocaleFromString("es_ES_Traditional_WIN"));
        assertEquals(Locale.CANADA_FRENCH, LocaleUtil.getLocaleFromXml("fr-CA"));
        // The third hyphen-separated part of the tag becomes the variant.
        assertEquals(new Locale("no", "NO", "NY"), LocaleUtil.getLocaleFromXml("no-NO-NY"));
    }

    @Test
    public void nullGivesTheDefaultLocale()
    {
        assertEquals(Locale.getDefault(), LocaleUtil.getLocaleFromString(null));
        assertEquals(Locale.getDefault(), LocaleUtil.getLocaleFromXml(null));
    }
}
