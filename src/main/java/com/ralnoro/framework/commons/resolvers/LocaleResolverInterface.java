package com.ralnoro.framework.commons.resolvers;

import java.util.Locale;

/**
 * Resolves to the user's appropriate Locale.
 *
 */
public interface LocaleResolverInterface
{
    public static final String CONTEXT_KEY = "sas_locale_resolver";
    
    public Locale getUserLocale();
}
