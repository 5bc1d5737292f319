package com.ralnoro.framework.commons;

/**
 * A base class for checked exceptions.
 * 
 */

public class SASFrameworkException extends Exception {

    private final static long       serialVersionUID = 1;

    /**
     * Construct an exception without a detail message or a cause.
     */

    public SASFrameworkException() {
        super();
    }

    /**
     * Construct an exception with a detail message.
     *
     * @param message the exception message
     */

    public SASFrameworkException( String message ) {
        super( message );
    }

    /**
     * Construct an exception with a underlying cause.
     *
     * @param nested the cause that led to this exception
     */

    public SASFrameworkException(Throwable nested) {
        super( nested );
    }

    /**
     * Construct an exception with a detail message and cause.
     *
     * @param message the exception message
     * @param nested the exception that caused this one (i.e. the root cause)
     */

    public SASFrameworkException( String message, Throwable nested ) {
        super( message, nested );
    }
}
