package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class SASLegalNoticesTest
{
    @Test
    public void legalStatements()
    {
        String single = SASLegalNotices.getLegalStatement("2026", null, Locale.US);
        assertTrue(single.startsWith("Copyright (c) 2026 Ralnoro Inc.\nAll rights reserved.\n\n"));
        assertTrue(single.contains("Government rights\n"));
        // No unfilled placeholder braces may remain in the text.
        assertFalse(single.contains("{"));

        String range = SASLegalNotices.getLegalStatement("2020", "2026", "Uses the Widget library.", Locale.US);
        assertTrue(range.startsWith("Copyright (c) 2020-2026 Ralnoro Inc."));
        // The extra text is placed after a blank line at the end.
        assertTrue(range.endsWith("\n\nUses the Widget library."));
        // An end year equal to the start year prints the same as no end year, and null extra text
        // adds nothing.
        assertEquals(single, SASLegalNotices.getLegalStatement("2026", "2026", null, Locale.US));
    }

    @Test
    public void singleLineCopyrightsAndTheHtmlForm()
    {
        assertEquals("Copyright (c) 2026 Ralnoro Inc. All rights reserved.",
                     SASLegalNotices.getSingleLineCopyright("2026", null, Locale.US));
        assertEquals("Copyright &copy; 2019-2026 Ralnoro Inc. All rights reserved.",
                     SASLegalNotices.getSingleLineCopyright("2019", "2026", true, Locale.US));
        // true selects the HTML form.
        String html = SASLegalNotices.getLegalStatement("2026", null, "A <b> & \"c\"", true, Locale.US);
        assertTrue(html.startsWith("Copyright &copy; 2026 Ralnoro Inc.<br/>All rights reserved.<br/><br/>"));
        // The extra text has <, >, & and the quotes escaped.
        assertTrue(html.endsWith("A &lt;b&gt; &amp; &quot;c&quot;"));
    }

    @Test
    public void acknowledgements()
    {
        assertTrue(SASLegalNotices.getAcknowledgement(SASLegalNotices.APACHE).contains("Apache Software Foundation"));
        assertTrue(SASLegalNotices.getAcknowledgement(SASLegalNotices.MYSQL, Locale.US).contains("MySQL"));
        // With true, the acknowledgement includes a web address in parentheses.
        assertTrue(SASLegalNotices.getAcknowledgement(SASLegalNotices.APACHE, true).contains("(https://www.apache.org/)"));
        // A resource that does not exist gives null.
        assertNull(SASLegalNotices.getAcknowledgement("SASLegalNotices.Acknowledgement.Nobody.txt", Locale.US));
    }
}
