/*
 * Parses a fixed content document with VolumeIssueParser and checks the group and child rows that
 * VolIssueAdapter builds from it: the Online First group, volume names with issue counts and date
 * ranges, and issue names with cover months.
 */
package springer.journal.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.springer.SolarPhys.R;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import springer.journal.beans.VolumeContentBean;
import springer.journal.parsers.VolumeIssueParser;

@RunWith(RobolectricTestRunner.class)
public class VolIssueAdapterTest {

    /**
     * Volume 3 has two issues, with the March 2013 issue listed before the November 2012 one.
     * Volume 1 to 2 has none.
     */
    private static final String CONTENT = "<Content><Publisher><meta:Info><meta:Volumes>"
            + "<meta:Volume startId=\"3\" endId=\"3\" year=\"2013\">"
            + "<meta:Issue startId=\"2\" endId=\"3\"><CoverDate><Year>2013</Year><Month>3</Month></CoverDate></meta:Issue>"
            + "<meta:Issue startId=\"1\" endId=\"1\"><CoverDate><Year>2012</Year><Month>11</Month></CoverDate></meta:Issue>"
            + "</meta:Volume>"
            + "<meta:Volume startId=\"1\" endId=\"2\" year=\"2012\"/>"
            + "</meta:Volumes></meta:Info></Publisher></Content>";

    private final VolIssueAdapter adapter;

    public VolIssueAdapterTest() throws Exception {
        VolumeContentBean content = (VolumeContentBean) new VolumeIssueParser(DocumentBuilderFactory.newInstance()
                .newDocumentBuilder().parse(new ByteArrayInputStream(CONTENT.getBytes(StandardCharsets.UTF_8)))).parse();
        adapter = new VolIssueAdapter(content, RuntimeEnvironment.getApplication());
    }

    private String group(int position, int id) {
        // A null convertView builds a new view on each call.
        return ((TextView) adapter.getGroupView(position, false, null, null).findViewById(id)).getText().toString();
    }

    private String child(int group, int child) {
        return ((TextView) adapter.getChildView(group, child, false, null, null).findViewById(R.id.txt_exp_child))
                .getText().toString();
    }

    @Test
    public void onlineFirstComesBeforeTheVolumes() {
        // Online First plus the two volumes makes three groups.
        assertEquals(3, adapter.getGroupCount());
        assertEquals("Online First Articles", group(0, R.id.text_volume_name));
        assertEquals(View.GONE,
                adapter.getGroupView(0, false, null, null).findViewById(R.id.text_volume_date_range).getVisibility());
        assertEquals(1, adapter.getChildrenCount(0));
        assertEquals("View articles not yet assigned to an issue", child(0, 0));
    }

    @Test
    public void volumeRowsNameTheIdsTheIssueCountAndTheDateRange() {
        // Equal ids are shown once, followed by the issue count.
        assertEquals("Volume 3 - 2 Issues ", group(1, R.id.text_volume_name));
        // Runs from November 2012 to March 2013 in MM/yy, though the issues appear in the opposite
        // order.
        assertEquals("(11/12 - 03/13)", group(1, R.id.text_volume_date_range));
        // Different start and end ids are both shown.
        assertEquals("Volume 1 - 2 - 0 Issues ", group(2, R.id.text_volume_name));
        // A volume without issues shows "00/00" at both ends.
        assertEquals("(00/00 - 00/00)", group(2, R.id.text_volume_date_range));
    }

    @Test
    public void issueRowsNameTheIdsAndTheCoverMonth() {
        // The issues stay in document order.
        assertEquals(2, adapter.getChildrenCount(1));
        // Month 3 of the cover date gives "March", and the different ids 2 and 3 are both shown.
        assertEquals("Issue 2 - 3 - March 2013", child(1, 0));
        assertEquals("Issue 1 - November 2012", child(1, 1));
    }
}
