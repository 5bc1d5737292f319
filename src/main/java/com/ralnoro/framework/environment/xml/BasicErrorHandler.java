/*
 * Handles SAX parse errors by logging them at debug level and not rethrowing, so parsing
 * continues; warnings and fatal errors keep the DefaultHandler behaviour.
 */
package com.ralnoro.framework.environment.xml;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class BasicErrorHandler extends DefaultHandler {
    private Logger logger = Logger.getLogger(this.getClass());

    // implementation of the ErrorHandler interface
    public void error(final SAXParseException exception)
          throws SAXException {
       if (this.logger.isDebugEnabled())  this.logger.debug("SAX Parser error: " + exception.getMessage());
    }


}
