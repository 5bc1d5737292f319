/*
 * Tests that EnvironmentManager loads environment definitions from a file URL, from an input
 * stream or from the location named by a system property. It also checks that each kind of failure
 * surfaces as an EnvironmentManagerInitializationException carrying its own code.
 */
package com.ralnoro.framework.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnvironmentManagerTest {

    /**
     * Two environments, of which only prod is marked default. Prod has a description with and
     * without a language, two service registries told apart by interface type, an IOM connection
     * and one named component, so the accessors checked below all read from one document.
     */
    private static final String XML =
        "<?xml version='1.0' encoding='UTF-8'?>\n" +
        "<environments xmlns='http://www.ralnoro.com/xml/schema/sas-environments-9.2'>\n" +
        " <environment name='dev'>\n" +
        "  <desc>Development</desc>\n" +
        " </environment>\n" +
        " <environment name='prod' default='true'>\n" +
        "  <desc>Production</desc>\n" +
        "  <desc xml:lang='fr-FR'>Production (fr)</desc>\n" +
        "  <iom-client-connection><host>iom.local</host><port>8591</port></iom-client-connection>\n" +
        "  <service-registry interface-type='java'>http://localhost:8080/registry</service-registry>\n" +
        "  <service-registry interface-type='rest'>http://localhost:8080/rest</service-registry>\n" +
        "  <component name='portal'>\n" +
        "   <java-naming-factory-initial>org.example.Factory</java-naming-factory-initial>\n" +
        "   <java-naming-provider-url>iiop://localhost:2809</java-naming-provider-url>\n" +
        "  </component>\n" +
        " </environment>\n" +
        "</environments>\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 into a new file of the temporary folder, which the rule deletes
     * after each test, and returns the file URI that the manager takes as a location.
     */
    private String write(String xml) throws Exception {
        File f = folder.newFile();
        Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return f.toURI().toString();
    }

    @Test
    public void environmentsFromAUrl() throws Exception {
        EnvironmentManager m = new EnvironmentManager(write(XML));
        assertEquals(2, m.getEnvironments().size());
        Environment prod = m.getDefaultEnvironment();
        // The default is the very instance held in the map under its name, not a second object.
        assertSame(prod, m.getEnvironments().get("prod"));
        // The map comes back untyped, hence the cast; dev has no default attribute, so it is not
        // the default.
        assertFalse(((Environment)m.getEnvironments().get("dev")).isDefault());
        assertEquals("Production", prod.getDescription());
        // France matches the fr-FR description, while Germany has no match and falls back to the
        // description without a language.
        assertEquals("Production (fr)", prod.getDescription(Locale.FRANCE));
        assertEquals("Production", prod.getDescription(Locale.GERMANY));
        // With no interface type given, the registry returned is the one marked java.
        assertEquals("http://localhost:8080/registry", prod.getServiceRegistry());
        assertEquals("http://localhost:8080/rest", prod.getRegistry(Environment.REST_INTERFACE_TYPE));
        assertEquals("iom.local", prod.getIOMServerHost());
        assertEquals(8591, prod.getIOMServerPort());
        Component portal = prod.getComponent("portal");
        assertEquals("org.example.Factory", portal.getInitialContext());
        assertEquals("iiop://localhost:2809", portal.getProviderUrl());
    }

    @Test
    public void environmentsFromAStreamAndFromTheSystemProperty() throws Exception {
        EnvironmentManager m = new EnvironmentManager(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
        assertEquals("prod", m.getDefaultEnvironment().getName());

        System.setProperty(EnvironmentManager.ENVIRONMENT_SYSTEM_PROPERTY, write(XML));
        try {
            assertEquals(2, new EnvironmentManager().getEnvironments().size());
        } finally {
            // Cleared in finally so that a failed assertion cannot leave the property set for
            // later tests.
            System.clearProperty(EnvironmentManager.ENVIRONMENT_SYSTEM_PROPERTY);
        }
    }

    /**
     * The AssertionError from fail is not caught by this catch clause, so a location that loads
     * without error fails the test.
     */
    private static void assertCode(int code, String location) {
        try {
            new EnvironmentManager(location);
            fail("no exception for " + location);
        } catch (EnvironmentManagerInitializationException e) {
            assertEquals(code, e.getCode());
        }
    }

    @Test
    public void failuresCarryTheirCodes() throws Exception {
        assertCode(EnvironmentManagerInitializationException.INVALIDURL, "no scheme here");
        assertCode(EnvironmentManagerInitializationException.FILEIOERROR,
                   new File(folder.getRoot(), "absent.xml").toURI().toString());
        // An unclosed root element, and below it an environment without its name attribute, both
        // count as unreadable XML.
        assertCode(EnvironmentManagerInitializationException.UNREADABLEXML, write("<environments>"));
        assertCode(EnvironmentManagerInitializationException.UNREADABLEXML,
                   write(XML.replace(" name='dev'", "")));
    }
}
