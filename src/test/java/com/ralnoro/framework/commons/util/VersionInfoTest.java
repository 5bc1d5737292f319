/*
 * Checks that VersionInfo reads the version parts and the build date from a jar manifest's
 * Implementation-Version. The first test copies VersionInfo's own class file into a temporary jar
 * with a versioned manifest. It then loads that class through a class loader with no parent, so
 * the class found is the copy inside the jar. Its methods are reached by reflection because that
 * class is distinct from the test's VersionInfo. The second test uses the class as normally
 * loaded, which the test expects to have no manifest version.
 */
package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VersionInfoTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void versionsAndBuildDateFromTheManifest() throws Exception
    {
        // This builds the resource path of VersionInfo's class file, used both to read it and to
        // name the jar entry.
        String entry = VersionInfo.class.getName().replace('.', '/') + ".class";
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, "904000.0.0.20261210093000");
        File jar = folder.newFile("version.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest);
             InputStream in = VersionInfo.class.getClassLoader().getResourceAsStream(entry))
        {
            out.putNextEntry(new JarEntry(entry));
            byte[] buffer = new byte[8192];
            // The loop copies the class bytes until read reports no more.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        }

        // With a null parent, VersionInfo cannot come from the test classpath, only from the jar
        // that carries the manifest.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, null))
        {
            Class c = loader.loadClass(VersionInfo.class.getName());
            // getVersionInfo is static, so it is invoked with a null target and given the class
            // name.
            Object info = c.getMethod("getVersionInfo", String.class).invoke(null, c.getName());
            assertEquals("9", call(info, "getMajorVersion"));
            assertEquals("04", call(info, "getMinorVersion"));
            assertEquals("000", call(info, "getMicroVersion"));
            assertEquals("9.04.000", call(info, "getBuildVersion"));
            // GregorianCalendar counts months from zero, so 11 is the twelfth month, matching the
            // 12 in the version's timestamp.
            Date built = new GregorianCalendar(2026, 11, 10, 9, 30, 0).getTime();
            assertEquals(built, c.getMethod("getBuildDate", Locale.class).invoke(info, Locale.US));
        }
    }

    @Test
    public void classesWithoutAManifestVersionHaveNoVersions() throws Exception
    {
        VersionInfo info = VersionInfo.getVersionInfo(VersionInfo.class.getName());
        // Without a version, the getters give null rather than throwing.
        assertNull(info.getMajorVersion());
        assertNull(info.getBuildDate());
    }

    /**
     * This calls a public no-argument method by name on the object's own class, which is needed
     * because info belongs to another class loader.
     */
    private static Object call(Object o, String name) throws Exception
    {
        Method m = o.getClass().getMethod(name);
        return m.invoke(o);
    }
}
