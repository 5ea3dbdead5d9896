/*
 * Checks that the app metadata parser reads flags and values placed both before and after a nested
 * list of journals, feeding it XML text through a proxy because the parser takes an
 * XmlResourceParser rather than a plain pull parser.
 */
package springer.journal.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import springer.journal.beans.AppMetadataBean;

@RunWith(RobolectricTestRunner.class)
public class AppMetadataParserTest {

    /** A pull parser over the text, behind the XmlResourceParser type that the parser takes. */
    private static XmlResourceParser parserOf(String xml) throws Exception {
        XmlPullParser pull = Xml.newPullParser();
        pull.setInput(new StringReader(xml));
        // Each call is forwarded by reflection to the pull parser, so the parser under test can
        // only use methods that pull parser's class implements.
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                new Class<?>[] { XmlResourceParser.class }, (proxy, method, args) -> method.invoke(pull, args));
    }

    @Test
    public void readsSettingsAroundTheJournalsInAnyCase() throws Exception {
        // Keywords precede the first journal's id, the second has only an id, and tag case varies.
        AppMetadataBean bean = AppMetadataParser.parseAppMatadataXML(parserOf("<app>"
                + "<FREE_ACCESS>1</FREE_ACCESS><header_value>h</header_value>"
                + "<journals><journal><keywords><keyword>sun</keyword></keywords><journal_id>7</journal_id>"
                + "<open_access>1</open_access></journal><journal><journal_id>8</journal_id></journal></journals>"
                + "<download_url_using_ip>http://localhost/pdf/</download_url_using_ip></app>"));

        assertTrue(bean.isIsfree_access());
        assertEquals("h", bean.getCasperValue());
        assertEquals(2, bean.getJournalMatadata().size());
        assertEquals("7", bean.getJournalMatadata().get(0).getJournalID());
        assertEquals("8", bean.getJournalMatadata().get(1).getJournalID());
        // Read after the journals close, so parsing must carry on past that list.
        assertEquals("http://localhost/pdf/", bean.getDownloadUrlDirect());
    }
}
