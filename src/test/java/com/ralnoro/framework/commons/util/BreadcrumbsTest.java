/*
 * Checks that Breadcrumbs keeps added BackToLink entries in insertion order, reachable both by
 * getLink and through getLinks, and that hasBreadcrumbs turns true once one is added.
 */
package com.ralnoro.framework.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BreadcrumbsTest
{
    @Test
    public void linksAreKeptInOrder()
    {
        Breadcrumbs b = new Breadcrumbs();
        assertFalse(b.hasBreadcrumbs());
        b.add(new BackToLink("/home", "Home"));
        BackToLink reports = new BackToLink("/reports", "Reports");
        reports.setIntraApplication(true);
        b.add(reports);
        assertTrue(b.hasBreadcrumbs());
        assertEquals(2, b.size());
        assertEquals("Home", b.getLink(0).getLabel());
        assertEquals("/reports", b.getLinks().get(1).getURL());
        assertTrue(b.getLink(1).isIntraApplication());
    }
}
