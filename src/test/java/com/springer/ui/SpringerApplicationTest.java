/*
 * Checks that the settings from res/xml/app_metadata.xml are loaded when the app starts, and that
 * getCurrentJournal gives the first journal, or null once the list is empty.
 */
package com.springer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpringerApplicationTest {

    @Test
    public void startReadsTheSettingsAndTheirFirstJournal() {
        SpringerApplication app = SpringerApplication.getInstance();

        assertEquals("http://localhost:8000/content/", app.getAppMetadata().getJournalContentURL());
        assertEquals("http://localhost:8000/pdf/", app.getAppMetadata().getDownloadUrlDirect());
        assertEquals("1001", app.getCurrentJournal().getJournalID());

        // Empties the journal list in place to reach the null case.
        app.getAppMetadata().setJournalMatadata(new ArrayList<>());
        assertNull(app.getCurrentJournal());
    }
}
