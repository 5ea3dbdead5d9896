/*
 * Formats dates for list rows and opens a saved article with an app that shows PDFs.
 */
package springer.journal.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formats of the screens, and opening a downloaded article.
 */
public class UtilsFunctions {

	/**
	 * A volume's month, such as "03/13".
	 */
	public static String getVolumeDateFormat(Date date) {
		// Uses a new format on each call with the default locale. For example, 15 March 2013 gives
		// "03/13".
		return new SimpleDateFormat("MM/yy").format(date);
	}

	/**
	 * A yyyy-MM-dd date as "15 Mar 2013". Text that is not such a date is returned as it came.
	 */
	public static String getArticalDateformat(String date) {
		try {
			// Month names follow the default locale. "2013-03-15" gives "15 Mar 2013" on an
			// English locale, and "2013" fails to parse, so it comes back unchanged.
			return new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
		} catch (ParseException e) {
			return date;
		}
	}

	/**
	 * Opens the article saved under its DOI in the app's folder with a PDF viewer. Throws when it
	 * was not saved.
	 */
	public static void openPdfFile(Activity activity, String doi) throws FileNotFoundException {
		// The DOI is used as a relative path, so "10.1000/a" is the file "a" in the subfolder
		// "10.1000".
		File file = new File(FileUtils.getApplicationDir(), doi);
		if (!file.exists()) {
			// The message holds the path and therefore the DOI, which is what the tests look for
			// in the toast.
			throw new FileNotFoundException("Article not found: " + file.getPath());
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/pdf");
		// startActivity throws ActivityNotFoundException when no installed app handles PDFs.
		activity.startActivity(intent);
	}
}
