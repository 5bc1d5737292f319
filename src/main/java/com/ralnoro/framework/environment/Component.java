package com.ralnoro.framework.environment;

/**
 * Component is a bean representation of the 
 * environment.component element.
 */
public class Component {
  
    private String name;
    private String initialContext;
    private String providerUrl;

    
    /**
     * Default constructor.
     */
    public Component() {
    }
    
    
    /**
     * Constructor.
     * 
     * @param name the name of the component.
     */
    public Component(String name) {
        setName(name);
    }

    
    /**
     * Constructor.
     * 
     * @param name the name of the component.
     * @param ctxt the initial context.
     * @param url the provider URL.
     */
    public Component(String name, String ctxt, String url) {
        setName(name);
        setInitialContext(ctxt);
        setProviderUrl(url);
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
     * @param name the name to set.
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Retrieves the initialContext.
     * 
     * @return initialContext.
     */
    public String getInitialContext() {
        return initialContext;
    }


    /**
     * Sets the initialContext.
     * 
     * @param initialContext the initialContext to set.
     */
    public void setInitialContext(String initialContext) {
        this.initialContext = initialContext;
    }


    /**
     * Retrieves the providerUrl.
     * 
     * @return providerUrl.
     */
    public String getProviderUrl() {
        return providerUrl;
    }


    /**
     * Sets the providerUrl.
     * 
     * @param providerUrl the providerUrl to set.
     */
    public void setProviderUrl(String providerUrl) {
        this.providerUrl = providerUrl;
    }

}
