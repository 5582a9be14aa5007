/*
 * Test helper of static methods that plays the device side around a screen under Robolectric. Each
 * answer helper takes the next activity the screen started for a result, asserts its action or
 * class, and feeds back a result. Camera and gallery answers always chain into runEditor, because
 * the screens start the editor next. That editor result is forwarded and the main looper drained,
 * so assertions after a call see the finished state. galleryPhoto and takePhoto use the media
 * store, so it is registered before any row is inserted or queried.
 */
package com.SyraTro.fotocollage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.android.providers.media.MediaProvider;
import com.aviary.android.feather.FeatherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Does the phone's part in the tests and nothing more: the media store, the gallery's and the
 * camera's answers, the editor stand-in run on the intent a screen started, and finger touches.
 */
public final class Host {

	/**
	 * Not instantiable; every member is static.
	 */
	private Host() {
	}

	/** Writes a w x h photo of one colour and registers it in the media store, as a gallery holds it. */
	public static Uri galleryPhoto(int w, int h, int color) throws Exception {
		// The file name carries uptimeMillis, so photos made at different moments in one test get
		// different files.
		File file = photoFile(w, h, color, new File(RuntimeEnvironment.getApplication().getCacheDir(),
				"photo" + SystemClock.uptimeMillis() + ".jpg"));
		mediaStore();
		ContentValues values = new ContentValues();
		// Only the DATA column is set, which is what filePath later reads to map a content URI
		// back to the file.
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		return RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	public static File photoFile(int w, int h, int color, File file) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		// Parent folders are made first, so a target path inside a folder that does not exist yet
		// still works.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}

	/** The gallery answers the screen's pick with the photo; the editor then runs and answers too. */
	public static void pickFromGallery(Activity screen, Uri photo) {
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// The picked photo travels as the result's data URI, as a gallery returns it.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
		runEditor(screen);
	}

	/** The phone's media store, which the gallery, the camera and the editor use. */
	public static void mediaStore() {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
	}

	/** The camera writes its photo where the screen asked; the editor then runs and answers. */
	public static void takePhoto(Activity screen, int color) throws Exception {
		ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// The output place is whatever the screen put in EXTRA_OUTPUT; it may be a file URI or a
		// media-store content URI.
		Uri target = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The fixed 60 px width lets tests tell a camera photo from a gallery photo (40 or 44 px).
		photoFile(60, 40, color, new File(filePath(target)));
		// The result carries no data, because the photo is already at the requested place.
		shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
		runEditor(screen);
	}

	/**
	 * A file URI gives its path directly; a content URI is looked up through its DATA column.
	 */
	private static String filePath(Uri uri) {
		if (!"content".equals(uri.getScheme())) {
			return uri.getPath();
		}
		try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			row.moveToFirst();
			return row.getString(0);
		}
	}

	private static void runEditor(Activity screen) {
		ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
		// This asserts that the screen started the editor right after the source answer.
		assertEquals(FeatherActivity.class.getName(), edit.intent.getComponent().getClassName());
		// The editor is built from the very intent the screen sent, so it sees the screen's
		// extras. Its result code and data are then handed back unchanged.
		Activity editor = Robolectric.buildActivity(FeatherActivity.class, edit.intent).setup().get();
		shadowOf(screen).receiveResult(edit.intent, shadowOf(editor).getResultCode(),
				shadowOf(editor).getResultIntent());
		idle();
	}

	public static void idle() {
		// Runs every task posted to the main looper, so deferred work finishes before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger down at (x, y), moved to each following pair, then up; raw points as given. */
	public static void drag(View view, float... points) {
		// All events share one down time, so they form a single gesture. points must hold at least
		// one x, y pair and an even count.
		long down = SystemClock.uptimeMillis();
		touch(view, down, MotionEvent.ACTION_DOWN, points[0], points[1]);
		for (int i = 2; i < points.length; i += 2) {
			touch(view, down, MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
		}
		touch(view, down, MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
		idle();
	}

	/** A tap in the middle of the view. */
	public static void tap(View view) {
		// A single pair means DOWN then UP at the centre, with no MOVE in between.
		drag(view, view.getWidth() / 2f, view.getHeight() / 2f);
	}

	private static void touch(View view, long down, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		// Each event is recycled once dispatched, since it is only needed for the dispatch.
		event.recycle();
	}
}
