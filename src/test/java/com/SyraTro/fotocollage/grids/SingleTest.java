/*
 * Builds the Single screen and checks its frame, how a picked photo is fitted and dragged, and
 * that the back key asks before leaving. The photo's placement is read from the bounds of
 * ImageOperation.IMAGES[0], not from the view.
 */
package com.SyraTro.fotocollage.grids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.SyraTro.fotocollage.Host;
import com.SyraTro.main.gridcollage.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: Single shows frame f1, and its main photo comes through the editor and moves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleTest {

	private ActivityController<Single> controller;

	private Single start() {
		controller = Robolectric.buildActivity(Single.class).setup();
		Host.idle();
		return controller.get();
	}

	@After
	public void finish() {
		controller.pause().stop().destroy();
	}

	@Test
	public void framedPhotoFromMoreappShowsFittedAndMovesWithADrag() throws Exception {
		Single single = start();
		ImageView frame = single.findViewById(R.id.imageViewFrame);
		assertEquals(R.drawable.f1, shadowOf(frame.getBackground()).getCreatedFromResId());

		single.findViewById(R.id.moreapp).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_l).performClick();
		Host.pickFromGallery(single, Host.galleryPhoto(40, 20, Color.BLUE));
		View photo = single.findViewById(R.id.movingImage);
		assertEquals(View.VISIBLE, photo.getVisibility());
		// Copied, because getBounds hands back the drawable's own Rect, which the later drag
		// changes in place.
		Rect b = new Rect(ImageOperation.IMAGES[0].getBounds());
		int w = photo.getWidth(), h = photo.getHeight();
		// 2:1 in a taller view: full width, centred.
		assertEquals(0, b.left);
		assertEquals(w, b.right);
		assertEquals(w / 2, b.height(), 1);
		assertEquals(h / 2, b.centerY(), 1);

		// The two moves, 10, 20 and then 20, 20, add up to 30 across and 40 down; the width stays
		// the same, so dragging only moves the photo.
		Host.drag(photo, 50, 50, 60, 70, 80, 90);
		Rect moved = ImageOperation.IMAGES[0].getBounds();
		assertEquals(b.left + 30, moved.left);
		assertEquals(b.top + 40, moved.top);
		assertEquals(b.width(), moved.width());
	}

	/** Issue 7 item 2: the back key's release must not close the screen under the question. */
	@Test
	public void backOnUnsavedSingleAsksAndStaysOpen() {
		Single single = start();
		// Both press and release are sent, because a release that also closed the screen would
		// leave it finishing.
		single.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		single.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Host.idle();
		assertFalse(single.isFinishing());
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertEquals("This photo is not saved,you may want to save it?",
				shadowOf(ask).getMessage().toString());
	}
}
