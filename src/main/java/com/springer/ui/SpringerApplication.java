/*
 * Parses the app's settings XML once when the process starts and keeps them, reachable anywhere
 * through a static instance that onCreate sets. getCurrentJournal picks the first journal of those
 * settings.
 */
package com.springer.ui;

import android.app.Application;

import com.springer.SolarPhys.R;

import java.util.List;

import springer.journal.beans.AppMetadataBean;
import springer.journal.beans.JournalMatadataBean;
import springer.journal.parsers.AppMetadataParser;

/**
 * Reads the app's settings, res/xml/app_metadata.xml, when the app starts.
 */
public class SpringerApplication extends Application {

	private static SpringerApplication sInstance = null;
	private AppMetadataBean mAppMetadata = null;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before parsing, so getInstance works from the moment this onCreate runs.
		sInstance = this;
		mAppMetadata = AppMetadataParser.parseAppMatadataXML(getResources().getXml(R.xml.app_metadata));
	}

	/**
	 * Returns null until the Application's onCreate has run.
	 */
	public static SpringerApplication getInstance() {
		return sInstance;
	}

	public AppMetadataBean getAppMetadata() {
		return mAppMetadata;
	}

	/**
	 * The first journal of the settings, or null when they have none.
	 */
	public JournalMatadataBean getCurrentJournal() {
		List<JournalMatadataBean> journals = mAppMetadata.getJournalMatadata();
		return journals.isEmpty() ? null : journals.get(0);
	}
}
