/*
 * A null bitmap, a folder that cannot be made, a failed compress and an IOException all end in
 * null. Only a file that compressed fully is returned, as its absolute path. The folder name comes
 * from the app_name string resource.
 */
package com.SyraTro.fotocollage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.SyraTro.main.gridcollage.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a finished collage as a JPEG under Pictures/<app name>. The screens treat a null result
 * as "not saved".
 */
public class SaveToStorageUtil {

	public static String save(Bitmap bitmap, Context context) {
		if (bitmap == null) {
			return null;
		}
		File dir = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				context.getString(R.string.app_name));
		// An existing folder passes without calling mkdirs, and mkdirs makes any missing parents.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			Log.d("SaveToStorageUtil", "cannot create " + dir);
			return null;
		}
		// Named like the screens' camera files; a suffix keeps two saves in the same second apart.
		String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		File file = new File(dir, name + ".jpg");
		// Example: if IMG_<stamp>.jpg exists, IMG_<stamp>_1.jpg is tried, then _2, until a name is
		// free.
		for (int i = 1; file.exists(); i++) {
			file = new File(dir, name + "_" + i + ".jpg");
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// JPEG at quality 90. When compress returns false, control falls through to the
				// delete below.
				if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
					return file.getAbsolutePath();
				}
			} finally {
				// An IOException from close is caught by the same handler, so that file is also
				// deleted.
				out.close();
			}
		} catch (IOException e) {
			Log.e("SaveToStorageUtil", "cannot write " + file, e);
		}
		// Leaves no half-written file behind.
		file.delete();
		return null;
	}
}
