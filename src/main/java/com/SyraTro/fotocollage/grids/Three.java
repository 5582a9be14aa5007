/*
 * Shows one of many three-photo collage layouts held in a ViewFlipper, picked from the
 * "displaytab" and "position" intent extras, and lets the user fill and decorate it. A photo comes
 * from a gallery pick or a camera capture, passes through the FeatherActivity editor, and comes
 * back either into one of the three frame ImageViews (slot chosen by the static clickedImageView)
 * or, when the toolbar gallery button started the flow, as a movable SingleFingerView overlay.
 * Stickers named in a string array resource and TextDialog add further content. Save renders the
 * current flipper child to a bitmap, and share and the back key depend on whether that has
 * happened. A static ctx holds the live instance so that the static remove and openGalleryDialog
 * can reach it, and the public static lists of marker and frame views are reset on every click and
 * key press and cleared on destroy.
 */
package com.SyraTro.fotocollage.grids;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.SyraTro.fotocollage.customDialog.ShareDialog;
import com.SyraTro.fotocollage.customadapter.GridViewImageAdapter;
import com.SyraTro.fotocollage.customadapter.ImageViewTouch3;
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

/**
 * One onClick serves both the toolbar buttons and the three rows of the picker dialog, because
 * each of them registers this activity as its listener.
 */
public class Three extends Activity implements View.OnClickListener {

	/**
	 * Overlays in the order they were added, so the overlay numbered n sits at index n - 1;
	 * removeView relies on this, and entries are never taken out of the list, so the indices stay
	 * aligned after a removal.
	 */
	public ArrayList<SingleFingerView> imgView = new ArrayList<SingleFingerView>();
	/**
	 * Next number handed to a new SingleFingerView; it starts at 1 and only ever grows.
	 */
	private int imageNumber = 1;
	/**
	 * push_img, cancel_img and mImageView are walked with one shared index in onClick and
	 * onKeyDown, so the last two must hold at least as many entries as push_img.
	 */
	public static ArrayList<ImageView> push_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> cancel_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> mImageView = new ArrayList<ImageView>();
	private LinearLayout gallery_l;
	private LinearLayout camera_l;
	private LinearLayout cancel_l;
	private Dialog mDialog;
	private String[] sticker_array;
	private Gallery gallery;
	private ViewFlipper vf;
	/**
	 * Slot 1, 2 or 3 that setImage fills; any other value makes setImage change nothing.
	 */
	public static int clickedImageView;
	private int displayTab;
	private int position;
	/**
	 * Static so that the static entry points can cast it back to Three; it holds the latest
	 * instance set in onCreate.
	 */
	private static Context ctx;
	private ImageButton btnSave;
	private ImageButton btnShare;
	private ImageButton btnMore;
	/**
	 * Stays null until save() runs; while null, the back key asks before leaving and share saves
	 * first.
	 */
	private String filePath;
	private ImageButton btnSticker;
	private ImageButton btnText;
	private ImageButton btnGallery;
	/**
	 * True only between a press of the toolbar gallery button and the next overlay being added,
	 * the cancel row or open(); while set, an edited image becomes an overlay instead of a frame
	 * image.
	 */
	private boolean gallery_btn_clicked;
	private ImageView iv1;
	private ImageView iv2;
	private ImageView iv3;

	// Activity request codes
	private static final int GALLERY_IMAGE_REQUEST_CODE = 100;
	/**
	 * Each request code sends its result to its own branch of onActivityResult; the three values
	 * must stay distinct.
	 */
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 200;
	private static final String IMAGE_DIRECTORY_NAME = "Camera";
	public static final int MEDIA_TYPE_IMAGE = 1;
	private static final int ACTION_REQUEST_FEATHER = 300;

	// Uri to store file from camera
	private Uri fileUri;

	/**
	 * Gallery and camera results both go on to the editor, and only the editor's result changes
	 * the collage, so each photo always takes two activity round trips.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == GALLERY_IMAGE_REQUEST_CODE) {
			switch (resultCode) {
			case RESULT_OK:
				// On RESULT_OK the picked content Uri is turned into a file path Uri where the
				// media store has one, before it goes to the editor.
				Uri selectedImage = data.getData();
				Uri uri = retriveImage(selectedImage);
				goToEditorActivity(uri);
				break;
			case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(), "you cancelled gallery", Toast.LENGTH_SHORT).show();
				break;
			default:
				// Any result code other than OK or CANCELED from the gallery lands here.
				Toast.makeText(getApplicationContext(), "you cancelled image capture", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
			switch (resultCode) {
			case RESULT_OK:
				// The camera was given EXTRA_OUTPUT, so the photo is at the fileUri chosen in
				// openCamera, and that field, not the returned intent, supplies the Uri.
				goToEditorActivity(fileUri);
				break;
			case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(), "Sorry! Failed to load image from camera", Toast.LENGTH_SHORT)
						.show();
				break;
			default:
				Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
			}
		}

		else if (requestCode == ACTION_REQUEST_FEATHER) {
			switch (resultCode) {
			case RESULT_OK:
				Uri selectedImage = data.getData();
				Uri uri = retriveImage(selectedImage);
				// Here uri.toString() is passed to decodeFile as a file path, which matches the
				// case where retriveImage returned a parsed DATA path.
				if (gallery_btn_clicked) {
					Bitmap bmp = BitmapFactory.decodeFile(uri.toString());
					addImage(bmp);
				} else
					setImage(uri);
				break;
			case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(), "your image is not edited", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.three);

		// get value from intent
		displayTab = getIntent().getIntExtra("displaytab", 1);
		position = getIntent().getIntExtra("position", 0);

		// initalize components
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

		// call selected layout
		layoutDisplay(displayTab, position);
		// Set before any static entry point can be used, since remove and openGalleryDialog cast
		// ctx to Three.
		ctx = this;
		// Each frame gets its own touch handler, numbered 1 to 3 in the same order setImage uses.
		iv1.setOnTouchListener(new ImageViewTouch3(this, 1));
		iv2.setOnTouchListener(new ImageViewTouch3(this, 2));
		iv3.setOnTouchListener(new ImageViewTouch3(this, 3));

		gallery = (Gallery) findViewById(R.id.galleryview);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// sticker_array is filled when the sticker button sets the adapter, so position
				// indexes the same names the strip shows; getResID turns the name into a drawable
				// id.
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), getResID(sticker_array[position]));
				addImage(bmp);
			}
		});
	}

	/**
	 * The view's id is read as the overlay's 1-based number, so the third overlay added (id 3) is
	 * found at index 2. Only the current flipper child loses the view; imgView keeps it.
	 */
	private void removeView(View v) {
		int id = v.getId();
		RelativeLayout m = (RelativeLayout) vf.getCurrentView();
		m.removeView(imgView.get(id - 1));

	}

	/**
	 * Static hook that forwards to the instance in ctx, so it needs a live Three there.
	 */
	public static void remove(final View v) {
		((Three) ctx).confirmRemoveView(v);
	}

	/**
	 * Asks first and removes only on "Yes"; "No" just dismisses, and the dialog can also be
	 * cancelled.
	 */
	private void confirmRemoveView(final View v) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("Are you sure,you want to delete?").setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						removeView(v);

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		// The message TextView can only be found once the dialog has been shown, so centring its
		// text has to come after show().
		AlertDialog dialog = alertDialog.show();
		TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();
	}

	/**
	 * Numbers the overlay, records it in imgView and places it on the current flipper child, so it
	 * belongs to whichever layout is showing at that moment.
	 */
	public void addImage(Bitmap bmp) {
		final SingleFingerView sfv = new SingleFingerView(ctx, bmp, imageNumber++, 3);
		imgView.add(sfv);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The sticker is centred in the current layout.
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		RelativeLayout m = (RelativeLayout) vf.getCurrentView();
		m.addView(sfv, params);

		// Cleared so that a later editor result goes into a frame again unless the gallery button
		// is pressed once more.
		gallery_btn_clicked = false;
	}

	/**
	 * A new Dialog is built on every call; initDialogComponent must follow setContentView because
	 * it looks up the rows in that content.
	 */
	private void showDialog() {
		mDialog = new Dialog(this);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.gallerydialog);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
	 * Finds the R.drawable field by name through reflection and reads its static int. An unknown
	 * name or any other failure is logged and gives 0.
	 */
	private int getResID(String name) {
		int resID = 0;
		try {
			Class<R.drawable> res = R.drawable.class;
			Field field = res.getField(name);
			resID = field.getInt(null);
		} catch (Exception e) {
			Log.e("MyTag", "Failure to get drawable id.", e);
		}
		return resID;
	}

	/**
	 * Static hook that forwards to the instance in ctx.
	 */
	public static void openGalleryDialog() {
		((Three) ctx).open();
	}

	/**
	 * Clears the flag first, so an image picked this way fills the frame chosen by
	 * clickedImageView instead of becoming an overlay.
	 */
	private void open() {
		gallery_btn_clicked = false;
		showDialog();
	}

	private void layoutDisplay(int displayTab, int position) {
		// Index is (displayTab - 1) * 8 + position - 7: tab 1 with position 7 gives child 0, and
		// tab 2 with position 0 gives child 1. ViewAnimator wraps an index past the end to 0 and a
		// negative one to the last child, so the defaults (-7) show the last layout.
		vf.setDisplayedChild((displayTab - 1) * 8 + position - 7);
		// The index is read back instead of reusing the computed value, so initComponent gets the
		// wrapped index that is really showing.
		int displayChildNumber = vf.getDisplayedChild();
		initComponent(displayChildNumber);
	}

	@Override
	public void onClick(View v) {
		// Every click first hides all marker views and clears the frame backgrounds, whatever was
		// clicked.
		for (int i = 0; i < push_img.size(); i++) {
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		switch (v.getId()) {
		case R.id.text:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			TextDialog td = new TextDialog(ctx, 3);
			td.show();
			break;

		case R.id.sticker:
			// Toggles the sticker strip; the names and a new adapter are loaded on every press,
			// even when the press hides the strip.
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			} else {
				gallery.setVisibility(View.VISIBLE);
			}
			sticker_array = getResources().getStringArray(R.array.stickerimage);
			gallery.setAdapter(new GridViewImageAdapter(this, sticker_array, 320, 2));
			break;

		case R.id.gallery:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			// The flag is set after the dialog opens; its rows are only handled by later clicks,
			// so the flag is already in place when a picker result arrives.
			showDialog();
			gallery_btn_clicked = true;
			break;
		// The dialog row starts the pick and closes the dialog; the image comes back through
		// onActivityResult.
		case R.id.gallery_l:
			openGallery();
			mDialog.dismiss();
			break;

		case R.id.camera_l:
			openCamera();
			mDialog.dismiss();
			break;
		// Cancel clears the flag, so a later pick started through open() fills a frame.
		case R.id.cancel_l:
			gallery_btn_clicked = false;
			mDialog.dismiss();
			break;
		case R.id.moreapp:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			// Opens the developer's store listing for the account_name string resource with a
			// plain ACTION_VIEW intent.
			startActivity(
					new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/developer?id="
									+ getResources().getString(R.string.account_name))));
			break;
		case R.id.share:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			// Saves only when nothing has been saved yet; once filePath is set, later shares reuse
			// the file written by that save.
			if (filePath == null) {
				save();
			}
			ShareDialog share = new ShareDialog(this, filePath);
			share.show();
			break;
		case R.id.save:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			save();

			break;
		}
	}

	/**
	 * ACTION_PICK on the external image collection returns a content Uri in the result data.
	 */
	private void openGallery() {
		Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(i, GALLERY_IMAGE_REQUEST_CODE);

	}

	/**
	 * fileUri has to be chosen before launch, because the camera writes to it and onActivityResult
	 * reads it back.
	 */
	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// start the image capture Intent
		fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		// If no file could be prepared the camera is not started and fileUri stays null.
		if (fileUri == null) {
			Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image",
					Toast.LENGTH_SHORT).show();
			return;
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
	}

	/**
	 * Creating file uri to store image
	 */
	public Uri getOutputMediaFileUri(int type) {
		File file = getOutputMediaFile(type);
		// Passes on null when getOutputMediaFile fails, so the caller can stop early.
		return file == null ? null : Uri.fromFile(file);
	}

	/**
	 * returning image
	 */
	private static File getOutputMediaFile(int type) {

		// External sdcard location
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				IMAGE_DIRECTORY_NAME);

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create " + IMAGE_DIRECTORY_NAME + " directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

		File mediaFile;

		// Only MEDIA_TYPE_IMAGE produces a file; any other type returns null.
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(
					mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
		} else {
			return null;
		}
		return mediaFile;
	}

	/**
	 * Holds the most recent capture from save(), the drawing cache of the flipper child at that
	 * moment.
	 */
	private Bitmap finalBitmap;

	/**
	 * Renders whatever flipper child is showing, overlays included, through its drawing cache. It
	 * hands the bitmap to the SaveFinalImageBitmap singleton, stores it through SaveToStorageUtil
	 * and keeps the returned path in filePath, which share and the back key then read.
	 */
	private void save() { 
		View view = vf.getCurrentView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		finalBitmap = view.getDrawingCache();

		SaveFinalImageBitmap.getInstance().setFirstBitmap(finalBitmap);

		filePath = SaveToStorageUtil.save(finalBitmap, ctx);
		Toast.makeText(ctx, "image saved" + filePath, Toast.LENGTH_LONG).show();
	}

	public static Bitmap loadBitmapFromView(View v) {
		// Returns a new RGB_565 bitmap with the view's current size; nothing of the view is drawn
		// into it. A view with zero width or height makes createBitmap throw
		// IllegalArgumentException.
		return Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
	}

	/**
	 * Frames 1 to 3 map to iv1 to iv3, which initComponent bound for the layout that is showing.
	 */
	private void setImage(Uri uri) {

		if (clickedImageView == 1) {
			iv1.setImageURI(uri);
		} else if (clickedImageView == 2) {
			iv2.setImageURI(uri);
		} else if (clickedImageView == 3) {
			iv3.setImageURI(uri);
		}
	}

	private Uri retriveImage(Uri selectedImage) {

		// Asks the media store only for the DATA column, the file path behind the content Uri.
		String[] filePathColumn = { MediaStore.Images.Media.DATA };

		// Get the cursor

		Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);

		// Only the first row is read. A picked image yields a single row.
		// With no row, or no path (a file Uri, say), the picked Uri is handed on as it is.
		if (cursor == null) {
			return selectedImage;
		}
		boolean found = cursor.moveToFirst();

		// The column index is only used when a first row exists.
		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

		String picturePath = found ? cursor.getString(columnIndex) : null;

		cursor.close();
		return picturePath == null ? selectedImage : Uri.parse(picturePath);

	}

	/**
	 * Sends the image to the editor with vibration turned off; its result comes back under
	 * ACTION_REQUEST_FEATHER and is routed by gallery_btn_clicked.
	 */
	private void goToEditorActivity(Uri uri) {
		Intent newIntent = new Intent(this, FeatherActivity.class);
		newIntent.setData(uri);

		newIntent.putExtra("extra-api-key-secret", API_SECRET);

		newIntent.putExtra("tools-vibration-disabled", true);
		startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);

	}

	private static final String API_SECRET = "YOUR_AVIARY_API_SECRET";

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, not just back, first hides the markers and clears the frame backgrounds.
		for (int i = 0; i < push_img.size(); i++) {
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			// An unsaved collage triggers the prompt; after any save the activity closes right
			// away.
			if (filePath == null) {
				dialogFunction();
			} else {
				finish();
			}
			// consumed here so the default back handling does not close the activity under the dialog
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * "Yes" saves and then closes, and "No" closes without saving. Because the dialog is
	 * cancelable, dismissing it any other way leaves the activity open.
	 */
	private void dialogFunction() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("This photo is not saved,you may want to save it?").setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						save();
						finish();

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		// As in confirmRemoveView, the message view only exists after show(), so it is centred
		// afterwards.
		AlertDialog dialog = alertDialog.show();
		TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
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
		// The static lists are shared by every instance and are emptied unconditionally, unlike
		// ctx above.
		push_img.clear();
		cancel_img.clear();
		mImageView.clear();
		imgView.clear();
	}

	/**
	 * Maps a flipper child index to its three frame ids: the first id is index * 3 + 1, so child 2
	 * gives 7 and binds imageView7 to imageView9. Cases run from 1 to 262 in steps of 3, which
	 * covers children 0 to 87; any other index matches no case and leaves iv1 to iv3 unchanged,
	 * null on first use.
	 */
	private void initComponent(int i) {
		i = i * 3 + 1;
		switch (i) {

		// Child 0 binds imageView1 to imageView3; every later case follows the same pattern, three
		// ids per child.
		case 1:
			
			iv1 = (ImageView) findViewById(R.id.imageView1);
			iv2 = (ImageView) findViewById(R.id.imageView2);
			iv3 = (ImageView) findViewById(R.id.imageView3);
			
			break;
		
		case 4:
			
			iv1 = (ImageView) findViewById(R.id.imageView4);
			iv2 = (ImageView) findViewById(R.id.imageView5);
			iv3 = (ImageView) findViewById(R.id.imageView6);
			
			break;
		
		case 7:
			
			iv1 = (ImageView) findViewById(R.id.imageView7);
			iv2 = (ImageView) findViewById(R.id.imageView8);
			iv3 = (ImageView) findViewById(R.id.imageView9);
			
			break;
		
		case 10:
			
			iv1 = (ImageView) findViewById(R.id.imageView10);
			iv2 = (ImageView) findViewById(R.id.imageView11);
			iv3 = (ImageView) findViewById(R.id.imageView12);
			
			break;
		
		case 13:
			
			iv1 = (ImageView) findViewById(R.id.imageView13);
			iv2 = (ImageView) findViewById(R.id.imageView14);
			iv3 = (ImageView) findViewById(R.id.imageView15);
			
			break;
		
		case 16:
			
			iv1 = (ImageView) findViewById(R.id.imageView16);
			iv2 = (ImageView) findViewById(R.id.imageView17);
			iv3 = (ImageView) findViewById(R.id.imageView18);
			
			break;
		
		case 19:
			
			iv1 = (ImageView) findViewById(R.id.imageView19);
			iv2 = (ImageView) findViewById(R.id.imageView20);
			iv3 = (ImageView) findViewById(R.id.imageView21);
			
			break;
		
		case 22:
			
			iv1 = (ImageView) findViewById(R.id.imageView22);
			iv2 = (ImageView) findViewById(R.id.imageView23);
			iv3 = (ImageView) findViewById(R.id.imageView24);
			
			break;
		
		case 25:
			
			iv1 = (ImageView) findViewById(R.id.imageView25);
			iv2 = (ImageView) findViewById(R.id.imageView26);
			iv3 = (ImageView) findViewById(R.id.imageView27);
			
			break;
		
		case 28:
			
			iv1 = (ImageView) findViewById(R.id.imageView28);
			iv2 = (ImageView) findViewById(R.id.imageView29);
			iv3 = (ImageView) findViewById(R.id.imageView30);
			
			break;
		
		case 31:
			
			iv1 = (ImageView) findViewById(R.id.imageView31);
			iv2 = (ImageView) findViewById(R.id.imageView32);
			iv3 = (ImageView) findViewById(R.id.imageView33);
			
			break;
		
		case 34:
			
			iv1 = (ImageView) findViewById(R.id.imageView34);
			iv2 = (ImageView) findViewById(R.id.imageView35);
			iv3 = (ImageView) findViewById(R.id.imageView36);
			
			break;
		
		case 37:
			
			iv1 = (ImageView) findViewById(R.id.imageView37);
			iv2 = (ImageView) findViewById(R.id.imageView38);
			iv3 = (ImageView) findViewById(R.id.imageView39);
			
			break;
		
		case 40:
			
			iv1 = (ImageView) findViewById(R.id.imageView40);
			iv2 = (ImageView) findViewById(R.id.imageView41);
			iv3 = (ImageView) findViewById(R.id.imageView42);
			
			break;
		
		case 43:
			
			iv1 = (ImageView) findViewById(R.id.imageView43);
			iv2 = (ImageView) findViewById(R.id.imageView44);
			iv3 = (ImageView) findViewById(R.id.imageView45);
			
			break;
		
		case 46:
			
			iv1 = (ImageView) findViewById(R.id.imageView46);
			iv2 = (ImageView) findViewById(R.id.imageView47);
			iv3 = (ImageView) findViewById(R.id.imageView48);
			
			break;
		
		case 49:
			
			iv1 = (ImageView) findViewById(R.id.imageView49);
			iv2 = (ImageView) findViewById(R.id.imageView50);
			iv3 = (ImageView) findViewById(R.id.imageView51);
			
			break;
		
		case 52:
			
			iv1 = (ImageView) findViewById(R.id.imageView52);
			iv2 = (ImageView) findViewById(R.id.imageView53);
			iv3 = (ImageView) findViewById(R.id.imageView54);
			
			break;
		
		case 55:
			
			iv1 = (ImageView) findViewById(R.id.imageView55);
			iv2 = (ImageView) findViewById(R.id.imageView56);
			iv3 = (ImageView) findViewById(R.id.imageView57);
			
			break;
		
		case 58:
			
			iv1 = (ImageView) findViewById(R.id.imageView58);
			iv2 = (ImageView) findViewById(R.id.imageView59);
			iv3 = (ImageView) findViewById(R.id.imageView60);
			
			break;
		
		case 61:
			
			iv1 = (ImageView) findViewById(R.id.imageView61);
			iv2 = (ImageView) findViewById(R.id.imageView62);
			iv3 = (ImageView) findViewById(R.id.imageView63);
			
			break;
		
		case 64:
			
			iv1 = (ImageView) findViewById(R.id.imageView64);
			iv2 = (ImageView) findViewById(R.id.imageView65);
			iv3 = (ImageView) findViewById(R.id.imageView66);
			
			break;
		
		case 67:
			
			iv1 = (ImageView) findViewById(R.id.imageView67);
			iv2 = (ImageView) findViewById(R.id.imageView68);
			iv3 = (ImageView) findViewById(R.id.imageView69);
			
			break;
		
		case 70:
			
			iv1 = (ImageView) findViewById(R.id.imageView70);
			iv2 = (ImageView) findViewById(R.id.imageView71);
			iv3 = (ImageView) findViewById(R.id.imageView72);
			
			break;
		
		case 73:
			
			iv1 = (ImageView) findViewById(R.id.imageView73);
			iv2 = (ImageView) findViewById(R.id.imageView74);
			iv3 = (ImageView) findViewById(R.id.imageView75);
			
			break;
		
		case 76:
			
			iv1 = (ImageView) findViewById(R.id.imageView76);
			iv2 = (ImageView) findViewById(R.id.imageView77);
			iv3 = (ImageView) findViewById(R.id.imageView78);
			
			break;
		
		case 79:
			
			iv1 = (ImageView) findViewById(R.id.imageView79);
			iv2 = (ImageView) findViewById(R.id.imageView80);
			iv3 = (ImageView) findViewById(R.id.imageView81);
			
			break;
		
		case 82:
			
			iv1 = (ImageView) findViewById(R.id.imageView82);
			iv2 = (ImageView) findViewById(R.id.imageView83);
			iv3 = (ImageView) findViewById(R.id.imageView84);
			
			break;
		
		case 85:
			
			iv1 = (ImageView) findViewById(R.id.imageView85);
			iv2 = (ImageView) findViewById(R.id.imageView86);
			iv3 = (ImageView) findViewById(R.id.imageView87);
			
			break;
		
		case 88:
			
			iv1 = (ImageView) findViewById(R.id.imageView88);
			iv2 = (ImageView) findViewById(R.id.imageView89);
			iv3 = (ImageView) findViewById(R.id.imageView90);
			
			break;
		
		case 91:
			
			iv1 = (ImageView) findViewById(R.id.imageView91);
			iv2 = (ImageView) findViewById(R.id.imageView92);
			iv3 = (ImageView) findViewById(R.id.imageView93);
			
			break;
		
		case 94:
			
			iv1 = (ImageView) findViewById(R.id.imageView94);
			iv2 = (ImageView) findViewById(R.id.imageView95);
			iv3 = (ImageView) findViewById(R.id.imageView96);
			
			break;
		
		case 97:
			
			iv1 = (ImageView) findViewById(R.id.imageView97);
			iv2 = (ImageView) findViewById(R.id.imageView98);
			iv3 = (ImageView) findViewById(R.id.imageView99);
			
			break;
		
		// Child 33: 33 * 3 + 1 = 100.
		case 100:
			
			iv1 = (ImageView) findViewById(R.id.imageView100);
			iv2 = (ImageView) findViewById(R.id.imageView101);
			iv3 = (ImageView) findViewById(R.id.imageView102);
			
			break;
		
		case 103:
			
			iv1 = (ImageView) findViewById(R.id.imageView103);
			iv2 = (ImageView) findViewById(R.id.imageView104);
			iv3 = (ImageView) findViewById(R.id.imageView105);
			
			break;
		
		case 106:
			
			iv1 = (ImageView) findViewById(R.id.imageView106);
			iv2 = (ImageView) findViewById(R.id.imageView107);
			iv3 = (ImageView) findViewById(R.id.imageView108);
			
			break;
		
		case 109:
			
			iv1 = (ImageView) findViewById(R.id.imageView109);
			iv2 = (ImageView) findViewById(R.id.imageView110);
			iv3 = (ImageView) findViewById(R.id.imageView111);
			
			break;
		
		case 112:
			
			iv1 = (ImageView) findViewById(R.id.imageView112);
			iv2 = (ImageView) findViewById(R.id.imageView113);
			iv3 = (ImageView) findViewById(R.id.imageView114);
			
			break;
		
		case 115:
			
			iv1 = (ImageView) findViewById(R.id.imageView115);
			iv2 = (ImageView) findViewById(R.id.imageView116);
			iv3 = (ImageView) findViewById(R.id.imageView117);
			
			break;
		
		case 118:
			
			iv1 = (ImageView) findViewById(R.id.imageView118);
			iv2 = (ImageView) findViewById(R.id.imageView119);
			iv3 = (ImageView) findViewById(R.id.imageView120);
			
			break;
		
		case 121:
			
			iv1 = (ImageView) findViewById(R.id.imageView121);
			iv2 = (ImageView) findViewById(R.id.imageView122);
			iv3 = (ImageView) findViewById(R.id.imageView123);
			
			break;
		
		case 124:
			
			iv1 = (ImageView) findViewById(R.id.imageView124);
			iv2 = (ImageView) findViewById(R.id.imageView125);
			iv3 = (ImageView) findViewById(R.id.imageView126);
			
			break;
		
		case 127:
			
			iv1 = (ImageView) findViewById(R.id.imageView127);
			iv2 = (ImageView) findViewById(R.id.imageView128);
			iv3 = (ImageView) findViewById(R.id.imageView129);
			
			break;
		
		case 130:
			
			iv1 = (ImageView) findViewById(R.id.imageView130);
			iv2 = (ImageView) findViewById(R.id.imageView131);
			iv3 = (ImageView) findViewById(R.id.imageView132);
			
			break;
		
		case 133:
			
			iv1 = (ImageView) findViewById(R.id.imageView133);
			iv2 = (ImageView) findViewById(R.id.imageView134);
			iv3 = (ImageView) findViewById(R.id.imageView135);
			
			break;
		
		case 136:
			
			iv1 = (ImageView) findViewById(R.id.imageView136);
			iv2 = (ImageView) findViewById(R.id.imageView137);
			iv3 = (ImageView) findViewById(R.id.imageView138);
			
			break;
		
		case 139:
			
			iv1 = (ImageView) findViewById(R.id.imageView139);
			iv2 = (ImageView) findViewById(R.id.imageView140);
			iv3 = (ImageView) findViewById(R.id.imageView141);
			
			break;
		
		case 142:
			
			iv1 = (ImageView) findViewById(R.id.imageView142);
			iv2 = (ImageView) findViewById(R.id.imageView143);
			iv3 = (ImageView) findViewById(R.id.imageView144);
			
			break;
		
		case 145:
			
			iv1 = (ImageView) findViewById(R.id.imageView145);
			iv2 = (ImageView) findViewById(R.id.imageView146);
			iv3 = (ImageView) findViewById(R.id.imageView147);
			
			break;
		
		case 148:
			
			iv1 = (ImageView) findViewById(R.id.imageView148);
			iv2 = (ImageView) findViewById(R.id.imageView149);
			iv3 = (ImageView) findViewById(R.id.imageView150);
			
			break;
		
		case 151:
			
			iv1 = (ImageView) findViewById(R.id.imageView151);
			iv2 = (ImageView) findViewById(R.id.imageView152);
			iv3 = (ImageView) findViewById(R.id.imageView153);
			
			break;
		
		case 154:
			
			iv1 = (ImageView) findViewById(R.id.imageView154);
			iv2 = (ImageView) findViewById(R.id.imageView155);
			iv3 = (ImageView) findViewById(R.id.imageView156);
			
			break;
		
		case 157:
			
			iv1 = (ImageView) findViewById(R.id.imageView157);
			iv2 = (ImageView) findViewById(R.id.imageView158);
			iv3 = (ImageView) findViewById(R.id.imageView159);
			
			break;
		
		case 160:
			
			iv1 = (ImageView) findViewById(R.id.imageView160);
			iv2 = (ImageView) findViewById(R.id.imageView161);
			iv3 = (ImageView) findViewById(R.id.imageView162);
			
			break;
		
		case 163:
			
			iv1 = (ImageView) findViewById(R.id.imageView163);
			iv2 = (ImageView) findViewById(R.id.imageView164);
			iv3 = (ImageView) findViewById(R.id.imageView165);
			
			break;
		
		case 166:
			
			iv1 = (ImageView) findViewById(R.id.imageView166);
			iv2 = (ImageView) findViewById(R.id.imageView167);
			iv3 = (ImageView) findViewById(R.id.imageView168);
			
			break;
		
		case 169:
			
			iv1 = (ImageView) findViewById(R.id.imageView169);
			iv2 = (ImageView) findViewById(R.id.imageView170);
			iv3 = (ImageView) findViewById(R.id.imageView171);
			
			break;
		
		case 172:
			
			iv1 = (ImageView) findViewById(R.id.imageView172);
			iv2 = (ImageView) findViewById(R.id.imageView173);
			iv3 = (ImageView) findViewById(R.id.imageView174);
			
			break;
		
		case 175:
			
			iv1 = (ImageView) findViewById(R.id.imageView175);
			iv2 = (ImageView) findViewById(R.id.imageView176);
			iv3 = (ImageView) findViewById(R.id.imageView177);
			
			break;
		
		case 178:
			
			iv1 = (ImageView) findViewById(R.id.imageView178);
			iv2 = (ImageView) findViewById(R.id.imageView179);
			iv3 = (ImageView) findViewById(R.id.imageView180);
			
			break;
		
		case 181:
			
			iv1 = (ImageView) findViewById(R.id.imageView181);
			iv2 = (ImageView) findViewById(R.id.imageView182);
			iv3 = (ImageView) findViewById(R.id.imageView183);
			
			break;
		
		case 184:
			
			iv1 = (ImageView) findViewById(R.id.imageView184);
			iv2 = (ImageView) findViewById(R.id.imageView185);
			iv3 = (ImageView) findViewById(R.id.imageView186);
			
			break;
		
		case 187:
			
			iv1 = (ImageView) findViewById(R.id.imageView187);
			iv2 = (ImageView) findViewById(R.id.imageView188);
			iv3 = (ImageView) findViewById(R.id.imageView189);
			
			break;
		
		case 190:
			
			iv1 = (ImageView) findViewById(R.id.imageView190);
			iv2 = (ImageView) findViewById(R.id.imageView191);
			iv3 = (ImageView) findViewById(R.id.imageView192);
			
			break;
		
		case 193:
			
			iv1 = (ImageView) findViewById(R.id.imageView193);
			iv2 = (ImageView) findViewById(R.id.imageView194);
			iv3 = (ImageView) findViewById(R.id.imageView195);
			
			break;
		
		case 196:
			
			iv1 = (ImageView) findViewById(R.id.imageView196);
			iv2 = (ImageView) findViewById(R.id.imageView197);
			iv3 = (ImageView) findViewById(R.id.imageView198);
			
			break;
		
		case 199:
			
			iv1 = (ImageView) findViewById(R.id.imageView199);
			iv2 = (ImageView) findViewById(R.id.imageView200);
			iv3 = (ImageView) findViewById(R.id.imageView201);
			
			break;
		
		case 202:
			
			iv1 = (ImageView) findViewById(R.id.imageView202);
			iv2 = (ImageView) findViewById(R.id.imageView203);
			iv3 = (ImageView) findViewById(R.id.imageView204);
			
			break;
		
		case 205:
			
			iv1 = (ImageView) findViewById(R.id.imageView205);
			iv2 = (ImageView) findViewById(R.id.imageView206);
			iv3 = (ImageView) findViewById(R.id.imageView207);
			
			break;
		
		case 208:
			
			iv1 = (ImageView) findViewById(R.id.imageView208);
			iv2 = (ImageView) findViewById(R.id.imageView209);
			iv3 = (ImageView) findViewById(R.id.imageView210);
			
			break;
		
		case 211:
			
			iv1 = (ImageView) findViewById(R.id.imageView211);
			iv2 = (ImageView) findViewById(R.id.imageView212);
			iv3 = (ImageView) findViewById(R.id.imageView213);
			
			break;
		
		case 214:
			
			iv1 = (ImageView) findViewById(R.id.imageView214);
			iv2 = (ImageView) findViewById(R.id.imageView215);
			iv3 = (ImageView) findViewById(R.id.imageView216);
			
			break;
		
		case 217:
			
			iv1 = (ImageView) findViewById(R.id.imageView217);
			iv2 = (ImageView) findViewById(R.id.imageView218);
			iv3 = (ImageView) findViewById(R.id.imageView219);
			
			break;
		
		case 220:
			
			iv1 = (ImageView) findViewById(R.id.imageView220);
			iv2 = (ImageView) findViewById(R.id.imageView221);
			iv3 = (ImageView) findViewById(R.id.imageView222);
			
			break;
		
		case 223:
			
			iv1 = (ImageView) findViewById(R.id.imageView223);
			iv2 = (ImageView) findViewById(R.id.imageView224);
			iv3 = (ImageView) findViewById(R.id.imageView225);
			
			break;
		
		case 226:
			
			iv1 = (ImageView) findViewById(R.id.imageView226);
			iv2 = (ImageView) findViewById(R.id.imageView227);
			iv3 = (ImageView) findViewById(R.id.imageView228);
			
			break;
		
		case 229:
			
			iv1 = (ImageView) findViewById(R.id.imageView229);
			iv2 = (ImageView) findViewById(R.id.imageView230);
			iv3 = (ImageView) findViewById(R.id.imageView231);
			
			break;
		
		case 232:
			
			iv1 = (ImageView) findViewById(R.id.imageView232);
			iv2 = (ImageView) findViewById(R.id.imageView233);
			iv3 = (ImageView) findViewById(R.id.imageView234);
			
			break;
		
		case 235:
			
			iv1 = (ImageView) findViewById(R.id.imageView235);
			iv2 = (ImageView) findViewById(R.id.imageView236);
			iv3 = (ImageView) findViewById(R.id.imageView237);
			
			break;
		
		case 238:
			
			iv1 = (ImageView) findViewById(R.id.imageView238);
			iv2 = (ImageView) findViewById(R.id.imageView239);
			iv3 = (ImageView) findViewById(R.id.imageView240);
			
			break;
		
		case 241:
			
			iv1 = (ImageView) findViewById(R.id.imageView241);
			iv2 = (ImageView) findViewById(R.id.imageView242);
			iv3 = (ImageView) findViewById(R.id.imageView243);
			
			break;
		
		case 244:
			
			iv1 = (ImageView) findViewById(R.id.imageView244);
			iv2 = (ImageView) findViewById(R.id.imageView245);
			iv3 = (ImageView) findViewById(R.id.imageView246);
			
			break;
		
		case 247:
			
			iv1 = (ImageView) findViewById(R.id.imageView247);
			iv2 = (ImageView) findViewById(R.id.imageView248);
			iv3 = (ImageView) findViewById(R.id.imageView249);
			
			break;
		
		case 250:
			
			iv1 = (ImageView) findViewById(R.id.imageView250);
			iv2 = (ImageView) findViewById(R.id.imageView251);
			iv3 = (ImageView) findViewById(R.id.imageView252);
			
			break;
		
		case 253:
			
			iv1 = (ImageView) findViewById(R.id.imageView253);
			iv2 = (ImageView) findViewById(R.id.imageView254);
			iv3 = (ImageView) findViewById(R.id.imageView255);
			
			break;
		
		case 256:
			
			iv1 = (ImageView) findViewById(R.id.imageView256);
			iv2 = (ImageView) findViewById(R.id.imageView257);
			iv3 = (ImageView) findViewById(R.id.imageView258);
			
			break;
		
		case 259:
			
			iv1 = (ImageView) findViewById(R.id.imageView259);
			iv2 = (ImageView) findViewById(R.id.imageView260);
			iv3 = (ImageView) findViewById(R.id.imageView261);
			
			break;
		
		// Last case, child 87: 87 * 3 + 1 = 262, so imageView262 to imageView264.
		case 262:
			
			iv1 = (ImageView) findViewById(R.id.imageView262);
			iv2 = (ImageView) findViewById(R.id.imageView263);
			iv3 = (ImageView) findViewById(R.id.imageView264);
			
			break;

		}
	}

}
