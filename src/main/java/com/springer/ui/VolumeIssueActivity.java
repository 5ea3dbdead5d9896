/*
 * Loads the current journal's volumes from the network and shows them as an expandable list.
 * onCreate builds the URL from the settings, then a background thread fetches and parses the XML
 * with DOM and turns it into a VolumeContentBean through VolumeIssueParser. It posts the new
 * adapter back to the main thread. Any failure posts a short toast with the exception's message
 * instead.
 */
package com.springer.ui;

import android.app.ExpandableListActivity;
import android.os.Bundle;
import android.widget.Toast;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import springer.journal.adapter.VolIssueAdapter;
import springer.journal.beans.VolumeContentBean;
import springer.journal.parsers.VolumeIssueParser;

/**
 * The launcher: the current journal's volumes and their issues.
 */
public class VolumeIssueActivity extends ExpandableListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SpringerApplication app = SpringerApplication.getInstance();
		// For example, a content URL ending in "content/" and journal id 1001 give a URL ending in
		// "content/1001".
		final String url = app.getAppMetadata().getJournalContentURL()
				+ app.getCurrentJournal().getJournalID();
		// The content is loaded off the main thread and shown on it.
		new Thread() {
			public void run() {
				try {
					Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url);
					final VolumeContentBean content = (VolumeContentBean) new VolumeIssueParser(document).parse();
					runOnUiThread(new Runnable() {
						public void run() {
							// setListAdapter changes views, so it has to run on the main thread
							// and not on the loader thread.
							setListAdapter(new VolIssueAdapter(content, VolumeIssueActivity.this));
						}
					});
				} catch (final Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							// The tests expect a 404 to toast a message that ends with the
							// requested journal id.
							Toast.makeText(VolumeIssueActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
						}
					});
				}
			};
		}.start();
	}
}
