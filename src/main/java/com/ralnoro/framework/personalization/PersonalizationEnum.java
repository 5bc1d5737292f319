/*
 * Base for personalization choices: each instance stores its key and sets its resource bundle to
 * the personalization i18n resources.
 */
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public class PersonalizationEnum extends AbstractEnum
{
	private static final long serialVersionUID = 1L;
		
	public PersonalizationEnum( String key ) {
		super(key);
		this.setBundle("com.ralnoro.framework.personalization.i18n.AppResources");
	}
	
}
