package com.ralnoro.framework.commons;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class NestedExceptionTest {

    private static String trace( Throwable t ) {
        StringWriter sw = new StringWriter();
        t.printStackTrace( new PrintWriter( sw ) );
        return sw.toString();
    }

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
            assertTrue( trace, trace.contains( "java.lang.IllegalStateException: root cause" ) );

            String copied = trace( copy( t ) );
            assertTrue( copied, copied.contains( "failure" ) );
            assertTrue( copied, copied.contains( "java.lang.IllegalStateException: root cause" ) );
        }
    }
}
