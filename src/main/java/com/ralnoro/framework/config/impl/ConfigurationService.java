package com.ralnoro.framework.config.impl;

import com.ralnoro.framework.config.Application;
import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.ApplicationNotFoundException;
import com.ralnoro.framework.config.ApplicationRegistration;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.config.SiteConfiguration;
import com.ralnoro.framework.config.UrlGeneratorInterface;
import com.ralnoro.framework.config.dao.ApplicationDAOInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.jmx.export.annotation.ManagedAttribute;
import org.springframework.jmx.export.annotation.ManagedOperation;
import org.springframework.jmx.export.annotation.ManagedResource;

/**
 * Implements the ConfigurationServiceInterface.
 */
@ManagedResource
public class ConfigurationService
    implements ConfigurationServiceInterface, UrlGeneratorInterface {
    
    
    private ApplicationDAOInterface dao;
    private Map map = new ConcurrentHashMap();
    
    
    /**
     * Sets the ApplicationDAO. This is mandatory for the service to work.
     * 
     * @param d the ApplicationDAOInterface.
     */
    public void setApplicationDAO(ApplicationDAOInterface d) {
        // Every lookup dereferences the DAO, so this must be set before any other method is
        // called.
        this.dao = d;
    }
    
    
    /**
     * Reloads the configuration data.
     */
    @ManagedOperation(description="Reload the configuration data")
    public void reload() {
        // Only the data layer reloads; applications added through register() stay in the map
        // across a reload.
        this.dao.reload();
    }
    
    
    /**
     * Retrieves the information for the 
     * SAS Application Infrastructure application.
     * 
     * @return the SiteConfiguration for the site.
     */
    public SiteConfiguration getSiteConfiguration() {
        
        // Throws ApplicationNotFoundException if "SAS Application Infrastructure" is not known to
        // either source.
        SiteConfiguration siteConfig = new SiteConfiguration();
        siteConfig.setConfiguration(
            getSettings("SAS Application Infrastructure"));    
        
        return siteConfig;
    }
    
    
    /**
     * Retrieves the complete set of applications available.
     * 
     * @return a List of Applications.
     */
    public List getApplications() {
        List data = this.dao.getAll();
        // Programmatic registrations are appended after the data-layer applications.
        data.addAll(this.map.values());
        
        return data;
    }
    
    
    /**
     * Retrieves the list of application names.
     * 
     * @return a List of application names.
     */
    @ManagedAttribute(description="Registered application names")
    public List getApplicationNames() {
        List l = new ArrayList();
        List all = getApplications();
        Iterator it = all.iterator();
        while (it.hasNext()) {
            Application app = (Application)it.next();
            l.add(app.getName());
        }
        return l;
    }
    
    
    /**
     * Retrieves an application by its name. 
     * 
     * @param name the name of the application to retrieve.
     * @return the Application matching the name.
     */
    public Application getApplication(String name) {
        // The data layer is consulted before the programmatic map, so a data-layer application
        // shadows a registered one with the same name.
        if (null == name) {
            throw new NullPointerException(
                "You must specify a non-null name to retrieve an application.");
        }
        Application app = this.dao.getApplication(name);
        if (null == app) {
            app = (Application)this.map.get(name);
        }
        if (null == app) {
            throw new ApplicationNotFoundException("Application '" +
                                                   name +
                                                   "' does not exist. Is it appropriately " +
                                                   "registered for the underlying data implementation?");
        }
        return app;
    }
    
    
    /**
     * Retrieves the configuration for an application.
     * 
     * @param name the name of the application whose configuration is sought.
     * @return the ApplicationConfiguration for the indicated application.
     */
    public ApplicationConfiguration getConfiguration(String name) {
        Application app = getApplication(name);
        return app.getConfiguration();
    }
    
    
    /**
     * Retrieves the registration data for an application.
     * 
     * @param name the name for which registration data are sought.
     * @return the ApplicationRegistration for the indicated application.
     */
    public ApplicationRegistration getRegistration(String name) {
        Application app = getApplication(name);
        return app.getRegistration();
    }
    
    
    /**
     * Retrieves the settings data for an application.
     * 
     * @param name the name for which settings data are sought.
     * @return the settings Properties for the indicated application.
     */
    public Properties getSettings(String name) {
        Application app = getApplication(name);
        
        return app.getSettings();       
    }
    
    
    /**
     * Registers the incoming application with the service.
     * 
     * @param application the application to register.
     * @exception IllegalArgumentException if an application with the same name
     *            is already registered.
     */
    public void register(Application application) {
        String name = application.getName();
        // The name must be new to both the data layer and the map; a null name fails with
        // NullPointerException from the map lookup.
        if (isRegistered(name)) {
            throw new IllegalArgumentException("Application '" +
                                               name +
                                               "' is already registered.");
        }
        this.map.put(name, application);
    }
    
    
    /**
     * Retrieves the registration data for all applications.
     * 
     * @return a List of ApplicationRegistrations.
     */
    public List getRegistrations() {
        List l = new ArrayList();
        List applications = getApplications();
        Iterator it = applications.iterator();
        while (it.hasNext()) {
            Application a = (Application)it.next();
            ApplicationRegistration r = a.getRegistration();
            // Applications without registration data are left out, so this list can be shorter
            // than getApplications().
            if (null != r) {
                l.add(r);
            }
        }
        return l;
    }
    
    
    /**
     * Determines if the application is already registered.
     * 
     * @param name the name of the application being queried. 
     * @return true if the application is already registered.
     */
    public boolean isRegistered(String name) {
        boolean found = this.map.containsKey(name);
        if (found) {
            return found;
        }
        // The map is checked first, so a null name throws NullPointerException from
        // ConcurrentHashMap before the data layer is asked.
        return (null != this.dao.getApplication(name));
    }
    
    
    /**
     * Unregisters the application. 
     * 
     * @param name the name of the application to unregister.
     * @exception ApplicationNotFoundException if the application name
     *            is not registered.
     */
    public void unregister(String name) {
        if (null == name) {
            throw new NullPointerException("Must provide name to be unregistered.");
        }
        // This check comes before the map check, so a name known to the data layer is refused even
        // if it is also in the map.
        if (null != this.dao.getApplication(name)) {
            throw new IllegalArgumentException("You may only unregister applications " + 
                "that are programmatically registered. Those being provided by the data " +
                "layer cannot be removed.");
        }
        if (! this.map.containsKey(name)) {
            throw new ApplicationNotFoundException("Attempt to unregister " +
                                                   "non-existent application.");
        }
        this.map.remove(name);
    }
    
    
    /**
     * Generates a fully formed URL for a resource on an 
     * application.
     *
     * @param  application the name of the application.
     * @param  path the URL path. 
     * @param  parameters the URL parameters.
     * @return the URL for the specified resource.
     */
    public String generateUrl(String application, String path, Properties parameters) {
        StringBuffer parms = new StringBuffer();
        if (null != parameters) {
            // Pairs follow the key order of the Properties table, which need not match insertion
            // order.
            Iterator it = parameters.keySet().iterator();
            while (it.hasNext()) {
                String next = (String)it.next();
                try {
                    // Keys and values are form-encoded, so {a=1, b=x y} becomes "a=1&b=x+y".
                    parms.append(URLEncoder.encode(next, "UTF-8")).append("=")
                        .append(URLEncoder.encode(parameters.getProperty(next), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e); // every JVM has UTF-8
                }
                // "&" goes only between pairs, never after the last one.
                if (it.hasNext()) {
                    parms.append("&");
                }
            }            
        }
        // Null or empty parameters give an empty string, which the other overload treats as no
        // query at all.
        return generateUrl(application, path, parms.toString());
    }
    
    
    /**
     * Generates a fully formed URL for a "home page" on an 
     * application.
     * 
     * @param  application the name of the application.
     * @param  path the URL path. 
     * @param  parameters the URL parameters.
     * @return the URL for the specified resource.
     */
    public String generateUrl(String application, String path, String parameters) {
        // 20 is only the starting capacity; the buffer grows as needed.
        StringBuffer url = new StringBuffer(20);
        ApplicationRegistration registration = 
            getRegistration(application);
        // getRegistration throws ApplicationNotFoundException for an unknown name, so an empty
        // string means the application exists but has no registration.
        if (null == registration) {
            return "";
        }
        String root = registration.getUrl();
        url.append(root);
        if ((null != path) && (!"".equals(path))) { 
            if ((root.endsWith("/")) || (path.startsWith("/"))) {
                // Just concatenate...
            } else {
                url.append("/");
            }
            url.append(path);
        }
        
        if ((null != parameters) && (!"".equals(parameters))) {
            if ((root.indexOf("?") < 0) &&
                ((null == path) || (path.indexOf("?") < 0))) {
                url.append("?");
            } else {
                url.append("&");
            }
            url.append(parameters);
        }
        return url.toString();
    }
    
    
    /**
     * Retrieves the root URL for an application.
     * 
     * @param  application the name of the application.
     * @return the root URL for the application.
     */
    public String getRootUrl(String application) {
        ApplicationRegistration registration = 
            getRegistration(application);
        // Empty string when the application exists but has no registration; unknown names throw
        // from getRegistration.
        return (null == registration) ? "" : registration.getUrl();
    }
    
    
    /**
     * Retrieves the root IP URL for an application.
     * 
     * @param  application the name of the application.
     * @return the root IP URL for the application.
     */
    public String getRootIPUrl(String application) {
        ApplicationRegistration registration = 
            getRegistration(application);
        return (null == registration) ? "" : registration.getIPUrl();
    }
    
}
