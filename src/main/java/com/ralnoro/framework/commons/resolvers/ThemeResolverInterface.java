package com.ralnoro.framework.commons.resolvers;

/**
 * Resolves the current theme name.
 *
 */
public interface ThemeResolverInterface
{
    public String getCurrentThemeName();
}
