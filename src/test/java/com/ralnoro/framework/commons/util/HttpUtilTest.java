/*
 * Runs HttpUtil.readUrl against an in-process HttpServer bound to a loopback port. The server
 * answers "hello" with status 200 for /page and "missing" with 404 for any other path. It also
 * records each request URI, so a test can count attempts and see retries. Each test gets a fresh
 * server from start, and stop clears the proxy properties so they cannot affect later tests.
 */
package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpUtilTest
{
    private static final int SLEEP = 600;   // readUrl's socket timeout is 500 ms less

    private HttpServer server;
    /**
     * Request URIs are recorded in arrival order. A request sent through a proxy records the
     * absolute URL.
     */
    private List<String> requests = new ArrayList<String>();

    @Before
    public void start() throws Exception
    {
        // Port 0 lets the system choose a free port, which local reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            boolean found = exchange.getRequestURI().getPath().equals("/page");
            byte[] body = (found ? "hello" : "missing").getBytes("UTF-8");
            // The body length is sent in the headers so the client reads exactly that many bytes.
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream os = exchange.getResponseBody())
            {
                os.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop()
    {
        server.stop(0);
        System.clearProperty("test.http.proxyHost");
        System.clearProperty("test.http.proxyPort");
    }

    private String local(String path)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void readsThePage() throws Exception
    {
        // The second argument is the number of tries, and the third is the SLEEP value.
        assertEquals("hello", HttpUtil.readUrl(new URL(local("/page")), 2, SLEEP, null));
        // A successful first try stops any further attempts.
        assertEquals(1, requests.size());
    }

    @Test
    public void aMissingPageIsTriedAgainThenNull() throws Exception
    {
        // The 404 is tried again until both tries are used, and then readUrl gives null.
        assertNull(HttpUtil.readUrl(new URL(local("/gone")), 2, SLEEP, null));
        assertEquals(2, requests.size());
    }

    @Test
    public void theProxyComesFromThePrefixedProperties() throws Exception
    {
        // The "test" prefix passed as the fifth argument makes readUrl read these properties,
        // which point the proxy at the local server.
        System.setProperty("test.http.proxyHost", "127.0.0.1");
        System.setProperty("test.http.proxyPort", String.valueOf(server.getAddress().getPort()));
        URL remote = new URL("http://pages.example.invalid/page");
        // The .invalid host can never resolve, so "hello" can only come back through the proxy.
        assertEquals("hello", HttpUtil.readUrl(remote, 1, SLEEP, null, "test"));
        // The proxied request line carries the full URL rather than just its path.
        assertEquals(remote.toString(), requests.get(0));
    }

    @Test
    public void anInterfaceTargetBindsTheClientToThatInterface() throws Exception
    {
        // The prefix "127.0.0." matches the loopback address the server listens on, and the read
        // through that interface still succeeds.
        assertEquals("hello", HttpUtil.readUrl(new URL(local("/page")), 1, SLEEP, "127.0.0."));
    }
}
