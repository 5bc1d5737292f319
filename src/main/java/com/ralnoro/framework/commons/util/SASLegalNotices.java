package com.ralnoro.framework.commons.util;

import com.ralnoro.framework.commons.i18n.LegalRB;
import com.ralnoro.util.Strings;
import com.ralnoro.util.Util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.regex.Pattern;

/**
 *  Utility to get a standard legal statement for copyright, trademark,
 *  and warranty disclaimers.
 */
public class SASLegalNotices {

    //==================================================
    public static final String MYSQL      = "SASLegalNotices.Acknowledgement.MySQL.txt";

    //==================================================
    public static final String APACHE     = "SASLegalNotices.Acknowledgement.Apache.txt";

    private static Pattern COPYRIGHT = Pattern.compile("\\(c\\)");
    private static Pattern NEWLINE = Pattern.compile("\n");

    /**
     *  Get the current legal statement for copyrights, trademarks, and warranty
     *  disclaimer of SAS software.
     *
     *  @return Returns the current SAS legal statement for copyrights, trademarks,
     *          and warranty disclaimers in SAS software.
     */
    public static final String getLegalStatement( String copyrightYear,
                                                  String thirdPartyInfo )
    {
        return getLegalStatement( copyrightYear, null, thirdPartyInfo, false, Locale.getDefault() );
    }

    public static final String getLegalStatement( String copyrightYear,
                                                  String thirdPartyInfo,
                                                  Locale locale)
    {
        return getLegalStatement( copyrightYear, null, thirdPartyInfo, false, locale );
    }

    public static final String getLegalStatement( String copyrightYear,
                                                  String copyrightLastYear,
                                                  String thirdPartyInfo )
    {
        return getLegalStatement( copyrightYear, copyrightLastYear, thirdPartyInfo, false, Locale.getDefault() );
    }

    public static final String getLegalStatement( String copyrightYear,
                                                  String copyrightLastYear,
                                                  String thirdPartyInfo,
                                                  Locale locale)
    {
        return getLegalStatement( copyrightYear, copyrightLastYear, thirdPartyInfo, false, locale );
    }

    /**
     *  Get the current legal statement for copyrights, trademarks, and warranty
     *  disclaimer of SAS software.
     *
     *  @return Returns the current SAS legal statement for copyrights, trademarks,
     *          and warranty disclaimers in SAS software.
     */
    public static final String getLegalStatement( String copyrightFirstYear,
                                                  String copyrightLastYear,
                                                  String thirdPartyInfo,
                                                  boolean formatForHTML )
    {
        return getLegalStatement( copyrightFirstYear, copyrightLastYear, thirdPartyInfo, formatForHTML, Locale.getDefault() );
    }

    public static final String getLegalStatement( String copyrightFirstYear,
                                                  String copyrightLastYear,
                                                  String thirdPartyInfo,
                                                  boolean formatForHTML,
                                                  Locale locale)
    {
        String copyright;
        if (null != copyrightLastYear && !Util.equal(copyrightFirstYear,copyrightLastYear))
        {
            String msg = LegalRB.getString( "SASLegalNotices.Copyright.MultiLine.RangeOfYears.fmt.txt", locale );
            Object[] args = {  copyrightFirstYear,
                               copyrightLastYear,
                               LegalRB.getString( "SASLegalNotices.AllRightsReserved.txt", locale ) };
            copyright = MessageFormat.format( msg, args );
        }
        else
        {
            String msg = LegalRB.getString( "SASLegalNotices.Copyright.MultiLine.SingleYear.fmt.txt", locale );
            Object[] args = {  copyrightFirstYear,
                               LegalRB.getString( "SASLegalNotices.AllRightsReserved.txt", locale ) };
            copyright = MessageFormat.format( msg, args );

        }
        String statement = null;
        if ( null == thirdPartyInfo )
        {
            String msg = LegalRB.getString( "SASLegalNotices.LegalStatement.NoThirdParty.fmt.txt", locale );
            Object[] args = { copyright,
                              LegalRB.getString( "SASLegalNotices.GeneralProtection.txt", locale ),
                              LegalRB.getString( "SASLegalNotices.GovtRestrictedRights.Title.txt", locale ),
                              LegalRB.getString( "SASLegalNotices.GovtRestrictedRights.Desc.txt", locale ) };
            statement = MessageFormat.format(msg, args);
        }
        else
        {
            String msg = LegalRB.getString( "SASLegalNotices.LegalStatement.ThirdParty.fmt.txt", locale );
            Object[] args = { copyright,
                              LegalRB.getString( "SASLegalNotices.GeneralProtection.txt", locale ),
                              LegalRB.getString( "SASLegalNotices.GovtRestrictedRights.Title.txt", locale ),
                              LegalRB.getString( "SASLegalNotices.GovtRestrictedRights.Desc.txt", locale ),
                              thirdPartyInfo };
            statement = MessageFormat.format( msg, args);
        }

        if ( formatForHTML )
            return formatForHTML( statement );
        else
            return statement;
    }

    /**
     *  Get the short legal statement for copyrights for SAS software.
     *
     *  @return Returns the single line copyright statement for SAS software.
     */
    public static final String getSingleLineCopyright( String copyrightFirstYear,
                                                       String copyrightLastYear) {
        return getSingleLineCopyright(copyrightFirstYear, copyrightLastYear, false, Locale.getDefault());
    }

    public static final String getSingleLineCopyright( String copyrightFirstYear,
                                                       String copyrightLastYear,
                                                       Locale locale ) {
        return getSingleLineCopyright(copyrightFirstYear, copyrightLastYear, false, locale);
    }

    /**
     * Get the short legal statement for copyrights for SAS software.
     * @param formatForHTML <code>true</code> will format the resulting
     * statement for HTML pages, by replacing the copyright symbol and
     * escaping/adding entities as required.
     * @return Returns the single line copyright statement for SAS software.
     */
    public static final String getSingleLineCopyright( String copyrightFirstYear,
                                                       String copyrightLastYear,
                                                       boolean formatForHTML )
    {
        return getSingleLineCopyright(copyrightFirstYear, copyrightLastYear, formatForHTML, Locale.getDefault());
    }

    public static final String getSingleLineCopyright( String copyrightFirstYear,
                                                       String copyrightLastYear,
                                                       boolean formatForHTML,
                                                       Locale locale)
    {
        String copyright;
        if (null != copyrightLastYear && !Util.equal(copyrightFirstYear, copyrightLastYear))
        {
            Object[] args = {  copyrightFirstYear,
                               copyrightLastYear,
                               LegalRB.getString( "SASLegalNotices.AllRightsReserved.txt", locale ) };
            copyright = LegalRB.formatString( "SASLegalNotices.Copyright.SingleLine.RangeOfYears.fmt.txt", locale, args );
        }
        else
        {
            Object[] args = {  copyrightFirstYear,
                               LegalRB.getString( "SASLegalNotices.AllRightsReserved.txt", locale ) };
            copyright = LegalRB.formatString( "SASLegalNotices.Copyright.SingleLine.SingleYear.fmt.txt", locale, args );
        }
        if ( formatForHTML )
            return formatForHTML(copyright);
        else
            return copyright;
    }

    //-----------------------------------------------------------
    // Get the third party resource acknowledgment.  Known third
    // party resources include: MYSQL, APACHE
    //-----------------------------------------------------------
    public static final String getAcknowledgement( String ackKey )
    {
        return getAcknowledgement( ackKey, null, false );
    }

    //-----------------------------------------------------------
    // Get the third party resource acknowledgment.  Known third
    // party resources include: MYSQL, APACHE
    //-----------------------------------------------------------
    public static final String getAcknowledgement( String ackKey,
                                                   boolean formatForHTML )
    {
        return getAcknowledgement( ackKey, null, formatForHTML );
    }

    //-----------------------------------------------------------
    // Get the third party resource acknowledgment.  Known third
    // party resources include: MYSQL, APACHE
    //-----------------------------------------------------------
    public static final String getAcknowledgement( String ackKey,
                                                   Locale locale )
    {
        return getAcknowledgement( ackKey, locale, false );
    }

    //-----------------------------------------------------------
    // Get the third party resource acknowledgment.  Known third
    // party resources include: MYSQL, APACHE
    //-----------------------------------------------------------
    public static final String getAcknowledgement( String ackKey,
                                                   Locale locale,
                                                   boolean formatForHTML )
    {
        String notice = null;
        try
        {
            if ( null == locale )
                notice = LegalRB.getString( ackKey );
            else
                notice = LegalRB.getString( ackKey, locale );
        }
        catch ( MissingResourceException mre)
        {
            System.err.println( mre );
        }
        if ( formatForHTML )
            return formatForHTML( notice );
        else
            return notice;
    }


    /**
     * Format for html display.
     */
    private static final String formatForHTML(String legalstr)
    {
        // Defang for HTML
        legalstr = Strings.quoteForXML(legalstr);

        // Handle the copyright symbol. Done after quoting so the entity
        // is not escaped.
        legalstr = COPYRIGHT.matcher(legalstr).replaceAll("&copy;");

        // Replace the new lines with breaks 
        legalstr = NEWLINE.matcher(legalstr).replaceAll("<br/>");

        return legalstr;
    }
}
