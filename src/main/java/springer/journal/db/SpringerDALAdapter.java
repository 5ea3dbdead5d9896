/*
 * Keeps one SQLiteOpenHelper in a static field, for a table of downloaded articles keyed by DOI
 * with the status stored as its enum name. init must run before insertDownloadArticle or
 * updateArticleStatus, because both use sHelper directly. Inserting the same DOI twice replaces
 * the whole row, while an update only changes the status of a row that already exists.
 */
package springer.journal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import springer.journal.beans.ArticleMetadataBean;
import springer.journal.beans.ArticleMetadataBean.ArticleStatus;

/**
 * The app's database: the articles it has downloaded, one row for each DOI.
 */
public class SpringerDALAdapter {

	public static final String DATABASE_NAME = "journal.db";
	public static final String TABLE_DOWNLOADED_ARTICLES = "downloaded_articles";

	private static SQLiteOpenHelper sHelper = null;

	/**
	 * Opens the database on the first call; later calls keep it.
	 */
	public static synchronized void init(Context context) {
		if (sHelper != null) {
			return;
		}
		// Schema version 1. The table is created when the helper first opens the database, which
		// happens at the first getWritableDatabase call and not here.
		sHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				// doi is the primary key, which is what lets CONFLICT_REPLACE swap an older row
				// for the new one.
				db.execSQL("CREATE TABLE " + TABLE_DOWNLOADED_ARTICLES
						+ " (doi TEXT PRIMARY KEY, title TEXT, creators TEXT, pub_date TEXT,"
						+ " journal_id TEXT, status TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * Stores the article with its present status. The same DOI again replaces its row.
	 */
	public static void insertDownloadArticle(ArticleMetadataBean bean, String journalId) {
		ContentValues values = new ContentValues();
		values.put("doi", bean.getDoi());
		values.put("title", bean.getTitle());
		values.put("creators", bean.getCreators());
		values.put("pub_date", bean.getPubDate());
		values.put("journal_id", journalId);
		// Stored by name so the status can be read back with valueOf.
		values.put("status", bean.getArticleStatus().name());
		sHelper.getWritableDatabase().insertWithOnConflict(TABLE_DOWNLOADED_ARTICLES, null,
				values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public static void updateArticleStatus(String doi, ArticleStatus status) {
		ContentValues values = new ContentValues();
		values.put("status", status.name());
		// The DOI is passed as a bound argument. When no row has it, nothing changes and nothing
		// is inserted.
		sHelper.getWritableDatabase().update(TABLE_DOWNLOADED_ARTICLES, values, "doi = ?",
				new String[] { doi });
	}
}
