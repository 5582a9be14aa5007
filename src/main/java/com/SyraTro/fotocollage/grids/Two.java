/*
 * Runs a two-frame collage screen: the launching intent picks one layout inside a ViewFlipper, and
 * that layout's two frame ImageViews take photos while stickers and text are layered on top. A
 * photo comes from the gallery or the camera and goes through the FeatherActivity editor. On
 * return it either fills the tapped frame or, when the toolbar gallery button started the flow, is
 * added as a movable SingleFingerView. The static ctx and the static handle lists let other
 * classes reach the current instance and its frames. Saving captures the displayed layout as a
 * bitmap and sets filePath, which share and the back key check.
 */
package com.SyraTro.fotocollage.grids;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.SyraTro.fotocollage.customDialog.ShareDialog;
import com.SyraTro.fotocollage.customadapter.GridViewImageAdapter;
import com.SyraTro.fotocollage.customadapter.ImageViewTouch2;
import com.SyraTro.fotocollage.singlefinger.SingleFingerView;
import com.SyraTro.fotocollage.utils.SaveFinalImageBitmap;
import com.SyraTro.fotocollage.utils.SaveToStorageUtil;
import com.SyraTro.main.gridcollage.R;
import com.aviary.android.feather.FeatherActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Two extends Activity implements OnClickListener {
	private static final String API_SECRET = "YOUR_API_SECRET";
	public static final int MEDIA_TYPE_IMAGE = 1;
	private static final String IMAGE_DIRECTORY_NAME = "Camera";
	/**
	 * Null until save() succeeds; share and the back key use null to mean the collage has not been
	 * written yet.
	 */
	private String filePath;
	private static final int ACTION_REQUEST_FEATHER = 300;
	private static final int GALLERY_IMAGE_REQUEST_CODE = 100;
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 200;
	/**
	 * Filled only when the sticker button is pressed, which is also when the sticker gallery gets
	 * its adapter, so item clicks always find it set.
	 */
	private String[] sticker_array;
	/**
	 * Set by openCamera before the capture intent starts; the camera result branch reads it back
	 * because the camera writes to this location rather than returning data.
	 */
	private Uri fileUri; // file url to store the captured image
	/**
	 * Decides where an edited photo goes: true adds it as a sticker layer through addImage, false
	 * puts it into the frame named by clickedImageView. The toolbar gallery button sets it, and
	 * open, cancel and addImage clear it.
	 */
	private boolean gallery_btn_clicked;
	/**
	 * Written outside this class; setImage uses 1 for iv1 and 2 for iv2 and ignores any other
	 * value.
	 */
	public static int clickedImageView;
	private Dialog mDialog;
	private ViewFlipper vf;
	/**
	 * The three static lists are indexed together in onClick and onKeyDown, so mImageView and
	 * cancel_img must hold at least as many entries as push_img.
	 */
	public static ArrayList<ImageView> push_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> cancel_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> mImageView = new ArrayList<ImageView>();
	/**
	 * Holds every sticker and text layer in the order added; entry k is the view created with
	 * number k + 1, which removeView relies on.
	 */
	public ArrayList<SingleFingerView> imgView = new ArrayList<SingleFingerView>();
	private Gallery gallery;
	private LinearLayout cancel_l;
	private LinearLayout gallery_l;
	private LinearLayout camera_l;
	private ImageButton btnSave, btnShare, btnMore, btnSticker, btnText,
			btnGallery;
	/**
	 * Static so the static remove and openGalleryDialog can reach the live screen; onDestroy
	 * clears it only if it still points to this instance.
	 */
	private static Context ctx;
	private ImageView iv1, iv2;
	/**
	 * Next number handed to a new SingleFingerView; starts at 1 and is never reused, even after a
	 * view is removed.
	 */
	private int imageNumber = 1;
	private int displayTab, position;
	private Bitmap finalBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.two1);
		// The tab defaults to 1 and the position to 0 when the extras are missing.
		displayTab = getIntent().getIntExtra("displaytab", 1);
		position = getIntent().getIntExtra("position", 0);
		vf = (ViewFlipper) findViewById(R.id.view_flipper);
		btnSave = (ImageButton) findViewById(R.id.save);
		btnShare = (ImageButton) findViewById(R.id.share);

		btnMore = (ImageButton) findViewById(R.id.moreapp);
		btnSticker = (ImageButton) findViewById(R.id.sticker);
		btnText = (ImageButton) findViewById(R.id.text);
		btnGallery = (ImageButton) findViewById(R.id.gallery);
		btnSave.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnMore.setOnClickListener(this);
		btnSticker.setOnClickListener(this);
		btnText.setOnClickListener(this);
		btnGallery.setOnClickListener(this);
		// Must run before the touch listeners below, because it is what assigns iv1 and iv2.
		layoutDisplay(displayTab, position);
		// Assigned before any listener can fire, because addImage and the static helpers build on
		// ctx.
		ctx = this;
		// The second argument tells each touch handler which frame it serves, matching the 1 and 2
		// that setImage checks.
		iv1.setOnTouchListener(new ImageViewTouch2(this, 1));
		iv2.setOnTouchListener(new ImageViewTouch2(this, 2));
		gallery = (Gallery) findViewById(R.id.galleryview);
		gallery.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The sticker name at the tapped position is resolved to a drawable id by
				// reflection; if the name has no drawable, getResID returns 0.
				Bitmap bmp = BitmapFactory.decodeResource(getResources(),
						getResID(sticker_array[position]));
				addImage(bmp);
			}
		});

	}

	/**
	 * Removes the layer from the displayed layout only; the entry stays in imgView so the getId()
	 * - 1 lookup keeps matching for later layers. The lookup is right only when a layer's id
	 * equals the number addImage gave it, e.g. id 3 finds index 2.
	 */
	private void removeView(View v) {
		int id = v.getId();
		RelativeLayout m = (RelativeLayout) vf.getCurrentView();
		m.removeView(imgView.get(id - 1));
	}

	/**
	 * Entry point for code without a reference to this activity; the cast requires ctx to still be
	 * a Two.
	 */
	public static void remove(View v) {
		((Two) ctx).confirmRemoveView(v);
	}

	private void confirmRemoveView(final View v) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("Are you sure,you want to delete?")
				.setCancelable(true)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Two.this.removeView(v);
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

							}
						});
		// The message TextView is looked up after show(), once the dialog's content exists, so it
		// can be centred.
		AlertDialog dialog = alertDialog.show();
		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);

		dialog.show();
	}

	/**
	 * Each call makes a new layer numbered from imageNumber, e.g. the third layer gets 3 and sits
	 * at imgView index 2. The layer fills the current flipper child, so it draws over both frames
	 * and is included in the saved capture.
	 */
	public void addImage(Bitmap bmp) {

		final SingleFingerView sfv = new SingleFingerView(ctx, bmp,
				imageNumber++, 2);
		imgView.add(sfv);

		// Create Layout Parameters
		// filling the parent, centered
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		RelativeLayout m = (RelativeLayout) vf.getCurrentView();
		// Finally Add View
		m.addView(sfv, params);

		// Clearing the flag here means the next edited photo goes back to a frame unless the
		// toolbar gallery button is pressed again.
		gallery_btn_clicked = false;

	}

	private void showDialog() {
		mDialog = new Dialog(this);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The dialog's three rows are wired to this activity's onClick in initDialogComponent, so
		// their ids are handled there.
		mDialog.setContentView(R.layout.gallerydialog);
		// Only the layout's own background shows.
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Must follow setContentView, because the rows are found inside the dialog's layout.
		initDialogComponent();
		mDialog.show();
	}

	private void initDialogComponent() {
		gallery_l = (LinearLayout) mDialog.findViewById(R.id.gallery_l);
		gallery_l.setOnClickListener(this);
		camera_l = (LinearLayout) mDialog.findViewById(R.id.camera_l);
		camera_l.setOnClickListener(this);
		cancel_l = (LinearLayout) mDialog.findViewById(R.id.cancel_l);
		cancel_l.setOnClickListener(this);

	}

	/**
	 * Reads the static int field of R.drawable named by the string; any failure is logged and 0 is
	 * returned.
	 */
	private int getResID(String name) {
		int resID = 0;
		try {
			Field field = R.drawable.class.getField(name);
			resID = field.getInt(null);
		} catch (Exception e) {
			Log.e("MyTag", "Failure to get drawable id.", e);
		}
		return resID;
	}

	/**
	 * Called from outside to pick a photo for a frame rather than a sticker; open clears the
	 * sticker flag first.
	 */
	public static void openGalleryDialog() {
		((Two) ctx).open();
	}

	private void open() {
		gallery_btn_clicked = false;
		showDialog();
	}

	private void layoutDisplay(int tabNumber, int pos) {
		// Layouts are grouped six per tab, with 1-based tab and position: tab 2, position 3 gives
		// child (2 - 1) * 6 + 3 - 1 = 8.
		vf.setDisplayedChild((tabNumber - 1) * 6 + pos - 1);
		// The index is read back from the flipper, so initComponent uses the child actually shown
		// rather than the raw sum.
		int displayChildNumber = vf.getDisplayedChild();
		initComponent(displayChildNumber);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// if the result is capturing Image from gallery
		if (requestCode == GALLERY_IMAGE_REQUEST_CODE) {
			switch (resultCode) {
			case Activity.RESULT_OK: {
				// The picked content Uri is turned into a file-path Uri where the media store has
				// one before it goes to the editor.
				Uri selectedImage = data.getData();
				Uri uri = retriveImage(selectedImage);
				goToEditorActivity(uri);
				break;
			}
			case Activity.RESULT_CANCELED: {
				Toast.makeText(getApplicationContext(),
						"you cancelled gallery", Toast.LENGTH_SHORT).show();
				break;
			}
			default: {
				Toast.makeText(getApplicationContext(),
						"you cancelled image capture", Toast.LENGTH_SHORT)
						.show();
				break;
			}
			}
		} else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
			switch (resultCode) {
			case RESULT_OK: {
				// No intent data is used here; the photo is read from fileUri, set when the camera
				// was launched.
				goToEditorActivity(fileUri);
				break;
			}
			case RESULT_CANCELED: {
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to load image from camera",
						Toast.LENGTH_SHORT).show();
				break;
			}
			default: {
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to capture image", Toast.LENGTH_SHORT)
						.show();
				break;
			}
			}
		} else if (requestCode == ACTION_REQUEST_FEATHER) {
			switch (resultCode) {
			case RESULT_OK: {
				// Handled the same way as a gallery pick; the edited file's Uri is reduced to a
				// path where possible.
				Uri selectedImage = data.getData();
				Uri uri = retriveImage(selectedImage);
				if (gallery_btn_clicked) {
					// When retriveImage found a path, the Uri has no scheme and toString() yields
					// the plain file path decodeFile needs.
					Bitmap bmp = BitmapFactory.decodeFile(uri.toString());
					addImage(bmp);
				} else {
					setImage(uri);
				}

				break;
			}
			case RESULT_CANCELED: {
				Toast.makeText(getApplicationContext(),
						"your image is not edited", Toast.LENGTH_SHORT).show();
				break;
			}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Every tap first hides the push and cancel handles and clears the highlight on each
		// frame.
		for (int i = 0; i < push_img.size(); i++) {
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		switch (v.getId()) {
		case R.id.gallery:
			// Each toolbar action below hides the sticker gallery first so it does not stay open
			// over the next screen or dialog.
			if (gallery.isShown())
				gallery.setVisibility(View.INVISIBLE);
			showDialog();
			// The flag is set after the dialog opens; the dialog's own rows run later, so gallery
			// or camera results still see it.
			gallery_btn_clicked = true;
			break;
		// Gallery, camera and cancel rows come from the dialog built in showDialog; dismissing it
		// after launching leaves the result to onActivityResult.
		case R.id.gallery_l:
			openGallery();
			mDialog.dismiss();
			break;
		case R.id.camera_l:
			openCamera();
			mDialog.dismiss();
			break;
		case R.id.cancel_l:
			// Cancelling clears the flag so a later frame pick is not mistaken for a sticker.
			gallery_btn_clicked = false;
			mDialog.dismiss();
			break;
		case R.id.text:
			if (gallery.isShown())
				gallery.setVisibility(View.INVISIBLE);
			TextDialog td = new TextDialog(ctx, 2);
			td.show();
			break;
		case R.id.moreapp:
			if (gallery.isShown())
				gallery.setVisibility(View.INVISIBLE);
			startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/developer?id="
									+ getResources().getString(
											R.string.account_name))));

			break;
		case R.id.share:
			if (gallery.isShown())
				gallery.setVisibility(View.INVISIBLE);
			// if user doesnot save an image //
			if (filePath == null) {
				save();
			}
			ShareDialog share = new ShareDialog(this, filePath);
			share.show();
			break;
		case R.id.sticker:
			// Pressing the sticker button toggles the gallery, and each press reloads the name
			// array and a fresh adapter.
			if (gallery.isShown())
				gallery.setVisibility(View.INVISIBLE);
			else
				gallery.setVisibility(View.VISIBLE);
			sticker_array = getResources().getStringArray(R.array.stickerimage);
			gallery.setAdapter(new GridViewImageAdapter(this, sticker_array, 320, 2));
			break;
		case R.id.save:
			if (gallery.isShown())
				gallery.setVisibility(View.INVISIBLE);
			save();
			break;
		default:
			break;
		}

	}

	private void openGallery() {
		// open gallery
		Intent i = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The result comes back in onActivityResult under GALLERY_IMAGE_REQUEST_CODE.
		startActivityForResult(i, GALLERY_IMAGE_REQUEST_CODE);

	}

	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// start the image capture Intent
		fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		// getOutputMediaFileUri gives null when the folder cannot be created, so the camera is not
		// started without a target.
		if (fileUri == null) {
			Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The camera writes the photo to fileUri, so the result intent is not needed.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

	}

	public Uri getOutputMediaFileUri(int type) {
		File file = getOutputMediaFile(type);
		// Null passes straight through, letting openCamera detect the failure.
		return file == null ? null : Uri.fromFile(file);
	}

	/*
	 * returning image file
	 */
	@SuppressLint("SimpleDateFormat")
	private static File getOutputMediaFile(int type) {
		File mediaFile = null;
		// External sdcard location
		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				IMAGE_DIRECTORY_NAME);

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
						+ IMAGE_DIRECTORY_NAME + " directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());
		// Any type other than MEDIA_TYPE_IMAGE leaves mediaFile null.
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");
		}
		return mediaFile;
	}

	private void save() {
		// Only the displayed flipper child is captured, so the frames and every layer added to it
		// end up in the image.
		View view = vf.getCurrentView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		finalBitmap = view.getDrawingCache();
		// The same bitmap is handed to the shared SaveFinalImageBitmap instance and then written
		// to storage.
		SaveFinalImageBitmap.getInstance().setFirstBitmap(finalBitmap);
		// The returned path becomes filePath, which turns off the unsaved prompt in onKeyDown and
		// the save-before-share in onClick.
		filePath = SaveToStorageUtil.save(finalBitmap,ctx);
		Toast.makeText(ctx, "image saved" + filePath , Toast.LENGTH_LONG).show();
	}

	public static Bitmap loadBitmapFromView(View v) {
		return Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.RGB_565);

	}

	/**
	 * Called for edited photos when the sticker flag is false; the frame is chosen by the static
	 * clickedImageView.
	 */
	private void setImage(Uri uri) {
		if (clickedImageView == 1) {
			iv1.setImageURI(uri);
		} else if (clickedImageView == 2) {
			iv2.setImageURI(uri);
		}
	}

	private Uri retriveImage(Uri selectedImage) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(selectedImage,
				filePathColumn, null, null, null);
		// With no row, or no path (a file Uri, say), the picked Uri is handed on as it is.
		if (cursor == null) {
			return selectedImage;
		}
		boolean found = cursor.moveToFirst();

		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
		// A query with no rows yields null here, so the picked Uri is returned unchanged.
		String picturePath = found ? cursor.getString(columnIndex) : null;
		cursor.close();
		return picturePath == null ? selectedImage : Uri.parse(picturePath);
	}

	private void goToEditorActivity(Uri uri) {
		// Every photo source goes through this editor, and its result returns under
		// ACTION_REQUEST_FEATHER.
		Intent newIntent = new Intent(this, FeatherActivity.class);
		newIntent.setData(uri);
		newIntent.putExtra("extra-api-key-secret", API_SECRET);
		newIntent.putExtra("tools-vibration-disabled", true);
		startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles and highlights are cleared for every key, not only back.
		for (int i = 0; i < push_img.size(); i++) {
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (gallery.isShown())
				gallery.setVisibility(View.INVISIBLE);
			// If nothing has been saved, the user is asked first; otherwise the screen closes at
			// once.
			if (filePath == null)
				dialogFunction();
			else
				finish();
			// consumed here so the default back handling does not close the activity under the dialog
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void dialogFunction() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog
				.setMessage("This photo is not saved,you may want to save it?")
				.setCancelable(true)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							// Yes saves the displayed collage before closing; No closes without
							// saving.
							public void onClick(DialogInterface dialog, int id) {
								save();
								finish();
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();

							}
						});
		// As in confirmRemoveView, the message view is centred only after show() has created it.
		AlertDialog dialog = alertDialog.show();
		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// ctx may already hold a newer screen; only this one is let go.
		if (ctx == this) {
			ctx = null;
		}
		// The static lists outlive the activity, so they are emptied to drop views from this
		// screen.
		push_img.clear();
		cancel_img.clear();
		mImageView.clear();
		imgView.clear();

	}

	/**
	 * Layout child i uses the ids imageView(2i + 1) and imageView(2i + 2): child 8 gives case 17,
	 * so imageView17 and imageView18. Only children 0 to 65 have a case; any other index leaves
	 * iv1 and iv2 unset, and onCreate then uses them.
	 */
	private void initComponent(int i) {
		switch (i * 2 + 1) {
		case 1:
			iv1 = (ImageView) findViewById(R.id.imageView1);
			iv2 = (ImageView) findViewById(R.id.imageView2);

			break;
		case 3:
			iv1 = (ImageView) findViewById(R.id.imageView3);
			iv2 = (ImageView) findViewById(R.id.imageView4);

			break;
		case 5:
			iv1 = (ImageView) findViewById(R.id.imageView5);
			iv2 = (ImageView) findViewById(R.id.imageView6);

			break;
		case 7:
			iv1 = (ImageView) findViewById(R.id.imageView7);
			iv2 = (ImageView) findViewById(R.id.imageView8);

			break;
		case 9:
			iv1 = (ImageView) findViewById(R.id.imageView9);
			iv2 = (ImageView) findViewById(R.id.imageView10);

			break;
		case 11:
			iv1 = (ImageView) findViewById(R.id.imageView11);
			iv2 = (ImageView) findViewById(R.id.imageView12);

			break;
		case 13:
			iv1 = (ImageView) findViewById(R.id.imageView13);
			iv2 = (ImageView) findViewById(R.id.imageView14);

			break;
		case 15:
			iv1 = (ImageView) findViewById(R.id.imageView15);
			iv2 = (ImageView) findViewById(R.id.imageView16);

			break;
		case 17:
			iv1 = (ImageView) findViewById(R.id.imageView17);
			iv2 = (ImageView) findViewById(R.id.imageView18);

			break;
		case 19:
			iv1 = (ImageView) findViewById(R.id.imageView19);
			iv2 = (ImageView) findViewById(R.id.imageView20);

			break;
		case 21:
			iv1 = (ImageView) findViewById(R.id.imageView21);
			iv2 = (ImageView) findViewById(R.id.imageView22);

			break;
		case 23:
			iv1 = (ImageView) findViewById(R.id.imageView23);
			iv2 = (ImageView) findViewById(R.id.imageView24);

			break;
		case 25:
			iv1 = (ImageView) findViewById(R.id.imageView25);
			iv2 = (ImageView) findViewById(R.id.imageView26);

			break;
		case 27:
			iv1 = (ImageView) findViewById(R.id.imageView27);
			iv2 = (ImageView) findViewById(R.id.imageView28);

			break;
		case 29:
			iv1 = (ImageView) findViewById(R.id.imageView29);
			iv2 = (ImageView) findViewById(R.id.imageView30);

			break;
		case 31:
			iv1 = (ImageView) findViewById(R.id.imageView31);
			iv2 = (ImageView) findViewById(R.id.imageView32);

			break;
		case 33:
			iv1 = (ImageView) findViewById(R.id.imageView33);
			iv2 = (ImageView) findViewById(R.id.imageView34);

			break;
		case 35:
			iv1 = (ImageView) findViewById(R.id.imageView35);
			iv2 = (ImageView) findViewById(R.id.imageView36);

			break;
		case 37:
			iv1 = (ImageView) findViewById(R.id.imageView37);
			iv2 = (ImageView) findViewById(R.id.imageView38);

			break;
		case 39:
			iv1 = (ImageView) findViewById(R.id.imageView39);
			iv2 = (ImageView) findViewById(R.id.imageView40);

			break;
		case 41:
			iv1 = (ImageView) findViewById(R.id.imageView41);
			iv2 = (ImageView) findViewById(R.id.imageView42);

			break;
		case 43:
			iv1 = (ImageView) findViewById(R.id.imageView43);
			iv2 = (ImageView) findViewById(R.id.imageView44);

			break;
		case 45:
			iv1 = (ImageView) findViewById(R.id.imageView45);
			iv2 = (ImageView) findViewById(R.id.imageView46);

			break;
		case 47:
			iv1 = (ImageView) findViewById(R.id.imageView47);
			iv2 = (ImageView) findViewById(R.id.imageView48);

			break;
		case 49:
			iv1 = (ImageView) findViewById(R.id.imageView49);
			iv2 = (ImageView) findViewById(R.id.imageView50);

			break;
		case 51:
			iv1 = (ImageView) findViewById(R.id.imageView51);
			iv2 = (ImageView) findViewById(R.id.imageView52);

			break;
		case 53:
			iv1 = (ImageView) findViewById(R.id.imageView53);
			iv2 = (ImageView) findViewById(R.id.imageView54);

			break;
		case 55:
			iv1 = (ImageView) findViewById(R.id.imageView55);
			iv2 = (ImageView) findViewById(R.id.imageView56);

			break;
		case 57:
			iv1 = (ImageView) findViewById(R.id.imageView57);
			iv2 = (ImageView) findViewById(R.id.imageView58);

			break;
		case 59:
			iv1 = (ImageView) findViewById(R.id.imageView59);
			iv2 = (ImageView) findViewById(R.id.imageView60);

			break;
		case 61:
			iv1 = (ImageView) findViewById(R.id.imageView61);
			iv2 = (ImageView) findViewById(R.id.imageView62);

			break;
		case 63:
			iv1 = (ImageView) findViewById(R.id.imageView63);
			iv2 = (ImageView) findViewById(R.id.imageView64);

			break;
		case 65:
			iv1 = (ImageView) findViewById(R.id.imageView65);
			iv2 = (ImageView) findViewById(R.id.imageView66);

			break;
		case 67:
			iv1 = (ImageView) findViewById(R.id.imageView67);
			iv2 = (ImageView) findViewById(R.id.imageView68);

			break;
		case 69:
			iv1 = (ImageView) findViewById(R.id.imageView69);
			iv2 = (ImageView) findViewById(R.id.imageView70);

			break;
		case 71:
			iv1 = (ImageView) findViewById(R.id.imageView71);
			iv2 = (ImageView) findViewById(R.id.imageView72);

			break;
		case 73:
			iv1 = (ImageView) findViewById(R.id.imageView73);
			iv2 = (ImageView) findViewById(R.id.imageView74);

			break;
		case 75:
			iv1 = (ImageView) findViewById(R.id.imageView75);
			iv2 = (ImageView) findViewById(R.id.imageView76);

			break;
		case 77:
			iv1 = (ImageView) findViewById(R.id.imageView77);
			iv2 = (ImageView) findViewById(R.id.imageView78);

			break;
		case 79:
			iv1 = (ImageView) findViewById(R.id.imageView79);
			iv2 = (ImageView) findViewById(R.id.imageView80);

			break;
		case 81:
			iv1 = (ImageView) findViewById(R.id.imageView81);
			iv2 = (ImageView) findViewById(R.id.imageView82);

			break;
		case 83:
			iv1 = (ImageView) findViewById(R.id.imageView83);
			iv2 = (ImageView) findViewById(R.id.imageView84);

			break;
		case 85:
			iv1 = (ImageView) findViewById(R.id.imageView85);
			iv2 = (ImageView) findViewById(R.id.imageView86);

			break;
		case 87:
			iv1 = (ImageView) findViewById(R.id.imageView87);
			iv2 = (ImageView) findViewById(R.id.imageView88);

			break;
		case 89:
			iv1 = (ImageView) findViewById(R.id.imageView89);
			iv2 = (ImageView) findViewById(R.id.imageView90);

			break;
		case 91:
			iv1 = (ImageView) findViewById(R.id.imageView91);
			iv2 = (ImageView) findViewById(R.id.imageView92);

			break;
		case 93:
			iv1 = (ImageView) findViewById(R.id.imageView93);
			iv2 = (ImageView) findViewById(R.id.imageView94);

			break;
		case 95:
			iv1 = (ImageView) findViewById(R.id.imageView95);
			iv2 = (ImageView) findViewById(R.id.imageView96);

			break;
		case 97:
			iv1 = (ImageView) findViewById(R.id.imageView97);
			iv2 = (ImageView) findViewById(R.id.imageView98);

			break;
		case 99:
			iv1 = (ImageView) findViewById(R.id.imageView99);
			iv2 = (ImageView) findViewById(R.id.imageView100);

			break;
		case 101:
			iv1 = (ImageView) findViewById(R.id.imageView101);
			iv2 = (ImageView) findViewById(R.id.imageView102);

			break;
		case 103:
			iv1 = (ImageView) findViewById(R.id.imageView103);
			iv2 = (ImageView) findViewById(R.id.imageView104);

			break;
		case 105:
			iv1 = (ImageView) findViewById(R.id.imageView105);
			iv2 = (ImageView) findViewById(R.id.imageView106);

			break;
		case 107:
			iv1 = (ImageView) findViewById(R.id.imageView107);
			iv2 = (ImageView) findViewById(R.id.imageView108);

			break;
		case 109:
			iv1 = (ImageView) findViewById(R.id.imageView109);
			iv2 = (ImageView) findViewById(R.id.imageView110);

			break;
		case 111:
			iv1 = (ImageView) findViewById(R.id.imageView111);
			iv2 = (ImageView) findViewById(R.id.imageView112);

			break;
		case 113:
			iv1 = (ImageView) findViewById(R.id.imageView113);
			iv2 = (ImageView) findViewById(R.id.imageView114);

			break;
		case 115:
			iv1 = (ImageView) findViewById(R.id.imageView115);
			iv2 = (ImageView) findViewById(R.id.imageView116);

			break;
		case 117:
			iv1 = (ImageView) findViewById(R.id.imageView117);
			iv2 = (ImageView) findViewById(R.id.imageView118);

			break;
		case 119:
			iv1 = (ImageView) findViewById(R.id.imageView119);
			iv2 = (ImageView) findViewById(R.id.imageView120);

			break;
		case 121:
			iv1 = (ImageView) findViewById(R.id.imageView121);
			iv2 = (ImageView) findViewById(R.id.imageView122);

			break;
		case 123:
			iv1 = (ImageView) findViewById(R.id.imageView123);
			iv2 = (ImageView) findViewById(R.id.imageView124);

			break;
		case 125:
			iv1 = (ImageView) findViewById(R.id.imageView125);
			iv2 = (ImageView) findViewById(R.id.imageView126);

			break;
		case 127:
			iv1 = (ImageView) findViewById(R.id.imageView127);
			iv2 = (ImageView) findViewById(R.id.imageView128);

			break;
		case 129:
			iv1 = (ImageView) findViewById(R.id.imageView129);
			iv2 = (ImageView) findViewById(R.id.imageView130);

			break;
		case 131:
			iv1 = (ImageView) findViewById(R.id.imageView131);
			iv2 = (ImageView) findViewById(R.id.imageView132);

			break;
		}

	}

}
