/*
 * Drives real builds of the Three screen through adding photo, sticker and text overlays, then
 * dragging, turning, selecting and deleting them. Each test calls start, presses the screen's own
 * views, and reads the outcome back through overlays, which collects the current page's
 * SingleFingerView children, and part, bitmap and params, which look inside one overlay. The
 * controller field ties start to finish, so every test must call start before the @After teardown
 * runs.
 */
package com.SyraTro.fotocollage.grids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.SyraTro.fotocollage.Host;
import com.SyraTro.fotocollage.singlefinger.SingleFingerView;
import com.SyraTro.main.gridcollage.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 5 to 8 on Three: photo, sticker and text overlays, and moving, turning and deleting them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayTest {

	/**
	 * Set only by start and used by finish, so a test that never calls start fails in teardown.
	 */
	private ActivityController<Three> controller;

	private Three start() {
		// Tab 1, position 7: Three's first page.
		controller = Robolectric.buildActivity(Three.class,
				new Intent().putExtra("displaytab", 1).putExtra("position", 7)).setup();
		Host.idle();
		return controller.get();
	}

	@After
	public void finish() {
		// onDestroy empties the screen's static handle lists.
		controller.pause().stop().destroy();
	}

	@Test
	public void galleryButtonAddsTheEditedPhotoAsOverlay() throws Exception {
		// The overlay's bitmap must keep the picked photo's 40 by 30 pixels, so nothing on the way
		// from the gallery to the overlay scales or crops it.
		Three three = start();
		three.findViewById(R.id.gallery).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_l).performClick();
		Host.pickFromGallery(three, Host.galleryPhoto(40, 30, Color.RED));
		List<SingleFingerView> overlays = overlays(three);
		assertEquals(1, overlays.size());
		Bitmap shown = bitmap(part(overlays.get(0), 0));
		assertEquals(40, shown.getWidth());
		assertEquals(30, shown.getHeight());
	}

	@Test
	public void stickerButtonTogglesTheStripAndATappedStickerBecomesAnOverlay() {
		Three three = start();
		Gallery strip = three.findViewById(R.id.galleryview);
		// The first press shows the strip and the last press in the test hides it again, so the
		// button toggles rather than only opening.
		three.findViewById(R.id.sticker).performClick();
		Host.idle();
		assertTrue(strip.isShown());
		// Position 1 is the second sticker, so the overlay is compared pixel by pixel with
		// R.drawable.sticker2.
		tapSticker(strip, 1);
		List<SingleFingerView> overlays = overlays(three);
		assertEquals(1, overlays.size());
		assertTrue(bitmap(part(overlays.get(0), 0))
				.sameAs(BitmapFactory.decodeResource(three.getResources(), R.drawable.sticker2)));
		three.findViewById(R.id.sticker).performClick();
		assertFalse(strip.isShown());
	}

	@Test
	public void typedTextWithFontStyleAndColourBecomesAnOverlay() {
		Three three = start();
		TextDialog dialog = openTextDialog(three);
		EditText edit = dialog.findViewById(R.id.edittext);
		edit.setText("Hi");
		GridView fonts = dialog.findViewById(R.id.gridview);
		Typeface before = edit.getTypeface();
		// Position and id 3 choose the fourth font, which must differ from the dialog's starting
		// typeface.
		fonts.performItemClick(fonts.getChildAt(3), 3, 3);
		assertNotEquals(before, edit.getTypeface());
		dialog.findViewById(R.id.bold_txt).performClick();
		assertTrue(edit.getTypeface().isBold());
		// Italic after bold leaves bold off, so each style button replaces the style instead of
		// adding to it.
		dialog.findViewById(R.id.italic_txt).performClick();
		assertTrue(edit.getTypeface().isItalic());
		assertFalse(edit.getTypeface().isBold());

		// The real colour picker: the top-right corner of its square is full red at hue 0.
		dialog.findViewById(R.id.color_btn).performClick();
		Host.idle();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// The point 10000, -10 lies far past the square's right edge and above its top, so the
		// pick is expected to settle on that corner, at full saturation and brightness.
		Host.drag(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri), 10000, -10);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(Color.RED, edit.getCurrentTextColor());

		dialog.findViewById(R.id.ok).performClick();
		Host.idle();
		assertFalse(dialog.isShowing());
		List<SingleFingerView> overlays = overlays(three);
		assertEquals(1, overlays.size());
		Bitmap text = bitmap(part(overlays.get(0), 0));
		// One exactly red pixel is enough, since anti-aliased glyph edges blend with the
		// background and need not be pure red.
		assertTrue(has(text, Color.RED));
	}

	@Test
	public void okOnAnEmptyFieldToastsAndAddsNothing() {
		Three three = start();
		TextDialog dialog = openTextDialog(three);
		dialog.findViewById(R.id.ok).performClick();
		Host.idle();
		assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertTrue(overlays(three).isEmpty());
	}

	/** Issue 7 item 4: sizes are pixels; the first press only records the size. */
	@Test
	@Config(qualifiers = "xhdpi")
	public void fontSizeStepsOnePixelAndTheOverlayKeepsIt() {
		// Under xhdpi one density unit is two pixels, so a step of exactly one shows that the
		// buttons count in pixels. After the recording press, two smaller presses give size - 2,
		// one bigger press gives size - 1, and the label shows that number. The overlay of "Hg",
		// with a tall letter and a descender, must then be at least size - 1 and under 1.5 times
		// size high; for size 40 that is 39 to 59.
		Three three = start();
		TextDialog dialog = openTextDialog(three);
		EditText edit = dialog.findViewById(R.id.edittext);
		TextView shown = dialog.findViewById(R.id.font_size_no);
		int size = (int) edit.getTextSize();
		View smaller = dialog.findViewById(R.id.small_font);
		smaller.performClick();
		assertEquals(size, edit.getTextSize(), 0);
		smaller.performClick();
		smaller.performClick();
		assertEquals(size - 2, edit.getTextSize(), 0);
		dialog.findViewById(R.id.big_font).performClick();
		assertEquals(size - 1, edit.getTextSize(), 0);
		assertEquals("" + (size - 1), shown.getText().toString());

		edit.setText("Hg");
		dialog.findViewById(R.id.ok).performClick();
		Host.idle();
		int height = bitmap(part(overlays(three).get(0), 0)).getHeight();
		assertTrue("overlay height " + height, height >= size - 1 && height < 1.5 * size);
	}

	@Test
	public void overlayMovesTurnsGrowsAndItsCancelYesRemovesIt() {
		Three three = start();
		SingleFingerView overlay = addStickers(three, 1).get(0);
		View image = part(overlay, 0), push = part(overlay, 1), cancel = part(overlay, 2);
		FrameLayout.LayoutParams il = params(image), pl = params(push), cl = params(cancel);
		int[] before = { il.leftMargin, il.topMargin, pl.leftMargin, pl.topMargin, cl.leftMargin,
				cl.topMargin };
		// Dragging the image 30 right and 10 up must shift the image, push and cancel margins by
		// the same amount, so the three parts move as one.
		Host.drag(image, 100, 100, 130, 90);
		assertEquals(before[0] + 30, il.leftMargin);
		assertEquals(before[1] - 10, il.topMargin);
		assertEquals(before[2] + 30, pl.leftMargin);
		assertEquals(before[3] - 10, pl.topMargin);
		assertEquals(before[4] + 30, cl.leftMargin);
		assertEquals(before[5] - 10, cl.topMargin);

		int width = il.width;
		// Dragging the push handle 40 right and 10 down must both enlarge and turn the image, and
		// afterwards each handle's centre must sit on a bottom corner of the turned image.
		Host.drag(push, 0, 0, 40, 10);
		Host.idle();
		assertTrue(il.width > width);
		// The third argument is a tolerance: the rotation must differ from 0 by more than one
		// degree.
		assertNotEquals(0, image.getRotation(), 1);
		assertAtCorner(image, push, 1);
		assertAtCorner(image, cancel, -1);

		// Issue 7 item 1: Three's case must not fall through to the other screens' remove.
		int shownBefore = ShadowDialog.getShownDialogs().size();
		Host.tap(cancel);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure,you want to delete?", shadowOf(ask).getMessage().toString());
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Only dialogs shown after the tap are checked, counting from shownBefore, and each one
		// must be the question itself.
		for (Dialog d : shown.subList(shownBefore, shown.size())) {
			assertSame(ask, d);
		}
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertTrue(overlays(three).isEmpty());
	}

	@Test
	public void touchingAnOverlayHidesTheOthersHandlesAndRemovalGoesByItsNumber() {
		Three three = start();
		List<SingleFingerView> o = addStickers(three, 3);
		// Tapping the middle overlay's image selects it: its push and cancel handles become
		// visible and every other overlay's become invisible.
		Host.tap(part(o.get(1), 0));
		for (int i = 0; i < 3; i++) {
			int expected = i == 1 ? View.VISIBLE : View.INVISIBLE;
			assertEquals(expected, part(o.get(i), 1).getVisibility());
			assertEquals(expected, part(o.get(i), 2).getVisibility());
		}
		// Remove the first, then the third: the third's number must still find the third.
		for (int i : new int[] { 0, 2 }) {
			// The image is tapped first to make this overlay's handles visible again, since the
			// previous selection hid them, and only then is its cancel handle tapped.
			Host.tap(part(o.get(i), 0));
			Host.tap(part(o.get(i), 2));
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
					.performClick();
			Host.idle();
		}
		List<SingleFingerView> left = overlays(three);
		assertEquals(1, left.size());
		// The survivor must be the very view from the middle, not just any one overlay.
		assertSame(o.get(1), left.get(0));
	}

	/**
	 * Returns the latest dialog after pressing text; the cast throws if that dialog is not a
	 * TextDialog.
	 */
	private static TextDialog openTextDialog(Three three) {
		three.findViewById(R.id.text).performClick();
		Host.idle();
		return (TextDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Opens the sticker strip once and taps its first n stickers; it returns every overlay on the
	 * page, so if earlier overlays exist the list is longer than n.
	 */
	private static List<SingleFingerView> addStickers(Three three, int n) {
		Gallery strip = three.findViewById(R.id.galleryview);
		three.findViewById(R.id.sticker).performClick();
		Host.idle();
		for (int i = 0; i < n; i++) {
			tapSticker(strip, i);
		}
		return overlays(three);
	}

	private static void tapSticker(Gallery strip, int position) {
		// Gallery keeps children only for laid-out items, counted from the first visible position,
		// so position 3 with first visible 1 is child 2.
		View item = strip.getChildAt(position - strip.getFirstVisiblePosition());
		strip.performItemClick(item, position, position);
		Host.idle();
	}

	/**
	 * Only direct children of the flipper's shown page count, in child order; any other kind of
	 * view is skipped.
	 */
	private static List<SingleFingerView> overlays(Three three) {
		ViewFlipper flipper = three.findViewById(R.id.view_flipper);
		ViewGroup page = (ViewGroup) flipper.getCurrentView();
		List<SingleFingerView> list = new ArrayList<>();
		for (int i = 0; i < page.getChildCount(); i++) {
			if (page.getChildAt(i) instanceof SingleFingerView) {
				list.add((SingleFingerView) page.getChildAt(i));
			}
		}
		return list;
	}

	/** The overlay's image (0), push handle (1) and cancel handle (2). */
	private static View part(SingleFingerView overlay, int i) {
		return ((ViewGroup) overlay.getChildAt(0)).getChildAt(i);
	}

	private static FrameLayout.LayoutParams params(View v) {
		return (FrameLayout.LayoutParams) v.getLayoutParams();
	}

	private static Bitmap bitmap(View image) {
		return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
	}

	private static boolean has(Bitmap b, int color) {
		// Scans every pixel and compares the full ARGB value, so red at partial alpha does not
		// count.
		for (int x = 0; x < b.getWidth(); x++) {
			for (int y = 0; y < b.getHeight(); y++) {
				if (b.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	/** The handle's centre is on the turned image's bottom corner (side 1 right, -1 left). */
	private static void assertAtCorner(View image, View handle, int side) {
		// Turns the corner offset (x, y) about the image's centre by its rotation r and compares
		// the result with the handle's centre, allowing 2 pixels. Example: an unturned image at
		// left 10, top 20, 100 wide and 60 high has its centre at (60, 50), its right corner at
		// (110, 80) and its left corner at (10, 80).
		FrameLayout.LayoutParams il = params(image), hl = params(handle);
		double r = Math.toRadians(image.getRotation());
		double x = side * il.width / 2.0, y = il.height / 2.0;
		double cx = il.leftMargin + il.width / 2.0 + x * Math.cos(r) - y * Math.sin(r);
		double cy = il.topMargin + il.height / 2.0 + x * Math.sin(r) + y * Math.cos(r);
		assertEquals(cx, hl.leftMargin + hl.width / 2.0, 2);
		assertEquals(cy, hl.topMargin + hl.height / 2.0, 2);
	}
}
