/*
 * Runs the editing screen for four-cell collages: the launching intent picks one layout inside a
 * ViewFlipper, and four ImageViews of that layout become the cells. A picture from the gallery or
 * the camera is first sent to the FeatherActivity editor. When the editor returns,
 * gallery_btn_clicked decides whether the edited picture fills the selected cell or is added as a
 * movable SingleFingerView overlay on the same layout, next to stickers from the bottom strip.
 * Save renders the displayed layout with its overlays to a bitmap and stores it, and share and
 * back both depend on the filePath that save leaves. The static ctx, the static lists and
 * clickedImageView let other classes reach the running instance.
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
import com.SyraTro.fotocollage.customadapter.ImageViewTouch4;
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
 * Acts as its own View.OnClickListener, so the toolbar buttons and the picker dialog's rows all
 * arrive in one onClick, which switches on the view id.
 */
public class Four extends Activity implements View.OnClickListener {
	/**
	 * Subfolder of the public Pictures directory for camera output, also used as the log tag when
	 * that folder can't be created.
	 */
	private static final String IMAGE_DIRECTORY_NAME = "Camera";
	/**
	 * Sent to the editor under the extra-api-key-secret key on every launch.
	 */
	private static final String API_SECRET = "YOUR_API_SECRET";
	/**
	 * The request codes 200, 100 and 300 are how onActivityResult tells camera, gallery and editor
	 * results apart, so they must stay distinct.
	 */
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 200;
	/**
	 * Only this type makes getOutputMediaFile build a file; any other value gives null.
	 */
	public static final int MEDIA_TYPE_IMAGE = 1;
	private static final int GALLERY_IMAGE_REQUEST_CODE = 100;
	private static final int ACTION_REQUEST_FEATHER = 300;
	/**
	 * Picker dialog with gallery, camera and cancel rows; showDialog replaces it each time, and
	 * the row handlers dismiss whichever one is current.
	 */
	private Dialog mDialog;

	/**
	 * Static lists that other classes can fill. onClick and onKeyDown walk them by the index of
	 * push_img, so cancel_img and mImageView must hold at least as many entries. They outlive the
	 * activity and are emptied in onDestroy.
	 */
	public static ArrayList<ImageView> push_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> cancel_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> mImageView = new ArrayList<ImageView>();

	/**
	 * Overlays in the order addImage created them, so entry k belongs to the view built with
	 * imageNumber k + 1; removeView relies on that.
	 */
	public ArrayList<SingleFingerView> imgView = new ArrayList<SingleFingerView>();

	private ImageButton btnSave, btnShare, btnMore, btnSticker, btnText, btnGallery;
	private LinearLayout gallery_l, camera_l, cancel_l;
	private Gallery gallery;
	private ViewFlipper vf;
	private Bitmap finalBitmap;
	/**
	 * Read from the launching intent; layoutDisplay combines the two to choose the flipper child.
	 */
	private int displayTab, position;
	/**
	 * Next number handed to a new overlay. It starts at 1 and only grows, even after removals.
	 */
	private int imageNumber = 1;
	/**
	 * The running instance, used by the static remove and openGalleryDialog. It is set in onCreate
	 * and cleared in onDestroy only while it still points at that instance.
	 */
	private static Context ctx;
	/**
	 * True while a picture being picked is meant to become an overlay rather than fill a cell; it
	 * is read when the editor returns.
	 */
	private boolean gallery_btn_clicked;
	/**
	 * Where the camera was told to write the photo. The camera result is read from here, not from
	 * the returned intent.
	 */
	private Uri fileUri;
	/**
	 * The four cells of the displayed layout, assigned by initComponent.
	 */
	private ImageView iv1, iv2, iv3, iv4;
	/**
	 * Cell number 1 to 4 that setImage fills. Nothing in this class assigns it, and any other
	 * value leaves every cell unchanged.
	 */
	public static int clickedImageView;

	/**
	 * Null until the first save. After that, share reuses the file and back exits without asking.
	 */
	private String filePath;
	/**
	 * Loaded on each sticker button press, together with the strip's adapter. The strip has no
	 * items before that, so item clicks always find the array filled.
	 */
	private String[] sticker_array;

	/**
	 * layoutDisplay must run before the touch listeners are attached, because it is what assigns
	 * iv1 to iv4 for the chosen layout. Each cell gets its own ImageViewTouch4 numbered 1 to 4,
	 * the same numbering setImage uses for clickedImageView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.four);
		// Defaults 1 and 0 apply when the caller passes no extras.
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

		layoutDisplay(displayTab, position);
		// Set after the layout is chosen; from here the static helpers reach this instance.
		ctx = this;
		iv1.setOnTouchListener(new ImageViewTouch4(this, 1));
		iv2.setOnTouchListener(new ImageViewTouch4(this, 2));
		iv3.setOnTouchListener(new ImageViewTouch4(this, 3));
		iv4.setOnTouchListener(new ImageViewTouch4(this, 4));

		gallery = (Gallery) findViewById(R.id.galleryview);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes sticker_array, whose entries are drawable field names that
				// getResID turns into resource ids.
				Bitmap bmp = BitmapFactory.decodeResource(getResources(),
						getResID(sticker_array[position]));
				addImage(bmp);

			}
		});

	}

	/**
	 * Treats the view's id as a 1-based index into imgView. The entry stays in the list, so ids of
	 * later overlays still point at their own positions.
	 */
	private void removeView(View v) {

		int id = v.getId();
		RelativeLayout m = (RelativeLayout) vf.getCurrentView();
		m.removeView(imgView.get(id - 1));

	}

	/**
	 * Static so callers without a reference to the activity can ask for a removal; it always goes
	 * through the confirmation dialog first.
	 */
	public static void remove(View v) {
		((Four) ctx).confirmRemoveView(v);

	}

	private void confirmRemoveView(final View v) {

		// Only Yes removes the overlay; No and a cancel both leave it in place.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog
				.setMessage("Are you sure,you want to delete?")
				.setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						removeView(v);

					}
				})

				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		AlertDialog dialog = alertDialog.show();

		// The message view exists only after show has built the dialog, so it is looked up
		// afterwards and then centred.
		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();

	}

	/**
	 * The overlay fills the layout and is centred in it. It goes into the displayed flipper child,
	 * the same view save renders, so it ends up in the saved picture. The flag is then cleared, so
	 * the next editor result fills a cell unless the gallery button sets the flag again.
	 */
	public void addImage(Bitmap bmp) {
		// imageNumber++ hands out the current number and then advances it, so the first overlay
		// gets 1 and sits at imgView index 0.
		SingleFingerView sfv = new SingleFingerView(ctx, bmp, imageNumber++, 4);
		imgView.add(sfv);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		RelativeLayout m = (RelativeLayout) vf.getCurrentView();

		m.addView(sfv, params);
		gallery_btn_clicked = false;
	}

	/**
	 * Builds a new dialog on every call. Its rows get this activity as click listener, so the
	 * user's choice arrives in onClick.
	 */
	private void showDialog() {

		mDialog = new Dialog(this);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.gallerydialog);
		// Only the dialog layout's own drawing shows.
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		initDialogComponent();
		mDialog.show();
	}

	/*
	 * Initialize dialog components
	 */
	private void initDialogComponent() {
		// Each of the three row ids has a case in onClick: gallery_l and camera_l start a pick,
		// and cancel_l clears gallery_btn_clicked.
		gallery_l = (LinearLayout) mDialog.findViewById(R.id.gallery_l);
		gallery_l.setOnClickListener(this);
		camera_l = (LinearLayout) mDialog.findViewById(R.id.camera_l);
		camera_l.setOnClickListener(this);
		cancel_l = (LinearLayout) mDialog.findViewById(R.id.cancel_l);
		cancel_l.setOnClickListener(this);

	}

	/**
	 * Looks up a public static int field of that name on R.drawable by reflection. Any failure,
	 * such as no field with that name, is logged and 0 is returned.
	 */
	private int getResID(String name) {
		int resID = 0;
		try {
			Field f = R.drawable.class.getField(name);
			resID = f.getInt(null);
		} catch (Exception e) {
			Log.e("MyTag", "Failure to get drawable id.", e);
		}
		return resID;
	}

	/**
	 * Lets other classes open the picker dialog on the running instance. Unlike the toolbar
	 * gallery button, it clears gallery_btn_clicked, so the edited picture fills a cell rather
	 * than becoming an overlay.
	 */
	public static void openGalleryDialog() {
		((Four) ctx).open();

	}

	/**
	 * Clearing the flag before the dialog opens is what sends the later editor result to setImage.
	 */
	private void open() {
		gallery_btn_clicked = false;
		showDialog();
	}

	/**
	 * Example: displayTab 3 and position 4 give (3 - 1) * 6 + 4 - 15 = 1, so child 1 is shown.
	 * ViewAnimator wraps an index outside its children, using the last child below 0 and the first
	 * child at or past the end. The defaults 1 and 0 give -15 and so the last child, which is why
	 * the shown index is read back rather than reused.
	 */
	private void layoutDisplay(int displayTab, int position) {

		// maps the selected tab and position onto a flipper child
		vf.setDisplayedChild((displayTab - 1) * 6 + position - 15);

		int displayChildNumber = vf.getDisplayedChild();
		initComponent(displayChildNumber);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery pick: the Uri is turned into a file path where possible and passed to the
		// editor. The choice between cell and overlay waits for the editor's result.
		if (requestCode == GALLERY_IMAGE_REQUEST_CODE) {
			switch (resultCode) {
			case RESULT_OK:

				Uri selectedImage = data.getData();
				Uri uri = retriveImage(selectedImage);
				goToEditorActivity(uri);

				break;
			// Cancel and any other result code only show a toast; nothing is sent to the editor.
			case RESULT_CANCELED:

				Toast.makeText(getApplicationContext(), "you cancelled gallery",
						Toast.LENGTH_SHORT).show();

				break;
			default:
				Toast.makeText(getApplicationContext(),
						"you cancelled image capture", Toast.LENGTH_SHORT)
						.show();

				break;

			}
		} else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
			// Camera: the photo is at fileUri, which openCamera set when it started the capture.
			switch (resultCode) {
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
			// Editor result: the returned Uri is resolved again, then gallery_btn_clicked decides
			// between an overlay and a cell.
			switch (resultCode) {
			case RESULT_OK:
				Uri selectedImage = data.getData();
				Uri uri = retriveImage(selectedImage);
				if (gallery_btn_clicked == true) {
					// decodeFile takes a file path, and a Uri parsed from a bare path gives that
					// path back from toString.
					Bitmap bmp = BitmapFactory.decodeFile(uri.toString());
					addImage(bmp);// adds edited image as a movable view
				} else {

					setImage(uri);// sets filtred image on selected
									// image view
				}
				break;
			case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(),
						"your image is not edited", Toast.LENGTH_SHORT).show();
				break;
			default:

				break;
			}
		}
	}

	/**
	 * Every click first hides the push and cancel markers and clears each mImageView background,
	 * so no earlier selection stays highlighted. The view id then selects the action.
	 */
	@Override
	public void onClick(View v) {

		for (int i = 0; i < push_img.size(); i++) {
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}

		switch (v.getId()) {

		// Text, gallery, more, share and save all hide the sticker strip first; only the sticker
		// button toggles it.
		case R.id.text:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}

			TextDialog td = new TextDialog(ctx, 4);
			td.show();
			break;

		case R.id.sticker:

			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			} else {
				gallery.setVisibility(View.VISIBLE);
			}

			// The array and adapter are rebuilt on every press, including a press that hides the
			// strip.
			sticker_array = getResources().getStringArray(R.array.stickerimage);

			gallery.setAdapter(new GridViewImageAdapter(this, sticker_array,
					320, 2));
			break;

		// The flag is set after the picker opens. Whichever row is chosen, the editor result will
		// become an overlay unless cancel clears the flag.
		case R.id.gallery:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			showDialog();
			gallery_btn_clicked = true;
			break;
		// The dialog is dismissed after the pick activity has been started; the picture arrives
		// later in onActivityResult.
		case R.id.gallery_l:
			openGallery();
			mDialog.dismiss();

			break;
		// openCamera may return early with a toast when no output file can be made; the dialog is
		// dismissed either way.
		case R.id.camera_l:
			openCamera();
			mDialog.dismiss();
			break;

		// Cancel clears the flag, so a later pick started from elsewhere does not add an overlay.
		case R.id.cancel_l:
			gallery_btn_clicked = false;
			mDialog.dismiss();
			break;
		// Opens a store developer listing whose address is built from the account_name string.
		case R.id.moreapp:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}

			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/developer?id="
							+ getResources().getString(R.string.account_name))));
			break;

		// Share needs a file, so an unsaved collage is saved first. Once filePath is set, that
		// file is shared as it is and later changes are not saved again here.
		case R.id.share:
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}

			if (filePath == null) {
				save();// saving file before shared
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
	 * Picks from the shared images collection; the result returns under
	 * GALLERY_IMAGE_REQUEST_CODE.
	 */
	private void openGallery() {

		Intent i = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		startActivityForResult(i, GALLERY_IMAGE_REQUEST_CODE);

	}

	/**
	 * The camera is told to write to a new file. With EXTRA_OUTPUT set, the photo is read back
	 * from fileUri rather than from the result intent.
	 */
	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		// Null means the Pictures subfolder couldn't be made, and no camera is started then.
		if (fileUri == null) {
			Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image",
					Toast.LENGTH_SHORT).show();
			return;
		}

		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
	}

	/**
	 * Wraps the file as a file Uri, or passes null through.
	 */
	public Uri getOutputMediaFileUri(int type) {
		File file = getOutputMediaFile(type);
		return file == null ? null : Uri.fromFile(file);
	}

	/**
	 * Builds, without creating it, a file named IMG_ plus a yyyyMMdd_HHmmss stamp and .jpg inside
	 * the Camera folder of the public Pictures directory. The folder is made if needed. Two calls
	 * in the same second give the same name.
	 */
	private static File getOutputMediaFile(int type) {
		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				IMAGE_DIRECTORY_NAME);

		// Returns null when the folder is absent and mkdirs fails.
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
						+ IMAGE_DIRECTORY_NAME + " directory");
				return null;
			}
		}
		File mediaFile = null;

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());

		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");

		}
		return mediaFile;
	}

	/**
	 * Renders the displayed flipper child through its drawing cache, so the cells and the overlays
	 * added to it are captured together. The bitmap goes to SaveFinalImageBitmap and is written by
	 * SaveToStorageUtil, whose returned path becomes filePath.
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

	/**
	 * Allocates a bitmap of v's current size in RGB_565, which has no alpha channel; nothing from
	 * v is drawn into it. A width or height of zero, as before layout, makes createBitmap throw.
	 */
	public static Bitmap loadBitmapFromView(View v) {

		return Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.RGB_565);
	}

	/**
	 * Fills the cell numbered by clickedImageView. setImageURI is given either the picked Uri or
	 * the scheme-less path Uri made by retriveImage.
	 */
	private void setImage(Uri selectedImage) {

		if (clickedImageView == 1) {
			iv1.setImageURI(selectedImage);

		} else if (clickedImageView == 2) {
			iv2.setImageURI(selectedImage);

		} else if (clickedImageView == 3) {
			iv3.setImageURI(selectedImage);

		} else if (clickedImageView == 4) {
			iv4.setImageURI(selectedImage);

		}

	}

	/**
	 * Reads the file path from the first row of the DATA column and wraps the bare path in a Uri
	 * with no scheme. Both the editor and decodeFile receive it in that form. With no row, or no
	 * path (a file Uri, say), the picked Uri is returned as it is.
	 */
	private Uri retriveImage(Uri selectedImage) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };

		Cursor cursor = getContentResolver().query(selectedImage,
				filePathColumn, null, null, null);
		// With no cursor there is no path to look up, so the original Uri is kept.
		if (cursor == null) {
			return selectedImage;
		}
		// moveToFirst is false for an empty result, which leaves picturePath null.
		boolean found = cursor.moveToFirst();

		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
		String picturePath = found ? cursor.getString(columnIndex) : null;
		// The cursor is closed on each path that opened it, before the return value is chosen.
		cursor.close();
		return picturePath == null ? selectedImage : Uri.parse(picturePath);
	}

	/**
	 * Sends the picture to FeatherActivity with the two extras below. Its result returns under
	 * ACTION_REQUEST_FEATHER, where the choice between overlay and cell is made.
	 */
	private void goToEditorActivity(Uri uri) {

		Intent newIntent = new Intent(this, FeatherActivity.class);
		newIntent.setData(uri);
		newIntent.putExtra("extra-api-key-secret", API_SECRET);
		newIntent.putExtra("tools-vibration-disabled", true);
		startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);

	}

	/**
	 * Any key clears the selection markers, as onClick does. Back hides the sticker strip, then
	 * asks about saving if nothing has been saved yet, or closes the screen once a save has set
	 * filePath. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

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
			// consumed here so the default back handling does not close the activity under the dialog
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Yes runs save and then finish; No finishes without saving. The dialog is cancelable, so
	 * dismissing it keeps the screen open.
	 */
	private void dialogFunction() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog
				.setMessage("This photo is not saved,you may want to save it?")
				.setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						save();
						finish();

					}
				})

				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}

				});

		// The message is centred after show, for the same reason as in confirmRemoveView.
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
		// These lists are static. Without clearing, they would keep the views of this destroyed
		// layout and be walked by the next instance's onClick. imgView belongs to the instance but
		// is emptied too.
		push_img.clear();
		cancel_img.clear();
		mImageView.clear();
		imgView.clear();
	}

	/**
	 * Maps flipper child n to its four cells by a fixed arithmetic pattern, one case per layout.
	 */
	private void initComponent(int displayChildNumber) {

		// i = n * 4 + 1, and the cells are imageView i to i + 3. Example: child 2 gives 9, so
		// imageView9 to imageView12. The cases run from 1 to 261, covering children 0 to 65.
		int i = displayChildNumber * 4 + 1;
		switch (i) {
		case 1:

			iv1 = (ImageView) findViewById(R.id.imageView1);
			iv2 = (ImageView) findViewById(R.id.imageView2);
			iv3 = (ImageView) findViewById(R.id.imageView3);
			iv4 = (ImageView) findViewById(R.id.imageView4);
			break;
		case 5:

			iv1 = (ImageView) findViewById(R.id.imageView5);
			iv2 = (ImageView) findViewById(R.id.imageView6);
			iv3 = (ImageView) findViewById(R.id.imageView7);
			iv4 = (ImageView) findViewById(R.id.imageView8);
			break;
		case 9:

			iv1 = (ImageView) findViewById(R.id.imageView9);
			iv2 = (ImageView) findViewById(R.id.imageView10);
			iv3 = (ImageView) findViewById(R.id.imageView11);
			iv4 = (ImageView) findViewById(R.id.imageView12);
			break;
		case 13:

			iv1 = (ImageView) findViewById(R.id.imageView13);
			iv2 = (ImageView) findViewById(R.id.imageView14);
			iv3 = (ImageView) findViewById(R.id.imageView15);
			iv4 = (ImageView) findViewById(R.id.imageView16);
			break;

		case 17:

			iv1 = (ImageView) findViewById(R.id.imageView17);
			iv2 = (ImageView) findViewById(R.id.imageView18);
			iv3 = (ImageView) findViewById(R.id.imageView19);
			iv4 = (ImageView) findViewById(R.id.imageView20);
			break;
		case 21:

			iv1 = (ImageView) findViewById(R.id.imageView21);
			iv2 = (ImageView) findViewById(R.id.imageView22);
			iv3 = (ImageView) findViewById(R.id.imageView23);
			iv4 = (ImageView) findViewById(R.id.imageView24);
			break;
		case 25:

			iv1 = (ImageView) findViewById(R.id.imageView25);
			iv2 = (ImageView) findViewById(R.id.imageView26);
			iv3 = (ImageView) findViewById(R.id.imageView27);
			iv4 = (ImageView) findViewById(R.id.imageView28);
			break;
		case 29:

			iv1 = (ImageView) findViewById(R.id.imageView29);
			iv2 = (ImageView) findViewById(R.id.imageView30);
			iv3 = (ImageView) findViewById(R.id.imageView31);
			iv4 = (ImageView) findViewById(R.id.imageView32);
			break;
		case 33:

			iv1 = (ImageView) findViewById(R.id.imageView33);
			iv2 = (ImageView) findViewById(R.id.imageView34);
			iv3 = (ImageView) findViewById(R.id.imageView35);
			iv4 = (ImageView) findViewById(R.id.imageView36);
			break;
		case 37:

			iv1 = (ImageView) findViewById(R.id.imageView37);
			iv2 = (ImageView) findViewById(R.id.imageView38);
			iv3 = (ImageView) findViewById(R.id.imageView39);
			iv4 = (ImageView) findViewById(R.id.imageView40);
			break;
		case 41:

			iv1 = (ImageView) findViewById(R.id.imageView41);
			iv2 = (ImageView) findViewById(R.id.imageView42);
			iv3 = (ImageView) findViewById(R.id.imageView43);
			iv4 = (ImageView) findViewById(R.id.imageView44);
			break;
		case 45:

			iv1 = (ImageView) findViewById(R.id.imageView45);
			iv2 = (ImageView) findViewById(R.id.imageView46);
			iv3 = (ImageView) findViewById(R.id.imageView47);
			iv4 = (ImageView) findViewById(R.id.imageView48);
			break;
		case 49:

			iv1 = (ImageView) findViewById(R.id.imageView49);
			iv2 = (ImageView) findViewById(R.id.imageView50);
			iv3 = (ImageView) findViewById(R.id.imageView51);
			iv4 = (ImageView) findViewById(R.id.imageView52);
			break;
		case 53:

			iv1 = (ImageView) findViewById(R.id.imageView53);
			iv2 = (ImageView) findViewById(R.id.imageView54);
			iv3 = (ImageView) findViewById(R.id.imageView55);
			iv4 = (ImageView) findViewById(R.id.imageView56);
			break;
		case 57:

			iv1 = (ImageView) findViewById(R.id.imageView57);
			iv2 = (ImageView) findViewById(R.id.imageView58);
			iv3 = (ImageView) findViewById(R.id.imageView59);
			iv4 = (ImageView) findViewById(R.id.imageView60);
			break;
		case 61:

			iv1 = (ImageView) findViewById(R.id.imageView61);
			iv2 = (ImageView) findViewById(R.id.imageView62);
			iv3 = (ImageView) findViewById(R.id.imageView63);
			iv4 = (ImageView) findViewById(R.id.imageView64);
			break;

		case 65:

			iv1 = (ImageView) findViewById(R.id.imageView65);
			iv2 = (ImageView) findViewById(R.id.imageView66);
			iv3 = (ImageView) findViewById(R.id.imageView67);
			iv4 = (ImageView) findViewById(R.id.imageView68);
			break;
		case 69:

			iv1 = (ImageView) findViewById(R.id.imageView69);
			iv2 = (ImageView) findViewById(R.id.imageView70);
			iv3 = (ImageView) findViewById(R.id.imageView71);
			iv4 = (ImageView) findViewById(R.id.imageView72);
			break;
		case 73:

			iv1 = (ImageView) findViewById(R.id.imageView73);
			iv2 = (ImageView) findViewById(R.id.imageView74);
			iv3 = (ImageView) findViewById(R.id.imageView75);
			iv4 = (ImageView) findViewById(R.id.imageView76);
			break;
		case 77:

			iv1 = (ImageView) findViewById(R.id.imageView77);
			iv2 = (ImageView) findViewById(R.id.imageView78);
			iv3 = (ImageView) findViewById(R.id.imageView79);
			iv4 = (ImageView) findViewById(R.id.imageView80);
			break;
		case 81:

			iv1 = (ImageView) findViewById(R.id.imageView81);
			iv2 = (ImageView) findViewById(R.id.imageView82);
			iv3 = (ImageView) findViewById(R.id.imageView83);
			iv4 = (ImageView) findViewById(R.id.imageView84);
			break;
		case 85:

			iv1 = (ImageView) findViewById(R.id.imageView85);
			iv2 = (ImageView) findViewById(R.id.imageView86);
			iv3 = (ImageView) findViewById(R.id.imageView87);
			iv4 = (ImageView) findViewById(R.id.imageView88);
			break;
		case 89:

			iv1 = (ImageView) findViewById(R.id.imageView89);
			iv2 = (ImageView) findViewById(R.id.imageView90);
			iv3 = (ImageView) findViewById(R.id.imageView91);
			iv4 = (ImageView) findViewById(R.id.imageView92);
			break;
		case 93:

			iv1 = (ImageView) findViewById(R.id.imageView93);
			iv2 = (ImageView) findViewById(R.id.imageView94);
			iv3 = (ImageView) findViewById(R.id.imageView95);
			iv4 = (ImageView) findViewById(R.id.imageView96);
			break;
		case 97:

			iv1 = (ImageView) findViewById(R.id.imageView97);
			iv2 = (ImageView) findViewById(R.id.imageView98);
			iv3 = (ImageView) findViewById(R.id.imageView99);
			iv4 = (ImageView) findViewById(R.id.imageView100);
			break;
		case 101:

			iv1 = (ImageView) findViewById(R.id.imageView101);
			iv2 = (ImageView) findViewById(R.id.imageView102);
			iv3 = (ImageView) findViewById(R.id.imageView103);
			iv4 = (ImageView) findViewById(R.id.imageView104);
			break;
		case 105:

			iv1 = (ImageView) findViewById(R.id.imageView105);
			iv2 = (ImageView) findViewById(R.id.imageView106);
			iv3 = (ImageView) findViewById(R.id.imageView107);
			iv4 = (ImageView) findViewById(R.id.imageView108);
			break;
		case 109:

			iv1 = (ImageView) findViewById(R.id.imageView109);
			iv2 = (ImageView) findViewById(R.id.imageView110);
			iv3 = (ImageView) findViewById(R.id.imageView111);
			iv4 = (ImageView) findViewById(R.id.imageView112);
			break;
		case 113:

			iv1 = (ImageView) findViewById(R.id.imageView113);
			iv2 = (ImageView) findViewById(R.id.imageView114);
			iv3 = (ImageView) findViewById(R.id.imageView115);
			iv4 = (ImageView) findViewById(R.id.imageView116);
			break;
		case 117:

			iv1 = (ImageView) findViewById(R.id.imageView117);
			iv2 = (ImageView) findViewById(R.id.imageView118);
			iv3 = (ImageView) findViewById(R.id.imageView119);
			iv4 = (ImageView) findViewById(R.id.imageView120);
			break;
		case 121:

			iv1 = (ImageView) findViewById(R.id.imageView121);
			iv2 = (ImageView) findViewById(R.id.imageView122);
			iv3 = (ImageView) findViewById(R.id.imageView123);
			iv4 = (ImageView) findViewById(R.id.imageView124);
			break;
		case 125:

			iv1 = (ImageView) findViewById(R.id.imageView125);
			iv2 = (ImageView) findViewById(R.id.imageView126);
			iv3 = (ImageView) findViewById(R.id.imageView127);
			iv4 = (ImageView) findViewById(R.id.imageView128);
			break;

		case 129:

			iv1 = (ImageView) findViewById(R.id.imageView129);
			iv2 = (ImageView) findViewById(R.id.imageView130);
			iv3 = (ImageView) findViewById(R.id.imageView131);
			iv4 = (ImageView) findViewById(R.id.imageView132);
			break;
		case 133:

			iv1 = (ImageView) findViewById(R.id.imageView133);
			iv2 = (ImageView) findViewById(R.id.imageView134);
			iv3 = (ImageView) findViewById(R.id.imageView135);
			iv4 = (ImageView) findViewById(R.id.imageView136);
			break;
		case 137:

			iv1 = (ImageView) findViewById(R.id.imageView137);
			iv2 = (ImageView) findViewById(R.id.imageView138);
			iv3 = (ImageView) findViewById(R.id.imageView139);
			iv4 = (ImageView) findViewById(R.id.imageView140);
			break;
		case 141:

			iv1 = (ImageView) findViewById(R.id.imageView141);
			iv2 = (ImageView) findViewById(R.id.imageView142);
			iv3 = (ImageView) findViewById(R.id.imageView143);
			iv4 = (ImageView) findViewById(R.id.imageView144);
			break;
		case 145:

			iv1 = (ImageView) findViewById(R.id.imageView145);
			iv2 = (ImageView) findViewById(R.id.imageView146);
			iv3 = (ImageView) findViewById(R.id.imageView147);
			iv4 = (ImageView) findViewById(R.id.imageView148);
			break;
		case 149:

			iv1 = (ImageView) findViewById(R.id.imageView149);
			iv2 = (ImageView) findViewById(R.id.imageView150);
			iv3 = (ImageView) findViewById(R.id.imageView151);
			iv4 = (ImageView) findViewById(R.id.imageView152);
			break;
		case 153:

			iv1 = (ImageView) findViewById(R.id.imageView153);
			iv2 = (ImageView) findViewById(R.id.imageView154);
			iv3 = (ImageView) findViewById(R.id.imageView155);
			iv4 = (ImageView) findViewById(R.id.imageView156);
			break;
		case 157:

			iv1 = (ImageView) findViewById(R.id.imageView157);
			iv2 = (ImageView) findViewById(R.id.imageView158);
			iv3 = (ImageView) findViewById(R.id.imageView159);
			iv4 = (ImageView) findViewById(R.id.imageView160);
			break;
		case 161:

			iv1 = (ImageView) findViewById(R.id.imageView161);
			iv2 = (ImageView) findViewById(R.id.imageView162);
			iv3 = (ImageView) findViewById(R.id.imageView163);
			iv4 = (ImageView) findViewById(R.id.imageView164);
			break;
		case 165:

			iv1 = (ImageView) findViewById(R.id.imageView165);
			iv2 = (ImageView) findViewById(R.id.imageView166);
			iv3 = (ImageView) findViewById(R.id.imageView167);
			iv4 = (ImageView) findViewById(R.id.imageView168);
			break;
		case 169:

			iv1 = (ImageView) findViewById(R.id.imageView169);
			iv2 = (ImageView) findViewById(R.id.imageView170);
			iv3 = (ImageView) findViewById(R.id.imageView171);
			iv4 = (ImageView) findViewById(R.id.imageView172);
			break;
		case 173:

			iv1 = (ImageView) findViewById(R.id.imageView173);
			iv2 = (ImageView) findViewById(R.id.imageView174);
			iv3 = (ImageView) findViewById(R.id.imageView175);
			iv4 = (ImageView) findViewById(R.id.imageView176);
			break;
		case 177:

			iv1 = (ImageView) findViewById(R.id.imageView177);
			iv2 = (ImageView) findViewById(R.id.imageView178);
			iv3 = (ImageView) findViewById(R.id.imageView179);
			iv4 = (ImageView) findViewById(R.id.imageView180);
			break;
		case 181:

			iv1 = (ImageView) findViewById(R.id.imageView181);
			iv2 = (ImageView) findViewById(R.id.imageView182);
			iv3 = (ImageView) findViewById(R.id.imageView183);
			iv4 = (ImageView) findViewById(R.id.imageView184);
			break;
		case 185:

			iv1 = (ImageView) findViewById(R.id.imageView185);
			iv2 = (ImageView) findViewById(R.id.imageView186);
			iv3 = (ImageView) findViewById(R.id.imageView187);
			iv4 = (ImageView) findViewById(R.id.imageView188);
			break;
		case 189:

			iv1 = (ImageView) findViewById(R.id.imageView189);
			iv2 = (ImageView) findViewById(R.id.imageView190);
			iv3 = (ImageView) findViewById(R.id.imageView191);
			iv4 = (ImageView) findViewById(R.id.imageView192);
			break;
		case 193:

			iv1 = (ImageView) findViewById(R.id.imageView193);
			iv2 = (ImageView) findViewById(R.id.imageView194);
			iv3 = (ImageView) findViewById(R.id.imageView195);
			iv4 = (ImageView) findViewById(R.id.imageView196);
			break;
		case 197:

			iv1 = (ImageView) findViewById(R.id.imageView197);
			iv2 = (ImageView) findViewById(R.id.imageView198);
			iv3 = (ImageView) findViewById(R.id.imageView199);
			iv4 = (ImageView) findViewById(R.id.imageView200);
			break;
		case 201:

			iv1 = (ImageView) findViewById(R.id.imageView201);
			iv2 = (ImageView) findViewById(R.id.imageView202);
			iv3 = (ImageView) findViewById(R.id.imageView203);
			iv4 = (ImageView) findViewById(R.id.imageView204);
			break;
		case 205:

			iv1 = (ImageView) findViewById(R.id.imageView205);
			iv2 = (ImageView) findViewById(R.id.imageView206);
			iv3 = (ImageView) findViewById(R.id.imageView207);
			iv4 = (ImageView) findViewById(R.id.imageView208);
			break;
		case 209:

			iv1 = (ImageView) findViewById(R.id.imageView209);
			iv2 = (ImageView) findViewById(R.id.imageView210);
			iv3 = (ImageView) findViewById(R.id.imageView211);
			iv4 = (ImageView) findViewById(R.id.imageView212);
			break;
		case 213:

			iv1 = (ImageView) findViewById(R.id.imageView213);
			iv2 = (ImageView) findViewById(R.id.imageView214);
			iv3 = (ImageView) findViewById(R.id.imageView215);
			iv4 = (ImageView) findViewById(R.id.imageView216);
			break;
		case 217:

			iv1 = (ImageView) findViewById(R.id.imageView217);
			iv2 = (ImageView) findViewById(R.id.imageView218);
			iv3 = (ImageView) findViewById(R.id.imageView219);
			iv4 = (ImageView) findViewById(R.id.imageView220);
			break;
		case 221:

			iv1 = (ImageView) findViewById(R.id.imageView221);
			iv2 = (ImageView) findViewById(R.id.imageView222);
			iv3 = (ImageView) findViewById(R.id.imageView223);
			iv4 = (ImageView) findViewById(R.id.imageView224);
			break;
		case 225:

			iv1 = (ImageView) findViewById(R.id.imageView225);
			iv2 = (ImageView) findViewById(R.id.imageView226);
			iv3 = (ImageView) findViewById(R.id.imageView227);
			iv4 = (ImageView) findViewById(R.id.imageView228);
			break;
		case 229:

			iv1 = (ImageView) findViewById(R.id.imageView229);
			iv2 = (ImageView) findViewById(R.id.imageView230);
			iv3 = (ImageView) findViewById(R.id.imageView231);
			iv4 = (ImageView) findViewById(R.id.imageView232);
			break;
		case 233:

			iv1 = (ImageView) findViewById(R.id.imageView233);
			iv2 = (ImageView) findViewById(R.id.imageView234);
			iv3 = (ImageView) findViewById(R.id.imageView235);
			iv4 = (ImageView) findViewById(R.id.imageView236);
			break;
		case 237:

			iv1 = (ImageView) findViewById(R.id.imageView237);
			iv2 = (ImageView) findViewById(R.id.imageView238);
			iv3 = (ImageView) findViewById(R.id.imageView239);
			iv4 = (ImageView) findViewById(R.id.imageView240);
			break;
		case 241:

			iv1 = (ImageView) findViewById(R.id.imageView241);
			iv2 = (ImageView) findViewById(R.id.imageView242);
			iv3 = (ImageView) findViewById(R.id.imageView243);
			iv4 = (ImageView) findViewById(R.id.imageView244);
			break;
		case 245:

			iv1 = (ImageView) findViewById(R.id.imageView245);
			iv2 = (ImageView) findViewById(R.id.imageView246);
			iv3 = (ImageView) findViewById(R.id.imageView247);
			iv4 = (ImageView) findViewById(R.id.imageView248);
			break;
		case 249:

			iv1 = (ImageView) findViewById(R.id.imageView249);
			iv2 = (ImageView) findViewById(R.id.imageView250);
			iv3 = (ImageView) findViewById(R.id.imageView251);
			iv4 = (ImageView) findViewById(R.id.imageView252);
			break;
		case 253:

			iv1 = (ImageView) findViewById(R.id.imageView253);
			iv2 = (ImageView) findViewById(R.id.imageView254);
			iv3 = (ImageView) findViewById(R.id.imageView255);
			iv4 = (ImageView) findViewById(R.id.imageView256);
			break;
		case 257:
			iv1 = (ImageView) findViewById(R.id.imageView257);
			iv2 = (ImageView) findViewById(R.id.imageView258);
			iv3 = (ImageView) findViewById(R.id.imageView259);
			iv4 = (ImageView) findViewById(R.id.imageView260);
			break;
		// 261 is child 65, the highest index any case handles.
		case 261:
			iv1 = (ImageView) findViewById(R.id.imageView261);
			iv2 = (ImageView) findViewById(R.id.imageView262);
			iv3 = (ImageView) findViewById(R.id.imageView263);
			iv4 = (ImageView) findViewById(R.id.imageView264);
			break;
		default:
			break;
		}

	}
	
}
