package com.ralnoro.framework.commons.util;

import java.io.Serializable;

/**
 * A small class to help bind breadcrumb links.
 */
public class BackToLink implements Serializable {

	private static final long serialVersionUID = 0x01L;

	/** This bread crumb's label. */
	private String label;
	/** This bread crumb's url. */
	private String url;
	/**
	 * True if this link should redirect only within the application context, as
	 * opposed to pointing to a URL within some other servlet context or taking us
	 * outside of the aforementioned servlet contexts. Defaults to <code>false</code>.
	 */
	private boolean intraApplication = false;

	/**
	 * Create a new BackToLink.
	 * 
	 * @param url   The URL, as a String.
	 * @param label The label.
	 */
	public BackToLink(String url, String label) {
		this.url = url;
		this.label = label;
	}

	/**
	 * Sets the application context of the current URL
	 * 
	 * @param intraApplication true implies the URL is within the same application
	 *                         context. Should not be true for URLs in other
	 *                         contexts, even if they resolve to SAS applications!
	 */
	public void setIntraApplication(boolean intraApplication) {
		this.intraApplication = intraApplication;
	}

	/**
	 * @return true if the URL is the same application context. Resolves to
	 *         <code>false</code> for the default BackToLink.
	 */
	public boolean isIntraApplication() {
		return intraApplication;
	}

	/**
	 * @return This Object's URL.
	 */
	public String getURL() {
		return url;
	}

	/**
	 * @return This Object's label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @return A user-friendly identification string.
	 */
	@Override
	public String toString() {
		return ("\n" +
				"label: " + getLabel() +
				"\turl: " + getURL());
	}
}
