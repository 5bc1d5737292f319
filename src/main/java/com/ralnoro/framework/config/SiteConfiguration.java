package com.ralnoro.framework.config;

import java.io.Serializable;
import java.util.Properties;

/**
 * Defines the site-wide Site Configuration object that
 * contains configuration settings that apply to all applications.
 * 
 */
public class SiteConfiguration implements Serializable
{
	//
	//  Serial UID
	//
	private static final long serialVersionUID = 1L;
	
    //
    //  Private variables.
    //
    private Properties config;
    
    /**
     * Sets the Configuration. 
     * 
     * @param c
     */
    public void setConfiguration(Properties c) 
    {
        this.config = c;
    }

    /**
     * Returns the value of a configuration property. 
     * 
     * @return
     */
    public String getConfigurationProperty(String name) 
    {
        return config.getProperty(name);
    }

    /**
     * Adds a configuration property. 
     * 
     */
    public void addConfigurationProperty(String key, String value) 
    {
        config.setProperty(key, value);
    }

    public boolean isClientPasswordStorageAllowed() {
        return getPolicy("Policy.AllowClientPasswordStorage");
    }
    
	/**
	 * Looks up a policy setting by name.
	 * @param policyName
	 * @return True if the policy is set to "true", false otherwise or if nothing is set
	 */
	public boolean getPolicy(String policyName) {
		String setting= getConfigurationProperty(policyName);
        return setting==null?false:Boolean.parseBoolean(setting);
	}
	
}
