package com.ralnoro.framework.commons.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List of breadcrumbs for a given page.
 * A page will or will not have breadcrumbs but if it does there may be more than one so
 * this class contains a list of BackToLinks.
 */
public class Breadcrumbs implements Serializable {

	private static final long serialVersionUID = 0x01L;

    /** The breadcrumb links. */
    private List<BackToLink> links = new ArrayList<BackToLink>();

    /**
     * @return The number of breadcrumbs I represent.
     */
    public int size() {
        return this.links.size();
    }
    /**
     * Add a link.
     *
     * @param link
     *   The link to add.
     */
    public void add(BackToLink link) {
        this.links.add(link);
    }
    /**
     * @return The List of links.
     * Do not modify this list, if you do the consequences are undefined.
     */
    public List<BackToLink> getLinks() {
        return this.links;
    }
    /**
     * @param i
     *   The bread crumb index.
     * @return The breadcrumb at the 'i'th position.
     */
    public BackToLink getLink(int i) {
        return this.links.get(i);
    }
    /**
     * @return TRUE if links exist
     */
    public boolean hasBreadcrumbs() {
        return !this.links.isEmpty();
    }
}
