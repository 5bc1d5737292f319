package com.ralnoro.framework.environment;

/**
 * EnvironmentManagerInitializationException is a class derived from 
 * IllegalStateException that provides some dynamic error handling for the 
 * EnvironmentManager. Basically, the developer would understand known error
 * codes and would be able to dynamically handle the error codes.
 */
public class EnvironmentManagerInitializationException 
                        extends IllegalStateException {

    private static final long serialVersionUID = 1L;
    
    private int code = -1;

    public static final int NOCODESET = -1;
    public static final int INVALIDURL = 1;
    public static final int FILEIOERROR = 2;
    public static final int UNREADABLEXML = 3;
    
    
    /**
     * Constructor.
     */
    public EnvironmentManagerInitializationException() {
    }
    
    
    /**
     * Constructor.
     * 
     * @param msg the exception message.
     */
    public EnvironmentManagerInitializationException(String msg) {
        super(msg);
    }
    
    
    /**
     * Constructor.
     * 
     * @param msg the exception message.
     * @param t the Throwable that represents the 
     *          underlying cause of the exception.
     * @param code the error code.
     */
    public EnvironmentManagerInitializationException(String msg, 
                                                     Throwable t,
                                                     int code) {
        super(msg);
        initCause(t);
        setCode(code);
    }
    
    
    /**
     * Sets the exception code.
     * 
     * @param c the exception code to set.
     */
    private void setCode(int c) {
        this.code = c;
    }
    
    
    /**
     * Retrieves the code. 
     * 
     * @return the code set at construction.
     */
    public int getCode() {
        return this.code;
    }
    
}
