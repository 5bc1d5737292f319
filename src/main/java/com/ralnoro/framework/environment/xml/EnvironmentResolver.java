package com.ralnoro.framework.environment.xml;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves the SAS environments schema to the copy shipped with the framework.
 */
public class EnvironmentResolver implements EntityResolver {

    private static final String SAS_ENVIRONMENT_SCHEMA =
        "http://www.ralnoro.com/xml/schema/sas-environments-9.2";
    private static final String SAS_ENVIRONMENT_SCHEMA_RESOURCE =
        "sas-environments-9.2.xsd";

    private ClassLoader loader;


    /**
     * Constructor.
     * 
     * @param cl the ClassLoader that reads the shipped schema.
     */
    public EnvironmentResolver(ClassLoader cl) {
        this.loader = cl;
    }


    /**
     * Answers the SAS environments schema with the shipped copy.
     * 
     * @param publicId the public id of the entity.
     * @param systemId the system id of the entity.
     * @return an InputSource on the schema, or null for any other entity.
     */
    public InputSource resolveEntity(String publicId, String systemId) {
        if (!SAS_ENVIRONMENT_SCHEMA.equals(systemId)) {
            return null;
        }
        InputStream is = this.loader.getResourceAsStream(SAS_ENVIRONMENT_SCHEMA_RESOURCE);
        InputSource source = new InputSource(is);
        source.setSystemId(systemId);
        return source;
    }
}
