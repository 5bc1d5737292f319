package com.ralnoro.framework.config;

/**
 * Thrown when a named application is neither configured nor registered.
 * 
 */
public class ApplicationNotFoundException extends RuntimeException
{
    //
    //  Serial version UID
    //
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param message the exception message.
     */
    public ApplicationNotFoundException(String message)
    {
        super(message);
    }
}
