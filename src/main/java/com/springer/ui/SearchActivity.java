/*
 * Shows the articles passed in the launching Intent and keeps each row's button in step with
 * downloads. onCreate rebuilds the parcelled list, hands it to SearchListAdapter and then
 * registers a receiver for PdfDownloader's end broadcast. The receiver finds the article by DOI,
 * sets the status named in the broadcast and redraws the list. The receiver is registered in
 * onCreate and removed in onDestroy, so it is only live while the activity exists.
 */
package com.springer.ui;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.List;

import springer.journal.adapter.SearchListAdapter;
import springer.journal.async.PdfDownloader;
import springer.journal.beans.ArticleMetadataBean;
import springer.journal.beans.ArticleMetadataBean.ArticleStatus;

/**
 * The articles handed in the Intent, each with its Download or View button.
 */
public class SearchActivity extends ListActivity {

	/** A Parcelable ArrayList of ArticleMetadataBean. */
	public static final String EXTRA_ARTICLES = "articles";

	/**
	 * The beans the adapter shows. The receiver changes their statuses and then asks the adapter
	 * to redraw.
	 */
	private List<ArticleMetadataBean> mArticles = null;
	private SearchListAdapter mAdapter = null;

	/**
	 * Sets the status of the article whose download ended, so that its row turns to View, or
	 * back to Download after a failure.
	 */
	private final BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Every bean with this DOI is updated, so a DOI listed twice changes both rows.
			String doi = intent.getStringExtra(PdfDownloader.EXTRA_DOI);
			for (ArticleMetadataBean bean : mArticles) {
				if (bean.getDoi().equals(doi)) {
					// The extra holds an enum name, as PdfDownloader writes it with name().
					// valueOf throws on a null or unknown name.
					bean.setArticleStatus(ArticleStatus.valueOf(intent.getStringExtra(PdfDownloader.EXTRA_STATUS)));
				}
			}
			// Runs even when no DOI matched, which only redraws the unchanged rows.
			mAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mArticles = getIntent().getParcelableArrayListExtra(EXTRA_ARTICLES);
		mAdapter = new SearchListAdapter(mArticles, this);
		setListAdapter(mAdapter);
		// onReceive reads both mArticles and mAdapter, so the receiver is registered only after
		// both are set.
		registerReceiver(mDownloadReceiver, new IntentFilter(PdfDownloader.ACTION_DOWNLOAD_ENDED));
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in onCreate, so no receiver that points at this activity is
		// left registered after it is gone.
		unregisterReceiver(mDownloadReceiver);
		super.onDestroy();
	}
}
