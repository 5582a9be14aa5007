/*
 * Moves one collage photo and its two corner buttons together as the finger drags it. On touch
 * down it puts a border on the image and hides the other photos' buttons and borders. It then
 * caches the three views' FrameLayout params once and records the raw finger point along with all
 * starting margins. Each move adds the finger's offset from that point to the starting margins and
 * keeps this photo's buttons hidden, and lifting a finger shows them again.
 */
package com.SyraTro.fotocollage.singlefinger;

import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.SyraTro.fotocollage.grids.Five;
import com.SyraTro.fotocollage.grids.Four;
import com.SyraTro.fotocollage.grids.Seven;
import com.SyraTro.fotocollage.grids.Single;
import com.SyraTro.fotocollage.grids.Six;
import com.SyraTro.fotocollage.grids.Three;
import com.SyraTro.fotocollage.grids.Two;
import com.SyraTro.main.gridcollage.R;

class ViewOnTouchListener implements View.OnTouchListener {

	private View mPushView, mCancelView;
	/**
	 * Raw screen point of the last ACTION_DOWN; ACTION_MOVE needs both this point and the cached
	 * params to have been set by an earlier down.
	 */
	Point downPoint;

	int lastImgLeft, lastImgTop, lastPushBtnLeft, lastPushBtnTop,
			lastCancelBtnLeft, lastCancelBtnTop;

	/**
	 * Fetched on the first down and then reused; they are the same objects the views hold, so
	 * changing a margin and calling setLayoutParams moves that view.
	 */
	FrameLayout.LayoutParams viewLP, pushBtnLP, cancelBtnLP;

	private int grid_no;

	ViewOnTouchListener(View pushView, View cancelView, int grid_no) {
		mPushView = pushView;
		mCancelView = cancelView;
		this.grid_no = grid_no;
		
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		switch ((event.getAction() & MotionEvent.ACTION_MASK)) {
		case MotionEvent.ACTION_DOWN:
			// The border is set before specificGrid runs, and specificGrid does not clear it
			// because this photo's parent id matches its own push button's id.
			view.setBackgroundResource(R.drawable.border);
			View v = (View) view.getParent();
			specificGrid(v);

			if (viewLP == null) {
				viewLP = (FrameLayout.LayoutParams) view.getLayoutParams();
			}
			if (pushBtnLP == null) {
				pushBtnLP = (FrameLayout.LayoutParams) mPushView
						.getLayoutParams();
			}
			if (cancelBtnLP == null) {
				cancelBtnLP = (FrameLayout.LayoutParams) mCancelView
						.getLayoutParams();
			}
			// Raw screen coordinates are used because the image moves under the finger, which
			// would shift coordinates measured relative to the view.
			downPoint = getRawPoint(event);
			lastImgLeft = viewLP.leftMargin;
			lastImgTop = viewLP.topMargin;
			lastPushBtnLeft = pushBtnLP.leftMargin;
			lastPushBtnTop = pushBtnLP.topMargin;
			lastCancelBtnLeft = cancelBtnLP.leftMargin;
			lastCancelBtnTop = cancelBtnLP.topMargin;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			mPushView.setVisibility(View.VISIBLE);
			mCancelView.setVisibility(View.VISIBLE);
			break;

		case MotionEvent.ACTION_MOVE:
			mPushView.setVisibility(View.INVISIBLE);
			mCancelView.setVisibility(View.INVISIBLE);
			Point newPoint = getRawPoint(event);

			// Example: a down at (100, 200) and a move to (130, 180) give moveX 30 and moveY −20,
			// so an image that started at margins 300, 250 moves to 330, 230 and both buttons
			// shift by the same amount.
			float moveX = newPoint.x - downPoint.x;
			float moveY = newPoint.y - downPoint.y;

			viewLP.leftMargin = (int) (lastImgLeft + moveX);
			viewLP.topMargin = (int) (lastImgTop + moveY);
			view.setLayoutParams(viewLP);

			pushBtnLP.leftMargin = (int) (lastPushBtnLeft + moveX);
			pushBtnLP.topMargin = (int) (lastPushBtnTop + moveY);
			mPushView.setLayoutParams(pushBtnLP);

			cancelBtnLP.leftMargin = (int) (lastCancelBtnLeft + moveX);
			cancelBtnLP.topMargin = (int) (lastCancelBtnTop + moveY);
			mCancelView.setLayoutParams(cancelBtnLP);

			break;

		case MotionEvent.ACTION_POINTER_UP:
			mPushView.setVisibility(View.VISIBLE);
			mCancelView.setVisibility(View.VISIBLE);
			break;
		case MotionEvent.ACTION_UP:
			mPushView.setVisibility(View.VISIBLE);
			mCancelView.setVisibility(View.VISIBLE);
			break;

		}

		return false;

	}

	// hides the buttons and selection border of every other image in the grid
	private void specificGrid(View v) {
		// The parent's id is the viewNumber that SingleFingerView also gives both buttons, so only
		// the entry whose push button shares that id is skipped; index i must refer to one photo
		// in all three lists.
		int id = v.getId();

		// Grid numbers outside 1 to 7 leave every photo as it is.
		switch (grid_no) {
		case 1:

			for (int i = 0; i < Single.push_img.size(); i++) {

				if (id != Single.push_img.get(i).getId()) {
					Single.push_img.get(i).setVisibility(View.INVISIBLE);
					Single.cancel_img.get(i).setVisibility(View.INVISIBLE);
					Single.mImageView.get(i).setBackgroundColor(
							Color.TRANSPARENT);
				}
			}

			break;
		case 2:
			for (int i = 0; i < Two.push_img.size(); i++) {

				if (id != Two.push_img.get(i).getId()) {
					Two.push_img.get(i).setVisibility(View.INVISIBLE);
					Two.cancel_img.get(i).setVisibility(View.INVISIBLE);
					Two.mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
				}
			}

			break;
		case 3:
			for (int i = 0; i < Three.push_img.size(); i++) {

				if (id != Three.push_img.get(i).getId()) {
					Three.push_img.get(i).setVisibility(View.INVISIBLE);
					Three.cancel_img.get(i).setVisibility(View.INVISIBLE);
					Three.mImageView.get(i).setBackgroundColor(
							Color.TRANSPARENT);
				}
			}

			break;
		case 4:
			for (int i = 0; i < Four.push_img.size(); i++) {

				if (id != Four.push_img.get(i).getId()) {
					Four.push_img.get(i).setVisibility(View.INVISIBLE);
					Four.cancel_img.get(i).setVisibility(View.INVISIBLE);
					Four.mImageView.get(i)
							.setBackgroundColor(Color.TRANSPARENT);
				}
			}

			break;
		
		case 5:
			for (int i = 0; i < Five.push_img.size(); i++) {

				if (id != Five.push_img.get(i).getId()) {
					Five.push_img.get(i).setVisibility(View.INVISIBLE);
					Five.cancel_img.get(i).setVisibility(View.INVISIBLE);
					Five.mImageView.get(i)
							.setBackgroundColor(Color.TRANSPARENT);
				}
			}

			break;
		case 6:

			for (int i = 0; i < Six.push_img.size(); i++) {

				if (id != Six.push_img.get(i).getId()) {
					Six.push_img.get(i).setVisibility(View.INVISIBLE);
					Six.cancel_img.get(i).setVisibility(View.INVISIBLE);
					Six.mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
				}
			}

			break;

		case 7:
			for (int i = 0; i < Seven.push_img.size(); i++) {

				if (id != Seven.push_img.get(i).getId()) {
					Seven.push_img.get(i).setVisibility(View.INVISIBLE);
					Seven.cancel_img.get(i).setVisibility(View.INVISIBLE);
					Seven.mImageView.get(i)
							.setBackgroundColor(Color.TRANSPARENT);
				}
			}

			break;
		}
	}

	private Point getRawPoint(MotionEvent event) {
		// Casts the float raw coordinates down to whole pixels.
		return new Point((int) event.getRawX(), (int) event.getRawY());
	}
}
