/*
 * Reads the implementation version of the package that holds a named class and derives from it a
 * dotted major.minor.micro build version and a build date. Both are parsed lazily on first request
 * and cached in fields, so the getters share state. The date is parsed again whenever a different
 * locale is asked for. When the package has no implementation version, every derived getter
 * returns null.
 */
package com.ralnoro.framework.commons.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VersionInfo {

    private boolean versionParsed;
    private boolean dateParsed;
    private Locale dateLocale;
    private String version;
    private String majorVersion;
    private String minorVersion;
    private String microVersion;
    private Package p;

    private Date date = null;
    private String dateString;
    private SimpleDateFormat dateFormat = null;

    /**
     * Class.forName loads the named class, which may initialise it; the getters only ever read its
     * Package.
     */
    private VersionInfo(String classname) throws ClassNotFoundException {
        p = Class.forName(classname).getPackage();
    }

    public static VersionInfo getVersionInfo(String classname) throws ClassNotFoundException {
        return new VersionInfo(classname);
    }

    public String getImplementationVersion() {
        return p.getImplementationVersion();
    }

    public String getSpecificationVersion() {
        return p.getSpecificationVersion();
    }

    public String getMajorVersion() {
        parseBuildVersions();
        return majorVersion;
    }

    public String getMinorVersion() {
        parseBuildVersions();
        return minorVersion;
    }

    public String getMicroVersion() {
        parseBuildVersions();
        return microVersion;
    }

    public String getBuildVersion() {
        parseBuildVersions();
        return version;
    }

    public Date getBuildDate(){
        return getBuildDate(Locale.getDefault());
    }

    /**
     * A ParseException from the date field gives null here instead of propagating.
     */
    public Date getBuildDate(Locale locale){
        try {
            parseBuildDate( locale );
            return date;
        } catch (ParseException ex) {
            return null;
        }
    }

    public String getBuildDateString(){
        return(getBuildDateString(Locale.getDefault()));
    }

    public String getBuildDateString(Locale locale){

        try {
            parseBuildDate( locale );
            return dateString;
        } catch (ParseException ex) {
            return null;
        }
    }

    private void parseBuildDate(Locale locale) throws ParseException {
        // The cache is reused only for the same non-null locale, so a null locale always parses
        // again.
        if (dateParsed && null != locale && locale.equals(dateLocale)) {
            return;
        }
        // The flag is set before parsing, so after a ParseException the same locale returns the
        // cached date without retrying.
        dateParsed = true;

        if (null == locale)
            locale = Locale.getDefault(); // Should probably never happen 
        dateLocale = locale;

        String versionInfo = p.getImplementationVersion();
        if (null == versionInfo) {
            return;
        }

        dateFormat = new SimpleDateFormat( "yyyyMMddHHmmss", locale );

        String[] field = versionInfo.split("\\.");
        // The fourth dot-separated field holds the timestamp; for example "20240131235959" parses
        // as yyyyMMddHHmmss.
        date = dateFormat.parse(field[3]);
        dateString =
            DateFormat.getDateInstance( DateFormat.LONG, locale ).format(date) + " " +
            DateFormat.getTimeInstance( DateFormat.LONG, locale ).format(date);
    }

    private void parseBuildVersions() {
        if (versionParsed) {
            return;
        }
        versionParsed = true;

        String versionInfo = p.getImplementationVersion();
        if (null == versionInfo) {
            return;
        }

        String[] field = versionInfo.split("\\.");
        String versionString = field[0];
        int len = versionString.length();

        // The last five digits of the first field are split two and three. For example, "910002"
        // has len 6, giving major "9", minor "10" and micro "002", so version is "9.10.002".
        majorVersion = versionString.substring(0, len - 5);
        minorVersion = versionString.substring(len - 5, len - 3);
        microVersion = versionString.substring(len - 3);
        version = majorVersion + "." + minorVersion + "." + microVersion;
    }
}
