/*
 * Keeps its own copy of the static IMAGES array plus one float rectangle per drawable. loadImages
 * copies and fits the drawables, and onSizeChanged finishes a fit that had to wait for a size.
 * onTouchEvent moves only the topmost non-null drawable. Every rectangle change goes into the
 * drawable's bounds at once, and onDraw paints in array order, so later drawables cover earlier
 * ones. Each touch event is compared with the previous one through the stored focus, span and
 * finger count.
 */
package com.SyraTro.fotocollage.grids;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows Single's main photo. loadImages fits each drawable of IMAGES in the view, centred; one
 * finger drags the top photo and two fingers pinch-zoom it.
 */
public class ImageOperation extends View {

	/**
	 * Filled by Single before loadImages; one slot, for the main photo.
	 */
	public static Drawable[] IMAGES = new Drawable[1];

	/**
	 * This is a shallow copy taken by loadImages, so IMAGES can be refilled without changing what
	 * shows until the next load.
	 */
	private Drawable[] shown = new Drawable[0];
	// Where each shown drawable sits, in view pixels; kept as floats so zooming does not drift.
	private RectF[] rects = new RectF[0];
	/**
	 * It is false from loadImages until a fit has run with a real size. Moves are ignored
	 * meanwhile, because the rectangles are still empty.
	 */
	private boolean fitted = true;
	private float lastX, lastY, lastSpan;
	private int lastCount;

	public ImageOperation(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empties the view but leaves IMAGES untouched.
	 */
	public void init(Context context) {
		shown = new Drawable[0];
		rects = new RectF[0];
		invalidate();
	}

	public void loadImages(Context context) {
		shown = IMAGES.clone();
		rects = new RectF[shown.length];
		for (int i = 0; i < shown.length; i++) {
			rects[i] = new RectF();
		}
		fitted = false;
		fit();
		invalidate();
	}

	// Before the first layout the view has no size, so fitting waits for onSizeChanged.
	private void fit() {
		int w = getWidth(), h = getHeight();
		if (w <= 0 || h <= 0) {
			return;
		}
		for (int i = 0; i < shown.length; i++) {
			if (shown[i] != null) {
				// max(1, ...) keeps the division finite for drawables that report no intrinsic
				// size (-1).
				float dw = Math.max(1, shown[i].getIntrinsicWidth());
				float dh = Math.max(1, shown[i].getIntrinsicHeight());
				// Example: a 400x300 view and an 800x400 photo give s = min(0.5, 0.75) = 0.5. That
				// makes a 400x200 rectangle, placed at (0, 50, 400, 250).
				float s = Math.min(w / dw, h / dh);
				rects[i].set((w - dw * s) / 2, (h - dh * s) / 2, (w + dw * s) / 2, (h + dh * s) / 2);
				place(i);
			}
		}
		fitted = true;
	}

	// Bounds follow every change, not only onDraw, so they are current before the next frame.
	private void place(int i) {
		Rect b = new Rect();
		rects[i].round(b);
		shown[i].setBounds(b);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (!fitted) {
			fit();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Drawable d : shown) {
			if (d != null) {
				d.draw(canvas);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int n = event.getPointerCount();
		// The focus is the finger, or the midpoint of the first two fingers; span is their distance.
		float fx = event.getX(0), fy = event.getY(0), span = 0;
		if (n > 1) {
			fx = (fx + event.getX(1)) / 2;
			fy = (fy + event.getY(1)) / 2;
			span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
		}
		// Only the last non-null drawable, the one drawn on top, moves.
		int top = shown.length - 1;
		while (top >= 0 && shown[top] == null) {
			top--;
		}
		// A move counts only with the same fingers as the last event, so a finger landing or
		// lifting does not make the photo jump.
		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE
				&& n == lastCount && top >= 0 && fitted) {
			// Example: fingers 100 px apart, then 120 px apart, give k = 1.2. With one finger k
			// stays 1, so the rectangle only shifts by the finger's move.
			float k = n > 1 && lastSpan > 0 && span > 0 ? span / lastSpan : 1;
			RectF r = rects[top];
			// Scales about the focus and follows it: the point under the fingers stays under them.
			r.set(fx + (r.left - lastX) * k, fy + (r.top - lastY) * k,
					fx + (r.right - lastX) * k, fy + (r.bottom - lastY) * k);
			place(top);
			invalidate();
		}
		// These are stored on every event, including DOWN and UP, so the next move measures from
		// the latest finger state.
		lastX = fx;
		lastY = fy;
		lastSpan = span;
		lastCount = n;
		return true;
	}
}
