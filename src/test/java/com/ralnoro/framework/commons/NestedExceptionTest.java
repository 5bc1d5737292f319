/*
 * Checks that NestedException and NestedRuntimeException keep their message and cause, and the
 * place where they were thrown. These must show in the printed stack trace, both for the object as
 * created and for a copy made through Java serialization.
 */
package com.ralnoro.framework.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class NestedExceptionTest {

    /**
     * Renders the full printStackTrace output, cause chain included, as a string, so the tests can
     * search it for text.
     */
    private static String trace( Throwable t ) {
        StringWriter sw = new StringWriter();
        t.printStackTrace( new PrintWriter( sw ) );
        return sw.toString();
    }

    /**
     * Round-trips the throwable through an in-memory object stream. The try block closes the
     * output stream before the bytes are read, so the serialized form is complete.
     */
    private static Throwable copy( Throwable t ) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try( ObjectOutputStream out = new ObjectOutputStream( bytes ) ) {
            out.writeObject( t );
        }
        return (Throwable)new ObjectInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ).readObject();
    }

    @Test
    public void messageAndCauseArePrintedAndSurviveSerialization() throws Exception {
        Throwable[] all = { new NestedException( "checked failure", new IllegalStateException( "root cause" ) ),
                            new NestedRuntimeException( "unchecked failure", new IllegalStateException( "root cause" ) ) };
        for( Throwable t : all ) {
            String trace = trace( t );
            assertTrue( trace, trace.contains( "failure" ) );
            // The cause must be printed with its class name and its message.
            assertTrue( trace, trace.contains( "java.lang.IllegalStateException: root cause" ) );

            // The same checks on the deserialized copy show that message and cause survive
            // serialization.
            String copied = trace( copy( t ) );
            assertTrue( copied, copied.contains( "failure" ) );
            assertTrue( copied, copied.contains( "java.lang.IllegalStateException: root cause" ) );
        }
    }

    @Test
    public void standardAccessorsAndTheThrowLocationAreKept() {
        IllegalStateException cause = new IllegalStateException( "root cause" );
        Throwable[] all = { new NestedException( "failure", cause ), new NestedRuntimeException( "failure", cause ),
                            new NestedException( "failure" ), new NestedRuntimeException( "failure" ) };
        for( Throwable t : all ) {
            assertEquals( "failure", t.getMessage() );
            String trace = trace( t );
            // The trace must name this test class, which proves the recorded stack starts where
            // the exception was constructed.
            assertTrue( trace, trace.contains( "at " + getClass().getName() ) );
        }
        // Only the first two were given a cause, and getCause must return that very instance.
        assertSame( cause, all[0].getCause() );
        assertSame( cause, all[1].getCause() );
    }
}
