package com.ralnoro.framework.commons.resolvers;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.personalization.PreferenceKeys;

import java.util.Properties;

/**
 * Resolves the current theme to that specified by the 'Default.Theme' preference in the 'SAS Application Infrastructure'
 * application settings file.
 *
 */
public class ApplicationSettingsThemeResolver implements ThemeResolverInterface
{
    private ConfigurationServiceInterface configurationService;
    private String applicationName = "SAS Application Infrastructure";
    private String defaultValue = "default";

    /**
     * Sets a value to use in case the system returns empty result or no result at all 
     */
    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }
    
    /**
     * Sets the given application name.
     */
    public void setApplicationName(String applicationName)
    {
        this.applicationName = applicationName;
    }

    /**
     * Sets the ConfigurationServiceInterface implementation.
     * @param configurationService the ConfigurationServiceInterface implementation.
     */
    public void setConfigurationService(ConfigurationServiceInterface configurationService)
    {
        this.configurationService = configurationService;
    }

    public String getCurrentThemeName()
    {
        // Settings are read on each call, not cached here; configurationService must be set before
        // the first call.
        Properties settings = configurationService.getSettings(applicationName);
        String theme = settings.getProperty(PreferenceKeys.THEME);

        // A blank or whitespace-only value counts as unset, so "  " yields defaultValue; a
        // non-blank value is returned untrimmed, so " blue " stays " blue ".
        if (null == theme || theme.trim().length() == 0) 
            theme = defaultValue; 

        return theme;
    }
}
