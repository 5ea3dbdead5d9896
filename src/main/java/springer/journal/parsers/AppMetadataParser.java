/*
 * Turns an Android XML resource of app settings into an AppMetadataBean using a pull parser,
 * reading the events in one forward pass. The top-level method copies the text of known setting
 * elements into the bean. At each journal start tag it hands the same parser to a helper, which
 * reads that element's fields and calls a second helper for its keywords block. Each nested call
 * consumes events up to its own closing tag, so the caller resumes just after that element. Parse
 * or I/O errors are printed, and whatever was read before the error is still returned.
 */
package springer.journal.parsers;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import springer.journal.beans.AppMetadataBean;
import springer.journal.beans.JournalMatadataBean;

public class AppMetadataParser {
    
    /**
     * Reads from the parser's current position until the end tag at its starting depth or the end
     * of the document, and returns a bean that is never null. If the parser is at the start of the
     * document (depth 0), the root's end tag sits at depth 1 and does not stop the loop, so
     * reading runs to END_DOCUMENT.
     */
    public static AppMetadataBean parseAppMatadataXML(XmlResourceParser parser) {
        AppMetadataBean appMetadataBean = new AppMetadataBean();
        List<JournalMatadataBean> journalMatadataList = new ArrayList<JournalMatadataBean>();
        try {
            // The loop stops on an END_TAG only when the depth is back at or below this value; for
            // example, with depth 2 a closing tag at depth 3 keeps the loop going, while the
            // matching closing tag at depth 2 ends it.
            int depth = parser.getDepth();

            int type;
            // Holds the name of the most recently opened element, so a TEXT event can be matched
            // to the element it belongs to; matching ignores case.
            String tag = null;
            while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                    && type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if (tag.equalsIgnoreCase("journal")) {
                        // The helper consumes everything up to and including this journal's end
                        // tag, so its child elements never reach the branches below; tag stays
                        // "journal" afterwards, which matches none of the text branches.
                        journalMatadataList.add(parseJournalInfo(parser));
                    }
                } else if (type == XmlPullParser.END_TAG) {
                    // Cleared at every closing tag so that text following a closed element is not
                    // credited to it.
                    tag = null;
                } else if (type == XmlPullParser.TEXT) {
                    if (tag.equalsIgnoreCase("GAId_android")) {
                        appMetadataBean.setGaID(parser.getText());
                    } else if (tag.equalsIgnoreCase("flurryId_android")) {
                        appMetadataBean.setFlurryId(parser.getText());
                    } else if (tag.equalsIgnoreCase("free_access")) {
                        appMetadataBean.setIsfree_access(parser.getText());
                    } else if (tag.equalsIgnoreCase("expiry_date")) {
                        appMetadataBean.setFreeAccessExpiryDate(parser.getText());
                    } else if (tag.equalsIgnoreCase("accessalert_first_warning")) {
                        appMetadataBean.setFreeAccessFirstWorning(parser.getText());
                    } else if (tag.equalsIgnoreCase("accessalert_one_week_left")) {
                        appMetadataBean.setAccessalertOneWeekLeft(parser.getText());
                    } else if (tag.equalsIgnoreCase("accessalert_expiration")) {
                        appMetadataBean.setAccessalertExpiration(parser.getText());
                    } else if (tag.equalsIgnoreCase("metadata_apikey")) {
                        appMetadataBean.setMetadataApikey(parser.getText());
                    } else if (tag.equalsIgnoreCase("openaccess_apikey")) {
                        appMetadataBean.setOpenaccessApikey(parser.getText());
                    } else if (tag.equalsIgnoreCase("xmldata_apikey")) {
                        appMetadataBean.setXmldataApikey(parser.getText());
                    } else if (tag.equalsIgnoreCase("journal_content_url")) {
                        appMetadataBean.setJournalContentURL(parser.getText());
                    } else if (tag.equalsIgnoreCase("springer_base_url")) {
                        appMetadataBean.setSpringerBaseURL(parser.getText());
                    } else if (tag.equalsIgnoreCase("download_url")) {
                        appMetadataBean.setDownloadUrlWithCasper(parser.getText());
                    } else if (tag.equalsIgnoreCase("download_url_using_ip")) {
                        appMetadataBean.setDownloadUrlDirect(parser.getText());
                    } 
                    
                    // Checked on its own rather than as part of the chain above, but it cannot
                    // match any of those names, so at most one setter runs per text event.
                    if (tag.equalsIgnoreCase("header_value")) {
                        appMetadataBean.setCasperValue(parser.getText());
                    }
                }
            }
        } catch (XmlPullParserException e) {
            // Errors are only printed; the loop is left and the caller gets the settings and
            // journals read up to that point.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The list is attached even when empty, for example when the resource has no journal
        // elements.
        appMetadataBean.setJournalMatadata(journalMatadataList);
        return appMetadataBean;
    }
    
    private static JournalMatadataBean parseJournalInfo(
            XmlResourceParser parser) {
        JournalMatadataBean journalMatadataBean = new JournalMatadataBean();
        try {
            // Depth of the journal start tag, so the loop ends at that journal's own closing tag.
            int depth = parser.getDepth();

            int type;
            String tag = null;
            while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                    && type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if (tag.equalsIgnoreCase("keywords")) {
                        // Reads all keyword elements inside this block; the parser is left past
                        // the keywords end tag and tag stays "keywords", which matches no text
                        // branch.
                        parseJournalKeywordInfo(parser, journalMatadataBean);
                    }
                } else if (type == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (type == XmlPullParser.TEXT) {
                    if (tag.equalsIgnoreCase("journal_id")) {
                        journalMatadataBean.setJournalID(parser.getText());
                    } else if (tag.equalsIgnoreCase("journal_name")) {
                        journalMatadataBean.setJournalName(parser.getText());
                    } else if (tag.equalsIgnoreCase("journal_short_name")) {
                        journalMatadataBean.setJournalShortName(parser.getText());
                    } else if (tag.equalsIgnoreCase("open_access")) {
                        journalMatadataBean.setIsopen_access(parser.getText());
                    } else if (tag.equalsIgnoreCase("editer_in_chief_name")) {
                        journalMatadataBean.setEditerInChiefName(parser.getText());
                    } else if (tag.equalsIgnoreCase("volume_count")) {
                        journalMatadataBean.setVolumeCount(parser.getText());
                    } else if (tag.equalsIgnoreCase("issue_count")) {
                        journalMatadataBean.setIssueCount(parser.getText());
                    } else if (tag.equalsIgnoreCase("article_count")) {
                        journalMatadataBean.setArticleCount(parser.getText());
                    } else if (tag.equalsIgnoreCase("start_year")) {
                        journalMatadataBean.setStartYear(parser.getText());
                    } else if (tag.equalsIgnoreCase("end_year")) {
                        journalMatadataBean.setEndYear(parser.getText());
                    }
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return journalMatadataBean;
    }
    
    /**
     * Appends the text of each keyword element to the bean in document order; duplicates are added
     * again and empty keyword elements produce no TEXT event, so they add nothing.
     */
    private static void parseJournalKeywordInfo(XmlResourceParser parser,
            JournalMatadataBean journalMatadataBean) {
        try {
            int depth = parser.getDepth();

            int type;
            String tag = null;
            while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                    && type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (type == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (type == XmlPullParser.TEXT) {
                    if (tag.equalsIgnoreCase("keyword")) {
                        journalMatadataBean.addKeywordToList(parser.getText());
                    }
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
