/*
 * Static facade over one shared RBBase instance for the "AppResources" bundle, and every method
 * delegates to it. The plain getters look up a key, either without a locale or for a given Locale.
 * The formatString variants fetch a pattern the same way and fill it with MessageFormat.format.
 * Their fixed-arity overloads wrap the arguments in an array and call the array form. getResources
 * exposes the underlying ResourceBundle.
 */
package com.ralnoro.framework.personalization.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Class RB (Resource Bundle)
 * Resources for personalization UI
 */
public final class RB extends RBBase {
   /**
    * Created during class initialization and shared by all static methods, so each lookup goes
    * through this one instance.
    */
   private static RB rb = new RB("AppResources");

    /**
     * The name given here is passed to RBBase, which uses it to select the bundle.
     */
    protected RB(String res) {
        super(res);
    }

    /**
     * The key is plain concatenation with no separator: classKey "Login" and subKey ".title" look
     * up "Login.title", so callers supply any separator themselves.
     */
    public static String getStringResource(String classKey, String subKey) {
                return rb._getStringResource(classKey+subKey);
    }

    public static String getStringResource(String classKey, String subKey, Locale locale) {
                return rb._getStringResource(classKey+subKey, locale);
    }

    public static String getStringResource(String key) {
        return rb._getStringResource(key);
    }

    public static String getString(String key) {
        return rb._getStringResource(key);
    }

    public static String get(String key) {
        return rb._getStringResource(key);
    }

    public static String getStringResource(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static String getString(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    public static String get(String key, Locale locale) {
        return rb._getStringResource(key, locale);
    }

    /**
     * MessageFormat replaces {0}, {1} and so on with the matching elements of arg, so pattern "Hi
     * {0}" with {"Ann"} gives "Hi Ann". Single quotes in the pattern act as escapes. The locale
     * only selects the pattern, because the static format call formats numbers and dates with the
     * default locale.
     */
    public static String formatString(String key, Locale locale, Object arg[]) {
        return MessageFormat.format(rb._getStringResource(key, locale), arg);
    }

    /**
     * Wraps the single argument in an array so it reaches the array overload above.
     */
    public static String formatString(String key, Locale locale, Object arg0) {
        return RB.formatString(key, locale, new Object[]{arg0});
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1) {
        return RB.formatString(key, locale, new Object[]{arg0, arg1});
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2) {
        return RB.formatString(key, locale, new Object[]{arg0, arg1, arg2});
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3) {
        return RB.formatString(key, locale, new Object[]{arg0, arg1, arg2, arg3});
    }

    public static String formatString(String key, Locale locale, Object arg0, Object arg1, Object arg2, Object arg3,
                                      Object arg4) {
        return RB.formatString(key, locale, new Object[]{arg0, arg1, arg2, arg3, arg4});
    }

    /**
     * Same as the locale form, but the pattern comes from the lookup without a Locale argument.
     */
    public static String formatString(String key, Object arg[]) {
        return MessageFormat.format(rb._getStringResource(key), arg);
    }

    public static String formatString(String key, Object arg0) {
        return RB.formatString(key, new Object[]{arg0});
    }

    public static String formatString(String key, Object arg0, Object arg1) {
        return RB.formatString(key, new Object[]{arg0, arg1});
    }

    public static String formatString(String key, Object arg0, Object arg1, Object arg2) {
        return RB.formatString(key, new Object[]{arg0, arg1, arg2});
    }

    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3) {
        return RB.formatString(key, new Object[]{arg0, arg1, arg2, arg3});
    }

    public static String formatString(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        return RB.formatString(key, new Object[]{arg0, arg1, arg2, arg3, arg4});
    }

    public static ResourceBundle getResources() {
       return rb._getResources();
    }

    /**
     * Returns whatever bundle the shared instance resolves for this locale.
     */
    public static ResourceBundle getResources(Locale locale) {
       return rb._getResources(locale);
    }
}
