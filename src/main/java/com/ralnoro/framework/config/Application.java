package com.ralnoro.framework.config;

import java.io.Serializable;
import java.util.Properties;

/**
 * Bean containing the application configuration, registration and settings.
 * 
 */
public class Application implements Serializable
{
    //
    //  Serial version UID
    //
    private static final long serialVersionUID = 1L;
    
    //
    //  Private variables.
    //
    private String name;
    private String parentName;
    private Properties settings;
    private ApplicationConfiguration configuration;
    private ApplicationRegistration registration;
    
    /**
     * Returns the product details. 
     * 
     * @return
     */
    public ApplicationConfiguration getConfiguration()
    {
        return configuration;
    }
    
    /**
     * Set the configuration details.
     * 
     * @param c
     */
    public void setConfiguration(ApplicationConfiguration c)
    {
        this.configuration = c;
    }

    /**
     * The unique name that identifies this product and version. 
     * 
     * @return
     */
    public String getName() 
    {
        return name;
    }

    /**
     * Sets the name. 
     * 
     * @param n
     */
    public void setName(String n) 
    {
        this.name = n;
    }

    /**
     * Returns the optional name of the parent application. 
     * 
     * @return the optional name of the parent application.
     */
    public String getParent() 
    {
        return parentName;
    }

    /**
     * Sets the parent. 
     * 
     * @param p
     */
    public void setParent(String p) 
    {
        this.parentName = p;
    }

    /**
     * Returns the registration details.
     * 
     * @return
     */
    public ApplicationRegistration getRegistration()
    {
        return registration;
    }
    
    /**
     * Sets the registration.
     * 
     * @param r
     */
    public void setRegistration(ApplicationRegistration r)
    {
        this.registration = r;
    }

    /**
     * Returns all the optional settings for this application.
     * 
     * @return
     */
    public Properties getSettings()
    {
        return settings;
    }

    /**
     * Sets the settings.
     * 
     * @param s
     */
    public void setSettings(Properties s)
    {
        this.settings = s;
    }

    /**
     * Adds a setting.
     * 
     * @param key
     * @param value
     */
    public void addSetting(String key, String value)
    {
        if (null == settings)
        {
            settings = new Properties();
        }
        settings.setProperty(key, value);
    }


    /**
     * Returns the value for the setting or null if the setting was not defined.
     * 
     * @param n
     * @return
     */
    public String getSetting( String n )
    {
        if (null == settings)
        {
            return null;
        }
        return settings.getProperty(n);
    }
}
