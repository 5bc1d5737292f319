// A small stand-in for the maker's com.ralnoro.text library, which cannot be had: only the members
// that the Ralnoro framework calls. The patterns come from the JDK's locale data.
package com.ralnoro.text;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

/**
 * The national language date and time patterns, by name. Each collection of patterns starts
 * with its default.
 */
public final class NLFormats {

    /**
     * A named date or time pattern.
     */
    public static class FormatPattern {

        /** The pattern's name, the same in every locale. */
        public String name;

        private int dateStyle;      // -1 for a time alone
        private int timeStyle;      // -1 for a date alone

        FormatPattern( String name, int dateStyle, int timeStyle ) {
            this.name = name;
            this.dateStyle = dateStyle;
            this.timeStyle = timeStyle;
        }

        String toPattern( Locale locale ) {
            DateFormat df;
            if( timeStyle < 0 ) {
                df = DateFormat.getDateInstance( dateStyle, locale );
            }
            else if( dateStyle < 0 ) {
                df = DateFormat.getTimeInstance( timeStyle, locale );
            }
            else {
                df = DateFormat.getDateTimeInstance( dateStyle, timeStyle, locale );
            }
            return ((SimpleDateFormat)df).toPattern();
        }
    }

    private static final FormatPattern[] SHORT_DATES = {
        new FormatPattern( "DATE_SHORT", DateFormat.SHORT, -1 ),
        new FormatPattern( "DATE_MEDIUM", DateFormat.MEDIUM, -1 ) };

    private static final FormatPattern[] LONG_DATES = {
        new FormatPattern( "DATE_LONG", DateFormat.LONG, -1 ),
        new FormatPattern( "DATE_FULL", DateFormat.FULL, -1 ) };

    private static final FormatPattern[] TIMES = {
        new FormatPattern( "TIME_SHORT", -1, DateFormat.SHORT ),
        new FormatPattern( "TIME_MEDIUM", -1, DateFormat.MEDIUM ) };

    private static final FormatPattern[] DATE_TIMES = {
        new FormatPattern( "DATETIME_SHORT", DateFormat.SHORT, DateFormat.SHORT ),
        new FormatPattern( "DATETIME_MEDIUM", DateFormat.MEDIUM, DateFormat.MEDIUM ) };

    private static final FormatPattern[][] ALL = { SHORT_DATES, LONG_DATES, TIMES, DATE_TIMES };

    public static Collection<FormatPattern> getNLShortDateFormats( Locale locale ) {
        return Collections.unmodifiableList( Arrays.asList( SHORT_DATES ) );
    }

    public static Collection<FormatPattern> getNLLongDateFormats( Locale locale ) {
        return Collections.unmodifiableList( Arrays.asList( LONG_DATES ) );
    }

    public static Collection<FormatPattern> getNLTimeFormats( Locale locale ) {
        return Collections.unmodifiableList( Arrays.asList( TIMES ) );
    }

    public static Collection<FormatPattern> getNLDateTimeFormats( Locale locale ) {
        return Collections.unmodifiableList( Arrays.asList( DATE_TIMES ) );
    }

    /**
     * Return the locale's pattern of the given name.
     *
     * @param name the pattern's name, such as DATE_SHORT
     * @param locale the locale
     * @return the SimpleDateFormat pattern
     * @throws IllegalArgumentException for a name no collection holds
     */
    public static String getPattern( String name, Locale locale ) {
        for( int i=0; i<ALL.length; i++ ) {
            for( int j=0; j<ALL[i].length; j++ ) {
                if( ALL[i][j].name.equals( name ) ) {
                    return ALL[i][j].toPattern( locale );
                }
            }
        }
        throw new IllegalArgumentException( "Unknown format pattern: " + name );
    }

    private NLFormats() {
    }
}
