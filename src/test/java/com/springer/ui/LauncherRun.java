/*
 * Opens the launcher activity under Robolectric with the app's own settings and prints every group
 * and child row as text. It waits until either the list adapter is set or a toast appears, and
 * fails with the toast text if the load failed.
 */
package com.springer.ui;

import static org.junit.Assert.fail;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.springer.SolarPhys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test (it is left out of the default test run): opens the launcher under
 * Robolectric against the stand-in server, stubs/server on localhost:8000, and prints each group
 * and child row as the screen shows it. README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    @Test
    public void start() throws Exception {
        VolumeIssueActivity activity = Robolectric.setupActivity(VolumeIssueActivity.class);
        // Waiting for either outcome lets a failed load end the wait at once, without running to
        // the ten-second limit.
        TestSupport.waitFor(() -> activity.getExpandableListAdapter() != null
                || ShadowToast.getTextOfLatestToast() != null);
        ExpandableListAdapter adapter = activity.getExpandableListAdapter();
        if (adapter == null) {
            fail("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            // A null convertView makes the adapter build a fresh row for each group.
            View row = adapter.getGroupView(group, true, null, null);
            TextView range = row.findViewById(R.id.text_volume_date_range);
            System.out.println(((TextView) row.findViewById(R.id.text_volume_name)).getText()
                    + (range.getVisibility() == View.VISIBLE ? " " + range.getText() : ""));
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                // Child rows are indented four spaces under their group.
                System.out.println("    " + ((TextView) adapter.getChildView(group, child, false, null, null)
                        .findViewById(R.id.txt_exp_child)).getText());
            }
        }
    }
}
