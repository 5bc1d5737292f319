/*
 * Tests MimeTypeMapper lookups from file names, extensions and MIME types, along with the icon
 * image names chosen for each type.
 */
package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MimeTypeMapperTest
{
    @Test
    public void typesExtensionsAndImages()
    {
        // Only the extension after the last dot counts, and its upper case still matches.
        assertEquals("application/pdf", MimeTypeMapper.getMimeType("report.final.PDF"));
        assertEquals("image/jpeg", MimeTypeMapper.getMimeTypeFromExtension("jpeg"));
        // The type is matched regardless of case, and image/jpeg maps back to "jpg" even though
        // "jpeg" also maps to it.
        assertEquals("jpg", MimeTypeMapper.getExtension("IMAGE/JPEG"));
        assertEquals("DocTypePDF.gif", MimeTypeMapper.getImage("application/pdf"));
        assertEquals("application/octet-stream", MimeTypeMapper.getDefaultMimeType());
        // from the test's own files, which also hold a blank line and a type with nothing after it
        assertEquals("application/x-test", MimeTypeMapper.getMimeType("a.tst"));
        assertEquals("DocTypeTest.gif", MimeTypeMapper.getImage("application/x-test"));
    }

    @Test
    public void unknownNamesAndTypes()
    {
        // A name with no extension gives null.
        assertNull(MimeTypeMapper.getMimeType("README"));
        assertNull(MimeTypeMapper.getMimeTypeFromExtension("nosuch"));
        // An unknown type falls back to a generic document image rather than null.
        assertEquals("DocTypeDocument.gif", MimeTypeMapper.getImage("application/x-unknown"));
    }
}
