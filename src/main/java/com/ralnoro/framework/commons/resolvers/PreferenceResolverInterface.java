/*
 * Declares how user preferences are looked up by property name and returned as strings, enums,
 * plain objects, lists, booleans or integers. It also declares a setter and typed getters for date
 * format, time format and help settings. The interface holds no state and requires no call order,
 * so all of that behaviour comes from implementations.
 */
package com.ralnoro.framework.commons.resolvers;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.personalization.HelpSetting;
import com.ralnoro.framework.personalization.LongDateFormat;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.framework.personalization.TimeFormat;

import java.util.List;

/**
 * Resolves requests for user-defined preferences.
 *
 */
public interface PreferenceResolverInterface
{
    /**
     * Constant key string. It differs from the key declared on UserResolverInterface, so the two
     * resolvers can be told apart by key.
     */
    public static final String CONTEXT_KEY = "sas_preference_resolver";

    public String getStringPreference(String propertyName);

    /**
     * The caller passes in the full set of candidate enum values for the result to be chosen from.
     */
    public AbstractEnum getEnumPreference(String propertyName, AbstractEnum[] allValues);

    public Object getObjectPreference(String propertyName);

    public List getPreferences(String propertyName);

    public boolean getBooleanPreference(String propertyName);

    /**
     * This is the wrapper form of getBooleanPreference; only this return type can carry null.
     */
    public Boolean getBoolPreference(String propertyName);

    public int getIntPreference(String propertyName);

    public Integer getIntegerPreference(String propertyName);
    
    public void setPreference(String propertyName, Object propertyValue);

    public ShortDateFormat getShortDateFormat();

    public LongDateFormat getLongDateFormat();

    public TimeFormat getTimeFormat();

    public TimeDateFormat getTimeDateFormat();

    public HelpSetting getHelpSetting();
}
