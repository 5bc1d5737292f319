package com.ralnoro.framework.config;

import java.io.Serializable;

/**
 * Defines the configuration for an application.
 * 
 */
public class ApplicationConfiguration implements Serializable
{
    //
    //  Serial version UID
    //
    private static final long serialVersionUID = 1L;

    //
    //  Private variables.
    //
    private String name;
    private String description;
    private String vendor;
    private String vendorId;
    private String productName;
    private String productId;
    private String specVendor;
    private String specVersion;
    private String historyId;
    private boolean defaultInstance = false;
    private String associatedApplications;
    private String softwareVersion;
    
    /**
     * Returns the description. 
     * 
     * @return
     */
    public String getDescription() 
    {
        return description;
    }

    /**
     * Sets the description. 
     * 
     * @param d
     */
    public void setDescription(String d) 
    {
        this.description = d;
    }

    /**
     * Returns the historyId. 
     * 
     * @return
     */
    public String getHistoryId() 
    {
        return historyId;
    }

    /**
     * Sets the historyId. 
     * 
     * @param h
     */
    public void setHistoryId(String h) 
    {
        this.historyId = h;
    }

    /**
     * Returns the name. 
     * 
     * @return the name.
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
     * Returns the unique id of the product. 
     * 
     * @return
     */
    public String getProductId() 
    {
        return productId;
    }

    /**
     * Sets the unique product id. 
     * 
     * @param p
     */
    public void setProductId(String p) 
    {
        this.productId = p;
    }

    /**
     * Returns the name of the product. 
     * 
     * @return the name of the product.
     */
    public String getProductName() 
    {
        return productName;
    }

    /**
     * Sets the product name. 
     * 
     * @param n
     */
    public void setProductName(String n) 
    {
        this.productName = n;
    }

    /**
     * Returns the specVendor. 
     * 
     * @return
     */
    public String getSpecVendor() 
    {
        return specVendor;
    }

    /**
     * Sets the specVendor. 
     * 
     * @param s
     */
    public void setSpecVendor(String s) 
    {
        this.specVendor = s;
    }

    /**
     * Returns the specVersion. 
     * 
     * @return
     */
    public String getSpecVersion() 
    {
        return specVersion;
    }

    /**
     * Sets the specVersion. 
     * 
     * @param s
     */
    public void setSpecVersion(String s) 
    {
        this.specVersion = s;
    }

    /**
     * Returns the vendor. 
     * 
     * @return
     */
    public String getVendor() 
    {
        return vendor;
    }

    /**
     * Sets the vendor. 
     * 
     * @param v
     */
    public void setVendor(String v) 
    {
        this.vendor = v;
    }

    /**
     * Returns the vendorId. 
     * 
     * @return
     */
    public String getVendorId() 
    {
        return vendorId;
    }

    /**
     * Sets the vendorId. 
     * 
     * @param i
     */
    public void setVendorId(String i) 
    {
        this.vendorId = i;
    }
    
    /**
     * Denotes whether this application instance should be used as the default instance
     * in the case where multiple instances of the same application type exist.
     * 
     * @return True if the the current application instance should be used as the
     *         default instance. False if the application is not the default instance.
     *         (the default behavior)
     */
    public boolean isDefaultInstance()
    {    	
    	return defaultInstance;
    }
    
    /**
     * Sets if this application should be the default instance.
     * 
     * @param di
     */
    public void setDefaultInstance(Boolean di)
    {
    	this.defaultInstance = di;
    }
    
    /**
     * Returns a String containing a comma separated list of the fully qualified application names 
     * that are logically associated with this application.
     * 
     * @return String containing a comma separated list of the fully qualified application names that 
     * are logically associated with this application.
     */
    public String getAssociatedApplications()
    {
    	if (null == associatedApplications)
    	{
        	return "";
    	}
    	return associatedApplications;
    }
    
    /**
     * Sets the list of associated applications as a comma delimited String.
     * 
     * @param associatedApps
     */
    public void setAssociatedApplications(String associatedApps)
    {
    	this.associatedApplications = associatedApps;
    }
    
    /**
     * Returns the software version.
     * 
     * @return
     */
    public String getSoftwareVersion()
    {
    	return this.softwareVersion;
    }
    /**
     * Sets the software version.
     * 
     * @param version
     */
    public void setSoftwareVersion(String version)
    {
    	this.softwareVersion = version;
    }
}
