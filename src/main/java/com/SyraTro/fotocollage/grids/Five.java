/*
 * Runs one screen of the collage maker for frames with five photo slots. The intent's tab and
 * position pick one child of a ViewFlipper, and initComponent binds that child's five ImageViews.
 * The static openGalleryDialog and the toolbar gallery button both open a picker dialog, and the
 * picked or captured photo then goes through the Aviary editor. The edited result either fills the
 * slot named by clickedImageView or, when the toolbar button started the flow, becomes a movable
 * overlay on the frame, as stickers do. Save renders the shown frame from its drawing cache,
 * writes it to storage and keeps the path that share and the back key check. A static ctx lets
 * static entry points reach the live instance, and static handle lists are hidden on each click or
 * key and emptied on destroy.
 */
package com.SyraTro.fotocollage.grids;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import com.SyraTro.fotocollage.customadapter.ImageViewTouch5;
import com.SyraTro.fotocollage.singlefinger.SingleFingerView;
import com.SyraTro.fotocollage.utils.SaveFinalImageBitmap;
import com.SyraTro.fotocollage.utils.SaveToStorageUtil;
import com.SyraTro.main.gridcollage.R;
import com.aviary.android.feather.FeatherActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One onClick serves both the toolbar buttons and the picker dialog's rows, telling them apart by
 * view id, so every id handled there must be unique across the activity layout and the dialog
 * layout.
 */
public class Five extends Activity implements View.OnClickListener{

	/* controls */
	private ImageView iv1,iv2,iv3,iv4,iv5;

	/**
	 * displayTab counts from 1 and position from 1 within a tab. layoutDisplay turns the pair into
	 * a flipper child index with seven positions per tab.
	 */
	private int displayTab,position;
	
	/**
	 * Each child is cast to RelativeLayout and holds one frame's slots. The current child is also
	 * the parent that overlays are added to and removed from, and it is the area that save
	 * captures.
	 */
	private ViewFlipper vf;
	
	//STICKER
	private Gallery gallery;
	/**
	 * Drawable field names loaded from R.array.stickerimage when the sticker button is pressed.
	 * The sticker gallery's item position indexes this array directly.
	 */
	private String[] sticker_array;
	
	
	/**
	 * These three static lists are walked by a shared index in onClick and onKeyDown, so
	 * cancel_img and mImageView must hold at least as many entries as push_img. Nothing in this
	 * class adds to them, and onDestroy empties them.
	 */
	public static ArrayList<ImageView> push_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> cancel_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> mImageView = new ArrayList<ImageView>();

	/**
	 * Overlays are kept in creation order, so overlay number n sits at index n - 1. removeView
	 * takes a view off the screen but leaves its entry here, which keeps every later number
	 * pointing at the right index.
	 */
	public ArrayList<SingleFingerView> imgView = new ArrayList<SingleFingerView>();
	/**
	 * Static handle to the live Five, set in onCreate. remove and openGalleryDialog cast it back
	 * to reach instance methods, so they only work while a Five has been created and not yet
	 * destroyed.
	 */
	private static Context ctx;
	/**
	 * Next number handed to a SingleFingerView. It starts at 1 and only grows, so numbers are
	 * never reused within one instance, and removeView relies on that.
	 */
	private int imageNumber = 1;
	/**
	 * The three request codes (100 gallery, 200 camera, 300 editor) are distinct, which is what
	 * lets onActivityResult route each result to its branch.
	 */
	private static final int ACTION_REQUEST_FEATHER = 300;
	/**
	 * Replaced on every showDialog call. The dialog rows dismiss whichever dialog was shown last.
	 */
	private Dialog mDialog;
	/* action imageButton */
	private ImageButton btnSave, btnShare,btnMore,btnSticker,btnText,btnGallery;
	/**
	 * Stays null until save assigns it. While it is null, the back key asks whether to save and
	 * share saves first. Once it is set, share reuses that file without saving again.
	 */
	private String filePath;
	/**
	 * Sent to the editor activity under the "extra-api-key-secret" extra in goToEditorActivity.
	 */
	private static final String API_SECRET = "YOUR_API_SECRET";
	/* temp variable */
	private Bitmap finalBitmap;

	/**
	 * Set when the toolbar gallery button opened the picker dialog. When set, the edited image
	 * returned by the editor becomes a new movable view instead of filling a photo slot. It is
	 * cleared by addImage, by the dialog's cancel row and by open, the path of a slot tap.
	 */
	private boolean gallery_btn_clicked;

	/* Camera */
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 200;
	/**
	 * The only type for which getOutputMediaFile builds a file name; any other value makes it
	 * return null.
	 */
	public static final int MEDIA_TYPE_IMAGE = 1;
	/**
	 * Used both as the subfolder inside the public Pictures directory and as the log tag when that
	 * folder cannot be made.
	 */
	private static final String IMAGE_DIRECTORY_NAME = "Camera";
	/**
	 * Set by openCamera before the camera starts and read back when the camera result arrives,
	 * since the camera writes its image to this file.
	 */
	private Uri fileUri; // file url to store image
	private static final int GALLERY_IMAGE_REQUEST_CODE = 100;
	/**
	 * Looked up again from each new dialog by initDialogComponent, so they always belong to the
	 * dialog in mDialog.
	 */
	private LinearLayout gallery_l,camera_l,cancel_l;
	/**
	 * Slot number 1 to 5 that an edited image should fill. It is only read here, in setImage;
	 * nothing in this class assigns it, and a value outside 1 to 5 makes setImage do nothing.
	 */
	public static int clickedImageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any findViewById below, or the lookups would find nothing.
		setContentView(R.layout.five);
		/* get intent */
		displayTab = getIntent().getIntExtra("displaytab", 1);
		// Each extra falls back to its default when absent: tab 1, position 0. layoutDisplay shows
		// what that pair turns into.
		position = getIntent().getIntExtra("position", 0);
		vf = (ViewFlipper) findViewById(R.id.view_flipper);
		
		/* get layout, init it and set listener */
		btnSave = (ImageButton) findViewById(R.id.save);
		btnShare = (ImageButton) findViewById(R.id.share);
		btnMore = (ImageButton) findViewById(R.id.moreapp);
		btnSticker=(ImageButton) findViewById(R.id.sticker);
		btnText=(ImageButton) findViewById(R.id.text);
		btnGallery= (ImageButton)findViewById(R.id.gallery);
		btnSave.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnMore.setOnClickListener(this);
		btnSticker.setOnClickListener(this);
		btnText.setOnClickListener(this);
		btnGallery.setOnClickListener(this);
		
		
		// layoutDisplay must run before the touch listeners are set, because initComponent is what
		// assigns iv1 to iv5, which the lines below use.
		layoutDisplay(displayTab, position);
		// Set here so the static remove and openGalleryDialog can reach this instance. addImage
		// also uses it as the context for new overlays.
		ctx = this;

		/* setOnTouchListener for gallerySection */

		iv1.setOnTouchListener(new ImageViewTouch5(this, 1));
		// The numbers given to the listeners run 1 to 5, the same range that setImage checks in
		// clickedImageView.
		iv2.setOnTouchListener(new ImageViewTouch5(this, 2));
		iv3.setOnTouchListener(new ImageViewTouch5(this, 3));
		iv4.setOnTouchListener(new ImageViewTouch5(this, 4));
		iv5.setOnTouchListener(new ImageViewTouch5(this, 5));
		
		//STICK GAL
		 gallery=(Gallery) findViewById(R.id.galleryview);
		 // The item position indexes sticker_array. That array is the one passed to the adapter
		 // when the sticker button set it, so positions and names stay in step.
		 gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// getResID yields 0 when the name matches no drawable field; the decoded
					// bitmap is then handed to addImage either way.
					Bitmap bmp=BitmapFactory.decodeResource(getResources(), getResID(sticker_array[position]));
					addImage(bmp);
					
				}

				
			});
		 
	}

	/**
	 * Maps an overlay's id back to its list entry: an id of 3 gives imgView.get(2), the third
	 * overlay created. The view is removed from the current flipper child only; its list entry
	 * stays.
	 */
	private void removeView(View v) {

		int id = v.getId();
		RelativeLayout m = (RelativeLayout) vf.getCurrentView();
		
		m.removeView(imgView.get(id-1));
	}

	/**
	 * Static entry that reaches the live activity through ctx, so it only works while ctx is set.
	 */
	public static void remove(View v) {

		((Five)ctx).confirmRemoveView(v);
	}

	/**
	 * Removes only on Yes. No and a cancel by back or outside touch both leave the overlay in
	 * place.
	 */
	private void confirmRemoveView(final View v) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("Are you sure,you want to delete?").setCancelable(true)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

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
		
		// The dialog must be shown before the message view is looked up, because an AlertDialog
		// builds its content views when first shown; the lookup is then used to center the text.
		AlertDialog dialog = alertDialog.show();
		TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();
	}

	/**
	 * Each call makes a new overlay filling the current frame, centered in it. Because it is added
	 * last, it draws above the slots and any earlier overlays.
	 */
	public void addImage(Bitmap bmp) {
		// Post-increment: the first overlay gets number 1 and the field moves to 2, so overlay
		// numbers match list positions plus one.
		SingleFingerView sfv = new SingleFingerView(ctx, bmp, imageNumber++, 5);

		imgView.add(sfv);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);

		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		/** get layout id from ViewFlipper */
		RelativeLayout m = (RelativeLayout) vf.getCurrentView();
		// Overlays are added to the child shown now, the same child that removeView later removes
		// them from.
		m.addView(sfv, params);
		/* if the click activity is not on image */
		gallery_btn_clicked = false;
		/*end of adding bitmap image from Gallery*/
	}

	/**
	 * Builds a new untitled dialog on every call. initDialogComponent must follow setContentView,
	 * since the rows it looks up live in that layout.
	 */
	private void showDialog() {

		mDialog = new Dialog(this);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.gallerydialog);
		// Only the dialog layout's own background is drawn.
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		initDialogComponent();
		mDialog.show();
	}

	/**
	 * The three rows report clicks to this activity's onClick, which dispatches on their ids
	 * gallery_l, camera_l and cancel_l.
	 */
	private void initDialogComponent() {
		/* init variable */
		gallery_l =(LinearLayout)mDialog.findViewById(R.id.gallery_l);
		gallery_l.setOnClickListener(this);
		camera_l=(LinearLayout)mDialog.findViewById(R.id.camera_l);
		camera_l.setOnClickListener(this);
		cancel_l=(LinearLayout)mDialog.findViewById(R.id.cancel_l);
		cancel_l.setOnClickListener(this);
	
	}
	
	/**
	 * Looks up a static field of R.drawable by name through reflection. getInt(null) works because
	 * the field is static. Any failure, such as a name with no matching field, is logged and 0 is
	 * returned.
	 */
	private int getResID(String name) {
		
		int resID=0;
		 
		try
		{
			resID=R.drawable.class.getField(name).getInt(null);
		}
		catch (Exception e)
		{
		   Log.e("MyTag","Failure to get drawable id.", e);
		}
		return resID;
	}
	
	
	/**
	 * Static entry point that opens the picker on the Five held in ctx. It clears
	 * gallery_btn_clicked, so the edited result goes into a photo slot even after a toolbar
	 * gallery flow that was cancelled.
	 */
	public static void openGalleryDialog() {

		((Five)ctx).open();

	}

	private void open() {

		gallery_btn_clicked = false;
		showDialog();

	}
	/**
	 * Tab 2, position 3 gives (2 - 1) * 7 + 3 - 1 = 9, the tenth child. The defaults (tab 1,
	 * position 0) give -1, and ViewAnimator wraps a negative index to its last child.
	 */
	private void layoutDisplay(int displayTab, int position) {
		vf.setDisplayedChild((displayTab - 1) * 7 + position - 1);
		// Reading the index back, instead of reusing the computed one, makes initComponent bind
		// the slots of the child actually shown, including after such a wrap.
		int displayChildNumber = vf.getDisplayedChild();
		initComponent(displayChildNumber);

	}
	
	/**
	 * Routes by request code: a gallery pick or camera shot goes on to the editor, and only the
	 * editor's result reaches the screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		/* select an image form galllery */

		if (requestCode == GALLERY_IMAGE_REQUEST_CODE) {

			switch (resultCode) {

			case RESULT_OK:

				/* getting image URI from gallery */

				Uri selectedImage = data.getData();
				// The gallery hands back a content Uri. retriveImage turns it into a Uri built
				// from the file path when the media store has one.
				Uri uri = retriveImage(selectedImage);
				/* go to editor activity */
				goToEditorActivity(uri);

				break;
			case RESULT_CANCELED:

				/* user cancel image */
				Toast.makeText(getApplicationContext(), "you cancelled gallery",
						Toast.LENGTH_SHORT).show();
				break;

			default:
				/* failed gallery image capture */
				Toast.makeText(getApplicationContext(),
						"you cancelled image capture", Toast.LENGTH_SHORT)
						.show();
				break;

			}
		}
		/* capture new image from camera */
		else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
			switch (resultCode) {

			case RESULT_OK:

				/* image is succesfully capture from camera */
				/* go to editor activity */
				goToEditorActivity(fileUri);

				break;
			case RESULT_CANCELED:
				/* user cancel image capture activity */
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to load image from camera",
						Toast.LENGTH_SHORT).show();
				break;

			default:
				/* failed to capture image */
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to capture image", Toast.LENGTH_SHORT)
						.show();
				break;

			}

		}

		else if (requestCode == ACTION_REQUEST_FEATHER) {

			// This switch has no default, so editor results other than OK and cancelled do
			// nothing.
			switch (resultCode) {

			case RESULT_OK:
				/* image edited sucessfully */
				/* getting selected images */
				Uri selectedImage = data.getData();
				// gallery_btn_clicked decides where the edited image goes: true for a new overlay,
				// false for the slot in clickedImageView.
				Uri uri = retriveImage(selectedImage);
				/* image picked from the gallery button goes on top as a movable view */
				if (gallery_btn_clicked) {
					
					// When retriveImage found a path, the Uri was parsed from that plain path, so
					// toString gives the path back for decodeFile.
					Bitmap bmp = BitmapFactory.decodeFile(uri.toString());
					addImage(bmp);
					
				} else {

					/* set image to Image View */
					setImage(uri);
				}
				break;

			case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(),
						"your image is not edited", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Every click first hides all handles in the static lists and clears the background of each
	 * view in mImageView, then acts on the clicked id.
	 */
	@Override
	public void onClick(View v) {
		
		for(int i=0;i<push_img.size();i++)
		{
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		switch (v.getId()) {
		case R.id.text:
			
			// Most toolbar actions hide the sticker gallery first so it does not stay open over
			// the next step.
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			// TextDialog is given ctx and 5, the same count this class passes to each
			// SingleFingerView.
			TextDialog td=new TextDialog(ctx,5);
			td.show();
			
				
			
			break;
			
		case R.id.sticker:

			// The sticker button toggles the gallery. The array and adapter are loaded again on
			// every press, including the press that hides it.
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);

			} else {
				gallery.setVisibility(View.VISIBLE);
			}
			Resources res=getResources();
			sticker_array=res.getStringArray(R.array.stickerimage);
			gallery.setAdapter(new GridViewImageAdapter(this,sticker_array,320,2));
			break;
			
		
		// The flag is set so the edited result of this flow becomes an overlay. It is read only
		// when the editor returns, so setting it after showDialog is early enough.
		case R.id.gallery:
			
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			showDialog();
			gallery_btn_clicked = true;
			
			break;
		case R.id.gallery_l:
			
			// The dialog is dismissed right after the picker is launched; the result comes back
			// through onActivityResult.
			openGallery();
			mDialog.dismiss();
			break;
		case R.id.camera_l:

			// openCamera may return without launching anything if no output file can be made; the
			// dialog is closed either way.
			openCamera();
			mDialog.dismiss();
			break;
		case R.id.cancel_l:

			/* user cancel the dialog */

			gallery_btn_clicked = false;
			mDialog.dismiss();
			break;
			
		case R.id.moreapp:
			
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			// Opens the developer's page on the Google Play store through ACTION_VIEW, with the
			// account name taken from the string resources.
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/developer?id="
							+ getResources().getString(R.string.account_name))));
			break;
			
		case R.id.share:
			
			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}

			// Share needs a saved file, so the frame is saved first when no path exists yet.
			if (filePath == null) {
				save();
			}
			// The dialog gets whatever path save left in filePath.
			ShareDialog share = new ShareDialog(this, filePath);
			share.show();

			break;
		case R.id.save:

			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);
			}
			// Every press saves again, writing a new file and replacing filePath.
			save();
			break;

		

		}

	}

	/**
	 * Asks for one image from external media storage. The result returns under
	 * GALLERY_IMAGE_REQUEST_CODE.
	 */
	private void openGallery() {
		/* open gallery */

		Intent i = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(i, GALLERY_IMAGE_REQUEST_CODE);

	}

	/**
	 * Asks for the output file before starting the camera, so the shot has a known place to land.
	 */
	private void openCamera() {
		/* open camera */
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		/** this line is important for save image */
		fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		// With no file, such as when the folder cannot be made, only a toast is shown and no
		// camera is started.
		if (fileUri == null) {
			Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// EXTRA_OUTPUT tells the camera to write the full image to fileUri.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

	}

	/*
	 * return the Uri for the captured image
	 */
	public Uri getOutputMediaFileUri(int type) {
		// Wraps the file from getOutputMediaFile. That file, and so the Uri, is null when the
		// directory cannot be created or the type is not MEDIA_TYPE_IMAGE.
		File file = getOutputMediaFile(type);
		return file == null ? null : Uri.fromFile(file);
	}

	/*
	 * return File for create or save an image
	 */
	private static File getOutputMediaFile(int type) {
		// The folder is Camera inside the device's public Pictures directory.
		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				IMAGE_DIRECTORY_NAME);
		File mediaFile = null;
		/*
		 * create the storage directory if it does not exists
		 */
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			// If the folder is missing and cannot be created, only a log line is written and null
			// is returned.
			Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
					+ IMAGE_DIRECTORY_NAME + " directory");

		} else {
			/*
			 * create a media file name
			 */
			String timeStamp = new SimpleDateFormat(
					"yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
			// Only the path is built here; nothing is written to disk until the camera saves its
			// image.
			if (type == MEDIA_TYPE_IMAGE) {
				// File names have one-second resolution, so two calls within the same second
				// produce the same path.
				mediaFile = new File(mediaStorageDir.getPath()
						+ File.separator + "IMG_" + timeStamp + ".jpg");

			}
		}
		return mediaFile;
	}

	/*********** Save bitmap to SDcard********* */
	
	private void save() {
		// Captures only the flipper child shown now, with its slots and overlays, as drawn.
		View view = vf.getCurrentView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		// The drawing cache holds what the view last drew, so a frame not yet laid out yields
		// nothing usable here.
		finalBitmap = view.getDrawingCache();
		/*
		 * ----keep the final bitmap in the shared holder----
		 */
		SaveFinalImageBitmap.getInstance().setFirstBitmap(finalBitmap);

		// filePath takes whatever the storage helper returns. The toast joins the path straight
		// after the words, with no separator.
		filePath = SaveToStorageUtil.save(finalBitmap, ctx);
		Toast.makeText(ctx, "image saved" + filePath, Toast.LENGTH_LONG).show();

	}

	// creates an empty bitmap of the view's size
	public static Bitmap loadBitmapFromView(View v) {
		// Only allocates a blank bitmap of the view's size; nothing is drawn into it. A view with
		// zero width or height makes createBitmap throw IllegalArgumentException.
		return Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.RGB_565);
	}

	/**
	 * Picks the slot by clickedImageView: 1 fills iv1, up to 5 for iv5. Any other value changes
	 * nothing.
	 */
	private void setImage(Uri uri) {
		if (clickedImageView == 1) {
			iv1.setImageURI(uri);
		} 
		
		else if (clickedImageView == 2) 
		{
			iv2.setImageURI(uri);
		}
		
		else if (clickedImageView == 3) 
		{
			iv3.setImageURI(uri);
		}
		else if (clickedImageView == 4) 
		{
			iv4.setImageURI(uri);
		}
		else if (clickedImageView == 5) 
		{
			iv5.setImageURI(uri);
		}

	}

	/**
	 * Asks the content resolver for the media store's DATA column, the file path of the picked
	 * item.
	 */
	private Uri retriveImage(Uri selectedImage) {
		/* retrieve image by its file path */
		String[] filePathColumn = { MediaStore.Images.Media.DATA };

		Cursor cursor = getContentResolver().query(selectedImage,
				filePathColumn, null, null, null);
		// With no row, or no path (a file Uri, say), the picked Uri is handed on as it is.
		if (cursor == null) {
			return selectedImage;
		}
		// An empty cursor leaves found false, so the path is null and the original Uri comes back.
		boolean found = cursor.moveToFirst();
		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
		String picturePath = found ? cursor.getString(columnIndex) : null;
		// Closed before returning, so the cursor is released on every path past the null check.
		cursor.close();
		// Uri.parse of a plain path makes a Uri with no scheme whose string form is that path,
		// which onActivityResult relies on when it calls decodeFile.
		return picturePath == null ? selectedImage : Uri.parse(picturePath);
	}

	private void goToEditorActivity(Uri uri) {

		// Sends the image to the Aviary editor with vibration off. Its result returns under
		// ACTION_REQUEST_FEATHER.
		final Intent newIntent = new Intent(this, FeatherActivity.class);
		newIntent.setData(uri);

		newIntent.putExtra("extra-api-key-secret", API_SECRET);

		newIntent.putExtra("tools-vibration-disabled", true);

		startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);

	}

	/**
	 * For every key, all handles are hidden first; only the back key is handled here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		for(int i=0;i<push_img.size();i++)
		{
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		// Back also closes the sticker gallery before deciding whether to ask about saving.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (gallery.isShown()) {
				gallery.setVisibility(View.INVISIBLE);

			}

			// With no saved file yet, the user is asked first; once something is saved, back
			// leaves at once.
			if (filePath == null) {

				dialogFunction();

			}

			else {

				finish();
			}
			// consumed here so the default back handling does not close the activity under the dialog
			return true;
		}

		// All other keys keep their default handling.
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Yes saves and then leaves. No leaves without saving. Dismissing the dialog by back or an
	 * outside touch keeps the activity open.
	 */
	private void dialogFunction() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		
		alertDialog.setMessage("This photo is not saved,you may want to save it?")
				.setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
								
								// save runs before finish so the capture is taken while the
								// frame's views are still on screen.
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

		// As in confirmRemoveView, the dialog is shown first so the message view exists before it
		// is centered.
		AlertDialog dialog = alertDialog.show();
		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();
		

	}
	
	/**
	 * Clears the handle lists and this activity's overlay list as the activity goes away.
	 */
	@Override
	 protected void onDestroy() 
	{
		 super.onDestroy();
		 // ctx may already hold a newer screen; only this one is let go.
		 if (ctx == this) {
		 	ctx = null;
		 }
		 // These lists are static, so clearing them also empties them for any other Five instance.
		 push_img.clear();
		 cancel_img.clear();
		 mImageView.clear();
		 imgView.clear();
	}
	/* for init the image view on which click operation to perform. */
	private void initComponent(int i) 
	{
		// Child i starts at slot number i * 5 + 1. For example, child 9 gives 46, so imageView46
		// to imageView50 become iv1 to iv5.
		int imgViewNumber = i * 5 + 1;
		/*
		 * it will unique number from which image view number is started
		 */
		switch (imgViewNumber) 
		{
		
		 // Child 0 binds imageView1 to imageView5.
		 case 1:
		 iv1 = (ImageView) findViewById(R.id.imageView1);
		 iv2 = (ImageView) findViewById(R.id.imageView2);
		 iv3 = (ImageView) findViewById(R.id.imageView3);
		 iv4 = (ImageView) findViewById(R.id.imageView4);
		 iv5 = (ImageView) findViewById(R.id.imageView5);
		 break;
		 
		 // Child 1 binds imageView6 to imageView10; each following case moves on by five ids.
		 case 6:
		 iv1 = (ImageView) findViewById(R.id.imageView6);
		 iv2 = (ImageView) findViewById(R.id.imageView7);
		 iv3 = (ImageView) findViewById(R.id.imageView8);
		 iv4 = (ImageView) findViewById(R.id.imageView9);
		 iv5 = (ImageView) findViewById(R.id.imageView10);
		 break;
		 
		 case 11:
		 iv1 = (ImageView) findViewById(R.id.imageView11);
		 iv2 = (ImageView) findViewById(R.id.imageView12);
		 iv3 = (ImageView) findViewById(R.id.imageView13);
		 iv4 = (ImageView) findViewById(R.id.imageView14);
		 iv5 = (ImageView) findViewById(R.id.imageView15);

		 break;
		 
		 case 16:
		 iv1 = (ImageView) findViewById(R.id.imageView16);
		 iv2 = (ImageView) findViewById(R.id.imageView17);
		 iv3 = (ImageView) findViewById(R.id.imageView18);
		 iv4 = (ImageView) findViewById(R.id.imageView19);
		 iv5 = (ImageView) findViewById(R.id.imageView20);

		 break;
		 
		 case 21:
		 iv1 = (ImageView) findViewById(R.id.imageView21);
		 iv2 = (ImageView) findViewById(R.id.imageView22);
		 iv3 = (ImageView) findViewById(R.id.imageView23);
		 iv4 = (ImageView) findViewById(R.id.imageView24);
		 iv5 = (ImageView) findViewById(R.id.imageView25);

		 break;
		 
		 case 26:
		 iv1 = (ImageView) findViewById(R.id.imageView26);
		 iv2 = (ImageView) findViewById(R.id.imageView27);
		 iv3 = (ImageView) findViewById(R.id.imageView28);
		 iv4 = (ImageView) findViewById(R.id.imageView29);
		 iv5 = (ImageView) findViewById(R.id.imageView30);
		  
		 break;
		 
		 case 31:
		 iv1 = (ImageView) findViewById(R.id.imageView31);
		 iv2 = (ImageView) findViewById(R.id.imageView32);
		 iv3 = (ImageView) findViewById(R.id.imageView33);
		 iv4 = (ImageView) findViewById(R.id.imageView34);
		 iv5 = (ImageView) findViewById(R.id.imageView35);

		 break;
		 
		 case 36:
		 iv1 = (ImageView) findViewById(R.id.imageView36);
		 iv2 = (ImageView) findViewById(R.id.imageView37);
		 iv3 = (ImageView) findViewById(R.id.imageView38);
		 iv4 = (ImageView) findViewById(R.id.imageView39);
		 iv5 = (ImageView) findViewById(R.id.imageView40);

		 break;
		 
		 case 41:
		 iv1 = (ImageView) findViewById(R.id.imageView41);
		 iv2 = (ImageView) findViewById(R.id.imageView42);
		 iv3 = (ImageView) findViewById(R.id.imageView43);
		 iv4 = (ImageView) findViewById(R.id.imageView44);
		 iv5 = (ImageView) findViewById(R.id.imageView45);

		 break;
		 
		 case 46:
		 iv1 = (ImageView) findViewById(R.id.imageView46);
		 iv2 = (ImageView) findViewById(R.id.imageView47);
		 iv3 = (ImageView) findViewById(R.id.imageView48);
		 iv4 = (ImageView) findViewById(R.id.imageView49);
		 iv5 = (ImageView) findViewById(R.id.imageView50);

		 break;
		 
		 case 51:
		 iv1 = (ImageView) findViewById(R.id.imageView51);
		 iv2 = (ImageView) findViewById(R.id.imageView52);
		 iv3 = (ImageView) findViewById(R.id.imageView53);
		 iv4 = (ImageView) findViewById(R.id.imageView54);
		 iv5 = (ImageView) findViewById(R.id.imageView55);

		 break;
		 
		 case 56:
		 iv1 = (ImageView) findViewById(R.id.imageView56);
		 iv2 = (ImageView) findViewById(R.id.imageView57);
		 iv3 = (ImageView) findViewById(R.id.imageView58);
		 iv4 = (ImageView) findViewById(R.id.imageView59);
		 iv5 = (ImageView) findViewById(R.id.imageView60);

		 break;
		 
		 case 61:
		 iv1 = (ImageView) findViewById(R.id.imageView61);
		 iv2 = (ImageView) findViewById(R.id.imageView62);
		 iv3 = (ImageView) findViewById(R.id.imageView63);
		 iv4 = (ImageView) findViewById(R.id.imageView64);
		 iv5 = (ImageView) findViewById(R.id.imageView65);

		 break;
		 
		 case 66:
		 iv1 = (ImageView) findViewById(R.id.imageView66);
		 iv2 = (ImageView) findViewById(R.id.imageView67);
		 iv3 = (ImageView) findViewById(R.id.imageView68);
		 iv4 = (ImageView) findViewById(R.id.imageView69);
		 iv5 = (ImageView) findViewById(R.id.imageView70);

		 break;
		 
		 case 71:
		 iv1 = (ImageView) findViewById(R.id.imageView71);
		 iv2 = (ImageView) findViewById(R.id.imageView72);
		 iv3 = (ImageView) findViewById(R.id.imageView73);
		 iv4 = (ImageView) findViewById(R.id.imageView74);
		 iv5 = (ImageView) findViewById(R.id.imageView75);

		 break;
		 
		 case 76:
		 iv1 = (ImageView) findViewById(R.id.imageView76);
		 iv2 = (ImageView) findViewById(R.id.imageView77);
		 iv3 = (ImageView) findViewById(R.id.imageView78);
		 iv4 = (ImageView) findViewById(R.id.imageView79);
		 iv5 = (ImageView) findViewById(R.id.imageView80);

		 break;
		 
		 case 81:
		 iv1 = (ImageView) findViewById(R.id.imageView81);
		 iv2 = (ImageView) findViewById(R.id.imageView82);
		 iv3 = (ImageView) findViewById(R.id.imageView83);
		 iv4 = (ImageView) findViewById(R.id.imageView84);
		 iv5 = (ImageView) findViewById(R.id.imageView85);

		 break;
		 
		 case 86:
		 iv1 = (ImageView) findViewById(R.id.imageView86);
		 iv2 = (ImageView) findViewById(R.id.imageView87);
		 iv3 = (ImageView) findViewById(R.id.imageView88);
		 iv4 = (ImageView) findViewById(R.id.imageView89);
		 iv5 = (ImageView) findViewById(R.id.imageView90);

		 break;
		 
		 case 91:
		 iv1 = (ImageView) findViewById(R.id.imageView91);
		 iv2 = (ImageView) findViewById(R.id.imageView92);
		 iv3 = (ImageView) findViewById(R.id.imageView93);
		 iv4 = (ImageView) findViewById(R.id.imageView94);
		 iv5 = (ImageView) findViewById(R.id.imageView95);

		 break;
		 
		 case 96:
		 iv1 = (ImageView) findViewById(R.id.imageView96);
		 iv2 = (ImageView) findViewById(R.id.imageView97);
		 iv3 = (ImageView) findViewById(R.id.imageView98);
		 iv4 = (ImageView) findViewById(R.id.imageView99);
		 iv5 = (ImageView) findViewById(R.id.imageView100);

		 break;
		 
		 case 101:
		 iv1 = (ImageView) findViewById(R.id.imageView101);
		 iv2 = (ImageView) findViewById(R.id.imageView102);
		 iv3 = (ImageView) findViewById(R.id.imageView103);
		 iv4 = (ImageView) findViewById(R.id.imageView104);
		 iv5 = (ImageView) findViewById(R.id.imageView105);

		 break;
		 
		 case 106:
		 iv1 = (ImageView) findViewById(R.id.imageView106);
		 iv2 = (ImageView) findViewById(R.id.imageView107);
		 iv3 = (ImageView) findViewById(R.id.imageView108);
		 iv4 = (ImageView) findViewById(R.id.imageView109);
		 iv5 = (ImageView) findViewById(R.id.imageView110);

		 break;
		 
		 case 111:
		 iv1 = (ImageView) findViewById(R.id.imageView111);
		 iv2 = (ImageView) findViewById(R.id.imageView112);
		 iv3 = (ImageView) findViewById(R.id.imageView113);
		 iv4 = (ImageView) findViewById(R.id.imageView114);
		 iv5 = (ImageView) findViewById(R.id.imageView115);

		 break;
		 
		 case 116:
		 iv1 = (ImageView) findViewById(R.id.imageView116);
		 iv2 = (ImageView) findViewById(R.id.imageView117);
		 iv3 = (ImageView) findViewById(R.id.imageView118);
		 iv4 = (ImageView) findViewById(R.id.imageView119);
		 iv5 = (ImageView) findViewById(R.id.imageView120);

		 break;
		 
		 case 121:
		 iv1 = (ImageView) findViewById(R.id.imageView121);
		 iv2 = (ImageView) findViewById(R.id.imageView122);
		 iv3 = (ImageView) findViewById(R.id.imageView123);
		 iv4 = (ImageView) findViewById(R.id.imageView124);
		 iv5 = (ImageView) findViewById(R.id.imageView125);

		 break;
		 
		 case 126:
		 iv1 = (ImageView) findViewById(R.id.imageView126);
		 iv2 = (ImageView) findViewById(R.id.imageView127);
		 iv3 = (ImageView) findViewById(R.id.imageView128);
		 iv4 = (ImageView) findViewById(R.id.imageView129);
		 iv5 = (ImageView) findViewById(R.id.imageView130);

		 break;
		 
		 case 131:
		 iv1 = (ImageView) findViewById(R.id.imageView131);
		 iv2 = (ImageView) findViewById(R.id.imageView132);
		 iv3 = (ImageView) findViewById(R.id.imageView133);
		 iv4 = (ImageView) findViewById(R.id.imageView134);
		 iv5 = (ImageView) findViewById(R.id.imageView135);

		 break;
		 
		 case 136:
		 iv1 = (ImageView) findViewById(R.id.imageView136);
		 iv2 = (ImageView) findViewById(R.id.imageView137);
		 iv3 = (ImageView) findViewById(R.id.imageView138);
		 iv4 = (ImageView) findViewById(R.id.imageView139);
		 iv5 = (ImageView) findViewById(R.id.imageView140);

		 break;
		 
		 case 141:
		 iv1 = (ImageView) findViewById(R.id.imageView141);
		 iv2 = (ImageView) findViewById(R.id.imageView142);
		 iv3 = (ImageView) findViewById(R.id.imageView143);
		 iv4 = (ImageView) findViewById(R.id.imageView144);
		 iv5 = (ImageView) findViewById(R.id.imageView145);

		 break;
		 
		 case 146:
		 iv1 = (ImageView) findViewById(R.id.imageView146);
		 iv2 = (ImageView) findViewById(R.id.imageView147);
		 iv3 = (ImageView) findViewById(R.id.imageView148);
		 iv4 = (ImageView) findViewById(R.id.imageView149);
		 iv5 = (ImageView) findViewById(R.id.imageView150);

		 break;
		 
		 case 151:
		 iv1 = (ImageView) findViewById(R.id.imageView151);
		 iv2 = (ImageView) findViewById(R.id.imageView152);
		 iv3 = (ImageView) findViewById(R.id.imageView153);
		 iv4 = (ImageView) findViewById(R.id.imageView154);
		 iv5 = (ImageView) findViewById(R.id.imageView155);

		 break;
		 
		 case 156:
		 iv1 = (ImageView) findViewById(R.id.imageView156);
		 iv2 = (ImageView) findViewById(R.id.imageView157);
		 iv3 = (ImageView) findViewById(R.id.imageView158);
		 iv4 = (ImageView) findViewById(R.id.imageView159);
		 iv5 = (ImageView) findViewById(R.id.imageView160);

		 break;
		 
		 case 161:
		 iv1 = (ImageView) findViewById(R.id.imageView161);
		 iv2 = (ImageView) findViewById(R.id.imageView162);
		 iv3 = (ImageView) findViewById(R.id.imageView163);
		 iv4 = (ImageView) findViewById(R.id.imageView164);
		 iv5 = (ImageView) findViewById(R.id.imageView165);

		 break;
		 
		 case 166:
		 iv1 = (ImageView) findViewById(R.id.imageView166);
		 iv2 = (ImageView) findViewById(R.id.imageView167);
		 iv3 = (ImageView) findViewById(R.id.imageView168);
		 iv4 = (ImageView) findViewById(R.id.imageView169);
		 iv5 = (ImageView) findViewById(R.id.imageView170);

		 break;
		 
		 case 171:
		 iv1 = (ImageView) findViewById(R.id.imageView171);
		 iv2 = (ImageView) findViewById(R.id.imageView172);
		 iv3 = (ImageView) findViewById(R.id.imageView173);
		 iv4 = (ImageView) findViewById(R.id.imageView174);
		 iv5 = (ImageView) findViewById(R.id.imageView175);

		 break;
		 
		 case 176:
		 iv1 = (ImageView) findViewById(R.id.imageView176);
		 iv2 = (ImageView) findViewById(R.id.imageView177);
		 iv3 = (ImageView) findViewById(R.id.imageView178);
		 iv4 = (ImageView) findViewById(R.id.imageView179);
		 iv5 = (ImageView) findViewById(R.id.imageView180);

		 break;
		 
		 case 181:
		 iv1 = (ImageView) findViewById(R.id.imageView181);
		 iv2 = (ImageView) findViewById(R.id.imageView182);
		 iv3 = (ImageView) findViewById(R.id.imageView183);
		 iv4 = (ImageView) findViewById(R.id.imageView184);
		 iv5 = (ImageView) findViewById(R.id.imageView185);

		 break;
		 
		 case 186:
		 iv1 = (ImageView) findViewById(R.id.imageView186);
		 iv2 = (ImageView) findViewById(R.id.imageView187);
		 iv3 = (ImageView) findViewById(R.id.imageView188);
		 iv4 = (ImageView) findViewById(R.id.imageView189);
		 iv5 = (ImageView) findViewById(R.id.imageView190);

		 break;
		 
		 case 191:
		 iv1 = (ImageView) findViewById(R.id.imageView191);
		 iv2 = (ImageView) findViewById(R.id.imageView192);
		 iv3 = (ImageView) findViewById(R.id.imageView193);
		 iv4 = (ImageView) findViewById(R.id.imageView194);
		 iv5 = (ImageView) findViewById(R.id.imageView195);

		 break;
		 
		 case 196:
		 iv1 = (ImageView) findViewById(R.id.imageView196);
		 iv2 = (ImageView) findViewById(R.id.imageView197);
		 iv3 = (ImageView) findViewById(R.id.imageView198);
		 iv4 = (ImageView) findViewById(R.id.imageView199);
		 iv5 = (ImageView) findViewById(R.id.imageView200);

		 break;
		 
		 case 201:
		 iv1 = (ImageView) findViewById(R.id.imageView201);
		 iv2 = (ImageView) findViewById(R.id.imageView202);
		 iv3 = (ImageView) findViewById(R.id.imageView203);
		 iv4 = (ImageView) findViewById(R.id.imageView204);
		 iv5 = (ImageView) findViewById(R.id.imageView205);

		 break;
		 
		 case 206:
		 iv1 = (ImageView) findViewById(R.id.imageView206);
		 iv2 = (ImageView) findViewById(R.id.imageView207);
		 iv3 = (ImageView) findViewById(R.id.imageView208);
		 iv4 = (ImageView) findViewById(R.id.imageView209);
		 iv5 = (ImageView) findViewById(R.id.imageView210);

		 break;
		 
		 case 211:
		 iv1 = (ImageView) findViewById(R.id.imageView211);
		 iv2 = (ImageView) findViewById(R.id.imageView212);
		 iv3 = (ImageView) findViewById(R.id.imageView213);
		 iv4 = (ImageView) findViewById(R.id.imageView214);
		 iv5 = (ImageView) findViewById(R.id.imageView215);

		 break;
		 
		 case 216:
		 iv1 = (ImageView) findViewById(R.id.imageView216);
		 iv2 = (ImageView) findViewById(R.id.imageView217);
		 iv3 = (ImageView) findViewById(R.id.imageView218);
		 iv4 = (ImageView) findViewById(R.id.imageView219);
		 iv5 = (ImageView) findViewById(R.id.imageView220);

		 break;
		 
		 case 221:
		 iv1 = (ImageView) findViewById(R.id.imageView221);
		 iv2 = (ImageView) findViewById(R.id.imageView222);
		 iv3 = (ImageView) findViewById(R.id.imageView223);
		 iv4 = (ImageView) findViewById(R.id.imageView224);
		 iv5 = (ImageView) findViewById(R.id.imageView225);

		 break;
		 
		 case 226:
		 iv1 = (ImageView) findViewById(R.id.imageView226);
		 iv2 = (ImageView) findViewById(R.id.imageView227);
		 iv3 = (ImageView) findViewById(R.id.imageView228);
		 iv4 = (ImageView) findViewById(R.id.imageView229);
		 iv5 = (ImageView) findViewById(R.id.imageView230);

		 break;
		 
		 case 231:
		 iv1 = (ImageView) findViewById(R.id.imageView231);
		 iv2 = (ImageView) findViewById(R.id.imageView232);
		 iv3 = (ImageView) findViewById(R.id.imageView233);
		 iv4 = (ImageView) findViewById(R.id.imageView234);
		 iv5 = (ImageView) findViewById(R.id.imageView235);

		 break;
		 
		 case 236:
		 iv1 = (ImageView) findViewById(R.id.imageView236);
		 iv2 = (ImageView) findViewById(R.id.imageView237);
		 iv3 = (ImageView) findViewById(R.id.imageView238);
		 iv4 = (ImageView) findViewById(R.id.imageView239);
		 iv5 = (ImageView) findViewById(R.id.imageView240);

		 break;
		 
		 case 241:
		 iv1 = (ImageView) findViewById(R.id.imageView241);
		 iv2 = (ImageView) findViewById(R.id.imageView242);
		 iv3 = (ImageView) findViewById(R.id.imageView243);
		 iv4 = (ImageView) findViewById(R.id.imageView244);
		 iv5 = (ImageView) findViewById(R.id.imageView245);

		 break;
		 
		 case 246:
		 iv1 = (ImageView) findViewById(R.id.imageView246);
		 iv2 = (ImageView) findViewById(R.id.imageView247);
		 iv3 = (ImageView) findViewById(R.id.imageView248);
		 iv4 = (ImageView) findViewById(R.id.imageView249);
		 iv5 = (ImageView) findViewById(R.id.imageView250);

		 break;
		 
		 case 251:
		 iv1 = (ImageView) findViewById(R.id.imageView251);
		 iv2 = (ImageView) findViewById(R.id.imageView252);
		 iv3 = (ImageView) findViewById(R.id.imageView253);
		 iv4 = (ImageView) findViewById(R.id.imageView254);
		 iv5 = (ImageView) findViewById(R.id.imageView255);

		 break;
		 
		 case 256:
		 iv1 = (ImageView) findViewById(R.id.imageView256);
		 iv2 = (ImageView) findViewById(R.id.imageView257);
		 iv3 = (ImageView) findViewById(R.id.imageView258);
		 iv4 = (ImageView) findViewById(R.id.imageView259);
		 iv5 = (ImageView) findViewById(R.id.imageView260);

		 break;
		 
		 case 261:
		 iv1 = (ImageView) findViewById(R.id.imageView261);
		 iv2 = (ImageView) findViewById(R.id.imageView262);
		 iv3 = (ImageView) findViewById(R.id.imageView263);
		 iv4 = (ImageView) findViewById(R.id.imageView264);
		 iv5 = (ImageView) findViewById(R.id.imageView265);

		 break;
		 
		 case 266:
		 iv1 = (ImageView) findViewById(R.id.imageView266);
		 iv2 = (ImageView) findViewById(R.id.imageView267);
		 iv3 = (ImageView) findViewById(R.id.imageView268);
		 iv4 = (ImageView) findViewById(R.id.imageView269);
		 iv5 = (ImageView) findViewById(R.id.imageView270);

		 break;
		 
		 case 271:
		 iv1 = (ImageView) findViewById(R.id.imageView271);
		 iv2 = (ImageView) findViewById(R.id.imageView272);
		 iv3 = (ImageView) findViewById(R.id.imageView273);
		 iv4 = (ImageView) findViewById(R.id.imageView274);
		 iv5 = (ImageView) findViewById(R.id.imageView275);

		 break;
		 
		 case 276:
		 iv1 = (ImageView) findViewById(R.id.imageView276);
		 iv2 = (ImageView) findViewById(R.id.imageView277);
		 iv3 = (ImageView) findViewById(R.id.imageView278);
		 iv4 = (ImageView) findViewById(R.id.imageView279);
		 iv5 = (ImageView) findViewById(R.id.imageView280);

		 break;
		 
		 case 281:
		 iv1 = (ImageView) findViewById(R.id.imageView281);
		 iv2 = (ImageView) findViewById(R.id.imageView282);
		 iv3 = (ImageView) findViewById(R.id.imageView283);
		 iv4 = (ImageView) findViewById(R.id.imageView284);
		 iv5 = (ImageView) findViewById(R.id.imageView285);

		 break;
		 
		 case 286:
		 iv1 = (ImageView) findViewById(R.id.imageView286);
		 iv2 = (ImageView) findViewById(R.id.imageView287);
		 iv3 = (ImageView) findViewById(R.id.imageView288);
		 iv4 = (ImageView) findViewById(R.id.imageView289);
		 iv5 = (ImageView) findViewById(R.id.imageView290);

		 break;
		 
		 case 291:
		 iv1 = (ImageView) findViewById(R.id.imageView291);
		 iv2 = (ImageView) findViewById(R.id.imageView292);
		 iv3 = (ImageView) findViewById(R.id.imageView293);
		 iv4 = (ImageView) findViewById(R.id.imageView294);
		 iv5 = (ImageView) findViewById(R.id.imageView295);

		 break;
		 
		 case 296:
		 iv1 = (ImageView) findViewById(R.id.imageView296);
		 iv2 = (ImageView) findViewById(R.id.imageView297);
		 iv3 = (ImageView) findViewById(R.id.imageView298);
		 iv4 = (ImageView) findViewById(R.id.imageView299);
		 iv5 = (ImageView) findViewById(R.id.imageView300);

		 break;
		 
		 case 301:
		 iv1 = (ImageView) findViewById(R.id.imageView301);
		 iv2 = (ImageView) findViewById(R.id.imageView302);
		 iv3 = (ImageView) findViewById(R.id.imageView303);
		 iv4 = (ImageView) findViewById(R.id.imageView304);
		 iv5 = (ImageView) findViewById(R.id.imageView305);

		 break;
		 
		 case 306:
		 iv1 = (ImageView) findViewById(R.id.imageView306);
		 iv2 = (ImageView) findViewById(R.id.imageView307);
		 iv3 = (ImageView) findViewById(R.id.imageView308);
		 iv4 = (ImageView) findViewById(R.id.imageView309);
		 iv5 = (ImageView) findViewById(R.id.imageView310);

		 break;
		 
		 case 311:
		 iv1 = (ImageView) findViewById(R.id.imageView311);
		 iv2 = (ImageView) findViewById(R.id.imageView312);
		 iv3 = (ImageView) findViewById(R.id.imageView313);
		 iv4 = (ImageView) findViewById(R.id.imageView314);
		 iv5 = (ImageView) findViewById(R.id.imageView315);

		 break;
		 
		 case 316:
		 iv1 = (ImageView) findViewById(R.id.imageView316);
		 iv2 = (ImageView) findViewById(R.id.imageView317);
		 iv3 = (ImageView) findViewById(R.id.imageView318);
		 iv4 = (ImageView) findViewById(R.id.imageView319);
		 iv5 = (ImageView) findViewById(R.id.imageView320);

		 break;
		 
		 case 321:
		 iv1 = (ImageView) findViewById(R.id.imageView321);
		 iv2 = (ImageView) findViewById(R.id.imageView322);
		 iv3 = (ImageView) findViewById(R.id.imageView323);
		 iv4 = (ImageView) findViewById(R.id.imageView324);
		 iv5 = (ImageView) findViewById(R.id.imageView325);

		 break;
		 
		 case 326:
		 iv1 = (ImageView) findViewById(R.id.imageView326);
		 iv2 = (ImageView) findViewById(R.id.imageView327);
		 iv3 = (ImageView) findViewById(R.id.imageView328);
		 iv4 = (ImageView) findViewById(R.id.imageView329);
		 iv5 = (ImageView) findViewById(R.id.imageView330);

		 break;
		 
		 case 331:
		 iv1 = (ImageView) findViewById(R.id.imageView331);
		 iv2 = (ImageView) findViewById(R.id.imageView332);
		 iv3 = (ImageView) findViewById(R.id.imageView333);
		 iv4 = (ImageView) findViewById(R.id.imageView334);
		 iv5 = (ImageView) findViewById(R.id.imageView335);

		 break;
		 
		 case 336:
		 iv1 = (ImageView) findViewById(R.id.imageView336);
		 iv2 = (ImageView) findViewById(R.id.imageView337);
		 iv3 = (ImageView) findViewById(R.id.imageView338);
		 iv4 = (ImageView) findViewById(R.id.imageView339);
		 iv5 = (ImageView) findViewById(R.id.imageView340);

		 break;
		 
		 case 341:
		 iv1 = (ImageView) findViewById(R.id.imageView341);
		 iv2 = (ImageView) findViewById(R.id.imageView342);
		 iv3 = (ImageView) findViewById(R.id.imageView343);
		 iv4 = (ImageView) findViewById(R.id.imageView344);
		 iv5 = (ImageView) findViewById(R.id.imageView345);

		 break;
		 
		 case 346:
		 iv1 = (ImageView) findViewById(R.id.imageView346);
		 iv2 = (ImageView) findViewById(R.id.imageView347);
		 iv3 = (ImageView) findViewById(R.id.imageView348);
		 iv4 = (ImageView) findViewById(R.id.imageView349);
		 iv5 = (ImageView) findViewById(R.id.imageView350);

		 break;
		 
		 case 351:
		 iv1 = (ImageView) findViewById(R.id.imageView351);
		 iv2 = (ImageView) findViewById(R.id.imageView352);
		 iv3 = (ImageView) findViewById(R.id.imageView353);
		 iv4 = (ImageView) findViewById(R.id.imageView354);
		 iv5 = (ImageView) findViewById(R.id.imageView355);

		 break;
		 
		 case 356:
		 iv1 = (ImageView) findViewById(R.id.imageView356);
		 iv2 = (ImageView) findViewById(R.id.imageView357);
		 iv3 = (ImageView) findViewById(R.id.imageView358);
		 iv4 = (ImageView) findViewById(R.id.imageView359);
		 iv5 = (ImageView) findViewById(R.id.imageView360);

		 break;
		 
		 case 361:
		 iv1 = (ImageView) findViewById(R.id.imageView361);
		 iv2 = (ImageView) findViewById(R.id.imageView362);
		 iv3 = (ImageView) findViewById(R.id.imageView363);
		 iv4 = (ImageView) findViewById(R.id.imageView364);
		 iv5 = (ImageView) findViewById(R.id.imageView365);

		 break;
		 
		 case 366:
		 iv1 = (ImageView) findViewById(R.id.imageView366);
		 iv2 = (ImageView) findViewById(R.id.imageView367);
		 iv3 = (ImageView) findViewById(R.id.imageView368);
		 iv4 = (ImageView) findViewById(R.id.imageView369);
		 iv5 = (ImageView) findViewById(R.id.imageView370);

		 break;
		 
		 case 371:
		 iv1 = (ImageView) findViewById(R.id.imageView371);
		 iv2 = (ImageView) findViewById(R.id.imageView372);
		 iv3 = (ImageView) findViewById(R.id.imageView373);
		 iv4 = (ImageView) findViewById(R.id.imageView374);
		 iv5 = (ImageView) findViewById(R.id.imageView375);

		 break;
		 
		 case 376:
		 iv1 = (ImageView) findViewById(R.id.imageView376);
		 iv2 = (ImageView) findViewById(R.id.imageView377);
		 iv3 = (ImageView) findViewById(R.id.imageView378);
		 iv4 = (ImageView) findViewById(R.id.imageView379);
		 iv5 = (ImageView) findViewById(R.id.imageView380);

		 break;
		 
		 // Child 76 is the last case and binds imageView381 to imageView385, so the cases cover
		 // children 0 through 76.
		 case 381:
		 iv1 = (ImageView) findViewById(R.id.imageView381);
		 iv2 = (ImageView) findViewById(R.id.imageView382);
		 iv3 = (ImageView) findViewById(R.id.imageView383);
		 iv4 = (ImageView) findViewById(R.id.imageView384);
		 iv5 = (ImageView) findViewById(R.id.imageView385);

		 break;
		

		}

	}

}
