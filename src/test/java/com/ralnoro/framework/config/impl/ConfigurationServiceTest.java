/*
 * Tests ConfigurationService over a PropertiesApplicationDAO fed from Properties.
 * application.names lists the applications, comma-separated, and each application's keys are
 * prefixed with its name and a dot. Its settings key lists further keys that are read as settings.
 * The "SAS Application Infrastructure" application carries site-wide values such as the default
 * theme and policies. Applications registered at run time join the configured ones, but only they
 * can be unregistered.
 */
package com.ralnoro.framework.config.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.framework.config.Application;
import com.ralnoro.framework.config.ApplicationNotFoundException;
import com.ralnoro.framework.config.ApplicationRegistration;
import com.ralnoro.framework.config.dao.PropertiesApplicationDAO;

import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

public class ConfigurationServiceTest {

    /**
     * A service over the properties of two configured applications.
     */
    public static ConfigurationService service(String theme) {
        Properties p = new Properties();
        p.setProperty("application.names", "Portal,SAS Application Infrastructure");
        p.setProperty("Portal.description", "The portal");
        p.setProperty("Portal.defaultInstance", "TRUE");
        p.setProperty("Portal.protocol", "http");
        p.setProperty("Portal.host", "localhost");
        p.setProperty("Portal.port", "8080");
        p.setProperty("Portal.context", "portal");
        p.setProperty("Portal.settings", "Color");
        p.setProperty("Portal.Color", "blue");
        // Setting names may contain dots, and each one's value sits under the application prefix
        // plus that name.
        p.setProperty("SAS Application Infrastructure.settings", "Default.Theme,Policy.AllowClientPasswordStorage");
        p.setProperty("SAS Application Infrastructure.Default.Theme", theme);
        p.setProperty("SAS Application Infrastructure.Policy.AllowClientPasswordStorage", "true");
        return service(p);
    }

    /**
     * Wires the DAO into a fresh service, and the properties are set before anything reads them.
     */
    private static ConfigurationService service(Properties p) {
        PropertiesApplicationDAO dao = new PropertiesApplicationDAO();
        dao.setProperties(p);
        ConfigurationService s = new ConfigurationService();
        s.setApplicationDAO(dao);
        return s;
    }

    @Test
    public void configuredApplicationsAndUrls() {
        ConfigurationService s = service("blue");
        // Names come back in the order they are listed.
        assertEquals(Arrays.asList("Portal", "SAS Application Infrastructure"), s.getApplicationNames());
        assertEquals("The portal", s.getConfiguration("Portal").getDescription());
        assertTrue(s.getConfiguration("Portal").isDefaultInstance());
        assertEquals("blue", s.getSettings("Portal").getProperty("Color"));
        // Both configured applications count as registrations.
        assertEquals(2, s.getRegistrations().size());
        assertTrue(s.getSiteConfiguration().isClientPasswordStorageAllowed());
        // A policy that is not set reads as false.
        assertFalse(s.getSiteConfiguration().getPolicy("Policy.Unset"));

        assertEquals("http://localhost:8080/portal", s.getRootUrl("Portal"));
        assertEquals("http://127.0.0.1:8080/portal", s.getRootIPUrl("Portal"));
        // The query string is appended after "?".
        assertEquals("http://localhost:8080/portal/home?a=1", s.generateUrl("Portal", "home", "a=1"));
        Properties parms = new Properties();
        parms.setProperty("b", "2");
        // The page already carries a query, so the extra parameters join it with "&".
        assertEquals("http://localhost:8080/portal/home?x=0&b=2", s.generateUrl("Portal", "home?x=0", parms));
    }

    @Test
    public void anApplicationWithoutContextOrSomeSettingsStillServesUrls() {
        // Without a port or context, the root URL has no ":port" and ends with "/".
        Properties p = new Properties();
        p.setProperty("application.names", "Root");
        p.setProperty("Root.protocol", "http");
        p.setProperty("Root.host", "localhost");
        // Size is listed but never set, and the settings still load.
        p.setProperty("Root.settings", "Color,Size");
        p.setProperty("Root.Color", "blue");
        ConfigurationService s = service(p);

        assertEquals("blue", s.getSettings("Root").getProperty("Color"));
        assertEquals("http://localhost/", s.getRootUrl("Root"));
        Properties parms = new Properties();
        parms.setProperty("q", "a & b=c");
        // Parameter values are URL-encoded: space becomes "+", "&" becomes %26 and "=" becomes
        // %3D.
        assertEquals("http://localhost/find?q=a+%26+b%3Dc", s.generateUrl("Root", "find", parms));
    }

    @Test
    public void registerAndUnregister() {
        ConfigurationService s = service("blue");
        Application a = new Application();
        a.setName("Reports");
        ApplicationRegistration r = new ApplicationRegistration();
        r.setProtocol("https");
        r.setHost("localhost");
        r.setContext("/reports");
        a.setRegistration(r);

        assertFalse(s.isRegistered("Reports"));
        s.register(a);
        assertTrue(s.isRegistered("Reports"));
        assertTrue(s.getApplicationNames().contains("Reports"));
        assertEquals("https://localhost/reports", s.getRootUrl("Reports"));
        try {
            // Registering the same name twice throws IllegalArgumentException.
            s.register(a);
            fail("registered twice");
        } catch (IllegalArgumentException expected) {
            // already there
        }
        try {
            // Applications from the data layer cannot be unregistered and throw
            // IllegalArgumentException.
            s.unregister("Portal");
            fail("unregistered a configured application");
        } catch (IllegalArgumentException expected) {
            // the data layer's applications stay
        }
        s.unregister("Reports");
        assertFalse(s.isRegistered("Reports"));
    }

    @Test(expected = ApplicationNotFoundException.class)
    public void anUnknownApplicationIsNotFound() {
        // An unknown name throws ApplicationNotFoundException.
        service("blue").getApplication("Nobody");
    }

    @Test(expected = ApplicationNotFoundException.class)
    public void unregisteringAnUnknownApplicationIsNotFound() {
        // Unregistering an unknown name throws ApplicationNotFoundException rather than
        // IllegalArgumentException.
        service("blue").unregister("Nobody");
    }
}
