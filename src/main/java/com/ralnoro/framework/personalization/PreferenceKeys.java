/*
 * String constants naming user preferences, each made of a group token and a setting token joined
 * by a dot. The class holds no state and no behaviour.
 */
package com.ralnoro.framework.personalization;

public class PreferenceKeys
{
	/**
	 * These are last two tokens of the preference key
	 */
	
	public static final String	CALENDAR_START_DAY    = "Calendar.StartDay";
	/**
	 * Sits beside CALENDAR_START_DAY in the Calendar group and differs only in its second token.
	 */
	public static final String	CALENDAR_SHOW_WEEK_NUMBER    = "Calendar.ShowWeekNumber";
	public static final String  DATA_RECORDS_PER_PAGE = "DataViewing.RecordsPerPage";
	public static final String  HELP_SETTING          = "Help.DisplayQuickHelp";
	public static final String	NUMBER_FORMAT			= "Format.Number";
	public static final String	THEME					= "Default.Theme";
	
	// User-based date formats
	
    public static final String	FORMAT_TIME_DATE		= "Format.TimeDate";
	/** long date pattern */
    public static final String	FORMAT_LONG_DATE		= "Format.LongDate";
	/** short date pattern */
    public static final String	FORMAT_SHORT_DATE		= "Format.ShortDate";
	/** time pattern */
    public static final String	FORMAT_TIME			    = "Format.Time";
	
	/**
	 * The two currency keys share the Format group with the date and number entries and differ
	 * only in their second token.
	 */
	public static final String  FORMAT_CURRENCY	= "Format.Currency";
	
	public static final String  FORMAT_CURRENCYDISPLAY	= "Format.CurrencyDisplay";

	/**
	 * The notification keys share the Notifications group, so their full keys differ only in the
	 * last token.
	 */
	public static final String  NOTIFICATION_ALERTS_TYPE = "Notifications.AlertsType";
	
	public static final String  NOTIFICATION_EMAIL_TYPE  = "Notifications.EmailType";
	
	
 }
