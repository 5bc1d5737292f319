/*
 * Reads strings from the personalization resource bundle for the US locale: by full key, by prefix
 * and suffix joined, through the bundle itself and through formatString. It expects a
 * MissingResourceException for an unknown key.
 */
package com.ralnoro.framework.personalization.i18n;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;

public class RBTest {

    @Test
    public void stringsFromThePersonalizationBundle() {
        assertEquals("Plain text", RB.getString("Enum.EmailType.text.txt", Locale.US));
        assertEquals("Plain text", RB.getStringResource("Enum.EmailType.", "text.txt", Locale.US));
        assertEquals("Always on", RB.getResources(Locale.US).getString("Enum.HelpSetting.alwayson.txt"));
        assertEquals("On", RB.formatString("Enum.HelpSetting.on.txt", Locale.US, "ignored"));
    }

    @Test(expected = MissingResourceException.class)
    public void anUnknownKeyIsMissing() {
        RB.getString("Enum.NoSuch.txt", Locale.US);
    }
}
