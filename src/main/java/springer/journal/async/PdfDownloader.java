/*
 * Downloads article PDFs on one shared single-thread executor, so downloads run in the order they
 * are submitted and never overlap. Each task streams the article's URL into a file, records the
 * outcome through SpringerDALAdapter and broadcasts ACTION_DOWNLOAD_ENDED for SearchActivity's
 * receiver. The singleton keeps the timeout and Context of the first getInstance call.
 */
package springer.journal.async;

import android.content.Context;
import android.content.Intent;

import com.springer.ui.SpringerApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import springer.journal.beans.ArticleMetadataBean.ArticleStatus;
import springer.journal.db.SpringerDALAdapter;

/**
 * Downloads article PDFs one at a time on a background thread. When a download ends it stores the
 * article's new status and broadcasts ACTION_DOWNLOAD_ENDED with the DOI and that status.
 */
public class PdfDownloader {

	/**
	 * The broadcast's action and extra keys. EXTRA_STATUS carries an ArticleStatus name, which
	 * receivers turn back into the enum with valueOf.
	 */
	public static final String ACTION_DOWNLOAD_ENDED = "springer.journal.DOWNLOAD_ENDED";
	public static final String EXTRA_DOI = "doi";
	public static final String EXTRA_STATUS = "status";

	private static PdfDownloader sInstance = null;

	private final int mTimeout;
	private final Context mContext;
	/**
	 * One thread only, so a second submit waits until the first download has ended.
	 */
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

	private PdfDownloader(int timeout, Context context) {
		mTimeout = timeout;
		mContext = context;
	}

	/**
	 * The one downloader, made on the first call. The timeout is in milliseconds for connecting
	 * and for each read; 0 waits without limit.
	 */
	public static synchronized PdfDownloader getInstance(int timeout, Context context) {
		if (sInstance == null) {
			// Later calls get this instance and their timeout and Context are ignored.
			sInstance = new PdfDownloader(timeout, context);
		}
		return sInstance;
	}

	/**
	 * Fetches download_url_using_ip followed by the DOI into dir, under fileName. The article is
	 * stored as VIEW_ARTICLE when that worked and as DOWNLOAD again when it failed.
	 */
	public void submitFileForDownload(final File dir, final String doi, final String fileName) {
		// The base URL is read on the caller's thread at submit time. A base ending in "pdf/" and
		// DOI "10.1000/a" give a URL ending in "pdf/10.1000/a".
		final String url = SpringerApplication.getInstance().getAppMetadata().getDownloadUrlDirect() + doi;
		mExecutor.execute(new Runnable() {
			public void run() {
				// Starts as success and becomes DOWNLOAD only when download throws.
				ArticleStatus status = ArticleStatus.VIEW_ARTICLE;
				File file = new File(dir, fileName);
				try {
					download(url, file);
				} catch (Exception e) {
					e.printStackTrace();
					// Removes any partly written file, so a failed article leaves nothing behind
					// that could be opened.
					file.delete();
					status = ArticleStatus.DOWNLOAD;
				}
				// Opens the database if nothing has yet, so the task works from any screen. Later
				// init calls do nothing.
				SpringerDALAdapter.init(mContext);
				// Changes an existing row only. It inserts nothing for a DOI that was never
				// stored.
				SpringerDALAdapter.updateArticleStatus(doi, status);
				Intent intent = new Intent(ACTION_DOWNLOAD_ENDED);
				intent.putExtra(EXTRA_DOI, doi);
				intent.putExtra(EXTRA_STATUS, status.name());
				// Sent from the executor thread. A receiver registered without a Handler still
				// gets it on the main thread.
				mContext.sendBroadcast(intent);
			}
		});
	}

	private void download(String url, File file) throws Exception {
		URLConnection connection = new URL(url).openConnection();
		// The same value limits connecting and each read, and 0 means no limit.
		connection.setConnectTimeout(mTimeout);
		connection.setReadTimeout(mTimeout);
		// A DOI holds a slash, so the file may sit in a folder of its own.
		file.getParentFile().mkdirs();
		// For HTTP an error status such as 404 throws here, before the output file is created.
		InputStream in = connection.getInputStream();
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int count;
			// Copies 8 KB at a time until read returns -1 at the end of the stream.
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			// Both streams are closed whether the copy ends normally or by an exception.
			in.close();
			out.close();
		}
	}
}
