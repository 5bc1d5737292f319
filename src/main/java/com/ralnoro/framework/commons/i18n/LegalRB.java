/*
 * Serves the legal-notice texts by key through one shared instance bound to the LegalResources
 * bundle, either for the default locale or for a given one.
 */
package com.ralnoro.framework.commons.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Class LegalRB (Resource Bundle)
 * Resources for the legal notices
 */
public final class LegalRB extends RBBase {
   private static LegalRB rb = new LegalRB("LegalResources");

    protected LegalRB(String res) {
        super(res);
    }

    public static String getString(String key) {
        return rb._getStringResource(key);
    }

    public static String getString(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    /**
     * Looks up the pattern for the locale, then MessageFormat fills its {0}, {1}… placeholders
     * from arg in order.
     */
    public static String formatString(String key, Locale locale, Object arg[]) {
        return MessageFormat.format(rb._getStringResource(key, locale), arg);
    }
}
