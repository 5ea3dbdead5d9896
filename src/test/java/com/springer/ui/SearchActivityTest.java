/*
 * Runs SearchActivity under Robolectric with articles built in the test. It checks how each status
 * is drawn, that Download fetches from a local server and records the result in both the rows and
 * the database, and that View starts a PDF viewer or shows a toast. The helpers build a bean with
 * a set status, launch the activity with a list in its Intent, and build a fresh row view.
 */
package com.springer.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.springer.SolarPhys.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import springer.journal.beans.ArticleMetadataBean;
import springer.journal.beans.ArticleMetadataBean.ArticleStatus;
import springer.journal.db.SpringerDALAdapter;
import springer.journal.utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static ArticleMetadataBean article(String doi, String pubDate, ArticleStatus status) {
        // The title is made from the DOI so that assertions can predict it. Every article has the
        // same creators.
        ArticleMetadataBean bean = new ArticleMetadataBean(doi, "Title " + doi, "A. Author", pubDate);
        bean.setArticleStatus(status);
        return bean;
    }

    private static SearchActivity start(ArticleMetadataBean... articles) {
        Intent intent = new Intent(SpringerApplication.getInstance(), SearchActivity.class)
                .putParcelableArrayListExtra(SearchActivity.EXTRA_ARTICLES, new ArrayList<>(Arrays.asList(articles)));
        // setup() runs the activity through onCreate, so the download receiver is registered
        // before any click.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static View row(SearchActivity activity, int position) {
        // A null convertView means every call builds a new row from the bean's current status, so
        // no recycled view is reused.
        return activity.getListAdapter().getView(position, null, activity.getListView());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheArticlesWithTheirButtonByStatus() {
        // One article per status that draws differently: a Download button, a progress view, and
        // View for an article that was already opened.
        SearchActivity activity = start(article("10.1000/a", "2013-03-15", ArticleStatus.DOWNLOAD),
                article("10.1000/b", "2013", ArticleStatus.DOWNLOADING),
                article("10.1000/c", "2013-03-15", ArticleStatus.VIEWED_ARTICLE));

        View first = row(activity, 0);
        assertEquals("Title 10.1000/a", text(first, R.id.txtTitle));
        assertEquals("A. Author", text(first, R.id.txtCreator));
        // "2013-03-15" is expected as "(15 Mar 2013)", the getArticalDateformat result inside
        // parentheses.
        assertEquals("(15 Mar 2013)", text(first, R.id.txtPubDate));
        assertEquals("Download", text(first, R.id.txt_download));
        assertEquals(View.GONE, first.findViewById(R.id.in_progress).getVisibility());

        View downloading = row(activity, 1);
        // "2013" is not a yyyy-MM-dd date, so it is expected unchanged.
        assertEquals("(2013)", text(downloading, R.id.txtPubDate));
        // While downloading, the button is hidden and the progress view shown instead.
        assertEquals(View.GONE, downloading.findViewById(R.id.txt_download).getVisibility());
        assertEquals(View.VISIBLE, downloading.findViewById(R.id.in_progress).getVisibility());

        // VIEWED_ARTICLE also shows View.
        assertEquals("View", text(row(activity, 2), R.id.txt_download));
    }

    @Test
    public void downloadSavesTheArticleAndTurnsItsRowToView() throws Exception {
        byte[] pdf = "%PDF-1.4 test".getBytes();
        // The base URL plus "pdf/" plus the DOI gives the path "/pdf/10.1000/a", which matches the
        // served entry. "10.1000/missing" is not in the map, so it gets a 404.
        SpringerApplication.getInstance().getAppMetadata().setDownloadUrlDirect(
                TestSupport.serve(Map.of("/pdf/10.1000/a", pdf)) + "pdf/");
        SearchActivity activity = start(article("10.1000/a", "2013-03-15", ArticleStatus.DOWNLOAD),
                article("10.1000/missing", "2013-03-15", ArticleStatus.DOWNLOAD));
        ListAdapter adapter = activity.getListAdapter();

        row(activity, 0).findViewById(R.id.txt_download).performClick();
        // Both downloads go to the single-thread executor, so the failing one runs after the first
        // has ended.
        row(activity, 1).findViewById(R.id.txt_download).performClick();
        // waitFor idles the main looper, which delivers the broadcasts to the activity's receiver.
        TestSupport.waitFor(() -> ((ArticleMetadataBean) adapter.getItem(0)).getArticleStatus() == ArticleStatus.VIEW_ARTICLE
                && ((ArticleMetadataBean) adapter.getItem(1)).getArticleStatus() == ArticleStatus.DOWNLOAD);

        // The slash in the DOI puts the saved file in a "10.1000" subfolder.
        assertArrayEquals(pdf, Files.readAllBytes(new File(FileUtils.getApplicationDir(), "10.1000/a").toPath()));
        // The 404 throws before the output file exists, and the failure path also deletes it, so
        // no file is left.
        assertTrue(!new File(FileUtils.getApplicationDir(), "10.1000/missing").exists());
        // Rows built again after the broadcasts show the new statuses.
        assertEquals("View", text(row(activity, 0), R.id.txt_download));
        assertEquals("Download", text(row(activity, 1), R.id.txt_download));
        // Opens the same file the app writes, read-only.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath(SpringerDALAdapter.DATABASE_NAME)
                .getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT status FROM " + SpringerDALAdapter.TABLE_DOWNLOADED_ARTICLES
                + " WHERE journal_id = ? ORDER BY doi", new String[] { "1001" });
        // With ORDER BY doi, "10.1000/a" sorts before "10.1000/missing".
        cursor.moveToFirst();
        assertEquals("VIEW_ARTICLE", cursor.getString(0));
        cursor.moveToNext();
        assertEquals("DOWNLOAD", cursor.getString(0));
    }

    @Test
    public void viewOpensTheSavedArticleAsPdfOrToastsWhyNot() throws Exception {
        File saved = new File(FileUtils.getApplicationDir(), "10.1000/v");
        // Makes the "10.1000" subfolder first, because the DOI holds a slash.
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[] { 1 });
        SearchActivity activity = start(article("10.1000/v", "2013-03-15", ArticleStatus.VIEW_ARTICLE),
                article("10.1000/gone", "2013-03-15", ArticleStatus.VIEW_ARTICLE));

        row(activity, 0).findViewById(R.id.txt_download).performClick();
        // Returns the Intent that was started without launching anything.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(saved), view.getData());
        assertEquals("application/pdf", view.getType());

        row(activity, 1).findViewById(R.id.txt_download).performClick();
        // The second article was never saved, so the toast is expected to carry a message that
        // contains its DOI.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("10.1000/gone"));
    }
}
