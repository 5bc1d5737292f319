/*
 * Checks the theme name given by ApplicationSettingsThemeResolver and by
 * ExplicitlyNamedThemeResolver.
 */
package com.ralnoro.framework.commons.resolvers;

import static org.junit.Assert.assertEquals;

import com.ralnoro.framework.config.impl.ConfigurationServiceTest;

import org.junit.Test;

public class ThemeResolverTest
{
    @Test
    public void applicationSettingsGiveTheThemeOrTheDefault()
    {
        ApplicationSettingsThemeResolver r = new ApplicationSettingsThemeResolver();
        r.setConfigurationService(ConfigurationServiceTest.service("Seaside"));
        assertEquals("Seaside", r.getCurrentThemeName());

        // A name of only spaces counts as unset, so the resolver gives its default value:
        // "default" until setDefaultValue changes it.
        r.setConfigurationService(ConfigurationServiceTest.service("  "));
        assertEquals("default", r.getCurrentThemeName());
        r.setDefaultValue("Plain");
        assertEquals("Plain", r.getCurrentThemeName());
    }

    @Test
    public void anExplicitlyNamedTheme()
    {
        ExplicitlyNamedThemeResolver r = new ExplicitlyNamedThemeResolver();
        r.setTheme("Night");
        assertEquals("Night", r.getCurrentThemeName());
    }
}
