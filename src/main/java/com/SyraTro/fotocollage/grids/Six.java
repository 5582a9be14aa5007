/*
 * Runs a collage screen whose six photo cells sit in one child of a ViewFlipper, chosen once from
 * the launching Intent. The user can fill cells, stack movable sticker and photo overlays, save
 * and share the result. A picked or captured photo goes through the Aviary FeatherActivity editor
 * before it lands; onActivityResult then routes the edited image either into the chosen cell or
 * into a new SingleFingerView overlay, according to gallery_btn_clicked. Static fields (ctx,
 * clickedImageView and the push_img, cancel_img and mImageView lists) are shared with touch and
 * overlay helpers, which call back in through the static remove and openGalleryDialog. Saving
 * renders the displayed flipper child from its drawing cache, and filePath records the saved file
 * so share and back can tell whether a save has happened.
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
import com.SyraTro.fotocollage.customadapter.ImageViewTouch6;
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
 * Implements OnClickListener itself, so the six toolbar buttons and the three rows of the pick
 * dialog all share the one onClick switch, keyed by view id.
 */
public class Six extends Activity implements View.OnClickListener {

	/**
	 * Sent with every editor launch in goToEditorActivity under the extra key
	 * extra-api-key-secret.
	 */
	private static final String API_SECRET = "YOUR_AVIARY_API_SECRET";
	private ImageButton btnGallery, btnSticker, btnText, btnSave, btnShare,
			btnMore;
	/**
	 * Overlays made by addImage, in creation order, so overlay number n sits at index n-1;
	 * removeView looks overlays up by id-1, and entries are not dropped from this list when an
	 * overlay leaves the layout, which keeps later numbers on their indices.
	 */
	public ArrayList<SingleFingerView> imgView = new ArrayList<SingleFingerView>();
	/**
	 * The six cells of the displayed layout, bound by initComponent; cell k is the one setImage
	 * fills when clickedImageView equals k.
	 */
	private ImageView iv1, iv2, iv3, iv4, iv5, iv6;
	/**
	 * Holds one RelativeLayout child per collage layout; only the displayed child is used for
	 * cells, overlays and saving.
	 */
	private ViewFlipper vf;
	/**
	 * Launch extras that layoutDisplay turns into the flipper child index; the onItemClick
	 * parameter of the same name shadows position.
	 */
	private int displayTab, position;
	/**
	 * Last drawing-cache capture made by save, also handed to SaveFinalImageBitmap.
	 */
	private Bitmap finalBitmap;
	/**
	 * Horizontal sticker strip, toggled by the sticker button and hidden by the other toolbar
	 * actions and by back.
	 */
	private Gallery gallery;
	/**
	 * The running instance, set in onCreate, which the static remove and openGalleryDialog cast
	 * and call into; it must be set for those to work, and onDestroy clears it only if it still
	 * points at the dying instance.
	 */
	private static Context ctx;
	/**
	 * Target file of the pending camera capture; the camera result is read from here, not from the
	 * returned Intent, so it must survive until onActivityResult.
	 */
	private Uri fileUri;
	/**
	 * Drawable resource names for the sticker strip, loaded on each sticker button press before
	 * the adapter is set, so it is filled by the time an item can be tapped.
	 */
	private String[] sticker_array;
	/**
	 * Shared with other classes; onClick and onKeyDown walk all three lists by push_img positions,
	 * so cancel_img and mImageView must hold at least as many entries as push_img.
	 */
	public static ArrayList<ImageView> push_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> cancel_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> mImageView = new ArrayList<ImageView>();
	/**
	 * Number 1 to 6 of the cell that receives the next non-overlay image; it is set outside this
	 * file and setImage ignores any other value.
	 */
	public static int clickedImageView;
	/**
	 * The latest pick dialog built by showDialog; its rows dismiss it from onClick.
	 */
	private Dialog mDialog;

	/**
	 * Rows of the pick dialog, looked up again on every showDialog call since each call builds a
	 * new dialog.
	 */
	private LinearLayout gallery_l, camera_l, cancel_l;
	/**
	 * True between a gallery button tap and the next image added, the dialog's cancel row or a slot
	 * tap (open); it picks overlay versus cell in onActivityResult.
	 */
	private boolean gallery_btn_clicked;

	/**
	 * Next overlay number: starts at 1, grows by one per addImage and is never reset while the
	 * activity lives.
	 */
	private int imageNumber = 1;
	/**
	 * Request codes that onActivityResult matches to tell the gallery, camera and editor results
	 * apart.
	 */
	private static final int GALLERY_IMAGE_REQUEST_CODE = 100;
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 200;

	/**
	 * The only type getOutputMediaFile accepts; any other value makes it return null.
	 */
	public static final int MEDIA_TYPE_IMAGE = 1;

	/**
	 * Request code for the editor; its result carries the edited image that is finally placed.
	 */
	private static final int ACTION_REQUEST_FEATHER = 300;
	/**
	 * Subfolder of the public Pictures directory that camera captures are written to; also used as
	 * the log tag when it cannot be made.
	 */
	private static final String IMAGE_DIRECTORY_NAME = "Camera";
	/**
	 * Path of the last saved collage, null until save runs; once set, back finishes without asking
	 * and share reuses this file instead of saving again.
	 */
	private String filePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.six);
		// Missing extras default to displaytab 1 and position 0.
		displayTab = getIntent().getIntExtra("displaytab", 1);
		position = getIntent().getIntExtra("position", 0);
		vf = (ViewFlipper) findViewById(R.id.view_flipper);
		btnSave = (ImageButton) findViewById(R.id.save);
		btnShare = (ImageButton) findViewById(R.id.share);
		btnMore = (ImageButton) findViewById(R.id.moreapp);
		btnSticker = (ImageButton) findViewById(R.id.sticker);
		btnText = (ImageButton) findViewById(R.id.text);
		btnGallery = (ImageButton) findViewById(R.id.gallery);

		// All six toolbar buttons report to this activity's onClick.
		btnSave.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnMore.setOnClickListener(this);
		btnSticker.setOnClickListener(this);
		btnText.setOnClickListener(this);
		btnGallery.setOnClickListener(this);

		layoutDisplay(displayTab, position);

		// ctx is stored before onCreate returns, so it is in place before any touch or overlay can
		// reach the static callbacks.
		ctx = Six.this;

		// Each cell gets its own handler carrying its number, 1 to 6, matching the values setImage
		// accepts.
		iv1.setOnTouchListener(new ImageViewTouch6(this, 1));
		iv2.setOnTouchListener(new ImageViewTouch6(this, 2));
		iv3.setOnTouchListener(new ImageViewTouch6(this, 3));
		iv4.setOnTouchListener(new ImageViewTouch6(this, 4));
		iv5.setOnTouchListener(new ImageViewTouch6(this, 5));
		iv6.setOnTouchListener(new ImageViewTouch6(this, 6));

		gallery = (Gallery) findViewById(R.id.galleryview);
		// Tapping a sticker decodes its drawable by name and drops it on the layout as a new
		// overlay; the item index goes straight into sticker_array, so the adapter must be built
		// from that same array, as the sticker case of onClick does.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				Bitmap bmp = BitmapFactory.decodeResource(getResources(),
						getResID(sticker_array[position]));

				addImage(bmp);
			}
		});

	}

	/**
	 * Takes the id of the view passed in and removes overlay id-1 from the displayed layout; the
	 * imgView entry stays, so ids of later overlays still match their indices.
	 */
	private void removeView(View v) {
		int id = v.getId();
		RelativeLayout m = (RelativeLayout) vf.getCurrentView();
		m.removeView(imgView.get(id - 1));
	}

	/**
	 * Static entry for other classes: reaches the live instance through ctx and asks the user
	 * before anything is removed.
	 */
	public static void remove(View v) {
		((Six) ctx).confirmRemoveView(v);
	}

	/**
	 * Yes removes the view from the layout; No only dismisses; the dialog is cancelable, which
	 * also leaves the view in place.
	 */
	private void confirmRemoveView(final View v) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Six.this);
		alertDialog.setMessage("Are you sure,you want to delete?")
				.setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						removeView(v);
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		// The message TextView exists only once the dialog has been shown, which is why show comes
		// before centering the text.
		AlertDialog dialog = alertDialog.show();
		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();
	}

	/**
	 * Wraps bmp in a new SingleFingerView with the next number, records it and lays it full size
	 * and centered over the displayed layout. Example: the third overlay added gets number 3 and
	 * index 2 in imgView, while imageNumber moves on to 4.
	 */
	public void addImage(Bitmap bmp) {
		SingleFingerView sfv = new SingleFingerView(ctx, bmp, imageNumber++, 6);
		imgView.add(sfv);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		// The cast relies on every flipper child being a RelativeLayout.
		RelativeLayout m = (RelativeLayout) vf.getCurrentView();
		m.addView(sfv, params);
		gallery_btn_clicked = false;
	}

	/**
	 * Builds a new dialog on each call from the gallerydialog layout and wires its rows; mDialog
	 * always refers to the most recent one.
	 */
	private void showDialog() {
		// custom dialog
		mDialog = new Dialog(this);
		// The title is removed and the background is made transparent, so only the custom layout
		// shows.
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.gallerydialog);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The rows can only be found after setContentView has inflated the dialog layout.
		initDialogComponent();
		mDialog.show();

	}

	/**
	 * Looks the rows up inside the dialog rather than the activity and routes their clicks to
	 * onClick.
	 */
	private void initDialogComponent() {
		gallery_l = (LinearLayout) mDialog.findViewById(R.id.gallery_l);
		gallery_l.setOnClickListener(this);
		camera_l = (LinearLayout) mDialog.findViewById(R.id.camera_l);
		camera_l.setOnClickListener(this);
		cancel_l = (LinearLayout) mDialog.findViewById(R.id.cancel_l);
		cancel_l.setOnClickListener(this);
	}

	/**
	 * Finds the public static field of R.drawable whose name matches and reads its int value, the
	 * resource id; if no such field exists or reflection fails, it logs the error and returns 0.
	 */
	private int getResID(String name) {

		int id = 0;
		try {
			Class<R.drawable> res = R.drawable.class;
			Field field = res.getField(name);
			id = field.getInt(null);
		} catch (Exception e) {
			Log.e("MyTag", "Failure to get drawable id.", e);
		}
		return id;
	}

	/**
	 * Static entry for other classes that shows the pick dialog on the live instance; it needs ctx
	 * set, so it works only between onCreate and onDestroy.
	 */
	public static void openGalleryDialog() {
		((Six) ctx).open();
	}

	/**
	 * Clears the flag before showing the dialog, so a photo picked this way goes into the cell
	 * through setImage rather than becoming an overlay.
	 */
	private void open() {
		gallery_btn_clicked = false;
		showDialog();
	}

	/**
	 * Maps the two launch extras to a flipper child, then binds that child's six cells.
	 */
	private void layoutDisplay(int displayTab, int position) {

		// Example: displayTab 2 and position 8 give (1 * 6 + 8) - 8 = 6, so child 6 is shown, and
		// initComponent(6) binds imageView37 to imageView42.
		vf.setDisplayedChild((((displayTab - 1) * 6) + position) - 8);
		// The index is read back from the flipper instead of reusing the computed value, so the
		// cells bound are those of the child it actually shows.
		int displayChildNumber = vf.getDisplayedChild();
		initComponent(displayChildNumber);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// On RESULT_OK the picked content Uri becomes a file-path Uri when the provider has one,
		// and the editor opens on it; other result codes only show a toast.
		if (requestCode == GALLERY_IMAGE_REQUEST_CODE) {
			switch (resultCode) {
			case RESULT_OK:
				// You get data after selecting image from gallery.
				// Just retreiving the Image using getData();
				Uri selectedImage = data.getData();
				// now retriving the image using function, retriveImage();
				Uri uri = retriveImage(selectedImage);
				// sending uri to editor activity for futher processes like
				// cropping, editing or using filters.
				goToEditorActivity(uri);

				break;
			case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(), "you cancelled gallery",
						Toast.LENGTH_SHORT).show();
				break;
			// Any result code other than OK and CANCELED lands here with its own toast.
			default:
				Toast.makeText(getApplicationContext(),
						"you cancelled image capture", Toast.LENGTH_SHORT)
						.show();
				break;
			}
		} else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
			// result of the camera capture
			switch (resultCode) {
			// The camera result ignores the Intent and uses fileUri, the file openCamera told the
			// camera to write.
			case RESULT_OK:
				goToEditorActivity(fileUri);
				break;

			case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to load image from camera",
						Toast.LENGTH_SHORT).show();
				break;

			default:
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to capture image", Toast.LENGTH_SHORT)
						.show();
				break;
			}
		} else if (requestCode == ACTION_REQUEST_FEATHER) {
			// the edited image comes back with RESULT_OK
			switch (resultCode) {
			case RESULT_OK:
				Uri selectedImage = data.getData();
				Uri uri = retriveImage(selectedImage);
				// The flag picks the destination: true, set by the gallery button, decodes the
				// file and adds an overlay; false, the path from open(), sets the image into the
				// cell named by clickedImageView.
				if (gallery_btn_clicked) {
					// uri.toString() is used as a file path, which fits the Uri that retriveImage
					// parses from a DATA column path.
					Bitmap bmp = BitmapFactory.decodeFile(uri.toString());
					addImage(bmp);
				} else {
					setImage(uri);
				}
				break;
			// A cancelled edit leaves both the cells and the overlays as they were.
			case RESULT_CANCELED:
				// or you just canceled.
				Toast.makeText(getApplicationContext(),
						"your image is not edited", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Clears every cell's selection first, then dispatches on the clicked view's id; an id with no
	 * case gets only that clearing.
	 */
	public void onClick(View v) {
		// Hides each push and cancel image and makes each cell background transparent, so no cell
		// stays marked after any button press.
		for (int i = 0; i < push_img.size(); i++) {

			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		switch (v.getId()) {
		case R.id.save:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			save();
			break;
		case R.id.share:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}

			// Share needs a file, so an unsaved collage is saved first; once filePath is set,
			// later shares send that existing file.
			if (filePath == null) {
				save();
			}
			ShareDialog share = new ShareDialog(this, filePath);
			share.show();
			break;
		case R.id.moreapp:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			// Opens the store developer page for the account named in the account_name string
			// resource.
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/developer?id="
							+ getResources().getString(R.string.account_name))));
			break;
		// Toggles the sticker strip; the adapter and sticker_array are rebuilt on every press,
		// including the one that hides the strip.
		case R.id.sticker:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			} else {
				gallery.setVisibility(View.VISIBLE);
			}

			// Every name in the stickerimage array must match a field of R.drawable, or getResID
			// returns 0 for it.
			sticker_array = getResources().getStringArray(R.array.stickerimage);
			gallery.setAdapter(new GridViewImageAdapter(this, sticker_array,
					320, 2));
			break;
		case R.id.text:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			TextDialog td = new TextDialog(ctx, 6);
			td.show();
			break;
		case R.id.gallery:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			// showDialog only shows the dialog and returns, so setting the flag after it still
			// happens before any row can be tapped.
			showDialog();
			gallery_btn_clicked = true;
			break;

		// startActivityForResult does not block, so the dialog is dismissed right after the picker
		// has been started.
		case R.id.gallery_l:
			openGallery();
			mDialog.dismiss();
			break;
		case R.id.camera_l:
			openCamera();
			mDialog.dismiss();
			break;
		// Cancelling drops the pending overlay choice, so a later pick for a cell is not turned
		// into an overlay.
		case R.id.cancel_l:
			gallery_btn_clicked = false;
			mDialog.dismiss();
			break;
		}
	}

	/**
	 * Opens the system picker on external image content; the chosen item's content Uri returns
	 * through onActivityResult under GALLERY_IMAGE_REQUEST_CODE.
	 */
	private void openGallery() {

		Intent i = new Intent(
				Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Start the Intent
		startActivityForResult(i, GALLERY_IMAGE_REQUEST_CODE);
	}

	/**
	 * Reserves an output file first; if none can be made, it shows a toast and starts nothing, and
	 * fileUri stays null.
	 */
	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		if (fileUri == null) {
			Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// EXTRA_OUTPUT tells the camera to write the full image to fileUri, which is why the
		// camera result reads the image from that field.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		// start the image capture Intent
		startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
	}

	/**
	 * Returns a file Uri for a new media file, or null when getOutputMediaFile gives none.
	 */
	public Uri getOutputMediaFileUri(int type) {
		File file = getOutputMediaFile(type);
		return file == null ? null : Uri.fromFile(file);
	}

	/**
	 * returning image
	 */
	private static File getOutputMediaFile(int type) {

		// External sdcard location
		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				IMAGE_DIRECTORY_NAME);

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			// If the directory is missing and cannot be made, the call ends with null, which
			// openCamera reports as a failed capture.
			if (!mediaStorageDir.mkdirs()) {
				Log.d(IMAGE_DIRECTORY_NAME, "Oops!"
						+ " Failed create " + IMAGE_DIRECTORY_NAME + " directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale
				.getDefault()).format(new Date());
		// The name is IMG_, a yyyyMMdd_HHmmss timestamp in the default locale, then .jpg; it
		// resolves only to the second, so two captures in the same second get the same path.
		File mediaFile;
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");
		} else
			return null;

		// Nothing is created on disk here; only the path is returned, for the camera to write to.
		return mediaFile;
	}

	/**
	 * Captures the displayed flipper child from its drawing cache, stores the bitmap in the
	 * SaveFinalImageBitmap singleton, writes it with SaveToStorageUtil and keeps the returned path
	 * in filePath. Both callers, onClick and the back dialog, clear cell highlights first, so the
	 * highlights are not captured.
	 */
	private void save() {
		View view = vf.getCurrentView();
		// Caching has to be enabled and built before getDrawingCache returns a bitmap of the
		// view's current content.
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		finalBitmap = view.getDrawingCache();

		SaveFinalImageBitmap.getInstance().setFirstBitmap(finalBitmap);

		filePath = SaveToStorageUtil.save(finalBitmap, ctx);
		// The path is appended to the message with no separator.
		Toast.makeText(ctx, "image saved" + filePath, Toast.LENGTH_LONG).show();
	}

	/**
	 * Returns a new RGB_565 bitmap the size of v without drawing v into it; a view with zero width
	 * or height makes createBitmap throw IllegalArgumentException.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		return Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.RGB_565);
	}

	/**
	 * Loads uri into the cell numbered by clickedImageView; a value outside 1 to 6 leaves every
	 * cell unchanged.
	 */
	private void setImage(Uri uri) {
		if (clickedImageView == 1) {
			iv1.setImageURI(uri);
		} else if (clickedImageView == 2) {
			iv2.setImageURI(uri);
		} else if (clickedImageView == 3) {
			iv3.setImageURI(uri);
		} else if (clickedImageView == 4) {
			iv4.setImageURI(uri);
		} else if (clickedImageView == 5) {
			iv5.setImageURI(uri);
		} else if (clickedImageView == 6) {
			iv6.setImageURI(uri);
		}
	}

	/**
	 * This converts a content Uri into a Uri made from the file path in the DATA column. With no
	 * row, or no path (a file Uri, say), the picked Uri is returned as it is.
	 */
	private Uri retriveImage(Uri selectedImage) {
		// now with the image Uri we will use content provider to retirve
		// the image.
		// we will use projection to retrive the file path of the image row.
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		// Get the cursor
		Cursor cursor = getContentResolver().query(selectedImage,
				filePathColumn, null, null, null);
		// A provider that cannot be queried gives a null cursor, and the picked Uri then goes on
		// unchanged.
		if (cursor == null) {
			return selectedImage;
		}
		// Move to first row
		boolean found = cursor.moveToFirst();
		// index of the path column
		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
		// Get the image Path
		String picturePath = found ? cursor.getString(columnIndex) : null;
		// closing the cursor
		cursor.close();
		// now return the image path as URI.
		return picturePath == null ? selectedImage : Uri.parse(picturePath);
	}

	/**
	 * Starts the editor on uri with vibration off and waits for a result under
	 * ACTION_REQUEST_FEATHER; that result is what finally places the image.
	 */
	private void goToEditorActivity(Uri uri) {
		Intent newIntent = new Intent(this, FeatherActivity.class);
		newIntent.setData(uri);
		newIntent.putExtra("extra-api-key-secret", API_SECRET);
		newIntent.putExtra("tools-vibration-disabled", true);
		startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);
	}

	/**
	 * Every key first clears cell highlights, as onClick does. Back hides the sticker strip, then
	 * asks about saving if nothing has been saved yet, or finishes; all other keys get the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Same clearing loop as in onClick, with the same need for the three lists to be long
		// enough.
		for (int i = 0; i < push_img.size(); i++) {

			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}

			if (filePath == null) {
				dialogFunction();
			} else {
				finish();
			}
			// consume back so the default handling does not close the save dialog
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Yes saves and then finishes, No finishes without saving, and cancelling the dialog keeps the
	 * activity open.
	 */
	private void dialogFunction() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Six.this);
		alertDialog
				.setMessage("This photo is not saved,you may want to save it?")
				.setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// save runs first, while the layout is still on screen to be captured.
						save();
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						finish();

					}
				});

		// As in confirmRemoveView, the message view can be centered only after show has created
		// it.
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
		push_img.clear();
		cancel_img.clear();
		mImageView.clear();
		imgView.clear();
	}

	/**
	 * Binds iv1 to iv6 to the cells of flipper child i, whose ids run from imageView(6i + 1) to
	 * imageView(6i + 6). Example: i = 2 gives 13, so imageView13 to imageView18 are bound.
	 */
	private void initComponent(int i) {
		int imgViewNumber = (i * 6) + 1;
		// For every whole i the value is 1 more than a multiple of 6, which is why the cases step
		// by 6; children 0 to 65 have a case.
		switch (imgViewNumber) {
		// Child 0 uses imageView1 to imageView6.
		case 1:
			iv1 = (ImageView) findViewById(R.id.imageView1);
			iv2 = (ImageView) findViewById(R.id.imageView2);
			iv3 = (ImageView) findViewById(R.id.imageView3);
			iv4 = (ImageView) findViewById(R.id.imageView4);
			iv5 = (ImageView) findViewById(R.id.imageView5);
			iv6 = (ImageView) findViewById(R.id.imageView6);
			break;
		case 7:
			iv1 = (ImageView) findViewById(R.id.imageView7);
			iv2 = (ImageView) findViewById(R.id.imageView8);
			iv3 = (ImageView) findViewById(R.id.imageView9);
			iv4 = (ImageView) findViewById(R.id.imageView10);
			iv5 = (ImageView) findViewById(R.id.imageView11);
			iv6 = (ImageView) findViewById(R.id.imageView12);
			break;
		case 13:
			iv1 = (ImageView) findViewById(R.id.imageView13);
			iv2 = (ImageView) findViewById(R.id.imageView14);
			iv3 = (ImageView) findViewById(R.id.imageView15);
			iv4 = (ImageView) findViewById(R.id.imageView16);
			iv5 = (ImageView) findViewById(R.id.imageView17);
			iv6 = (ImageView) findViewById(R.id.imageView18);
			break;
		case 19:
			iv1 = (ImageView) findViewById(R.id.imageView19);
			iv2 = (ImageView) findViewById(R.id.imageView20);
			iv3 = (ImageView) findViewById(R.id.imageView21);
			iv4 = (ImageView) findViewById(R.id.imageView22);
			iv5 = (ImageView) findViewById(R.id.imageView23);
			iv6 = (ImageView) findViewById(R.id.imageView24);
			break;
		case 25:
			iv1 = (ImageView) findViewById(R.id.imageView25);
			iv2 = (ImageView) findViewById(R.id.imageView26);
			iv3 = (ImageView) findViewById(R.id.imageView27);
			iv4 = (ImageView) findViewById(R.id.imageView28);
			iv5 = (ImageView) findViewById(R.id.imageView29);
			iv6 = (ImageView) findViewById(R.id.imageView30);
			break;
		case 31:
			iv1 = (ImageView) findViewById(R.id.imageView31);
			iv2 = (ImageView) findViewById(R.id.imageView32);
			iv3 = (ImageView) findViewById(R.id.imageView33);
			iv4 = (ImageView) findViewById(R.id.imageView34);
			iv5 = (ImageView) findViewById(R.id.imageView35);
			iv6 = (ImageView) findViewById(R.id.imageView36);
			break;
		case 37:
			iv1 = (ImageView) findViewById(R.id.imageView37);
			iv2 = (ImageView) findViewById(R.id.imageView38);
			iv3 = (ImageView) findViewById(R.id.imageView39);
			iv4 = (ImageView) findViewById(R.id.imageView40);
			iv5 = (ImageView) findViewById(R.id.imageView41);
			iv6 = (ImageView) findViewById(R.id.imageView42);
			break;
		case 43:
			iv1 = (ImageView) findViewById(R.id.imageView43);
			iv2 = (ImageView) findViewById(R.id.imageView44);
			iv3 = (ImageView) findViewById(R.id.imageView45);
			iv4 = (ImageView) findViewById(R.id.imageView46);
			iv5 = (ImageView) findViewById(R.id.imageView47);
			iv6 = (ImageView) findViewById(R.id.imageView48);
			break;
		case 49:
			iv1 = (ImageView) findViewById(R.id.imageView49);
			iv2 = (ImageView) findViewById(R.id.imageView50);
			iv3 = (ImageView) findViewById(R.id.imageView51);
			iv4 = (ImageView) findViewById(R.id.imageView52);
			iv5 = (ImageView) findViewById(R.id.imageView53);
			iv6 = (ImageView) findViewById(R.id.imageView54);
			break;
		case 55:
			iv1 = (ImageView) findViewById(R.id.imageView55);
			iv2 = (ImageView) findViewById(R.id.imageView56);
			iv3 = (ImageView) findViewById(R.id.imageView57);
			iv4 = (ImageView) findViewById(R.id.imageView58);
			iv5 = (ImageView) findViewById(R.id.imageView59);
			iv6 = (ImageView) findViewById(R.id.imageView60);
			break;
		case 61:
			iv1 = (ImageView) findViewById(R.id.imageView61);
			iv2 = (ImageView) findViewById(R.id.imageView62);
			iv3 = (ImageView) findViewById(R.id.imageView63);
			iv4 = (ImageView) findViewById(R.id.imageView64);
			iv5 = (ImageView) findViewById(R.id.imageView65);
			iv6 = (ImageView) findViewById(R.id.imageView66);
			break;
		case 67:
			iv1 = (ImageView) findViewById(R.id.imageView67);
			iv2 = (ImageView) findViewById(R.id.imageView68);
			iv3 = (ImageView) findViewById(R.id.imageView69);
			iv4 = (ImageView) findViewById(R.id.imageView70);
			iv5 = (ImageView) findViewById(R.id.imageView71);
			iv6 = (ImageView) findViewById(R.id.imageView72);
			break;
		case 73:
			iv1 = (ImageView) findViewById(R.id.imageView73);
			iv2 = (ImageView) findViewById(R.id.imageView74);
			iv3 = (ImageView) findViewById(R.id.imageView75);
			iv4 = (ImageView) findViewById(R.id.imageView76);
			iv5 = (ImageView) findViewById(R.id.imageView77);
			iv6 = (ImageView) findViewById(R.id.imageView78);
			break;
		case 79:
			iv1 = (ImageView) findViewById(R.id.imageView79);
			iv2 = (ImageView) findViewById(R.id.imageView80);
			iv3 = (ImageView) findViewById(R.id.imageView81);
			iv4 = (ImageView) findViewById(R.id.imageView82);
			iv5 = (ImageView) findViewById(R.id.imageView83);
			iv6 = (ImageView) findViewById(R.id.imageView84);
			break;
		case 85:
			iv1 = (ImageView) findViewById(R.id.imageView85);
			iv2 = (ImageView) findViewById(R.id.imageView86);
			iv3 = (ImageView) findViewById(R.id.imageView87);
			iv4 = (ImageView) findViewById(R.id.imageView88);
			iv5 = (ImageView) findViewById(R.id.imageView89);
			iv6 = (ImageView) findViewById(R.id.imageView90);
			break;
		case 91:
			iv1 = (ImageView) findViewById(R.id.imageView91);
			iv2 = (ImageView) findViewById(R.id.imageView92);
			iv3 = (ImageView) findViewById(R.id.imageView93);
			iv4 = (ImageView) findViewById(R.id.imageView94);
			iv5 = (ImageView) findViewById(R.id.imageView95);
			iv6 = (ImageView) findViewById(R.id.imageView96);
			break;
		case 97:
			iv1 = (ImageView) findViewById(R.id.imageView97);
			iv2 = (ImageView) findViewById(R.id.imageView98);
			iv3 = (ImageView) findViewById(R.id.imageView99);
			iv4 = (ImageView) findViewById(R.id.imageView100);
			iv5 = (ImageView) findViewById(R.id.imageView101);
			iv6 = (ImageView) findViewById(R.id.imageView102);
			break;
		case 103:
			iv1 = (ImageView) findViewById(R.id.imageView103);
			iv2 = (ImageView) findViewById(R.id.imageView104);
			iv3 = (ImageView) findViewById(R.id.imageView105);
			iv4 = (ImageView) findViewById(R.id.imageView106);
			iv5 = (ImageView) findViewById(R.id.imageView107);
			iv6 = (ImageView) findViewById(R.id.imageView108);
			break;
		case 109:
			iv1 = (ImageView) findViewById(R.id.imageView109);
			iv2 = (ImageView) findViewById(R.id.imageView110);
			iv3 = (ImageView) findViewById(R.id.imageView111);
			iv4 = (ImageView) findViewById(R.id.imageView112);
			iv5 = (ImageView) findViewById(R.id.imageView113);
			iv6 = (ImageView) findViewById(R.id.imageView114);
			break;
		case 115:
			iv1 = (ImageView) findViewById(R.id.imageView115);
			iv2 = (ImageView) findViewById(R.id.imageView116);
			iv3 = (ImageView) findViewById(R.id.imageView117);
			iv4 = (ImageView) findViewById(R.id.imageView118);
			iv5 = (ImageView) findViewById(R.id.imageView119);
			iv6 = (ImageView) findViewById(R.id.imageView120);
			break;
		case 121:
			iv1 = (ImageView) findViewById(R.id.imageView121);
			iv2 = (ImageView) findViewById(R.id.imageView122);
			iv3 = (ImageView) findViewById(R.id.imageView123);
			iv4 = (ImageView) findViewById(R.id.imageView124);
			iv5 = (ImageView) findViewById(R.id.imageView125);
			iv6 = (ImageView) findViewById(R.id.imageView126);
			break;
		case 127:
			iv1 = (ImageView) findViewById(R.id.imageView127);
			iv2 = (ImageView) findViewById(R.id.imageView128);
			iv3 = (ImageView) findViewById(R.id.imageView129);
			iv4 = (ImageView) findViewById(R.id.imageView130);
			iv5 = (ImageView) findViewById(R.id.imageView131);
			iv6 = (ImageView) findViewById(R.id.imageView132);
			break;
		case 133:
			iv1 = (ImageView) findViewById(R.id.imageView133);
			iv2 = (ImageView) findViewById(R.id.imageView134);
			iv3 = (ImageView) findViewById(R.id.imageView135);
			iv4 = (ImageView) findViewById(R.id.imageView136);
			iv5 = (ImageView) findViewById(R.id.imageView137);
			iv6 = (ImageView) findViewById(R.id.imageView138);
			break;
		case 139:
			iv1 = (ImageView) findViewById(R.id.imageView139);
			iv2 = (ImageView) findViewById(R.id.imageView140);
			iv3 = (ImageView) findViewById(R.id.imageView141);
			iv4 = (ImageView) findViewById(R.id.imageView142);
			iv5 = (ImageView) findViewById(R.id.imageView143);
			iv6 = (ImageView) findViewById(R.id.imageView144);
			break;
		case 145:
			iv1 = (ImageView) findViewById(R.id.imageView145);
			iv2 = (ImageView) findViewById(R.id.imageView146);
			iv3 = (ImageView) findViewById(R.id.imageView147);
			iv4 = (ImageView) findViewById(R.id.imageView148);
			iv5 = (ImageView) findViewById(R.id.imageView149);
			iv6 = (ImageView) findViewById(R.id.imageView150);
			break;
		case 151:
			iv1 = (ImageView) findViewById(R.id.imageView151);
			iv2 = (ImageView) findViewById(R.id.imageView152);
			iv3 = (ImageView) findViewById(R.id.imageView153);
			iv4 = (ImageView) findViewById(R.id.imageView154);
			iv5 = (ImageView) findViewById(R.id.imageView155);
			iv6 = (ImageView) findViewById(R.id.imageView156);
			break;
		case 157:
			iv1 = (ImageView) findViewById(R.id.imageView157);
			iv2 = (ImageView) findViewById(R.id.imageView158);
			iv3 = (ImageView) findViewById(R.id.imageView159);
			iv4 = (ImageView) findViewById(R.id.imageView160);
			iv5 = (ImageView) findViewById(R.id.imageView161);
			iv6 = (ImageView) findViewById(R.id.imageView162);
			break;
		case 163:
			iv1 = (ImageView) findViewById(R.id.imageView163);
			iv2 = (ImageView) findViewById(R.id.imageView164);
			iv3 = (ImageView) findViewById(R.id.imageView165);
			iv4 = (ImageView) findViewById(R.id.imageView166);
			iv5 = (ImageView) findViewById(R.id.imageView167);
			iv6 = (ImageView) findViewById(R.id.imageView168);
			break;
		case 169:
			iv1 = (ImageView) findViewById(R.id.imageView169);
			iv2 = (ImageView) findViewById(R.id.imageView170);
			iv3 = (ImageView) findViewById(R.id.imageView171);
			iv4 = (ImageView) findViewById(R.id.imageView172);
			iv5 = (ImageView) findViewById(R.id.imageView173);
			iv6 = (ImageView) findViewById(R.id.imageView174);
			break;
		case 175:
			iv1 = (ImageView) findViewById(R.id.imageView175);
			iv2 = (ImageView) findViewById(R.id.imageView176);
			iv3 = (ImageView) findViewById(R.id.imageView177);
			iv4 = (ImageView) findViewById(R.id.imageView178);
			iv5 = (ImageView) findViewById(R.id.imageView179);
			iv6 = (ImageView) findViewById(R.id.imageView180);
			break;
		case 181:
			iv1 = (ImageView) findViewById(R.id.imageView181);
			iv2 = (ImageView) findViewById(R.id.imageView182);
			iv3 = (ImageView) findViewById(R.id.imageView183);
			iv4 = (ImageView) findViewById(R.id.imageView184);
			iv5 = (ImageView) findViewById(R.id.imageView185);
			iv6 = (ImageView) findViewById(R.id.imageView186);
			break;
		case 187:
			iv1 = (ImageView) findViewById(R.id.imageView187);
			iv2 = (ImageView) findViewById(R.id.imageView188);
			iv3 = (ImageView) findViewById(R.id.imageView189);
			iv4 = (ImageView) findViewById(R.id.imageView190);
			iv5 = (ImageView) findViewById(R.id.imageView191);
			iv6 = (ImageView) findViewById(R.id.imageView192);
			break;
		case 193:
			iv1 = (ImageView) findViewById(R.id.imageView193);
			iv2 = (ImageView) findViewById(R.id.imageView194);
			iv3 = (ImageView) findViewById(R.id.imageView195);
			iv4 = (ImageView) findViewById(R.id.imageView196);
			iv5 = (ImageView) findViewById(R.id.imageView197);
			iv6 = (ImageView) findViewById(R.id.imageView198);
			break;
		case 199:
			iv1 = (ImageView) findViewById(R.id.imageView199);
			iv2 = (ImageView) findViewById(R.id.imageView200);
			iv3 = (ImageView) findViewById(R.id.imageView201);
			iv4 = (ImageView) findViewById(R.id.imageView202);
			iv5 = (ImageView) findViewById(R.id.imageView203);
			iv6 = (ImageView) findViewById(R.id.imageView204);
			break;
		case 205:
			iv1 = (ImageView) findViewById(R.id.imageView205);
			iv2 = (ImageView) findViewById(R.id.imageView206);
			iv3 = (ImageView) findViewById(R.id.imageView207);
			iv4 = (ImageView) findViewById(R.id.imageView208);
			iv5 = (ImageView) findViewById(R.id.imageView209);
			iv6 = (ImageView) findViewById(R.id.imageView210);
			break;
		case 211:
			iv1 = (ImageView) findViewById(R.id.imageView211);
			iv2 = (ImageView) findViewById(R.id.imageView212);
			iv3 = (ImageView) findViewById(R.id.imageView213);
			iv4 = (ImageView) findViewById(R.id.imageView214);
			iv5 = (ImageView) findViewById(R.id.imageView215);
			iv6 = (ImageView) findViewById(R.id.imageView216);
			break;
		case 217:
			iv1 = (ImageView) findViewById(R.id.imageView217);
			iv2 = (ImageView) findViewById(R.id.imageView218);
			iv3 = (ImageView) findViewById(R.id.imageView219);
			iv4 = (ImageView) findViewById(R.id.imageView220);
			iv5 = (ImageView) findViewById(R.id.imageView221);
			iv6 = (ImageView) findViewById(R.id.imageView222);
			break;
		case 223:
			iv1 = (ImageView) findViewById(R.id.imageView223);
			iv2 = (ImageView) findViewById(R.id.imageView224);
			iv3 = (ImageView) findViewById(R.id.imageView225);
			iv4 = (ImageView) findViewById(R.id.imageView226);
			iv5 = (ImageView) findViewById(R.id.imageView227);
			iv6 = (ImageView) findViewById(R.id.imageView228);
			break;
		case 229:
			iv1 = (ImageView) findViewById(R.id.imageView229);
			iv2 = (ImageView) findViewById(R.id.imageView230);
			iv3 = (ImageView) findViewById(R.id.imageView231);
			iv4 = (ImageView) findViewById(R.id.imageView232);
			iv5 = (ImageView) findViewById(R.id.imageView233);
			iv6 = (ImageView) findViewById(R.id.imageView234);
			break;
		case 235:
			iv1 = (ImageView) findViewById(R.id.imageView235);
			iv2 = (ImageView) findViewById(R.id.imageView236);
			iv3 = (ImageView) findViewById(R.id.imageView237);
			iv4 = (ImageView) findViewById(R.id.imageView238);
			iv5 = (ImageView) findViewById(R.id.imageView239);
			iv6 = (ImageView) findViewById(R.id.imageView240);
			break;
		case 241:
			iv1 = (ImageView) findViewById(R.id.imageView241);
			iv2 = (ImageView) findViewById(R.id.imageView242);
			iv3 = (ImageView) findViewById(R.id.imageView243);
			iv4 = (ImageView) findViewById(R.id.imageView244);
			iv5 = (ImageView) findViewById(R.id.imageView245);
			iv6 = (ImageView) findViewById(R.id.imageView246);
			break;
		case 247:
			iv1 = (ImageView) findViewById(R.id.imageView247);
			iv2 = (ImageView) findViewById(R.id.imageView248);
			iv3 = (ImageView) findViewById(R.id.imageView249);
			iv4 = (ImageView) findViewById(R.id.imageView250);
			iv5 = (ImageView) findViewById(R.id.imageView251);
			iv6 = (ImageView) findViewById(R.id.imageView252);
			break;
		case 253:
			iv1 = (ImageView) findViewById(R.id.imageView253);
			iv2 = (ImageView) findViewById(R.id.imageView254);
			iv3 = (ImageView) findViewById(R.id.imageView255);
			iv4 = (ImageView) findViewById(R.id.imageView256);
			iv5 = (ImageView) findViewById(R.id.imageView257);
			iv6 = (ImageView) findViewById(R.id.imageView258);
			break;
		case 259:
			iv1 = (ImageView) findViewById(R.id.imageView259);
			iv2 = (ImageView) findViewById(R.id.imageView260);
			iv3 = (ImageView) findViewById(R.id.imageView261);
			iv4 = (ImageView) findViewById(R.id.imageView262);
			iv5 = (ImageView) findViewById(R.id.imageView263);
			iv6 = (ImageView) findViewById(R.id.imageView264);
			break;
		case 265:
			iv1 = (ImageView) findViewById(R.id.imageView265);
			iv2 = (ImageView) findViewById(R.id.imageView266);
			iv3 = (ImageView) findViewById(R.id.imageView267);
			iv4 = (ImageView) findViewById(R.id.imageView268);
			iv5 = (ImageView) findViewById(R.id.imageView269);
			iv6 = (ImageView) findViewById(R.id.imageView270);
			break;
		case 271:
			iv1 = (ImageView) findViewById(R.id.imageView271);
			iv2 = (ImageView) findViewById(R.id.imageView272);
			iv3 = (ImageView) findViewById(R.id.imageView273);
			iv4 = (ImageView) findViewById(R.id.imageView274);
			iv5 = (ImageView) findViewById(R.id.imageView275);
			iv6 = (ImageView) findViewById(R.id.imageView276);
			break;
		case 277:
			iv1 = (ImageView) findViewById(R.id.imageView277);
			iv2 = (ImageView) findViewById(R.id.imageView278);
			iv3 = (ImageView) findViewById(R.id.imageView279);
			iv4 = (ImageView) findViewById(R.id.imageView280);
			iv5 = (ImageView) findViewById(R.id.imageView281);
			iv6 = (ImageView) findViewById(R.id.imageView282);
			break;
		case 283:
			iv1 = (ImageView) findViewById(R.id.imageView283);
			iv2 = (ImageView) findViewById(R.id.imageView284);
			iv3 = (ImageView) findViewById(R.id.imageView285);
			iv4 = (ImageView) findViewById(R.id.imageView286);
			iv5 = (ImageView) findViewById(R.id.imageView287);
			iv6 = (ImageView) findViewById(R.id.imageView288);
			break;
		case 289:
			iv1 = (ImageView) findViewById(R.id.imageView289);
			iv2 = (ImageView) findViewById(R.id.imageView290);
			iv3 = (ImageView) findViewById(R.id.imageView291);
			iv4 = (ImageView) findViewById(R.id.imageView292);
			iv5 = (ImageView) findViewById(R.id.imageView293);
			iv6 = (ImageView) findViewById(R.id.imageView294);
			break;
		case 295:
			iv1 = (ImageView) findViewById(R.id.imageView295);
			iv2 = (ImageView) findViewById(R.id.imageView296);
			iv3 = (ImageView) findViewById(R.id.imageView297);
			iv4 = (ImageView) findViewById(R.id.imageView298);
			iv5 = (ImageView) findViewById(R.id.imageView299);
			iv6 = (ImageView) findViewById(R.id.imageView300);
			break;
		case 301:
			iv1 = (ImageView) findViewById(R.id.imageView301);
			iv2 = (ImageView) findViewById(R.id.imageView302);
			iv3 = (ImageView) findViewById(R.id.imageView303);
			iv4 = (ImageView) findViewById(R.id.imageView304);
			iv5 = (ImageView) findViewById(R.id.imageView305);
			iv6 = (ImageView) findViewById(R.id.imageView306);
			break;
		case 307:
			iv1 = (ImageView) findViewById(R.id.imageView307);
			iv2 = (ImageView) findViewById(R.id.imageView308);
			iv3 = (ImageView) findViewById(R.id.imageView309);
			iv4 = (ImageView) findViewById(R.id.imageView310);
			iv5 = (ImageView) findViewById(R.id.imageView311);
			iv6 = (ImageView) findViewById(R.id.imageView312);
			break;
		case 313:
			iv1 = (ImageView) findViewById(R.id.imageView313);
			iv2 = (ImageView) findViewById(R.id.imageView314);
			iv3 = (ImageView) findViewById(R.id.imageView315);
			iv4 = (ImageView) findViewById(R.id.imageView316);
			iv5 = (ImageView) findViewById(R.id.imageView317);
			iv6 = (ImageView) findViewById(R.id.imageView318);
			break;
		case 319:
			iv1 = (ImageView) findViewById(R.id.imageView319);
			iv2 = (ImageView) findViewById(R.id.imageView320);
			iv3 = (ImageView) findViewById(R.id.imageView321);
			iv4 = (ImageView) findViewById(R.id.imageView322);
			iv5 = (ImageView) findViewById(R.id.imageView323);
			iv6 = (ImageView) findViewById(R.id.imageView324);
			break;
		case 325:
			iv1 = (ImageView) findViewById(R.id.imageView325);
			iv2 = (ImageView) findViewById(R.id.imageView326);
			iv3 = (ImageView) findViewById(R.id.imageView327);
			iv4 = (ImageView) findViewById(R.id.imageView328);
			iv5 = (ImageView) findViewById(R.id.imageView329);
			iv6 = (ImageView) findViewById(R.id.imageView330);
			break;
		case 331:
			iv1 = (ImageView) findViewById(R.id.imageView331);
			iv2 = (ImageView) findViewById(R.id.imageView332);
			iv3 = (ImageView) findViewById(R.id.imageView333);
			iv4 = (ImageView) findViewById(R.id.imageView334);
			iv5 = (ImageView) findViewById(R.id.imageView335);
			iv6 = (ImageView) findViewById(R.id.imageView336);
			break;
		case 337:
			iv1 = (ImageView) findViewById(R.id.imageView337);
			iv2 = (ImageView) findViewById(R.id.imageView338);
			iv3 = (ImageView) findViewById(R.id.imageView339);
			iv4 = (ImageView) findViewById(R.id.imageView340);
			iv5 = (ImageView) findViewById(R.id.imageView341);
			iv6 = (ImageView) findViewById(R.id.imageView342);
			break;
		case 343:
			iv1 = (ImageView) findViewById(R.id.imageView343);
			iv2 = (ImageView) findViewById(R.id.imageView344);
			iv3 = (ImageView) findViewById(R.id.imageView345);
			iv4 = (ImageView) findViewById(R.id.imageView346);
			iv5 = (ImageView) findViewById(R.id.imageView347);
			iv6 = (ImageView) findViewById(R.id.imageView348);
			break;
		case 349:
			iv1 = (ImageView) findViewById(R.id.imageView349);
			iv2 = (ImageView) findViewById(R.id.imageView350);
			iv3 = (ImageView) findViewById(R.id.imageView351);
			iv4 = (ImageView) findViewById(R.id.imageView352);
			iv5 = (ImageView) findViewById(R.id.imageView353);
			iv6 = (ImageView) findViewById(R.id.imageView354);
			break;
		case 355:
			iv1 = (ImageView) findViewById(R.id.imageView355);
			iv2 = (ImageView) findViewById(R.id.imageView356);
			iv3 = (ImageView) findViewById(R.id.imageView357);
			iv4 = (ImageView) findViewById(R.id.imageView358);
			iv5 = (ImageView) findViewById(R.id.imageView359);
			iv6 = (ImageView) findViewById(R.id.imageView360);
			break;
		case 361:
			iv1 = (ImageView) findViewById(R.id.imageView361);
			iv2 = (ImageView) findViewById(R.id.imageView362);
			iv3 = (ImageView) findViewById(R.id.imageView363);
			iv4 = (ImageView) findViewById(R.id.imageView364);
			iv5 = (ImageView) findViewById(R.id.imageView365);
			iv6 = (ImageView) findViewById(R.id.imageView366);
			break;
		case 367:
			iv1 = (ImageView) findViewById(R.id.imageView367);
			iv2 = (ImageView) findViewById(R.id.imageView368);
			iv3 = (ImageView) findViewById(R.id.imageView369);
			iv4 = (ImageView) findViewById(R.id.imageView370);
			iv5 = (ImageView) findViewById(R.id.imageView371);
			iv6 = (ImageView) findViewById(R.id.imageView372);
			break;
		case 373:
			iv1 = (ImageView) findViewById(R.id.imageView373);
			iv2 = (ImageView) findViewById(R.id.imageView374);
			iv3 = (ImageView) findViewById(R.id.imageView375);
			iv4 = (ImageView) findViewById(R.id.imageView376);
			iv5 = (ImageView) findViewById(R.id.imageView377);
			iv6 = (ImageView) findViewById(R.id.imageView378);
			break;
		case 379:
			iv1 = (ImageView) findViewById(R.id.imageView379);
			iv2 = (ImageView) findViewById(R.id.imageView380);
			iv3 = (ImageView) findViewById(R.id.imageView381);
			iv4 = (ImageView) findViewById(R.id.imageView382);
			iv5 = (ImageView) findViewById(R.id.imageView383);
			iv6 = (ImageView) findViewById(R.id.imageView384);
			break;
		case 385:
			iv1 = (ImageView) findViewById(R.id.imageView385);
			iv2 = (ImageView) findViewById(R.id.imageView386);
			iv3 = (ImageView) findViewById(R.id.imageView387);
			iv4 = (ImageView) findViewById(R.id.imageView388);
			iv5 = (ImageView) findViewById(R.id.imageView389);
			iv6 = (ImageView) findViewById(R.id.imageView390);
			break;
		// The last case, child 65, binds imageView391 to imageView396.
		case 391:
			iv1 = (ImageView) findViewById(R.id.imageView391);
			iv2 = (ImageView) findViewById(R.id.imageView392);
			iv3 = (ImageView) findViewById(R.id.imageView393);
			iv4 = (ImageView) findViewById(R.id.imageView394);
			iv5 = (ImageView) findViewById(R.id.imageView395);
			iv6 = (ImageView) findViewById(R.id.imageView396);
			break;

		// With no match nothing is assigned, so on the call from onCreate the fields stay null.
		default:
			break;
		}

	}
}
