/*
 * Routes a finished tap on one of Six's photo slots into Six's static slot number and its source
 * dialog. Each listener holds only its own slot number, which is fixed when it is built.
 */
package com.SyraTro.fotocollage.customadapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.SyraTro.fotocollage.grids.Six;

/**
 * Touch listener of one photo slot in Six: a tap names the slot that the edited photo will fill
 * and opens the gallery/camera dialog.
 */
public class ImageViewTouch6 implements View.OnTouchListener {

	private int slot;

	public ImageViewTouch6(Context context, int slot) {
		this.slot = slot;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only UP opens the dialog, so a tap opens it once; true keeps the rest of the gesture
		// coming here.
		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			// There is one static for every slot, so the latest tap decides which slot gets
			// filled.
			Six.clickedImageView = slot;
			Six.openGalleryDialog();
		}
		return true;
	}
}
