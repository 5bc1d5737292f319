package com.ralnoro.framework.config;

import java.util.Properties;

/**
 * Provides a mechanism to generate application URIs.
 * 
 */
public interface UrlGeneratorInterface 
{
    /** Context key for the url generator. */
    public static final String CONTEXT_KEY = "sas_url_generator"; //$NON-NLS-1$
    
    /**
     * Builds the URL for accessing the application on any node in the cluster.
     * 
     * @param targetApplication The application for which the
     *                                URL is being construction.
     * @param currentApplication The current application from which
     *                                the URL is being linked.
     * @param parameters      Optional URI parameters.
     * @return The URL.
     */
    public String generateUrl( String targetApplication, String currentApplication, Properties parameters );
    
    /**
     * Builds the URL for accessing the application on any node in the cluster.
     * 
     * @param targetApplication The application for which the URL is being construction.
     * @param currentApplication The application currently being run.
     * @param parameters The URL parameters as a query string (a=b&c=d)
     * @return An externalized URL
     */
    public String generateUrl( String targetApplication, String currentApplication, String parameters );
    
    /**
     * Determine the natural root for this application given the current application configuration.
     * The internal root will be calculated by ignoring all external settings and only considering 
     * internal information.
     * 
     * @return
     */
    public String getRootUrl( String targetApplication );
    
    /**
     * Determine the natural root for this application given the current application configuration.
     * The internal IP root will be calculated by ignoring all external settings and only considering 
     * internal information.
     * 
     * @return
     */
    public String getRootIPUrl( String targetApplication );
}
