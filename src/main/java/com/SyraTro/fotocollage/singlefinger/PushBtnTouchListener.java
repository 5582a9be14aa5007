/*
 * At ACTION_DOWN it snapshots the image's layout-param size, its centre and rotation, and the push
 * handle's centre. On each ACTION_MOVE it computes where the handle would be from the raw finger
 * travel. Scale comes from the ratio of that point's distance from the centre to the starting
 * corner's distance, and rotation from the change in its angle. Size and margins are then written
 * back about the fixed centre, and both handles are moved onto the turned corners. The image and
 * both handles must sit in a FrameLayout with pixel sizes in their layout params, since those
 * params are cast and read directly.
 */
package com.SyraTro.fotocollage.singlefinger;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Set on an overlay's push handle, which sits on the image's bottom-right corner. Dragging it
 * turns and sizes the image about its centre so that this corner follows the finger; the cancel
 * handle is kept on the bottom-left corner.
 */
class PushBtnTouchListener implements View.OnTouchListener {

	// Smallest side the image can shrink to, so it can't collapse to nothing.
	private static final float MIN_SIZE = 10;

	/**
	 * mView is the image being sized and turned; mCancelView is the handle moved with it.
	 */
	private View mView, mCancelView;
	// Taken at ACTION_DOWN: image centre, size and rotation, the corner's offset from the centre,
	// the handle centre and the raw finger point. Each move works from these, not the last move.
	private float cx, cy, startW, startH, startRotation, cornerX, cornerY, pushX, pushY, downX,
			downY;

	PushBtnTouchListener(View image, View cancelView) {
		mView = image;
		mCancelView = cancelView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		FrameLayout.LayoutParams viewLP = (FrameLayout.LayoutParams) mView.getLayoutParams();
		FrameLayout.LayoutParams pushLP = (FrameLayout.LayoutParams) v.getLayoutParams();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			startW = viewLP.width;
			startH = viewLP.height;
			// The centre comes from the margins plus half the layout size, so it holds only while
			// the image is placed by margins in a FrameLayout.
			cx = viewLP.leftMargin + startW / 2;
			cy = viewLP.topMargin + startH / 2;
			startRotation = mView.getRotation();
			// This is the bottom-right corner's offset from the centre as turned on screen. For
			// example, a 100x60 image at rotation 0 gives (50, 30).
			PointF corner = rotate(startW / 2, startH / 2, startRotation);
			cornerX = corner.x;
			cornerY = corner.y;
			pushX = pushLP.leftMargin + pushLP.width / 2f;
			pushY = pushLP.topMargin + pushLP.height / 2f;
			downX = event.getRawX();
			downY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Not placed yet by SingleFingerView (no pixel size): nothing to turn.
			if (startW <= 0 || startH <= 0) {
				break;
			}
			// Raw points, because the handle itself moves under the finger.
			float hx = pushX + event.getRawX() - downX;
			float hy = pushY + event.getRawY() - downY;
			// Example: the corner starts about 58.3 px from the centre (50, 30); dragging the
			// handle to about 116.6 px away gives scale 2.
			float scale = (float) (Math.hypot(hx - cx, hy - cy) / Math.hypot(cornerX, cornerY));
			// Example: for a 100x60 start the floor is 10/60, about 0.167, so the shorter side
			// never goes under 10 px.
			scale = Math.max(scale, MIN_SIZE / Math.min(startW, startH));
			// Example: the corner starts at atan2(30, 50), about 31 degrees. Dragging the handle
			// straight below the centre (90 degrees) adds about 59 degrees to the start rotation.
			float rotation = startRotation + (float) Math.toDegrees(
					Math.atan2(hy - cy, hx - cx) - Math.atan2(cornerY, cornerX));

			// The size is scaled from the DOWN size, not the last move's, so rounding does not
			// build up over a drag.
			int w = Math.round(startW * scale), h = Math.round(startH * scale);
			viewLP.width = w;
			viewLP.height = h;
			viewLP.leftMargin = Math.round(cx - w / 2f);
			viewLP.topMargin = Math.round(cy - h / 2f);
			mView.setLayoutParams(viewLP);
			mView.setRotation(rotation);

			// Both handles go on the turned corners; unless the size was clamped, the push
			// handle's corner is where the finger is.
			PointF br = rotate(w / 2f, h / 2f, rotation);
			pushLP.leftMargin = Math.round(cx + br.x - pushLP.width / 2f);
			pushLP.topMargin = Math.round(cy + br.y - pushLP.height / 2f);
			v.setLayoutParams(pushLP);

			FrameLayout.LayoutParams cancelLP = (FrameLayout.LayoutParams) mCancelView
					.getLayoutParams();
			// (-w/2, h/2) is the bottom-left corner before turning.
			PointF bl = rotate(-w / 2f, h / 2f, rotation);
			cancelLP.leftMargin = Math.round(cx + bl.x - cancelLP.width / 2f);
			cancelLP.topMargin = Math.round(cy + bl.y - cancelLP.height / 2f);
			mCancelView.setLayoutParams(cancelLP);
			break;
		}
		// true, so the rest of the gesture comes here.
		return true;
	}

	// Turns (x, y) by the given degrees the way View.setRotation does on screen (y points down).
	private static PointF rotate(float x, float y, float degrees) {
		double r = Math.toRadians(degrees);
		float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		return new PointF(x * cos - y * sin, x * sin + y * cos);
	}
}
