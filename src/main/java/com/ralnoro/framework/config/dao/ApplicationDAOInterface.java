package com.ralnoro.framework.config.dao;

import com.ralnoro.framework.config.Application;

import java.util.List;

/**
 * Application DAO interface.
 * 
 */
public interface ApplicationDAOInterface 
{
    /**
     * Returns the application configuration details for the specified application.
     * 
     * @param applicationName The name of the application.
     * @return The configuration of the application including its registration.
     */
    public Application getApplication(String applicationName);
    
    /**
     * Returns all the applications.
     * 
     * @return The list of Application objects.
     */
    public List getAll();
    
    /**
     * Causes the DAO to be reloaded.
     */
    public void reload();
}
