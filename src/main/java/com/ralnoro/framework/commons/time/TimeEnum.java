package com.ralnoro.framework.commons.time;

import com.ralnoro.framework.commons.AbstractEnum;

/**
 * Base class of the time enums, whose labels come from the TimeResources bundle.
 *
 */
public abstract class TimeEnum extends AbstractEnum
{
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * @param key the key.
     */
    protected TimeEnum(String key)
    {
        super(key);
        setBundle("com.ralnoro.framework.commons.i18n.TimeResources");
    }
}
