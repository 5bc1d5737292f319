package com.ralnoro.framework.config;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Bean containing the application registration.
 * 
 */
public class ApplicationRegistration implements Serializable
{
    //
    //  Serial version UID
    //
    private static final long serialVersionUID = 1L;

    //
    //  Private variables.
    //
    private String name;
    /**
     * A port of -1 means "not set". getUri then leaves the port out of the URL.
     */
    private String protocol;
    private String host;
    private int  port = -1;
    private String context;
    private String subnet;
    private String externalProtocol;
    private String externalHost;
    private String externalContext;
    /**
     * -1 means no external port, so getExternalPort falls back to the internal port.
     */
    private int externalPort = -1;


    /**
     * Sets the context. 
     * 
     * @param c
     */
    public void setContext(String c) 
    {
        this.context = c;
    }

    /**
     * Sets the host. 
     * 
     * @param h
     */
    public void setHost(String h) 
    {
        this.host = h;
    }

    /**
     * Sets the port. 
     * 
     * @param p
     */
    public void setPort(int p) 
    {
        this.port = p;
    }

    /**
     * Sets the protocol. 
     * 
     * @param p
     */
    public void setProtocol(String p) 
    {
        this.protocol = p;
    }

    /**
     * Returns the port. 
     * 
     * @return the port.
     */
    public int getPort() 
    {
        return port;
    }

    /**
     * Returns the protocol. 
     * 
     * @return
     */
    public String getProtocol() 
    {
        return protocol;
    }

    /**
     * Returns the context. 
     * 
     * @return the application context.
     */
    public String getContext() 
    {
        return context;
    }

    /**
     * Returns the name. 
     * 
     * @return the name of the application.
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
     * Returns the host. 
     * 
     * @return the host name.
     */
    public String getHost() 
    {
        return host;
    }

    
    /**
     * Determines if this should be served over HTTPS.
     * 
     * @return A flag denoting if the application should be served over HTTPS.
     */
    public boolean isSecure()
    {
        // The match is case-insensitive, so "HTTPS" also counts as secure.
        return "https".equalsIgnoreCase(protocol);
    }

    /**
     * The protocol as seen by the client.
     * 
     * @return
     */
    public String getExternalProtocol() 
    {
        if (null != this.externalProtocol)
        {
            return this.externalProtocol;
        }
        return getProtocol();
    }
    
    /**
     * Sets the external protocol.
     * 
     * @param externalProtocol
     */
    public void setExternalProtocol(String externalProtocol) 
    {
        this.externalProtocol = externalProtocol;
    }
    
    /**
     * The host name as seen by the client.
     * 
     * @return
     */
    public String getExternalHost() 
    {
        if (null != this.externalHost)
        {
            return this.externalHost;
        }
        return getHost();
    }
    
    /**
     * Sets the external host name.
     * 
     * @param externalHost
     */
    public void setExternalHost(String externalHost) 
    {
        this.externalHost = externalHost;
    }
    
    /**
     * The port as seen by the client.
     * 
     * @return
     */
    public int getExternalPort() 
    {
        // Only -1 triggers the fallback. Any other value, including 0, is returned as the external
        // port.
        if (-1 != this.externalPort)
        {
            return this.externalPort;
        }
        return getPort();
    }
    
    /**
     * Sets the external port.
     * 
     * @param externalPort
     */
    public void setExternalPort(int externalPort) 
    {
        this.externalPort = externalPort;
    }
    
    /**
     * The context as seen by the client.
     * 
     * @return
     */
    public String getExternalContext() 
    {
        if (null != this.externalContext)
        {
            return this.externalContext;
        }
        return getContext();
    }
    
    /**
     * Sets the external context.
     * 
     * @param externalContext
     */
    public void setExternalContext(String externalContext)
    {
        this.externalContext = externalContext;
    }

    /**
     * Identifies the private subnet on which this
     * server is running.
     * 
     * @return the subnet identifier.
     */
    public String getSubnet() 
    {
        return subnet;
    }

    /**
     * Sets the subnet.
     * 
     * @param subnet
     */
    public void setSubnet(String subnet) 
    {
        this.subnet = subnet;
    }
    
    /**
     * Returns the external URL.
     * 
     * @return url.
     */
    public String getExternalUrl()
    {
        // The external URL is used only when the external host, port and context are all set. If
        // even one is missing, the whole internal URL is returned and the other external settings
        // are ignored. The protocol still falls back to the internal one.
        if (null != externalContext && null != externalHost && -1 != externalPort)
        {
            return getUri(getExternalProtocol(), externalHost, externalPort, externalContext);
        }
        return getUrl();
    }

    /**
     * Returns the URL built from the internal host.
     * 
     * @return The URL.
     */
    public String getUrl()
    {
        return getUri(host);
    }

    /**
     * Returns the IP version of the url.
     * 
     * @return the IP version of the url.
     */
    public String getIPUrl()
    {
        try
        {
            // This resolves the host by name lookup, so the call can block on the network.
            InetAddress address = InetAddress.getByName(host);
            return getUri(address.getHostAddress());
        }
        catch( UnknownHostException e )
        {
            // An unresolvable host becomes an unchecked exception. The original lookup failure is
            // kept as its cause.
            IllegalStateException ise = new IllegalStateException("Unable to determine IP Address for "+host);  //$NON-NLS-1$
            ise.initCause(e);
            throw ise;
        }
    }
    
    /**
     * Generates the application URL.
     * 
     * @param server
     * @return The URL.
     */
    protected String getUri(String server)
    {
        return getUri(protocol, server, port, context);
    }

    /**
     * Generates the application URL.
     * 
     * @param prtcl
     * @param hst
     * @param prt
     * @param cntxt
     * 
     * @return The URL.
     * @throws IllegalStateException If host is not specified.
     */
    protected String getUri( String prtcl, String hst, int prt, String cntxt )
    {
        // A null host is rejected. An empty host instead yields a path-only URL such as "/portal".
        if (null == hst)
        {
            throw new IllegalStateException("The server host must be specified."); //$NON-NLS-1$
        }
        if (null == cntxt)
        {
            cntxt = ""; //$NON-NLS-1$
        }

        StringBuffer uri = new StringBuffer();

        if (!"".equals(hst)) //$NON-NLS-1$
        {
            // A host that already starts with a scheme is used as given, and the protocol is not
            // prefixed.
            if (!hst.startsWith("http:") && !hst.startsWith("https:"))  //$NON-NLS-1$//$NON-NLS-2$
            {
                uri.append(prtcl);
                uri.append("://");  //$NON-NLS-1$
            }
            uri.append(hst);
            if (-1 != prt && 80 != prt)
            {
                uri.append(":").append( prt );  //$NON-NLS-1$
            }
        }
        // A leading slash is ensured, so a null or empty context gives a trailing "/".
        if ((0 == cntxt.length()) || ('/' != cntxt.charAt(0)))
        {
            uri.append("/");  //$NON-NLS-1$
        }
        uri.append(cntxt);

        return uri.toString();
    }

}
