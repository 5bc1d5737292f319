/*
 * Builds Application beans from one flat Properties set whose keys are prefixed with an
 * application name. getApplication checks the name against the comma-separated "application.names"
 * list. It then reads name-prefixed keys into a new ApplicationConfiguration,
 * ApplicationRegistration and settings Properties, and attaches all three to a new Application.
 * getAll repeats that lookup for each listed name. setProperties must be called before either
 * lookup, because props is read afresh on every call.
 */
package com.ralnoro.framework.config.dao;

import com.ralnoro.framework.config.Application;
import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.ApplicationRegistration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;

/**
 * Finds all the configuration information from a set of properties.
 * 
 */
public class PropertiesApplicationDAO implements ApplicationDAOInterface
{
    //
    //  Public Constants.
    //
    /** Constant value for the site configuration property defining the DAO to use for the configuration metadata. */
    public static final String SITE_CONFIGURATION_PROPERTY = "application.dao"; //$NON-NLS-1$
    
    //
    //  Private Constants.
    //
    private static final String APPLICATION_NAMES = "application.names"; //$NON-NLS-1$
    /**
     * Each suffix is appended to the application name, so for "crm" the description comes from
     * "crm.description".
     */
    private static final String DESCRIPTION = ".description"; //$NON-NLS-1$
    private static final String VENDOR = ".vendor"; //$NON-NLS-1$
    private static final String VENDOR_ID = ".vendor.id"; //$NON-NLS-1$
    private static final String PRODUCT_NAME = ".product.name"; //$NON-NLS-1$
    private static final String PRODUCT_ID = ".product.id"; //$NON-NLS-1$
    private static final String SPEC_VENDOR = ".spec.vendor"; //$NON-NLS-1$
    private static final String SPEC_VERSION = ".spec.version"; //$NON-NLS-1$
    private static final String HISTORY_ID = ".history.id"; //$NON-NLS-1$
    private static final String DEFAULT_INSTANCE = ".defaultInstance"; //$NON-NLS-1$
    private static final String ASSOCIATED_APPLICATIONS = ".associatedApplications"; //$NON-NLS-1$
    private static final String SOFTWARE_VERSION = ".softwareVersion"; //$NON-NLS-1$
    /** Configuration property identifying additional application settings. */
    private static final String SETTINGS = ".settings"; //$NON-NLS-1$
    private static final String PROTOCOL = ".protocol"; //$NON-NLS-1$
    private static final String HOST = ".host"; //$NON-NLS-1$
    private static final String PORT = ".port"; //$NON-NLS-1$
    private static final String CONTEXT = ".context"; //$NON-NLS-1$
    
    //
    //  Private variables.
    //
    private Properties props;
    
    /**
     * Sets the properties to use.
     * 
     * @param p The properties.
     */
    public void setProperties(Properties p)
    {
        // The reference is kept rather than copied, so later changes to p are seen by the next
        // lookup.
        this.props = p;
    }
    /* (non-Javadoc)
     * @see com.ralnoro.framework.config.dao.ApplicationDAOInterface#reload()
     */
    public void reload()
    {
        // Nothing to reload: the properties are read on every lookup.
    }

    /* (non-Javadoc)
     * @see com.ralnoro.framework.config.dao.ApplicationDAOInterface#getApplication(java.lang.String)
     */
    public Application getApplication(String name)
    {
        // Names are matched exactly after splitting on commas, with no trimming: in "a, b" the
        // second entry is " b", which does not match "b".
        if (!Arrays.asList(this.props.getProperty(APPLICATION_NAMES, "").split(",")).contains(name)) //$NON-NLS-1$ //$NON-NLS-2$
        {
            return null;
        }
        Application a = new Application();
        a.setName(name);
        
        ApplicationConfiguration ac = new ApplicationConfiguration();
        ac.setName(name);
        ac.setDescription(this.props.getProperty(name+DESCRIPTION));
        ac.setVendor(this.props.getProperty(name+VENDOR));
        ac.setVendorId(this.props.getProperty(name+VENDOR_ID));
        ac.setProductName(this.props.getProperty(name+PRODUCT_NAME));
        ac.setProductId(this.props.getProperty(name+PRODUCT_ID));
        ac.setSpecVendor(this.props.getProperty(name+SPEC_VENDOR));
        ac.setSpecVersion(this.props.getProperty(name+SPEC_VERSION));
        ac.setHistoryId(this.props.getProperty(name+HISTORY_ID));
        ac.setSoftwareVersion(this.props.getProperty(name+SOFTWARE_VERSION));
        
        // Only a value equal to "true", ignoring case, makes this the default instance; a missing
        // key or any other text gives false.
        String di = this.props.getProperty(name+DEFAULT_INSTANCE);
        if (null == di)
        {
            ac.setDefaultInstance(Boolean.FALSE);
        }
        else
            if (di.equalsIgnoreCase("true")) //$NON-NLS-1$
        {
            ac.setDefaultInstance(Boolean.TRUE);
        }
        else
        {
            ac.setDefaultInstance(Boolean.FALSE);
        }
        
        // A missing key is stored as an empty string rather than null.
        String aa = this.props.getProperty(name+ASSOCIATED_APPLICATIONS);
        if (null == aa)
        {
        	aa = "";
        }
        ac.setAssociatedApplications(aa);
        a.setConfiguration(ac);
        
        ApplicationRegistration r = new ApplicationRegistration();
        r.setName(name);
        r.setProtocol(this.props.getProperty(name+PROTOCOL));
        r.setHost(this.props.getProperty(name+HOST));
        String portString = this.props.getProperty(name+PORT);
        // A missing port falls back to 80, which ApplicationRegistration.getUri leaves out of the
        // URL. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        int port = (null == portString)? 80 : Integer.parseInt(portString);
        r.setPort(port);
        r.setContext(this.props.getProperty(name+CONTEXT));
        a.setRegistration(r);
        
        Properties settings = new Properties();
        // This value lists setting names rather than values. For example,
        // "crm.settings=theme,lang" reads "crm.theme" and "crm.lang" and stores them under the
        // keys "theme" and "lang". A listed name with no value is skipped.
        String appSettings = this.props.getProperty(name+SETTINGS);
        if (StringUtils.isNotEmpty(appSettings)) 
        {
            StringTokenizer tokens = new StringTokenizer(appSettings, ","); //$NON-NLS-1$
            while (tokens.hasMoreTokens()) 
            {
                String curTok = tokens.nextToken();
                String property = name+"."+curTok; //$NON-NLS-1$
                String value = this.props.getProperty(property);        
                if (null != value)
                {
                    settings.setProperty(curTok, value);
                }
            }
        }
        // The settings object is set even when no settings are listed, so getSetting on the result
        // sees empty Properties instead of null.
        a.setSettings(settings);
        
        return a;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.framework.config.dao.ApplicationDAOInterface#getAll()
     */
    public List getAll()
    {
        List list = new ArrayList();
        
        // StringUtils.split drops empty tokens, so "a,,b" yields two lookups. Tokens are not
        // trimmed, and each one is looked up with the same exact-match rule as getApplication.
        String[] tokens = StringUtils.split(this.props.getProperty(APPLICATION_NAMES, ""), ","); //$NON-NLS-1$ //$NON-NLS-2$
        for (int idx=0; idx < tokens.length; idx++)
        {
            list.add(getApplication(tokens[idx]));
        }
        
        return list;
    }

}
