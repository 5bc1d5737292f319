package com.ralnoro.framework.config;

import java.util.List;
import java.util.Properties;

/**
 * Defines the expected configuration service behavior.
 * 
 */
public interface ConfigurationServiceInterface 
{
    /** 
     * The bean name of the service.
     */
    public static final String BEAN_NAME = "configurationService"; //$NON-NLS-1$
    
    /**
     * Registers an application in the overall system.
     * 
     * @param a The applications to register.
     */
    public void register( Application a );
    
    /**
     * Returns true if the application is currently registered.
     * 
     * @param applicationName
     * @return
     */
    public boolean isRegistered( String applicationName );
    
    /**
     * Removes the application from the configuration.
     * 
     * @param applicationName
     */
    public void unregister( String applicationName );
    
    /**
     * Returns a list of all the application registered with this service.
     * 
     * @return The list of Application objects.
     */
    public List getApplications();
    
    /**
     * Returns a list of all the application names registered with this service.
     * 
     * @return a list of all the application names registered with this service.
     */
    public List getApplicationNames();
    
    /**
     * Returns the product application instance matching the specified product details.
     * 
     * @param applicationName The name of the application to retrieve.
     * @return The application.
     */
    public Application getApplication(String applicationName);
    
    /**
     * Returns the application configuration matching the name specified.
     * 
     * @param applicationName The name of the application to retrieve.
     * @return The application configuration.
     */
    public ApplicationConfiguration getConfiguration(String applicationName);
  
    /**
     * Returns the application registration matching the name specified.
     * 
     * @param applicationName The name of the application to retrieve.
     * 
     * @return The application registration.
     */
    public ApplicationRegistration getRegistration(String applicationName);
    
    /**
     * Returns all the application registrations.
     * 
     * @return The registrations.
     */
    public List getRegistrations();
    
    /**
     * Returns all the optional settings for this application.
     * 
     * @param applicationName The name of the application to retrieve.
     * @return The application settings.
     */
    public Properties getSettings(String applicationName);
    
    /**
     * Returns the site-wide configuration settings.
     * 
     * @return The site configuration.
     */
    public SiteConfiguration getSiteConfiguration();
    
    /**
     * Causes the configuration to be reloaded.
     */
    public void reload();
}
