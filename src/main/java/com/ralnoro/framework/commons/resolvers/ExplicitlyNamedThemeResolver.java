package com.ralnoro.framework.commons.resolvers;

/**
 * Resolves the current theme to the given theme.
 *
 */
public class ExplicitlyNamedThemeResolver implements ThemeResolverInterface
{
    private String theme;

    /**
     * Sets the given theme.
     * @param theme the theme name.
     */
    public void setTheme(String theme)
    {
        this.theme = theme;
    }
    
    public String getCurrentThemeName()
    {
        return theme;
    }
}
