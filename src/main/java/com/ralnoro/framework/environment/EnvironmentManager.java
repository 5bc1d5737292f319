/*
 * Loads environment definitions from an XML document and keeps them in a map keyed by name, along
 * with the one marked as default. Each constructor gets a stream from a URL named by a system
 * property, from a URL string, or from the caller, and hands it to init. init builds an XML Schema
 * from a source found through EnvironmentResolver and runs a SAX reader whose events pass through
 * a ValidatorHandler into EnvironmentContentHandler. It then copies the handler's list into the
 * fields. Each failure is logged and rethrown as EnvironmentManagerInitializationException, and
 * the fields are set only during construction.
 */
package com.ralnoro.framework.environment;

import com.ralnoro.framework.environment.xml.BasicErrorHandler;
import com.ralnoro.framework.environment.xml.EnvironmentContentHandler;
import com.ralnoro.framework.environment.xml.EnvironmentResolver;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.ValidatorHandler;

import org.apache.log4j.Logger;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * EnvironmentManager is the central storage for SAS environment definitions. It 
 * retrieves the complete set of SAS environments from a side XML file.
 * 
 */
public class EnvironmentManager {
    
    /**
     * SAX feature URIs switched on in the reader just before parsing, so the parser validates and
     * is namespace aware in addition to the separate ValidatorHandler.
     */
    private static final String SAX_FEATURES_VALIDATION = 
        "http://xml.org/sax/features/validation";
    private static final String SAX_FEATURES_NAMESPACES =
        "http://xml.org/sax/features/namespaces";
    private static final String APACHE_FEATURES_SCHEMA_VALIDATION =
        "http://apache.org/xml/features/validation/schema";
    
    /**
     * System id given to EnvironmentResolver.resolveEntity to find the schema source; a matching
     * id is also looked up by the reader's entity resolver.
     */
    private static final String SAS_ENVIRONMENT_SCHEMA = 
        "http://www.ralnoro.com/xml/schema/sas-environments-9.2";
    
    
    
    /**
     * Name of the system property whose value the no-argument constructor uses as the document
     * URL.
     */
    public static final String ENVIRONMENT_SYSTEM_PROPERTY = "env.definition.location";
    
    private Logger logger = Logger.getLogger(getClass());
    
    /**
     * Raw map of environment name to Environment, created on the first entry; it stays null if
     * init throws before any entry is stored.
     */
    private Map environments;
    /**
     * Holds the last environment in document order whose isDefault is true; it is null if none is
     * flagged.
     */
    private Environment defaultEnvironment;
    /**
     * Set only by the URL-based constructors and used in their error messages; the stream
     * constructor leaves it null.
     */
    private String location;
    
    
    /**
     * Constructor.
     * 
     */
    public EnvironmentManager() {
        // Delegates to the URL constructor, so a missing or malformed property value fails the
        // same way as a bad URL string.
        this(System.getProperty(ENVIRONMENT_SYSTEM_PROPERTY));
    }
    
    
    /**
     * Constructor.
     * 
     * @param loc the URL to the environment document.
     */
    public EnvironmentManager(String loc) {
        this.location = loc;
        // Kept outside the try so the finally block can close it; it stays null if the URL is
        // malformed or cannot be opened.
        InputStream is = null;
        try {
            URL url = new URL(this.location);
            is = url.openStream();
            init(is);
        } catch (MalformedURLException e) {
            this.logger.fatal("Unable to properly initialize " +
                    "EnvironmentManager (MalformedURLException) using the provided URL (" 
                    + this.location + ")", e);
            // Each failure type carries its own code (INVALIDURL here, FILEIOERROR below) so
            // callers can tell a bad URL from an unreadable one.
            throw new EnvironmentManagerInitializationException("Malformed URL: " + this.location, 
                e, EnvironmentManagerInitializationException.INVALIDURL);
        } catch (IOException e) {
            this.logger.fatal("Unable to properly initialize " +
                "EnvironmentManager (IOException) using the provided URL (" 
                + this.location + ")", e);
            throw new EnvironmentManagerInitializationException("Unable to open URL: " + this.location, 
                e, EnvironmentManagerInitializationException.FILEIOERROR);
        } finally {
            // Runs on success and on every failure path; close ignores a null stream.
            close(is);
        }
        
    }
    
    
    /**
     * Constructor.
     * 
     * @param s the InputStream to the environment document.
     */
    public EnvironmentManager(InputStream s) {
        // The caller owns the stream, and this constructor does not close it.
        init(s);
    }
    
    
    /**
     * Retrieves the environment map.
     * 
     * @return a Map, keyed by environment name, of the configured 
     *         environment definitions.
     */
    public Map getEnvironments() {
        // Returns the internal map itself, so changes made by a caller change this manager's
        // state.
        return this.environments;
    }
    
    
    /**
     * Retrieves the default environment definition.
     * 
     * @return the default Environment.
     */
    public Environment getDefaultEnvironment() {
        return this.defaultEnvironment;
    }
    
    
    /**
     * Parses and loads the environment file.
     * 
     * @param is the InputStream from which to read the environment doc.
     */
    private void init(InputStream is) {
        
        try {
            
            // Gets every event the validator passes on and collects Environment objects, which are
            // read back after parsing.
            EnvironmentContentHandler environmentHandler = 
                new EnvironmentContentHandler();
            
            // Factory for the W3C XML Schema language.
            SchemaFactory factory = 
                SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");

            
            // Final so the anonymous resolver below can capture it; the same instance resolves the
            // schema, its references and the document's entities.
            final EnvironmentResolver sasxsd = 
                new EnvironmentResolver(getClass().getClassLoader());
            
            // Resolved with an empty public id; its byte stream becomes the schema source below.
            InputSource insrc = 
                sasxsd.resolveEntity("", SAS_ENVIRONMENT_SCHEMA);
            
            // Resources referenced by the schema being compiled are fetched through the same
            // EnvironmentResolver rather than from their system ids.
            factory.setResourceResolver(new LSResourceResolver() {
                public LSInput resolveResource(String type,
                                               String namespaceURI, 
                                               String publicId, 
                                               String systemId,
                                               String baseURI) {
                    
                    // Minimal LSInput holding only what its setters store; string data and
                    // certified text are not kept, so the schema factory reads from the byte
                    // stream.
                    LSInput impl = new LSInput() {
                        
                        String baseURI;
                        InputStream byteStream;
                        Reader characterStream;
                        String encoding;
                        String publicId;
                        String systemId;
                        
                        public String getBaseURI() {
                            return this.baseURI;
                        }
                        public InputStream getByteStream() {
                            return this.byteStream;
                        }
                        public boolean getCertifiedText() {
                            return false;
                        }
                        public Reader getCharacterStream() {
                            return this.characterStream;
                        }
                        public String getEncoding() {
                            return encoding;
                        }
                        public String getPublicId() {
                            return this.publicId;
                        }
                        public String getStringData() {
                            return null;
                        }
                        public String getSystemId() {
                            return this.systemId;
                        }
                        public void setBaseURI(String baseURI) {
                            this.baseURI = baseURI;
                        }
                        public void setByteStream(InputStream byteStream) {
                            this.byteStream = byteStream;
                        }
                        public void setCertifiedText(boolean certifiedText) {
                        }
                        public void setCharacterStream(Reader characterStream) {
                            this.characterStream = characterStream;
                        }
                        public void setEncoding(String encoding) {
                            this.encoding = encoding;
                        }
                        public void setPublicId(String publicId) {
                            this.publicId = publicId;
                        }
                        public void setStringData(String stringData) {
                        }
                        public void setSystemId(String systemId) {
                            this.systemId = systemId;
                        }
                    };
                    
                    // Any exception, including one from a null InputSource, is logged, and the
                    // input is still returned with whatever fields were set before the failure.
                    try {
                        impl.setBaseURI(baseURI);
                        InputSource source = 
                            sasxsd.resolveEntity(publicId, systemId);
                        impl.setByteStream(source.getByteStream());
                        // Every resolved resource is declared as UTF-8, whatever its own encoding.
                        impl.setEncoding("UTF-8");
                        impl.setPublicId(publicId);
                        impl.setSystemId(systemId);
                    } catch (Exception e) {
                        EnvironmentManager.this.logger.fatal(
                            "Unable to properly initialize " +
                            "EnvironmentManager due to a failure in the " +
                            "resource resolver: " + e.getMessage(), e);
                    }
                    return impl;
                }
            });
            
            Source schemaFile = new StreamSource(insrc.getByteStream());
            
            // Compiling the schema is what triggers the resource resolver above for any referenced
            // files.
            Schema schema = factory.newSchema(schemaFile);

            
            ValidatorHandler validationHandler = 
                schema.newValidatorHandler();
            // The content handler only receives events that have passed through the validator.
            validationHandler.setContentHandler(environmentHandler);

            // Now parse our document...
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            parserFactory.setValidating(true);
            // Reader comes from a namespace-aware, validating parser factory; the features set
            // below repeat these settings on the reader itself.
            XMLReader reader = parserFactory.newSAXParser().getXMLReader();
            
            // Now parse the document.
            reader.setEntityResolver(sasxsd);
            // Chain is reader, then validator, then environment handler, so parsing drives
            // validation and collection in one pass.
            reader.setContentHandler(validationHandler);
            reader.setErrorHandler(new BasicErrorHandler());
            reader.setFeature(SAX_FEATURES_VALIDATION, true);
            reader.setFeature(SAX_FEATURES_NAMESPACES, true);
            reader.setFeature(APACHE_FEATURES_SCHEMA_VALIDATION, true);
            // The stream is not closed here; the URL constructor closes it, and the stream
            // constructor leaves that to its caller.
            reader.parse(new InputSource(is));
            
            // Now we should have a handler that has cached in it
            // everything we need.
            List envs = environmentHandler.getEnvironments();
            // A document that parses but yields no environments is rejected, using the
            // message-only exception with no cause or code.
            if ((null == envs) || (envs.isEmpty())) {
                throw new EnvironmentManagerInitializationException(
                    "No SAS environment definitions have been found in the specified resource.");
            }
            Environment e;
            Iterator iter = envs.iterator();
            while (iter.hasNext()) {
                e = (Environment)iter.next();
                if (null == this.environments) {
                    this.environments = new HashMap();
                }
                // A later environment with the same name replaces the earlier one in the map.
                this.environments.put(e.getName(), e);
                // With two entries marked default, the second overwrites the first, so the last
                // one wins.
                if (e.isDefault()) {
                    this.defaultEnvironment = e;
                }
            }

        } catch (IOException e) {
            this.logger.fatal("Unable to properly initialize " +
                "EnvironmentManager due to IOException reading the " +
                "specified resource.", e);
            throw new EnvironmentManagerInitializationException("Unable to open resource.", 
                e, EnvironmentManagerInitializationException.FILEIOERROR);
        } catch (ParserConfigurationException e) {
            this.logger.fatal("Unable to properly initialize " +
                    "EnvironmentManager due to a " + 
                    "ParserConfigurationException. ", e);
            throw new EnvironmentManagerInitializationException("Unable to parse " +
                "environment definition resource.", 
                e, EnvironmentManagerInitializationException.UNREADABLEXML);
        } catch (SAXException e) {
            // The message goes to standard output in addition to the fatal log entry below.
            System.out.println(e.getMessage());
            this.logger.fatal("Unable to properly initialize " +
                "EnvironmentManager due to a SAXException reading the " +
                "specified resource.", e);
            throw new EnvironmentManagerInitializationException("SAX parser is unable " +
                "to parse environment definition resource.", 
                e, EnvironmentManagerInitializationException.UNREADABLEXML);
        }
        
    }

    
    /**
     * Null-safe close that logs an IOException instead of throwing it, so the finally block in the
     * URL constructor cannot replace an exception already in flight.
     */
    private void close(InputStream is) {
        try {
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            this.logger.error("Unable to close stream:", e);
        }
    }
}
