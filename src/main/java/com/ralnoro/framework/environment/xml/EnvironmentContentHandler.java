/*
 * Builds a list of Environment objects from an environment XML document as a SAX content handler.
 * startElement clears the text buffer and creates the current Environment or Component, or records
 * a description's locale or a registry's interface type. characters collects element text, and
 * endElement hands that text to the current environment or component. A closing environment
 * element appends the finished environment to the list. Because these objects live in fields
 * across callbacks, component, description, registry and IOM elements must appear inside an
 * environment that has already started.
 */
package com.ralnoro.framework.environment.xml;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.framework.environment.Component;
import com.ralnoro.framework.environment.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class EnvironmentContentHandler implements ContentHandler {
	private static final String XSD_ENVIRONMENT = "environment";
	private static final String XSD_DESCRIPTION = "desc";
	private static final String XSD_SERVICE_REGISTRY = "service-registry";
	private static final String XSD_COMPONENT = "component";
	private static final String XSD_IOM_CLIENT = "iom-client-connection";
    private static final String XSD_IOM_HOST = "host";
    private static final String XSD_IOM_PORT = "port";
	private static final String XSD_NAMING_INITIAL = "java-naming-factory-initial";
	private static final String XSD_NAMING_URL = "java-naming-provider-url";
	
	private static final String ATTR_NAME = "name";
	private static final String ATTR_DEFAULT = "default";
	private static final String ATTR_LANG = "lang";
	
	private static final String ATTR_INTERFACE_TYPE = "interface-type";
	
	/**
	 * Created at the first closing environment element, so getEnvironments returns null for a
	 * document without one.
	 */
	private List	environments;
	private Environment environment;
	private Component component;
	/**
	 * Replaced at every start tag, so a parent's text is lost once a child starts; only leaf
	 * element text is meaningful.
	 */
	private StringBuffer elementContent;
	private String interfaceType;
	/**
	 * Set only by a description with xml:lang and cleared when that description ends, so a later
	 * description without lang uses the default setter.
	 */
	private Locale locale;
	
	public List getEnvironments() {
		return this.environments;
	}
	
	public void characters(char[] ch, int start, int length) throws SAXException {
		this.elementContent.append(new String(ch, start, length));
	}

	public void endDocument() throws SAXException {
	}

	public void endElement(String uri, String localName, String name) throws SAXException {
		
		// Matching is on localName, which SAX fills reliably only when the parser is
		// namespace-aware.
		if (localName.equals(XSD_ENVIRONMENT)) {
			if (null == this.environments) {
				this.environments = new ArrayList();
			}
			this.environments.add(this.environment);
		} else if (localName.equals(XSD_DESCRIPTION)) {
			if (this.locale != null) {
				this.environment.setDescription(this.locale, this.elementContent.toString());
				this.locale = null;
			} else {
				this.environment.setDescription(this.elementContent.toString());
			}
		} else if (localName.equals(XSD_SERVICE_REGISTRY)) {
			String url = this.elementContent.toString();
			// Only a registry whose interface-type equals the Java type also becomes the main
			// service registry. Every registry, including one with no interface-type (null), is
			// still added under its type.
			if (Environment.JAVA_INTERFACE_TYPE.equals(this.interfaceType)) {
				this.environment.setServiceRegistry(url);
			}
			this.environment.addRegistry(this.interfaceType, url);
		} else if (localName.equals(XSD_COMPONENT)) {
			this.environment.setComponent(this.component);
		} else if (localName.equals(XSD_NAMING_INITIAL)) {
			this.component.setInitialContext(this.elementContent.toString());
		} else if (localName.equals(XSD_NAMING_URL)) {
			this.component.setProviderUrl(this.elementContent.toString());
		} else if (localName.equals(XSD_IOM_HOST)) {
		    this.environment.setIOMServerHost(this.elementContent.toString());
		} else if (localName.equals(XSD_IOM_PORT)) {
		    // The text is parsed without trimming, so "8080" gives 8080, while " 8080" or an empty
		    // element fails and is rethrown as SAXException.
		    int port = 0;
		    
		    try {
		        port = Integer.parseInt(this.elementContent.toString());
		    } catch (NumberFormatException nfe) {
		        throw new SAXException("Unable to parse <" + XSD_IOM_CLIENT + "><" + XSD_IOM_PORT + "> value.");
		    }
		    
		    this.environment.setIOMServerPort(port);
		}
			
	}

	public void endPrefixMapping(String prefix) throws SAXException {
	}

	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
	}

	public void processingInstruction(String target, String data) throws SAXException {
	}

	public void setDocumentLocator(Locator locator) {
	}

	public void skippedEntity(String name) throws SAXException {
	}

	public void startDocument() throws SAXException {
	}

	public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {
		this.elementContent = new StringBuffer();
		if (localName.equals(XSD_ENVIRONMENT)) {
			String ename = atts.getValue("", ATTR_NAME);
			this.environment = new Environment(ename);
			String def = atts.getValue("", ATTR_DEFAULT);
			// Only a case-insensitive "true" sets the default flag; an absent or other value
			// leaves the environment as constructed.
			if ("true".equalsIgnoreCase(def)) {
				this.environment.setDefault(true);
			}
		} else if (localName.equals(XSD_DESCRIPTION)) {
			// Read from the XML namespace, so this is the xml:lang attribute, not a plain lang
			// attribute.
			String lang = atts.getValue("http://www.w3.org/XML/1998/namespace", ATTR_LANG);
			if (null != lang) {
				this.locale = LocaleUtil.getLocaleFromXml(lang);
			}
		} else if (localName.equals(XSD_COMPONENT)) {
			String cname = atts.getValue("", ATTR_NAME);
			this.component = new Component(cname);
		} else if (localName.equals(XSD_SERVICE_REGISTRY)) {
			this.interfaceType = atts.getValue("", ATTR_INTERFACE_TYPE);
		}
	}

	public void startPrefixMapping(String prefix, String uri) throws SAXException {
	}
	
	
}
