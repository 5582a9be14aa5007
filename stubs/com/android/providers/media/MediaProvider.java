// Stand-in for the phone's media store, the system ContentProvider behind MediaStore (authority
// "media"). Robolectric brings none, so tests register this one with
// Robolectric.setupContentProvider(MediaProvider.class, "media"); it is not in the manifest.
// Rows live in memory, and each Uri's last segment is the row id.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.Map;

public class MediaProvider extends ContentProvider {

	private final Map<Long, ContentValues> rows = new HashMap<Long, ContentValues>();
	private long lastId;

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		// Kept in the row, so "_id" is answered like any other column.
		row.put("_id", ++lastId);
		rows.put(lastId, row);
		return ContentUris.withAppendedId(uri, lastId);
	}

	/**
	 * Selection, selection arguments and sort order are ignored, and at most one row comes back,
	 * the one whose id ends the Uri. A table Uri with no id gives an empty cursor, whereas the
	 * system media provider filters and returns every matching row.
	 */
	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		ContentValues row = row(uri);
		if (projection == null) {
			projection = row == null ? new String[] { "_id" }
					: row.keySet().toArray(new String[0]);
		}
		MatrixCursor cursor = new MatrixCursor(projection);
		if (row != null) {
			Object[] values = new Object[projection.length];
			for (int i = 0; i < values.length; i++) {
				values[i] = row.get(projection[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	/**
	 * "scan_file" registers a file by its path and answers its content Uri, as MediaStore.scanFile
	 * expects: Android asks it for an app below SDK 29 that hands a file:// Uri to the camera.
	 */
	@Override
	public Bundle call(String method, String path, Bundle extras) {
		if (!"scan_file".equals(method)) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, path);
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
		return out;
	}

	@Override
	public synchronized String getType(Uri uri) {
		return row(uri) == null ? null : "image/jpeg";
	}

	@Override
	public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
		return rows.remove(id(uri)) == null ? 0 : 1;
	}

	@Override
	public synchronized int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		ContentValues row = row(uri);
		if (row == null) {
			return 0;
		}
		row.putAll(values);
		return 1;
	}

	private ContentValues row(Uri uri) {
		return rows.get(id(uri));
	}

	// -1 (no row) when the last segment is not a number.
	private static long id(Uri uri) {
		try {
			return ContentUris.parseId(uri);
		} catch (RuntimeException e) {
			return -1;
		}
	}
}
