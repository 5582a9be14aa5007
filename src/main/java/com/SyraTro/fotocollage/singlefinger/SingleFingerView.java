/*
 * Builds one draggable collage photo: a bitmap in an image view with a push button and a cancel
 * button, inflated from one layout and registered in the static lists of the grid class picked by
 * grid number 1 to 7. The constructor reads the bitmap and button sizes through setImage, then
 * wires the touch listeners. The first measure pass that has layout params centres the image in
 * the parent and pins the buttons to its lower corners. ViewOnTouchListener drags the image,
 * PushBtnTouchListener gets the push button's touches, and releasing the cancel button hands its
 * parent to that grid's remove.
 */
package com.SyraTro.fotocollage.singlefinger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.SyraTro.fotocollage.grids.Five;
import com.SyraTro.fotocollage.grids.Four;
import com.SyraTro.fotocollage.grids.Seven;
import com.SyraTro.fotocollage.grids.Single;
import com.SyraTro.fotocollage.grids.Six;
import com.SyraTro.fotocollage.grids.Three;
import com.SyraTro.fotocollage.grids.Two;
import com.SyraTro.main.gridcollage.R;

@SuppressLint("ViewConstructor")
public class SingleFingerView extends LinearLayout {

	private ImageView mPushView;
	private ImageView mView;
	private ImageView mCancelView;
	public View tempView;

	private Drawable mCancelImageDrawable;
	private float mCancelImageWidth;
	private float mCancelImageHeight;

	private Drawable mPushImageDrawable;
	private float mPushImageWidth;
	private float mPushImageHeight;

	/**
	 * setImage reads this bitmap's width and height, so it must be non-null when the constructor
	 * runs.
	 */
	private Bitmap bmp;

	/**
	 * setImage resets this to true, so setViewToAttr centres the image rather than using mLeft and
	 * mTop.
	 */
	private boolean mCenterInParent = true;
	private float mImageWidth;
	private float mImageHeight;
	private int mLeft = 0;
	private int mTop = 0;

	private int mGrid_no;
	Context ctx;

	/**
	 * Limits setParamsForView to the first measure pass, so later passes, such as those after a
	 * drag has changed the margins, do not move the views back.
	 */
	private boolean hasSetParamsForView = false;
	int viewNumber;

	public SingleFingerView(Context context,
							Bitmap bitmap, int viewNumber, int grid_no) {
		super(context);

		ctx = context;
		this.viewNumber = viewNumber;
		this.bmp = bitmap;
		mGrid_no = grid_no;

		// Runs before inflation because it only fills the size and drawable fields that
		// setViewToAttr applies later.
		setImage();

		View mRoot = View.inflate(context, R.layout.test_image_view, null);
		// The root and both buttons all carry viewNumber as their id, so ViewOnTouchListener can
		// match the touched image's parent against each push button's id and leave this photo's
		// own buttons alone.
		mRoot.setId(viewNumber);
		addView(mRoot, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		mPushView = (ImageView) mRoot.findViewById(R.id.push_view);
		mView = (ImageView) mRoot.findViewById(R.id.view);
		mCancelView = (ImageView) mRoot.findViewById(R.id.cancel_view);

		mPushView.setId(viewNumber);
		mCancelView.setId(viewNumber);

		mPushView.setOnTouchListener(new PushBtnTouchListener(mView,
				mCancelView));

		mView.setOnTouchListener(new ViewOnTouchListener(mPushView, mCancelView,
				mGrid_no));

		specificClass(mGrid_no);

		mCancelView.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
            @Override
			public boolean onTouch(View v, MotionEvent event) {

				// Removal works on the cancel button's parent view, and grid numbers outside 1 to
				// 7 remove nothing.
				View tempView = (View) v.getParent();
				switch (event.getAction() & MotionEvent.ACTION_MASK) {

					case MotionEvent.ACTION_UP:
						switch (mGrid_no) {
						case 1:
							Single.remove(tempView);
							break;
						case 2:
							Two.remove(tempView);
							break;
						case 3:
							Three.remove(tempView);
							break;
						case 4:
							Four.remove(tempView);
							break;
						case 5:
							Five.remove(tempView);
							break;
						case 6:
							Six.remove(tempView);
							break;
						case 7:
							Seven.remove(tempView);
							break;
						}

						break;

				}
				return false;
			}
		});

	}

	/**
	 * Adds the three views to the grid's lists in one fixed order, so index i in push_img,
	 * cancel_img and mImageView refers to the same photo; any other grid number registers nothing.
	 */
	private void specificClass(int gridNo) {
		switch (gridNo) {
		case 1:
			Single.push_img.add(mPushView);
			Single.cancel_img.add(mCancelView);
			Single.mImageView.add(mView);
			break;
		case 2:
			Two.push_img.add(mPushView);
			Two.cancel_img.add(mCancelView);
			Two.mImageView.add(mView);
			break;
		case 3:
			Three.push_img.add(mPushView);
			Three.cancel_img.add(mCancelView);
			Three.mImageView.add(mView);
			break;
		case 4:
			Four.push_img.add(mPushView);
			Four.cancel_img.add(mCancelView);
			Four.mImageView.add(mView);
			break;
		case 5:
			Five.push_img.add(mPushView);
			Five.cancel_img.add(mCancelView);
			Five.mImageView.add(mView);
			break;
		case 6:
			Six.push_img.add(mPushView);
			Six.cancel_img.add(mCancelView);
			Six.mImageView.add(mView);
			break;
		case 7:
			Seven.push_img.add(mPushView);
			Seven.cancel_img.add(mCancelView);
			Seven.mImageView.add(mView);
			break;

		}
	}

	public void setImage() {
		mCenterInParent = true;
		mImageWidth = bmp.getWidth();
		mImageHeight = bmp.getHeight();

		mPushImageDrawable = (getResources()
				.getDrawable(R.drawable.push_btn));
		// Both buttons are fixed at 50 by 50 pixels whatever the bitmap size; setViewToAttr uses
		// half of this to centre each button on a corner.
		mPushImageWidth = 50;
		mPushImageHeight = 50;

		mLeft = 0;
		mTop = 0;

		mCancelImageDrawable = getResources().getDrawable(R.drawable.cancel_btn);
		mCancelImageWidth = 50;
		mCancelImageHeight = 50;

	}



	public void hideView() {
		mCancelView.setVisibility(View.GONE);
		mPushView.setVisibility(View.GONE);
	}

	public static void hide() {
	}

	private void setViewToAttr(int pWidth, int pHeight) {

		if (bmp != null) {
			mView.setImageBitmap(bmp);
		}

		if (mPushImageDrawable != null) {
			mPushView.setBackgroundDrawable(mPushImageDrawable);
		}

		if (mCancelView != null) {
			mCancelView.setBackgroundDrawable(mCancelImageDrawable);
		}

		// The casts require these views to sit in a FrameLayout, which positions them by margins;
		// the image takes the bitmap's pixel size with no scaling.
		FrameLayout.LayoutParams viewLP = (FrameLayout.LayoutParams) mView
				.getLayoutParams();
		viewLP.width = (int) (mImageWidth);
		viewLP.height = (int) (mImageHeight);

		int left = 0, top = 0;
		// Example: a parent of 1000 by 800 and a bitmap of 400 by 300 give left 300 and top 250;
		// in the other branch, a zero or negative mLeft or mTop falls back to 0.
		if (mCenterInParent) {
			left = pWidth / 2 - viewLP.width / 2;
			top = pHeight / 2 - viewLP.height / 2;
		} else {
			if (mLeft > 0) {
				left = mLeft;
			}
			if (mTop > 0) {
				top = mTop;
			}
		}

		viewLP.leftMargin = left;
		viewLP.topMargin = top;

		mView.setLayoutParams(viewLP);

		// push button sits on the bottom-right corner of the image
		FrameLayout.LayoutParams pushViewLP = (FrameLayout.LayoutParams) mPushView
				.getLayoutParams();
		pushViewLP.width = (int) mPushImageWidth;
		pushViewLP.height = (int) mPushImageHeight;
		// Subtracting half the button size centres it on the corner; with the example above this
		// gives 300 + 400 − 25 = 675 and 250 + 300 − 25 = 525.
		pushViewLP.leftMargin = (int) (viewLP.leftMargin + mImageWidth - mPushImageWidth / 2);
		pushViewLP.topMargin = (int) (viewLP.topMargin + mImageHeight - mPushImageHeight / 2);
		mPushView.setLayoutParams(pushViewLP);

		// cancel button sits on the bottom-left corner of the image
		FrameLayout.LayoutParams cancelViewLP = (FrameLayout.LayoutParams) mCancelView
				.getLayoutParams();
		cancelViewLP.width = (int) mCancelImageWidth;
		cancelViewLP.height = (int) mCancelImageHeight;
		// With the same example, the cancel button gets left 300 − 25 = 275 and the same top, 525,
		// as the push button.
		cancelViewLP.leftMargin = (int) (viewLP.leftMargin - mCancelImageWidth / 2);
		cancelViewLP.topMargin = (int) (viewLP.topMargin + mImageHeight - mCancelImageHeight / 2);
		mCancelView.setLayoutParams(cancelViewLP);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Runs after super so the parent's measure specs are already known; the placement happens
		// only once.
		setParamsForView(widthMeasureSpec, heightMeasureSpec);
	}

	private void setParamsForView(int widthMeasureSpec,
			int heightMeasureSpec) {
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		if (layoutParams != null && hasSetParamsForView == false) {
			hasSetParamsForView = true;
			int width;
			// MATCH_PARENT takes the size from the parent's measure spec; any other value is used
			// as given.
			if (getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
				width = MeasureSpec.getSize(widthMeasureSpec);
			} else {
				width = getLayoutParams().width;
			}
			int height;
			if (getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
				height = MeasureSpec.getSize(heightMeasureSpec);
			} else {
				height = getLayoutParams().height;
			}
			setViewToAttr(width, height);
		}
	}

}
