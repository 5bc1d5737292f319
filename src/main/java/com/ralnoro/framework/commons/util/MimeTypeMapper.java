package com.ralnoro.framework.commons.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Utility to look up real mime types from extensions.
 *
 */
public final class MimeTypeMapper
{
    //
    // Static Variables
    //

    // extension (e.g. "doc") -> MIME type (e.g. "application/msword")
    private static Map extensionToMime = new HashMap();

    // MIME type (e.g. "application/msword") -> extension (e.g. "doc")
    private static Map mimeToExtension = new HashMap();

    /**
     * Keys are stored exactly as written in mimeimages.txt and getImage does not lowercase its
     * argument, so image lookups are case-sensitive, unlike the other two maps.
     */
    private static Map mimeToImage = new HashMap();

    private static final Logger logger = Logger.getLogger(MimeTypeMapper.class);
    /**
     * The default mimeType for unknown files.
     */
    private static final String DEFAULT_TYPE = "application/octet-stream";

    //
    // Static Initialization
    //

    static
    {
        // The IOException is logged rather than rethrown, so the class still loads. The maps then
        // hold whatever was read before the failure, and lookups for anything missing return null.
        try
        {
            loadMap();
        }
        catch (IOException ioe)
        {
            logger.fatal("Failed to load mime type map: " + ioe, ioe);
        }
    }

    //
    // Static Methods
    //

    /**
     * Return the MIME type for the file name (base on the extension).
     * 
     * @param fileName The file name minus any directory information (i.e. "foo.txt")
     * 
     * @return The MIME type, or <code>null</code> if no extension could be found.
     */
    public static String getMimeType(String fileName)
    {
        // The last dot is used, so "archive.tar.gz" yields "gz". A null file name throws
        // NullPointerException here.
        int index = fileName.lastIndexOf(".");

        if (index < 0)
        {
            return null;
        }
        else
        {
            String ext = fileName.substring(index + 1);
            return getMimeTypeFromExtension(ext);
        }
    }

    /**
     * Retrieve the MIME type from the given extension.
     * 
     * @param ext The extension (e.g. "doc")
     * 
     * @return The MIME type (e.g. "application/msword"), or <code>null</code>.
     */
    public static String getMimeTypeFromExtension(String ext)
    {
        // Extensions are stored lowercased at load time, so lowercasing here makes "DOC" and "doc"
        // find the same entry.
        ext = ext.toLowerCase();
        String mime = (String) extensionToMime.get(ext);
        return mime;
    }

    /**
     * Retrieve the extension from the given MIME type.
     * 
     * @param mimeType MIME type (e.g. "application/msword")
     * 
     * @return The extension, or <code>null</code>.
     */
    public static String getExtension(String mimeType)
    {
        // MIME keys of mimeToExtension are lowercased at load time, which makes this lookup
        // case-insensitive.
        mimeType = mimeType.toLowerCase();
        return (String) mimeToExtension.get(mimeType);
    }

    /**
     * Retrieve the name of the image used to display the given MIME type.
     * 
     * @param mimeType MIME type (e.g. "application/msword")
     * 
     * @return The image name if known, else the generic document image name is returned.
     */
    public static String getImage(String mimeType)
    {
        String image = (String) mimeToImage.get(mimeType);
        if (null == image)
        {
            // Any MIME type with no line in mimeimages.txt, including null, gets this generic
            // image.
            image = "DocTypeDocument.gif";
        }
        return image;
    }

    /**
     * Retrieve the default mime type for unknown file types.
     * 
     * @return Default MIME type (e.g. "application/octet-stream")
     */
    public static String getDefaultMimeType()
    {
        return DEFAULT_TYPE;
    }

    /**
     * Load up the extension/mime type map. This method uses the classpath resources mimetypes.txt
     * and mimeimages.txt. Each line of these files contains a mapping from MIME type to extension
     * (or image), and can be commented out with a '#'. Each line must contain a Mime type and at
     * least one extension.
     * 
     * @throws IOException If we couldn't load the classpath resources.
     */
    private static void loadMap() throws IOException
    {
        // loop over every entry found in the mime types file
        InputStream is = null;
        InputStreamReader isReader = null;
        BufferedReader reader = null;
        ClassLoader loader = MimeTypeMapper.class.getClassLoader();
        // getResources returns every copy of the file on the classpath, so several jars can
        // contribute. A later file overwrites earlier entries with the same key, in classpath
        // order.
        Enumeration<URL> resources = loader.getResources("META-INF/mimetypes.txt");
        while (resources.hasMoreElements())
        {
            try
            {
                // prepare to parse this file
                is = resources.nextElement().openStream();
                // No charset is given, so the platform default encoding is used to read the file.
                isReader = new InputStreamReader(is);
                reader = new BufferedReader(isReader);
                String next;
                
                // read every line in the file
                while (null != (next = reader.readLine()))
                {
                    // skip any lines that begin with a '#' - these are comments
                    if (next.startsWith("#"))
                        continue;

                    // tokenize the line, skipping anything we don't need
                    StringTokenizer tokens = new StringTokenizer( next );
                    // Blank lines and lines holding only a MIME type with no extension are
                    // ignored.
                    if (tokens.countTokens() < 2)
                        continue;

                    String mime = tokens.nextToken(); // e.g. "application/msword"
                    String ext = tokens.nextToken().toLowerCase(); // e.g. "doc"

                    // the first extension is the preferred one for this type
                    extensionToMime.put(ext, mime);
                    // Each line overwrites the reverse entry. If one MIME type appears on several
                    // lines, the first extension of the last such line is what getExtension
                    // returns.
                    mimeToExtension.put(mime.toLowerCase(), ext);

                    // map any additional extensions (not the first)
                    while (tokens.hasMoreTokens())
                    {
                        // skip blank tokens
                        String token = tokens.nextToken();
                        if (0 == token.length())
                            continue;

                        // Extra extensions map forward only, so getExtension never returns them.
                        extensionToMime.put(token.toLowerCase(), mime);
                    }
                }
            }
            finally
            {
                // close this reader
                if (null != reader)
                    reader.close();
            }
        }

        // loop over every entry found in the images file
        resources = loader.getResources("META-INF/mimeimages.txt");
        while (resources.hasMoreElements())
        {
            try
            {
                // prepare to parse this file
                is = resources.nextElement().openStream();
                isReader = new InputStreamReader(is);
                reader = new BufferedReader(isReader);
                String next;
    
                // read every line in the file
                while (null != (next = reader.readLine()))
                {
                    // skip any lines that begin with a '#' - these are comments
                    if (next.startsWith("#"))
                        continue;
    
                    // tokenize the line, skipping anything we don't need
                    StringTokenizer tokens = new StringTokenizer( next );
                    if (tokens.countTokens() < 2)
                        continue;
                    // Unlike mimetypes.txt, the MIME type is not lowercased here, and any tokens
                    // after the image name are ignored.
                    String mime = tokens.nextToken(); // e.g. "application/msword"
                    String image = tokens.nextToken(); // e.g. "worddoc.gif"
    
                    // map this image
                    mimeToImage.put(mime, image);
                }
            }
            finally
            {
                // close this reader
                if (null != reader)
                    reader.close();
            }
        }
    }

    //
    // Constructors
    //

    /**
     * This is a static utility only.
     */
    private MimeTypeMapper()
    {
    }
}
