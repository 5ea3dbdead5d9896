/*
 * Runs the launcher against a local server. It checks that a served journal content appears as
 * list groups, and that a failed load is reported in a toast.
 */
package com.springer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.springer.SolarPhys.R;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VolumeIssueActivityTest {

    @Test
    public void showsTheVolumesOfTheCurrentJournal() throws Exception {
        // One volume with no issues. The factory is not namespace-aware by default, so the
        // undeclared "meta:" prefix is read as part of each element name.
        String xml = "<C><Publisher><meta:Info><meta:Volumes><meta:Volume startId=\"5\" endId=\"5\" year=\"2014\"/>"
                + "</meta:Volumes></meta:Info></Publisher></C>";
        SpringerApplication.getInstance().getAppMetadata().setJournalContentURL(
                TestSupport.serve(Map.of("/content/1001", xml.getBytes(StandardCharsets.UTF_8))) + "content/");

        VolumeIssueActivity activity = Robolectric.setupActivity(VolumeIssueActivity.class);
        TestSupport.waitFor(() -> activity.getExpandableListAdapter() != null);

        ExpandableListAdapter adapter = activity.getExpandableListAdapter();
        // Two groups: Online First comes first, followed by the single volume.
        assertEquals(2, adapter.getGroupCount());
        // Equal start and end ids are shown once. The text ends with a space.
        assertEquals("Volume 5 - 0 Issues ", ((TextView) adapter.getGroupView(1, false, null, null)
                .findViewById(R.id.text_volume_name)).getText().toString());
    }

    @Test
    public void aFailedLoadIsToastedWithItsMessage() throws Exception {
        // An empty map makes every request return 404.
        SpringerApplication.getInstance().getAppMetadata().setJournalContentURL(TestSupport.serve(Map.of()));

        Robolectric.setupActivity(VolumeIssueActivity.class);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The load's failure message is expected to end with the requested path's journal id.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("/1001"));
    }
}
