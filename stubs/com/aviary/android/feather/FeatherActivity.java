// Stand-in for the Aviary photo editor's FeatherActivity (the SDK is served by no registry). It
// shows nothing and hands the photo back unchanged: the photo is copied to a new JPEG, registered
// in the media store, and its content Uri returned, as the screens' retriveImage expects.
package com.aviary.android.feather;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FeatherActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		Uri uri = getIntent().getData();
		// The gallery hands a bare path parsed as a Uri, the camera a file:// Uri.
		String path = uri == null ? null : uri.getScheme() == null ? uri.toString() : uri.getPath();
		Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
		if (bitmap != null) {
			Uri result = store(bitmap);
			if (result != null) {
				setResult(RESULT_OK, new Intent().setData(result));
			}
		}
		finish();
	}

	private Uri store(Bitmap bitmap) {
		File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null || !dir.isDirectory() && !dir.mkdirs()) {
			dir = getFilesDir();
		}
		try {
			File file = File.createTempFile("edited_" + System.currentTimeMillis() + "_", ".jpg", dir);
			FileOutputStream out = new FileOutputStream(file);
			try {
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
					return null;
				}
			} finally {
				out.close();
			}
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} catch (IOException e) {
			return null;
		}
	}
}
