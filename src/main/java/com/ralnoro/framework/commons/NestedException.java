package com.ralnoro.framework.commons;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A checked nested exception. 
 * This class is used to provide a standard way to wrap exceptions that are
 * thrown but don't provide support for exception chaining.
 *
 */

public class NestedException extends Exception {

    private final static long 	       serialVersionUID = 1;

    /**
     * This copy of the cause is transient, so it is never written. After deserialization it is
     * null, and the saved stackTrace text is what remains of the original failure.
     */
    private transient Throwable        cause;		
    private String                     message;
    /**
     * This is null until readObject fills it. While it is null, printing falls back to the live
     * Throwable trace.
     */
    private String                     stackTrace;  // saved for de-serialization

    /**
     * Initialize a <code>java.lang.Exception</code> without a cause.
     */

    public NestedException() {
    }

    /**
     * Retain information about a cause throwable.
     * @param message  readable description of this exception's condition
     * @param cause the <code>Throwable</code> that caused this exception
     */
         
    public NestedException( String message, Throwable cause ) {
        super( message, cause );
        this.message = message;
        this.cause = cause;
    }

    /**
     * Initialize a <code>java.lang.Exception</code> without a cause.
     * @param message  readable description of this exception's condition
     */
         
    public NestedException( String message ) {
        super( message );
        this.message = message;
    }

    /**
     * Initialize a <code>java.lang.Exception</code> with a cause.
     * @param cause the <code>Throwable</code> that caused this exception
     */
         
    public NestedException( Throwable cause ) {
        super( cause );
        this.cause = cause;
    }

   // support custom serialization adding the stack trace

    private void writeObject( ObjectOutputStream s  ) throws IOException {
        // The default fields must be written before the trace string, because readObject reads
        // them back in this same order.
        s.defaultWriteObject();

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter( sw );
        // The text comes from the overridden printStackTrace(PrintWriter) below. That means the
        // message line comes first, then the trace or the saved text.
        printStackTrace( pw );

        s.writeObject( sw.toString() );
    }

    private void readObject( ObjectInputStream s  ) throws IOException, ClassNotFoundException {
        s.defaultReadObject();

        // From here on, every printStackTrace variant prints this saved text instead of the trace
        // of the local object.
        this.stackTrace = (String)s.readObject();
    }


    /**
     * @see Throwable#printStackTrace
     */

    public void printStackTrace() {

        // The message is null when the no-argument or cause-only constructor was used. In that
        // case no extra line is printed.
        if( null != message ) {
            System.err.println( message );
        }

        if( null != stackTrace )  {
            System.err.println( stackTrace );
        }
        else {
            super.printStackTrace( System.err );
        }
    }

    /**
     * @see Throwable#printStackTrace
     */
     
    public void printStackTrace( PrintStream s ) {

        // Lock the stream so that the message line and the trace stay together when other threads
        // print to the same stream. The lock is reentrant, so the super call can lock the stream
        // again.
        synchronized( s ) {
            if( null != message ) {
                s.println( message );
            }

            if( null != stackTrace ) {
                s.println( stackTrace );
            }
            else {
                super.printStackTrace( s );
            }

        }
    }

    /**
     * @see Throwable#printStackTrace
     */
     
    public void printStackTrace( PrintWriter s ) { 
        synchronized( s ) {
            if( null != message ) {
                s.println( message );
            }

            if( null != stackTrace ) {
                s.println( stackTrace );
            }
            else {
                super.printStackTrace( s );
            }
        }
    }

}
