/*
 * Robolectric tests that open each grid screen through its displaytab and position extras and
 * drive it as a user would. The actions are slot taps, the source dialog's gallery and camera
 * rows, save, back and more apps. Host supplies the gallery, camera, editor and media store
 * answers. Photos are made with distinct widths (40, 44, 60) so a filled slot can be traced to its
 * source. Several tests loop over every screen, using tables of a screen class, a picker position
 * and, where needed, the expected page and slots per page. The assert messages carry the screen's
 * simple name, so a failure shows which screen broke.
 */
package com.SyraTro.fotocollage.grids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.SyraTro.fotocollage.Host;
import com.SyraTro.main.gridcollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridScreenTest {

	/**
	 * Compared with the dialog's message as exact text.
	 */
	private static final String NOT_SAVED = "This photo is not saved,you may want to save it?";

	/**
	 * The two extras choose the tab and the picker position, which decide the page the flipper
	 * shows.
	 */
	private static <T extends Activity> T open(Class<T> screen, int tab, int position) {
		Intent intent = new Intent().putExtra("displaytab", tab).putExtra("position", position);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void tappedSlotGetsTheEditedGalleryPhoto() throws Exception {
		Three three = open(Three.class, 2, 9);
		ImageView slot = three.findViewById(R.id.imageView32);
		Host.tap(slot);
		// gallery_l is the gallery row of the source dialog that the tap opened.
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_l).performClick();
		Host.pickFromGallery(three, Host.galleryPhoto(40, 30, Color.RED));
		assertNotNull(slot.getDrawable());
		// A 40 px width shows that the slot holds the picked photo.
		assertEquals(40, slot.getDrawable().getIntrinsicWidth());
	}

	@Test
	public void cameraRowFillsTheTappedSlotWithTheEditedShot() throws Exception {
		Two two = open(Two.class, 1, 1);
		ImageView slot = two.findViewById(R.id.imageView2);
		// The media store is registered before the tap, because the screen may ask the camera to
		// write into it.
		Host.mediaStore();
		Host.tap(slot);
		ShadowDialog.getLatestDialog().findViewById(R.id.camera_l).performClick();
		Host.takePhoto(two, Color.BLUE);
		assertNotNull(slot.getDrawable());
		// 60 px is the width of every Host.takePhoto picture.
		assertEquals(60, slot.getDrawable().getIntrinsicWidth());
	}

	/** Issue 11: a cancelled toolbar gallery must not turn the next slot's photo into an overlay. */
	@Test
	public void slotTapAfterACancelledToolbarGalleryStillFillsTheSlot() throws Exception {
		Two two = open(Two.class, 3, 3);
		// This is the toolbar's gallery button, not a slot.
		two.findViewById(R.id.gallery).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_l).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(two).getNextStartedActivityForResult();
		shadowOf(two).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		ViewGroup page = (ViewGroup) ((ViewFlipper) two.findViewById(R.id.view_flipper))
				.getCurrentView();
		// The child count is recorded, so an overlay view added to the page would show up as one
		// more child.
		int children = page.getChildCount();
		// Tab 3, position 3 is child 14, whose first slot is imageView29.
		ImageView slot = page.findViewById(R.id.imageView29);
		Host.tap(slot);
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_l).performClick();
		Host.pickFromGallery(two, Host.galleryPhoto(40, 30, Color.RED));
		assertNotNull(slot.getDrawable());
		assertEquals(40, slot.getDrawable().getIntrinsicWidth());
		assertEquals(children, page.getChildCount());
	}

	/** Each screen on its first page: the picker's first position on tab 1 (Single takes none). */
	private static final Object[][] FIRST_PAGES = { { Two.class, 1 }, { Three.class, 7 },
			{ Four.class, 15 }, { Five.class, 1 }, { Six.class, 8 }, { Seven.class, 14 },
			{ Single.class, 0 } };

	/** The source dialog from the first slot, or from Single's more button. */
	private static Dialog sourceDialog(Activity screen) {
		if (screen instanceof Single) {
			screen.findViewById(R.id.moreapp).performClick();
		} else {
			Host.tap(screen.findViewById(slotId(screen, 1)));
		}
		return ShadowDialog.getLatestDialog();
	}

	/** Issue 18: with no folder for the shot, the camera row says so instead of crashing. */
	@Test
	public void cameraRowWithNoFolderForTheShotToastsAndStartsNoCamera() throws Exception {
		// A link to nowhere in the Camera folder's place: it does not exist and cannot be made.
		Files.createSymbolicLink(new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "Camera").toPath(), new File("nowhere").toPath());
		for (Object[] row : FIRST_PAGES) {
			@SuppressWarnings("unchecked")
			Activity screen = open((Class<? extends Activity>) row[0], 1, (Integer) row[1]);
			String name = screen.getClass().getSimpleName();
			sourceDialog(screen).findViewById(R.id.camera_l).performClick();
			// No camera start is expected, and the assert message names the screen that failed.
			assertNull(name, shadowOf(screen).getNextStartedActivityForResult());
			assertEquals(name, "Sorry! Failed to capture image",
					ShadowToast.getTextOfLatestToast());
		}
	}

	/** Issue 18: a gallery answer that the media store has no row for still reaches the slot. */
	@Test
	public void galleryAnswerWithNoMediaStoreRowStillFillsTheSlot() throws Exception {
		// The store is registered, but the file URI below has no row in it.
		Host.mediaStore();
		for (Object[] row : FIRST_PAGES) {
			@SuppressWarnings("unchecked")
			Activity screen = open((Class<? extends Activity>) row[0], 1, (Integer) row[1]);
			String name = screen.getClass().getSimpleName();
			sourceDialog(screen).findViewById(R.id.gallery_l).performClick();
			// The 44 px width sets this photo apart from those of the other tests.
			File photo = Host.photoFile(44, 30, Color.RED,
					new File(screen.getCacheDir(), name + ".jpg"));
			Host.pickFromGallery(screen, Uri.fromFile(photo));
			// Single's photo goes into ImageOperation.IMAGES rather than into an ImageView.
			Drawable shown = screen instanceof Single ? ImageOperation.IMAGES[0]
					: ((ImageView) screen.findViewById(slotId(screen, 1))).getDrawable();
			assertNotNull(name, shown);
			assertEquals(name, 44, shown.getIntrinsicWidth());
		}
	}

	/**
	 * Each screen at the last tab (11) and the last position its picker sends: the flipper shows
	 * the last page, (tab-1)*pages-per-tab + position - first-position, whose k slots
	 * imageView(k*page+1 ... k*page+k) are shown and open the source dialog; page 0's are hidden.
	 */
	@Test
	public void eachScreenShowsThePickedPageWithItsSlotsWired() {
		// Each row holds the screen, the last position, the expected page index and the slots per
		// page.
		Object[][] screens = { { Two.class, 6, 65, 2 }, { Three.class, 14, 87, 3 },
				{ Four.class, 20, 65, 4 }, { Five.class, 7, 76, 5 }, { Six.class, 13, 65, 6 },
				{ Seven.class, 16, 32, 7 } };
		for (Object[] row : screens) {
			@SuppressWarnings("unchecked")
			Activity screen = open((Class<? extends Activity>) row[0], 11, (Integer) row[1]);
			String name = screen.getClass().getSimpleName();
			int page = (Integer) row[2], k = (Integer) row[3];
			ViewFlipper flipper = screen.findViewById(R.id.view_flipper);
			assertEquals(name, page, flipper.getDisplayedChild());
			// Example: Two with page 65 and k 2 checks imageView131 and imageView132.
			for (int n = k * page + 1; n <= k * page + k; n++) {
				View slot = flipper.getCurrentView().findViewById(slotId(screen, n));
				assertTrue(name + " imageView" + n, slot != null && slot.isShown());
				// The previous latest dialog is kept, so assertNotSame proves the tap opened a new
				// one.
				Dialog before = ShadowDialog.getLatestDialog();
				Host.tap(slot);
				Dialog source = ShadowDialog.getLatestDialog();
				assertNotSame(name + " imageView" + n, before, source);
				assertNotNull(source.findViewById(R.id.gallery_l));
				// Dismissed so the next slot's dialog is told apart.
				source.dismiss();
			}
			// Slot 1 belongs to page 0, which is not the page shown.
			assertFalse(name, screen.findViewById(slotId(screen, 1)).isShown());
		}
	}

	private static int slotId(Activity screen, int n) {
		// Looks the id up by name at run time; getIdentifier returns 0 when no such id exists.
		return screen.getResources().getIdentifier("imageView" + n, "id", screen.getPackageName());
	}

	@Test
	public void saveWritesThePageAsJpegAndToastsItsPath() {
		Six six = open(Six.class, 3, 10);
		View page = ((ViewFlipper) six.findViewById(R.id.view_flipper)).getCurrentView();
		six.findViewById(R.id.save).performClick();
		String path = savedPath();
		BitmapFactory.Options size = new BitmapFactory.Options();
		// Only the header is read, which gives the MIME type and the size without decoding pixels.
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, size);
		// The page must have been laid out, or the size checks below would pass on zeros.
		assertTrue(page.getWidth() > 0);
		assertEquals("image/jpeg", size.outMimeType);
		assertEquals(page.getWidth(), size.outWidth);
		assertEquals(page.getHeight(), size.outHeight);
	}

	/** The path the latest "image saved" toast names, checked to be a file. */
	private static String savedPath() {
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("image saved/"));
		// The substring keeps the leading slash, so the result is an absolute path.
		String path = toast.substring("image saved".length());
		assertTrue(path, new File(path).isFile());
		return path;
	}

	private static void pressBack(Activity screen) {
		// A full press, down then up, is sent, and the looper drained so any dialog it opens is
		// shown.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Host.idle();
	}

	@Test
	public void backOnUnsavedFourAsksAndYesSavesAndCloses() {
		Four four = open(Four.class, 1, 15);
		pressBack(four);
		// Not finishing shows that back was held for the question.
		assertFalse(four.isFinishing());
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(question.isShowing());
		assertEquals(NOT_SAVED, shadowOf(question).getMessage().toString());
		// Yes must save, which savedPath checks through the toast, and then close the screen.
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		savedPath();
		assertTrue(four.isFinishing());
	}

	/** Each other screen stays open under the question until No, which closes it unsaved. */
	@Test
	public void backKeepsUnsavedScreensOpenUntilNoAndClosesASavedOneAtOnce() {
		// The save folder is checked after the loop to show that No wrote nothing.
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Photo Collage");
		Object[][] screens = { { Two.class, 1 }, { Three.class, 7 }, { Five.class, 1 },
				{ Six.class, 8 }, { Seven.class, 14 } };
		for (Object[] row : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) row[0];
			Activity unsaved = open(type, 1, (Integer) row[1]);
			pressBack(unsaved);
			assertFalse(type.getSimpleName(), unsaved.isFinishing());
			AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(NOT_SAVED, shadowOf(question).getMessage().toString());
			question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			Host.idle();
			assertTrue(type.getSimpleName(), unsaved.isFinishing());
		}
		// Passes when the folder is absent or empty.
		assertFalse(dir.exists() && dir.list().length > 0);

		Two saved = open(Two.class, 1, 1);
		saved.findViewById(R.id.save).performClick();
		// The latest alert after saving is recorded, so a new question on back would replace it.
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		pressBack(saved);
		assertTrue(saved.isFinishing());
		// The same alert means back on a saved screen asked nothing.
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void moreAppsOpensTheStoresDeveloperPage() {
		Three three = open(Three.class, 1, 7);
		three.findViewById(R.id.moreapp).performClick();
		Intent store = shadowOf(three).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link is built from the account_name string resource.
		assertEquals("http://play.google.com/store/apps/developer?id="
				+ three.getString(R.string.account_name), store.getDataString());
	}
}
