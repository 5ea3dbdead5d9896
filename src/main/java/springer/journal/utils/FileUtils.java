/*
 * Gives the "journal" folder at the root of external storage, where saved articles sit under paths
 * made from their DOIs.
 */
package springer.journal.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public class FileUtils {

	/**
	 * The app's folder on external storage, made when it is missing.
	 */
	public static File getApplicationDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "journal");
		// Tried on every call. The result is ignored, so the folder is returned even when it could
		// not be made.
		dir.mkdirs();
		return dir;
	}
}
