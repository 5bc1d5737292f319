package com.ralnoro.framework.commons.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.log4j.Logger;

/**
 * Generically reads data from a given URL. Data may be read from a URL in
 * context of this web application, or may be read from a URL from an
 * otherwise remote server.
 */
public class
    HttpUtil
    {

        private static final Logger logger = Logger.getLogger( HttpUtil.class );
        private static final String PROXY_HOST = "http.proxyHost";
        private static final String PROXY_PORT = "http.proxyPort";

        /**
         * read a URL, retrying the request up to <code>maxTries</code>
         * times before failing.
         *
         * @param url
         *      the URL to retrieve;
         *      may be on this server or on a remote host.
         *
         * @param maxTries
         *      retry the retrieval <code>maxTries</code> times.
         *
         * @param sleepTime
         *      sleep for <code>sleepTime</code> between
         *      successive requests.
         *      measured in milliseconds.
         *
         * @param interfaceTarget
         *      The ip portion used to locate the client interface.
         *
         * @return
         *      the data or <code>null</code>.
         */
        static public
        String
        readUrl(
            URL url,
            int maxTries,
            int sleepTime,
            String interfaceTarget ) throws IOException
            {
            // Passes no proxy prefix, so this overload never uses a proxy.
            return( readUrl( url, maxTries, sleepTime, interfaceTarget, null ) );
            }
        /**
         * read a URL, retrying the request up to <code>maxTries</code>
         * times before failing. A proxy services may be implemented.
         *
         * @param url
         *      the URL to retrieve;
         *      may be on this server or on a remote host.
         *
         * @param maxTries
         *      retry the retrieval <code>maxTries</code> times.
         *
         * @param sleepTime
         *      sleep for <code>sleepTime</code> between
         *      successive requests.
         *      measured in milliseconds.
         *      the socket timeout is 500ms less than this.
         *
         * @param interfaceTarget
         *      The ip portion we are looking for to discern the appropriate client interface.
         *
         * @param proxyPrefix
         *      The system prefix used to determine the host and port.
         *      Ex. For '[prefix].http.proxyHost=0.0.0.0' and '[prefix].http.proxyPort=8080',
         *              proxyPrefix should be '[prefix]'
         *
         * @return
         *      the data or <code>null</code>.
         */
        static public
        String
        readUrl(
            URL url,
            int maxTries,
            int sleepTime,
            String interfaceTarget,
            String proxyPrefix ) throws IOException
            {
            String rv = null;
            int numTries = 0;
            HttpClientParams params = new HttpClientParams();
            // The read timeout is sleepTime minus 500 ms, so a sleepTime of 2000 gives 1500 ms. A
            // sleepTime of exactly 500 gives 0, which sockets treat as no timeout.
            params.setSoTimeout( sleepTime - 500 );
            HttpClient client = new HttpClient( params );
            String host = url.getHost();
            boolean bGoodRetrieval = false;
            String proxyHost = null;
            String proxyPort = null;
            boolean usingProxy = false;
            int port = 0;
            // Binding to an interface and using a proxy are exclusive. When interfaceTarget is
            // non-null, proxyPrefix is never read.
            if ( interfaceTarget != null )
                {
                try
                    {
                        InetAddress ia = null;
                        if ( interfaceTarget != null )
                            {
                            // Returns null when no local address starts with interfaceTarget. The
                            // client then keeps its default local address.
                            ia = locateInterface( interfaceTarget );
                            // if no match is found, then punt and allow the default
                            // route be taken
                            if ( ia != null )
                                {
                                client.getHostConfiguration().setLocalAddress( ia );
                                }
                            }
                    }
                catch ( SocketException ex )
                    {
                    logger.error( "Exception getting connection to " + url + ": " + ex.getMessage(), ex );
                    }
                }
             else if (null != proxyPrefix)
                {
                // Appends the separating dot, so a prefix of "myapp" reads "myapp.http.proxyHost"
                // and "myapp.http.proxyPort".
                if (!proxyPrefix.endsWith("."))
                    {
                    proxyPrefix = proxyPrefix + ".";
                    }
                proxyHost = System.getProperty(proxyPrefix + PROXY_HOST);
                proxyPort = System.getProperty(proxyPrefix + PROXY_PORT);
                if (proxyHost != null && proxyPort != null)
                    {
                    try
                        {
                        // A non-numeric port is logged and the proxy is not used. The request then
                        // goes direct.
                        port = Integer.parseInt(proxyPort);
                        usingProxy = true;
                        }
                    catch (NumberFormatException e)
                        {
                        logger.error(proxyPrefix + PROXY_HOST + "=" + proxyHost + " : " +
                                     proxyPrefix + PROXY_PORT + "=" + proxyPort, e);
                        }
                    }
                else if ((proxyHost != null && proxyPort == null) ||
                              (proxyHost == null && proxyPort != null))
                    {
                    logger.debug("A proxy prefix was provided but one or more values were not found; " +
                                      proxyPrefix + PROXY_HOST + "=" + proxyHost + " : " + proxyPrefix +
                                      PROXY_PORT + "=" + proxyPort);
                    }
                // If proxyHost or proxyPort is missing, then punt and allow the default
                //  route to be taken via normal http process instead of using the proxy.
                }
            GetMethod method = null;
            // A maxTries of zero or less skips the loop, and the method returns null after
            // logging.
            while ( numTries < maxTries )
                {
                if ( numTries > 0 ) logger.info( "HttpUtil tries:" + numTries );
                try
                    {
                    if ( usingProxy )
                        {
                        // Set on every try with the same host and port, since these are fixed
                        // before the loop.
                        client.getHostConfiguration().setProxy( proxyHost, port );
                        }

                    method = new GetMethod( url.toString() );

                    /*
                    *  Set the Host header unless the host is 'localhost'
                    *  or looks like an ip address (leading digit).
                    */
                    char ch = host.toLowerCase().charAt( 0 );
                    // Any host whose first character is a digit skips the Host header. This
                    // includes a name such as "9host.example", not only IP addresses. An empty
                    // host makes charAt(0) throw an unchecked exception that is not caught here.
                    boolean isTargetHost = true;
                    if ( ch == 'l'  &&  host.equalsIgnoreCase( "localhost" ) )
                        {
                        /*
                         *  skip adding host header on a match for 'localhost'
                         */
                        isTargetHost = false;
                        }
                     else if ( ch >= '0'  && ch <='9')
                        {
                        /*
                         * consider it an ip address, which could be the subnet
                         * that we need to match - so we skip it.
                         */
                        isTargetHost = false;
                        }
                    if ( isTargetHost)
                        {
                        StringBuffer sb = new StringBuffer() ;
                        sb.append( url.getHost() ).append( ":" ).append( url.getPort()) ;
                        try
                            {
                                method.addRequestHeader( new Header( "Host", sb.toString() ) );
                            }
                        catch ( Exception ex )
                            {
                            ex.printStackTrace();
                            }
                        }
                    client.executeMethod( method );

                    // Every status except 200 counts as a failed try and is retried, including
                    // other 2xx codes. Only 404 is logged per try.
                    switch ( method.getStatusCode() )
                        {
                        case HttpStatus.SC_OK:
                            byte data[] = method.getResponseBody();
                            // Decodes with the platform default charset, whatever the response
                            // declares.
                            rv = new String( data );
                            bGoodRetrieval = true;
                            break;
                        case HttpStatus.SC_NOT_FOUND:
                            rv = null;
                            logger.error( "ERROR 404 url: " + url );
                            ++numTries;
                            break;
                        default:
                            rv = null;
                            ++numTries;
                            break;
                        }
                    // A successful read leaves the loop here, before the sleep, so success never
                    // waits.
                    if ( bGoodRetrieval ) break;
                    }
                catch ( IOException ex )
                    {
                    rv = null;
                    if ( logger.isDebugEnabled() )
                        {
                        logger.debug( "url: " + url.toString(), ex );
                        }
                    ++numTries;
                    }
                finally
                    {
                    // Each try builds a fresh GetMethod, so its connection is released on every
                    // path before the next try.
                    if ( null!=method )
                    	method.releaseConnection();
                    }
                try
                    {
                    // The sleep also follows the last failed try, so a total failure takes at
                    // least maxTries × sleepTime. For example, 3 × 2000 = 6000 ms, plus any time
                    // spent waiting on the socket.
                    Thread.sleep( sleepTime );
                    }
                catch ( InterruptedException ex )
                    {
                    logger.error( "url: " + url, ex );
                    // Restores the interrupt flag so callers can still see it, then stops
                    // retrying. Any earlier failure leaves rv null.
                    Thread.currentThread().interrupt();
                    break;
                    }
                }
            // Logged once, after all tries are spent or the loop was interrupted.
            if ( null == rv )
                {
                logger.error( "resource not found: url: " + url);
                }
            return ( rv );
            }
        /**
         * Given the subnet information, we return the InetAddress associated with
         * that subnet. Null is returned if no address matches; if several
         * interfaces match, the last one wins. The subnet is presumed to be an
         * address prefix such as a three-octet string.
         *
         * @param subnet
         *  current subnet to be used to locate the Iface on the subnet.
         *
         * @return
         *  The InetAddress suitable for direct access.
         *
         * @throws SocketException
         *  If the network interfaces cannot be listed.
         */
        private static
        InetAddress
        locateInterface( String subnet )
        throws SocketException
            {
            InetAddress rv = null;
            for
                ( Enumeration e1 = NetworkInterface.getNetworkInterfaces();
                  e1.hasMoreElements(); )
                {
                NetworkInterface ni = (NetworkInterface) e1.nextElement();
                for ( Enumeration e2 = ni.getInetAddresses(); e2.hasMoreElements(); )
                    {
                    InetAddress ia = (InetAddress) e2.nextElement();
                    String myAddr = ia.getHostAddress();
                    // We are not doing some screening, so it is up to the caller
                    // to ensure that the subnet info is accurate - that is it
                    // uniquely points to the subnet for addressing.
                    if ( myAddr.startsWith( subnet ) )
                        {
                        rv = ia;
                        break;
                        }
                    }
                }
            return rv;
            }
    }
