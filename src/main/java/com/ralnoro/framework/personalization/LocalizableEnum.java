/*
 * Personalization enum base that reports ".lcl" as its label suffix instead of the inherited one.
 */
package com.ralnoro.framework.personalization;

public abstract class LocalizableEnum extends PersonalizationEnum
{ 
	public LocalizableEnum( String key )
	{
		super( key );
	}
	
	@Override
	protected String getLabelSuffix()
	{
		return ".lcl";
	}
	
}
