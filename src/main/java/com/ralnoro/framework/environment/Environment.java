package com.ralnoro.framework.environment;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Environment is a class that abstracts the concept of an 
 * environment.environment XML element.
 */
public class Environment {
    
    public static final String JAVA_INTERFACE_TYPE = "java";
    public static final String SOAP_INTERFACE_TYPE = "soap";
    public static final String REST_INTERFACE_TYPE = "rest";

    
    
    private String name;
    private String description;
    private String serviceRegistry;
    private Map registries = new HashMap();
    private String iomHost;
    private int iomPort;
    private Map components;
    private Map localizedDescriptions;
    private boolean defaultFlag;
    
    
    

    
    /**
     * Default constructor.
     */
    public Environment() {
    }
    
    
    /**
     * Constructor.
     * 
     * @param name the name of the environment.
     */
    public Environment(String name) {
        setName(name);
    }

    
    /**
     * Retrieves the name.
     * 
     * @return name.
     */
    public String getName() {
        return name;
    }


    /**
     * Sets the name.
     * 
     * @param s the name to set.
     */
    public void setName(String s) {
        this.name = s;
    }


    /**
     * Retrieves the description.
     * 
     * @return description.
     */
    public String getDescription() {
        return description;
    }

    
    /**
     * Sets the description.
     * 
     * @param s the description to set.
     */
    public void setDescription(String s) {
        this.description = s;
    }
    
    
    /**
     * Retrieves the localized description.
     * 
     * @param locale the Locale whose description is sought.
     * @return the localized description for the Locale if it exists,
     * the unlocalized description otherwise.
     */
    public String getDescription(Locale locale) {
        if (null == this.localizedDescriptions) {
            return getDescription();
        }
        String desc = (String)this.localizedDescriptions.get(locale);
        if (null == desc) {
            return getDescription();
        }
        return desc;
    }
    
    
    /**
     * Adds the localized description for the indicated Locale.
     * 
     * @param locale the Locale to which to associate the description.
     * @param desc the description to set for the specified Locale.
     */
    public void setDescription(Locale locale, String desc) {
        if (null == this.localizedDescriptions) {
            this.localizedDescriptions = new HashMap();
        }
        this.localizedDescriptions.put(locale, desc);
    }
    
    
    /**
     * Retrieves the service registry.
     * 
     * @return service registry location string.
     */
    public String getServiceRegistry() {
        return serviceRegistry;
    }
    
    
    /**
     * Sets the service registry.
     * 
     * @param s the serviceRegistry to set.
     */
    public void setServiceRegistry(String s) {
        this.serviceRegistry = s;
    }
    
    
    /**
     * Adds a registry entry.
     * 
     * @param type the type of the registry ("java", "soap", "rest", etc.)
     * @param url the URL of the registry.
     */
    public void addRegistry(String type, String url) {
        this.registries.put(type, url);
    }
    
    
    /**
     * Retrieves a registry location. 
     * 
     * @param type the type of registry ("java", "soap", "rest", etc.)
     * @return the URL of the registry.
     */
    public String getRegistry(String type) {
        return (String)this.registries.get(type);
    }
    
    
    /**
     * Retrieves all of the components.
     * 
     * @return the components stored in a Map, hashed by
     * name into Component beans.
     */
    public Map getComponents() {
        return this.components;
    }
    
    
    /**
     * Sets the components.
     * 
     * @param components the components to set.
     */
    public void setComponents(Map components) {
        this.components = components;
    }
    
    
    /**
     * Retrieves a component by name.
     * 
     * @param name the name of the desired component.
     * @return the component, if present; null if not.
     */
    public Component getComponent(String name) {
        if (null == this.components) {
            return null;
        }
        return (Component)this.components.get(name);
    }
    
    
    /**
     * Sets a component.
     * 
     * @param comp the component to set.
     */
    public void setComponent(Component comp) {
        if (null == this.components) {
            this.components = new HashMap();
        }
        this.components.put(comp.getName(), comp);
    }
    
    
    /**
     * Retrieves the IOM server host.
     * 
     * @return iomServerHost.
     */
    public String getIOMServerHost() {
        return iomHost;
    }


    /**
     * Sets the IOM server host.
     * 
     * @param iomHost the iomServerHost to set.
     */
    public void setIOMServerHost(String iomHost) {
        this.iomHost = iomHost;
    }


    /**
     * Retrieves the IOM server port.
     * 
     * @return iomServerPort.
     */
    public int getIOMServerPort() {
        return iomPort;
    }


    /**
     * Sets the IOM server port.
     * 
     * @param iomPort the iomServerPort to set.
     */
    public void setIOMServerPort(int iomPort) {
        this.iomPort = iomPort;
    }
    
    
    /**
     * Flags whether this environment is the default env for the server.
     * 
     * @param b the setting for this environment.
     */
    public void setDefault(boolean b) {
        this.defaultFlag = b;
    }
    
    
    /**
     * Determines if this is the default environment for the server.
     * 
     * @return flag set by call to setDefault.
     */
    public boolean isDefault() {
        return this.defaultFlag;
    }

}
