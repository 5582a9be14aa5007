/*
 * Runs a collage screen that shows one page of a ViewFlipper holding many seven-cell layouts, and
 * adds movable stickers and text on top of that page. onCreate reads two intent extras, picks and
 * shows one page, and binds that page's seven ImageViews to iv1..iv7. A photo comes from the
 * gallery or the camera and passes through the Aviary FeatherActivity editor. On return it either
 * fills the tapped cell or becomes a sticker, depending on gallery_btn_clicked. The static fields
 * ctx, clickedImageView and the three ImageView lists are reached from outside through static
 * access, and the static methods remove and openGalleryDialog call into the live activity through
 * ctx. Save renders the current page's drawing cache to storage, and both share and back check the
 * saved path.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.SyraTro.fotocollage.customadapter.ImageViewTouch7;
import com.SyraTro.fotocollage.singlefinger.SingleFingerView;
import com.SyraTro.fotocollage.utils.SaveFinalImageBitmap;
import com.SyraTro.fotocollage.utils.SaveToStorageUtil;
import com.SyraTro.main.gridcollage.R;
import com.SyraTro.main.gridcollage.R.drawable;
import com.aviary.android.feather.FeatherActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Seven extends Activity implements OnClickListener {
	/**
	 * The seven cells of the displayed flipper page; initComponent points them at that page's
	 * views, and setImage writes into them.
	 */
	private ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7;
	private ImageButton btnSave, btnShare, btnMore, btnSticker, btnText, btnGallery;
	private ViewFlipper vf;
	/**
	 * Intent extras that together choose the flipper page; layoutDisplay shows how they combine
	 * into a child index.
	 */
	private int displayTab, position;
	private Dialog mDialog;
	private LinearLayout gallery_l, camera_l, cancel_l;
	private Bitmap finalBitmap;
	private String filePath;
	private Uri fileUri;
	/**
	 * True while a photo is being fetched through the bottom gallery button, so the edited result
	 * becomes a movable sticker; false sends the result into the cell named by clickedImageView.
	 */
	private boolean gallery_btn_clicked;
	/**
	 * Holds the running activity so the static entry points can call instance methods; it is set
	 * in onCreate and cleared in onDestroy only while it still refers to this instance.
	 */
	private static Context ctx;
	private Gallery gallery;
	private String[] sticker_array;
	/**
	 * Number 1 to 7 of the cell that should receive the next edited photo; this class only reads
	 * it, and setImage ignores any other value.
	 */
	public static int clickedImageView;
	/**
	 * Three parallel lists indexed together in onClick and onKeyDown by push_img.size(), so
	 * cancel_img and mImageView must hold at least as many entries as push_img; this class only
	 * reads and clears them.
	 */
	public static ArrayList<ImageView> push_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> cancel_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> mImageView = new ArrayList<ImageView>();
	/**
	 * Stickers in creation order. No entry is ever taken out, even when removeView removes a
	 * sticker from the page, so index n-1 keeps matching sticker number n.
	 */
	public ArrayList<SingleFingerView> imgView = new ArrayList<SingleFingerView>();
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 200;
	private static final int GALLERY_IMAGE_REQUEST_CODE = 100;
	private static final String IMAGE_DIRECTORY_NAME = "Camera";
	public static final int MEDIA_TYPE_IMAGE = 1;
	private static final int ACTION_REQUEST_FEATHER = 300;
	private static final String API_SECRET = "YOUR_AVIARY_API_SECRET";
	/**
	 * Next number handed to a new SingleFingerView; it starts at 1 and only grows, which
	 * removeView's id-1 lookup depends on.
	 */
	private int imageNumber = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seven);
		// With the extras missing, tab 1 and position 0 are used.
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
		// Must run before the touch listeners below because it assigns iv1..iv7; if the shown
		// child matches no case in initComponent, those fields stay null.
		layoutDisplay(displayTab, position);
		// Set before any touch or dialog can reach the static methods that cast ctx back to Seven.
		ctx = this;
		// Each listener gets its cell's number 1 to 7, the same numbering setImage reads from
		// clickedImageView.
		iv1.setOnTouchListener(new ImageViewTouch7(this,1));
		iv2.setOnTouchListener(new ImageViewTouch7(this,2));
		iv3.setOnTouchListener(new ImageViewTouch7(this,3));
		iv4.setOnTouchListener(new ImageViewTouch7(this,4));
		iv5.setOnTouchListener(new ImageViewTouch7(this,5));
		iv6.setOnTouchListener(new ImageViewTouch7(this,6));
		iv7.setOnTouchListener(new ImageViewTouch7(this,7));
		gallery = (Gallery) findViewById(R.id.galleryview);
		gallery.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Here position is the tapped item's index, not the field. The name comes from
				// sticker_array, which the sticker button loads, and is turned into a drawable id
				// by reflection.
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), getResID(sticker_array[position]));
				addImage(bmp);				
			}
		});
	}

	/**
	 * Removes a sticker from the current page by view id: id n maps to imgView index n-1, so the
	 * first sticker added, numbered 1, sits at index 0. Only the page child is removed, and the
	 * list keeps its entry.
	 */
	private void removeView(View v) {
		int id = v.getId();
		RelativeLayout m = (RelativeLayout)vf.getCurrentView();
		m.removeView(imgView.get(id-1));
	}
	
	// method to remove specific view of the frame
	
	public static void remove(View v) {
		((Seven)ctx).confirmRemoveView(v);
		
	}
	/**
	 * Asks before deleting; only Yes calls removeView, and No just dismisses.
	 */
	private void confirmRemoveView(final View v) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("Are you sure,you want to delete?").setCancelable(
				true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				removeView(v);
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog = alertDialog.show();
		// The message TextView can be found only after the first show(), which is why centering it
		// comes after that call.
		TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();
	}
	/**
	 * Wraps the bitmap in a SingleFingerView, records it in imgView and lays it over the whole
	 * current page.
	 */
	public void addImage(Bitmap bmp)
	{
		// Post-increment: the first sticker gets 1, the second 2, and so on, matching the index
		// rule in removeView.
		SingleFingerView sfv = new SingleFingerView(ctx, bmp,imageNumber++,7);
		imgView.add(sfv);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// The sticker is centred in the page.
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		// Added to the page shown now, so it becomes part of that page's drawing cache when save
		// runs.
		RelativeLayout m = (RelativeLayout)vf.getCurrentView();
		m.addView(sfv,params);
		// Reset so the next editor result goes to a cell unless the gallery button is pressed
		// again.
		gallery_btn_clicked=false;
	}
	private void showDialog() {
		// A new dialog is built on every call; initDialogComponent wires its three rows to this
		// activity's onClick, which tells them apart by view id.
		mDialog = new Dialog(this);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.gallerydialog);
		// Only the dialog layout itself is drawn.
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		initDialogComponent();
		mDialog.show();
	}
	//finds the corresponding image resource
	private int getResID(String name) {
		// Looks up a public static field of R.drawable named exactly as given; on any failure,
		// such as an unknown name, it logs and returns 0.
		int resID = 0;
		try {
			Class<drawable> res = R.drawable.class;
			Field field = res.getField(name);
			resID = field.getInt(null);
		} catch (Exception e) {
			Log.e("MyTag", "Failure to get drawable id.", e);
		}
		return resID;
	}
	public static void openGalleryDialog() {
		((Seven)ctx).open();
		
	}
	private void open() {
		// Cleared first, so a photo picked from this dialog fills the tapped cell rather than
		// becoming a sticker.
		gallery_btn_clicked = false;
		showDialog();
	}
	/**
	 * initializing the custom dialog components
	 */
	private void initDialogComponent() {
		// These lookups need the content view that showDialog sets before calling here.
		gallery_l = (LinearLayout) mDialog.findViewById(R.id.gallery_l);
		gallery_l.setOnClickListener(this);
		camera_l = (LinearLayout) mDialog.findViewById(R.id.camera_l);
		camera_l.setOnClickListener(this);
		cancel_l = (LinearLayout) mDialog.findViewById(R.id.cancel_l);
		cancel_l.setOnClickListener(this);
	}
	
	//method to display the current view of view flipper bases on the display tab and the position
	
	private void layoutDisplay(int displayTab, int position) {
		// Maps tab and position to a flipper child as (displayTab-1)*3 + position - 14. For
		// example, tab 1 with position 14 gives child 0, and tab 2 with position 14 gives child 3.
		vf.setDisplayedChild(((displayTab-1) * 3) + position-14);
		// The child the flipper actually shows is read back and passed on, rather than the
		// computed index.
		int displayChildNumber = vf.getDisplayedChild();
		initComponent(displayChildNumber);
		
	}
	
	// this method is used to get the results from different activity
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each of the three request codes starts one step of the chain: picker or camera, then
		// editor, then the page.
		if (requestCode == GALLERY_IMAGE_REQUEST_CODE) {
			switch (resultCode) {
			case RESULT_OK:
				// get the selected image uri from gallery
				Uri selectedImage = data.getData();	
				// retrieve the file path for the selected image
				Uri uri = retriveImage(selectedImage);			
				// The Uri or bare path from retriveImage becomes the editor's input; nothing
				// reaches the page until the editor returns.
				goToEditorActivity(uri);
				break;
			case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(),
						"you cancelled gallery", Toast.LENGTH_SHORT).show();
				break;
			// Any other result code also ends the flow with only a message.
			default:
				Toast.makeText(getApplicationContext(),
						"you cancelled image capture", Toast.LENGTH_SHORT).show();
				break;
			}
		} else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
			switch (resultCode) {
			case RESULT_OK:
				// The camera wrote its picture to fileUri, chosen in openCamera; the returned
				// intent is not read here.
				goToEditorActivity(fileUri);
				break;
			case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to load image from camera", Toast.LENGTH_SHORT).show();
				break;
			default:
				Toast.makeText(getApplicationContext(),
						"Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == ACTION_REQUEST_FEATHER) {
			switch (resultCode) {
			case RESULT_OK:				
				Uri selectedImage = data.getData();	
				// The editor's output Uri is turned into a file path where the content resolver
				// can supply one.
				Uri uri = retriveImage(selectedImage);
				// The flag set by the gallery button decides between a new sticker and a cell.
				if(gallery_btn_clicked){
					// uri.toString() is used as a file path, the form retriveImage returns when it
					// finds a value in the DATA column.
					Bitmap bmp = BitmapFactory.decodeFile(uri.toString());
					addImage(bmp);
				}
				else{
					// Puts the image into the cell picked by clickedImageView.
					setImage(uri);
				}
				break;
			case RESULT_CANCELED:
				// This case falls through to default, so cancelling the editor only shows the
				// message.
				Toast.makeText(getApplicationContext(),
						"your image is not edited", Toast.LENGTH_SHORT).show();
			default:				
				break;
			}
		}

	}
	@Override
	public void onClick(View v) {
		//if editor buttons appear in the screen when touching the imageview,they will be invisible when clicking on other bottom buttons
		for (int i = 0; i < push_img.size(); i++) {
			// Before any click is handled, including the dialog rows, every cell's edit buttons
			// and highlight are hidden.
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		switch (v.getId()) {
		case R.id.save:
			//if gallery view is visible then set it's visibility to invisible
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			save();
			break;
		case R.id.share:
			//if gallery view is visible then set it's visibility to invisible
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			//if filepath is null call save method to save image in the memory card and then share it using the share dialog
			if(filePath==null){
				// Saving first gives ShareDialog a path. Once filePath is set, later shares reuse
				// it as it is, without saving again.
				save();
			}
			// ShareDialog receives the stored path of the saved image.
			ShareDialog share = new ShareDialog(this, filePath);
	 		share.show();
			break;
		case R.id.moreapp:
			//if gallery view is visible then set it's visibility to invisible
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			//redirect to google play to show all the other applications
			startActivity(new Intent("android.intent.action.VIEW",Uri.parse("http://play.google.com/store/apps/developer?id="+getResources().getString(R.string.account_name))));
			break;
		case R.id.sticker:
			//if gallery view is visible then set it's visibility to invisible else set it's visibility to visible
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			else{
				// The sticker button toggles the strip's visibility.
				gallery.setVisibility(View.VISIBLE);
			}
			// The name array is reloaded and a new adapter set on every press, even a press that
			// hides the strip.
			sticker_array = getResources().getStringArray(R.array.stickerimage);
			gallery.setAdapter(new GridViewImageAdapter(this, sticker_array,320,2));
			break;
		case R.id.text:
			//if gallery view is visible then set it's visibility to invisible
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			// Built with ctx and the value 7, the same value addImage passes to SingleFingerView.
			TextDialog td = new TextDialog(ctx,7);
			td.show();
			break;
		case R.id.gallery:
			//if gallery view is visible then set it's visibility to invisible
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			// The dialog is shown before the flag is set, but its rows act only on a later click,
			// so the picked or captured photo will become a sticker.
			showDialog();
			gallery_btn_clicked=true;
			break;
		// Each of the three dialog rows closes the dialog after acting. The picker and camera rows
		// keep the flag as it was when the dialog opened, while cancel clears it.
		case R.id.gallery_l:
			openGallery();
			mDialog.dismiss();
			break;
		case R.id.camera_l:
			openCamera();
			mDialog.dismiss();
			break;
		case R.id.cancel_l:
			gallery_btn_clicked = false;
			mDialog.dismiss();
			break;
		default:
			break;
		}
	}
	/** open gallery method*/
	private void openGallery() {
		// Picks from the external image collection; the result returns under
		// GALLERY_IMAGE_REQUEST_CODE.
		Intent i = new Intent(
				Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(i, GALLERY_IMAGE_REQUEST_CODE);
	}
	
	/**open camera method*/	
	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// The output file is chosen before launching, so the camera writes to a known place that
		// onActivityResult reads back from fileUri.
		fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		// Null when the picture folder cannot be created; the camera is then not started.
		if (fileUri == null) {
			Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image",
					Toast.LENGTH_SHORT).show();
			return;
		}

		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

	}
	
	/**
	 * Creating image file Uri
	 */
	public Uri getOutputMediaFileUri(int type) {
		File file = getOutputMediaFile(type);
		// A null file passes through as null so openCamera can stop.
		return file == null ? null : Uri.fromFile(file);
	}

	/**
	 * returning image file
	 */
	private static File getOutputMediaFile(int type) {

		// External sdcard location
		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				IMAGE_DIRECTORY_NAME);

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			// mkdirs also creates missing parent folders; if it fails, no file is returned.
			if (!mediaStorageDir.mkdirs()) {
				Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
						+ IMAGE_DIRECTORY_NAME + " directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());
		File mediaFile;
		// Only MEDIA_TYPE_IMAGE yields a file, named IMG_ plus a yyyyMMdd_HHmmss time stamp and
		// .jpg. Two captures within the same second get the same name.
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");
		} else {
			// Any other type gives null, which getOutputMediaFileUri passes on.
			return null;
		}

		return mediaFile;
	}
	/**
	 * save method
	 * saves the current view's drawing cache to the memory card
	 * and keeps the file path of the saved image for sharing
	 */
	private void save(){
		View view = vf.getCurrentView();
		// Enabling and building the cache makes getDrawingCache return the page as drawn now, with
		// its cells, stickers and text.
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		finalBitmap = view.getDrawingCache();
		// The same bitmap is also handed to the SaveFinalImageBitmap singleton before being
		// written.
		SaveFinalImageBitmap.getInstance().setFirstBitmap(finalBitmap);
		// filePath is set here; share and the back key test it to see whether the collage was
		// saved.
		filePath = SaveToStorageUtil.save(finalBitmap, ctx);
		Toast.makeText(ctx, "image saved"+filePath, Toast.LENGTH_LONG).show();
	}
	
	// Creates an empty bitmap with the size of the view
	
	public static Bitmap loadBitmapFromView(View v) {
       // Returns a blank bitmap of the view's size with nothing drawn into it; Bitmap.createBitmap
       // throws for a zero width or height, so the view must already be laid out.
       return Bitmap.createBitmap( v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
    }

	/**
	 * set the image uri
	 */
	private void setImage(Uri uri) {
		// Only values 1 to 7 match; any other value of clickedImageView leaves every cell
		// unchanged.
		if(clickedImageView==1)
		{
			iv1.setImageURI(uri);
		}
		else if(clickedImageView==2)
		{
			iv2.setImageURI(uri);
		}
		else if(clickedImageView==3){
			iv3.setImageURI(uri);
		}
		else if(clickedImageView==4){
			iv4.setImageURI(uri);
		}
		else if(clickedImageView==5){
			iv5.setImageURI(uri);
		}
		else if(clickedImageView==6){
			iv6.setImageURI(uri);
		}
		else if(clickedImageView==7){
			iv7.setImageURI(uri);
		}
		
	}
	
	//retrive image file path from the uri of the image 

	private Uri retriveImage(Uri selectedImage) {
		// Asks the content resolver for the DATA column of the picked Uri.
		String[] filePathColumn = {MediaStore.Images.Media.DATA};
		
		Cursor cursor = getContentResolver().query(selectedImage,
			                           filePathColumn, null, null, null);
		// With no row, or no path (a file Uri, say), the picked Uri is handed on as it is.
		if (cursor == null) {
			return selectedImage;
		}
		// moveToFirst is false for an empty result, and then no path is read.
		boolean found = cursor.moveToFirst();
		
		int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
		String picturePath = found ? cursor.getString(columnIndex) : null;
		// The cursor is closed before returning, whichever branch follows.
		cursor.close();
		// A path found is returned as a bare file path, not a content Uri.
		return picturePath == null ? selectedImage : Uri.parse(picturePath);
	}
	
	//method to goto image editor activity
	
	private void goToEditorActivity(Uri uri) {
		// Starts the Aviary editor on the given Uri with the API secret and vibration-off extras;
		// its result comes back under ACTION_REQUEST_FEATHER.
		Intent newIntent = new Intent(this,
				FeatherActivity.class);
		newIntent.setData(uri);
		newIntent.putExtra("extra-api-key-secret",
				API_SECRET);
		newIntent.putExtra("tools-vibration-disabled", true);
		startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// hide the editor buttons of the image views on any key press
		for (int i = 0; i < push_img.size(); i++) {
			// The same hiding of edit buttons and highlights as in onClick, done for every key
			// press.
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			// Unsaved work leads to a prompt; a saved collage lets the screen close at once.
			if (filePath == null) {
				dialogFunction();
			} else {
				finish();
			}			
			// consumed here so the default back handling does not close the activity under the dialog
			return true;
		}
		// Keys other than back keep their default handling.
		return super.onKeyDown(keyCode, event);
	}
	// method to show the alert dialog
	private void dialogFunction() {
		// Yes saves and then closes; No closes without saving; because the dialog is cancelable,
		// dismissing it keeps the screen open.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("This photo is not saved,you may want to save it?").setCancelable(
				true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				save();
				finish();
				
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		AlertDialog dialog = alertDialog.show();
		TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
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
		// The static lists would otherwise keep this activity's views after it is gone. Clearing
		// them also empties them for any other instance that shares them.
		push_img.clear();
		cancel_img.clear();
		mImageView.clear();
		imgView.clear();
	}
	
	// Initializing all the layout components
	
	private void initComponent(int displayChild) {
		// value is the number in the id name of the page's first cell. Child 0 gives 1, so
		// imageView1 to imageView7; child 1 gives 8, so imageView8 to imageView14; child 32 gives
		// 225, so imageView225 to imageView231. Any other child matches no case and leaves
		// iv1..iv7 unchanged.
		int value = (displayChild*7) + 1;
		switch (value) {
		case 1:
			// Each case binds seven consecutive ids, value through value+6, to iv1 through iv7 in
			// order.
			iv1 = (ImageView)findViewById(R.id.imageView1);
			iv2 = (ImageView)findViewById(R.id.imageView2);
			iv3 = (ImageView)findViewById(R.id.imageView3);
			iv4 = (ImageView)findViewById(R.id.imageView4);
			iv5 = (ImageView)findViewById(R.id.imageView5);
			iv6 = (ImageView)findViewById(R.id.imageView6);
			iv7 = (ImageView)findViewById(R.id.imageView7);
			break;
		case 8:
			iv1 = (ImageView)findViewById(R.id.imageView8);
			iv2 = (ImageView)findViewById(R.id.imageView9);
			iv3 = (ImageView)findViewById(R.id.imageView10);
			iv4 = (ImageView)findViewById(R.id.imageView11);
			iv5 = (ImageView)findViewById(R.id.imageView12);
			iv6 = (ImageView)findViewById(R.id.imageView13);
			iv7 = (ImageView)findViewById(R.id.imageView14);
			break;
		case 15:
			iv1 = (ImageView)findViewById(R.id.imageView15);
			iv2 = (ImageView)findViewById(R.id.imageView16);
			iv3 = (ImageView)findViewById(R.id.imageView17);
			iv4 = (ImageView)findViewById(R.id.imageView18);
			iv5 = (ImageView)findViewById(R.id.imageView19);
			iv6 = (ImageView)findViewById(R.id.imageView20);
			iv7 = (ImageView)findViewById(R.id.imageView21);
			break;
		case 22:
			iv1 = (ImageView)findViewById(R.id.imageView22);
			iv2 = (ImageView)findViewById(R.id.imageView23);
			iv3 = (ImageView)findViewById(R.id.imageView24);
			iv4 = (ImageView)findViewById(R.id.imageView25);
			iv5 = (ImageView)findViewById(R.id.imageView26);
			iv6 = (ImageView)findViewById(R.id.imageView27);
			iv7 = (ImageView)findViewById(R.id.imageView28);
			break;
		case 29:
			iv1 = (ImageView)findViewById(R.id.imageView29);
			iv2 = (ImageView)findViewById(R.id.imageView30);
			iv3 = (ImageView)findViewById(R.id.imageView31);
			iv4 = (ImageView)findViewById(R.id.imageView32);
			iv5 = (ImageView)findViewById(R.id.imageView33);
			iv6 = (ImageView)findViewById(R.id.imageView34);
			iv7 = (ImageView)findViewById(R.id.imageView35);
			break;
		case 36:
			iv1 = (ImageView)findViewById(R.id.imageView36);
			iv2 = (ImageView)findViewById(R.id.imageView37);
			iv3 = (ImageView)findViewById(R.id.imageView38);
			iv4 = (ImageView)findViewById(R.id.imageView39);
			iv5 = (ImageView)findViewById(R.id.imageView40);
			iv6 = (ImageView)findViewById(R.id.imageView41);
			iv7 = (ImageView)findViewById(R.id.imageView42);
			break;
		case 43:
			iv1 = (ImageView)findViewById(R.id.imageView43);
			iv2 = (ImageView)findViewById(R.id.imageView44);
			iv3 = (ImageView)findViewById(R.id.imageView45);
			iv4 = (ImageView)findViewById(R.id.imageView46);
			iv5 = (ImageView)findViewById(R.id.imageView47);
			iv6 = (ImageView)findViewById(R.id.imageView48);
			iv7 = (ImageView)findViewById(R.id.imageView49);
			break;
		case 50:
			iv1 = (ImageView)findViewById(R.id.imageView50);
			iv2 = (ImageView)findViewById(R.id.imageView51);
			iv3 = (ImageView)findViewById(R.id.imageView52);
			iv4 = (ImageView)findViewById(R.id.imageView53);
			iv5 = (ImageView)findViewById(R.id.imageView54);
			iv6 = (ImageView)findViewById(R.id.imageView55);
			iv7 = (ImageView)findViewById(R.id.imageView56);
			break;
		case 57:
			iv1 = (ImageView)findViewById(R.id.imageView57);
			iv2 = (ImageView)findViewById(R.id.imageView58);
			iv3 = (ImageView)findViewById(R.id.imageView59);
			iv4 = (ImageView)findViewById(R.id.imageView60);
			iv5 = (ImageView)findViewById(R.id.imageView61);
			iv6 = (ImageView)findViewById(R.id.imageView62);
			iv7 = (ImageView)findViewById(R.id.imageView63);
			break;
		case 64:
			iv1 = (ImageView)findViewById(R.id.imageView64);
			iv2 = (ImageView)findViewById(R.id.imageView65);
			iv3 = (ImageView)findViewById(R.id.imageView66);
			iv4 = (ImageView)findViewById(R.id.imageView67);
			iv5 = (ImageView)findViewById(R.id.imageView68);
			iv6 = (ImageView)findViewById(R.id.imageView69);
			iv7 = (ImageView)findViewById(R.id.imageView70);
			break;
		case 71:
			iv1 = (ImageView)findViewById(R.id.imageView71);
			iv2 = (ImageView)findViewById(R.id.imageView72);
			iv3 = (ImageView)findViewById(R.id.imageView73);
			iv4 = (ImageView)findViewById(R.id.imageView74);
			iv5 = (ImageView)findViewById(R.id.imageView75);
			iv6 = (ImageView)findViewById(R.id.imageView76);
			iv7 = (ImageView)findViewById(R.id.imageView77);
			break;
		case 78:
			iv1 = (ImageView)findViewById(R.id.imageView78);
			iv2 = (ImageView)findViewById(R.id.imageView79);
			iv3 = (ImageView)findViewById(R.id.imageView80);
			iv4 = (ImageView)findViewById(R.id.imageView81);
			iv5 = (ImageView)findViewById(R.id.imageView82);
			iv6 = (ImageView)findViewById(R.id.imageView83);
			iv7 = (ImageView)findViewById(R.id.imageView84);
			break;
		case 85:
			iv1 = (ImageView)findViewById(R.id.imageView85);
			iv2 = (ImageView)findViewById(R.id.imageView86);
			iv3 = (ImageView)findViewById(R.id.imageView87);
			iv4 = (ImageView)findViewById(R.id.imageView88);
			iv5 = (ImageView)findViewById(R.id.imageView89);
			iv6 = (ImageView)findViewById(R.id.imageView90);
			iv7 = (ImageView)findViewById(R.id.imageView91);
			break;
		case 92:
			iv1 = (ImageView)findViewById(R.id.imageView92);
			iv2 = (ImageView)findViewById(R.id.imageView93);
			iv3 = (ImageView)findViewById(R.id.imageView94);
			iv4 = (ImageView)findViewById(R.id.imageView95);
			iv5 = (ImageView)findViewById(R.id.imageView96);
			iv6 = (ImageView)findViewById(R.id.imageView97);
			iv7 = (ImageView)findViewById(R.id.imageView98);
			break;
		case 99:
			iv1 = (ImageView)findViewById(R.id.imageView99);
			iv2 = (ImageView)findViewById(R.id.imageView100);
			iv3 = (ImageView)findViewById(R.id.imageView101);
			iv4 = (ImageView)findViewById(R.id.imageView102);
			iv5 = (ImageView)findViewById(R.id.imageView103);
			iv6 = (ImageView)findViewById(R.id.imageView104);
			iv7 = (ImageView)findViewById(R.id.imageView105);
			break;
		case 106:
			iv1 = (ImageView)findViewById(R.id.imageView106);
			iv2 = (ImageView)findViewById(R.id.imageView107);
			iv3 = (ImageView)findViewById(R.id.imageView108);
			iv4 = (ImageView)findViewById(R.id.imageView109);
			iv5 = (ImageView)findViewById(R.id.imageView110);
			iv6 = (ImageView)findViewById(R.id.imageView111);
			iv7 = (ImageView)findViewById(R.id.imageView112);
			break;
		case 113:
			iv1 = (ImageView)findViewById(R.id.imageView113);
			iv2 = (ImageView)findViewById(R.id.imageView114);
			iv3 = (ImageView)findViewById(R.id.imageView115);
			iv4 = (ImageView)findViewById(R.id.imageView116);
			iv5 = (ImageView)findViewById(R.id.imageView117);
			iv6 = (ImageView)findViewById(R.id.imageView118);
			iv7 = (ImageView)findViewById(R.id.imageView119);
			break;
		case 120:
			iv1 = (ImageView)findViewById(R.id.imageView120);
			iv2 = (ImageView)findViewById(R.id.imageView121);
			iv3 = (ImageView)findViewById(R.id.imageView122);
			iv4 = (ImageView)findViewById(R.id.imageView123);
			iv5 = (ImageView)findViewById(R.id.imageView124);
			iv6 = (ImageView)findViewById(R.id.imageView125);
			iv7 = (ImageView)findViewById(R.id.imageView126);
			break;
		case 127:
			iv1 = (ImageView)findViewById(R.id.imageView127);
			iv2 = (ImageView)findViewById(R.id.imageView128);
			iv3 = (ImageView)findViewById(R.id.imageView129);
			iv4 = (ImageView)findViewById(R.id.imageView130);
			iv5 = (ImageView)findViewById(R.id.imageView131);
			iv6 = (ImageView)findViewById(R.id.imageView132);
			iv7 = (ImageView)findViewById(R.id.imageView133);
			break;
		case 134:
			iv1 = (ImageView)findViewById(R.id.imageView134);
			iv2 = (ImageView)findViewById(R.id.imageView135);
			iv3 = (ImageView)findViewById(R.id.imageView136);
			iv4 = (ImageView)findViewById(R.id.imageView137);
			iv5 = (ImageView)findViewById(R.id.imageView138);
			iv6 = (ImageView)findViewById(R.id.imageView139);
			iv7 = (ImageView)findViewById(R.id.imageView140);
			break;
		case 141:
			iv1 = (ImageView)findViewById(R.id.imageView141);
			iv2 = (ImageView)findViewById(R.id.imageView142);
			iv3 = (ImageView)findViewById(R.id.imageView143);
			iv4 = (ImageView)findViewById(R.id.imageView144);
			iv5 = (ImageView)findViewById(R.id.imageView145);
			iv6 = (ImageView)findViewById(R.id.imageView146);
			iv7 = (ImageView)findViewById(R.id.imageView147);
			break;
		case 148:
			iv1 = (ImageView)findViewById(R.id.imageView148);
			iv2 = (ImageView)findViewById(R.id.imageView149);
			iv3 = (ImageView)findViewById(R.id.imageView150);
			iv4 = (ImageView)findViewById(R.id.imageView151);
			iv5 = (ImageView)findViewById(R.id.imageView152);
			iv6 = (ImageView)findViewById(R.id.imageView153);
			iv7 = (ImageView)findViewById(R.id.imageView154);
			break;
		case 155:
			iv1 = (ImageView)findViewById(R.id.imageView155);
			iv2 = (ImageView)findViewById(R.id.imageView156);
			iv3 = (ImageView)findViewById(R.id.imageView157);
			iv4 = (ImageView)findViewById(R.id.imageView158);
			iv5 = (ImageView)findViewById(R.id.imageView159);
			iv6 = (ImageView)findViewById(R.id.imageView160);
			iv7 = (ImageView)findViewById(R.id.imageView161);
			break;
		case 162:
			iv1 = (ImageView)findViewById(R.id.imageView162);
			iv2 = (ImageView)findViewById(R.id.imageView163);
			iv3 = (ImageView)findViewById(R.id.imageView164);
			iv4 = (ImageView)findViewById(R.id.imageView165);
			iv5 = (ImageView)findViewById(R.id.imageView166);
			iv6 = (ImageView)findViewById(R.id.imageView167);
			iv7 = (ImageView)findViewById(R.id.imageView168);
			break;
		case 169:
			iv1 = (ImageView)findViewById(R.id.imageView169);
			iv2 = (ImageView)findViewById(R.id.imageView170);
			iv3 = (ImageView)findViewById(R.id.imageView171);
			iv4 = (ImageView)findViewById(R.id.imageView172);
			iv5 = (ImageView)findViewById(R.id.imageView173);
			iv6 = (ImageView)findViewById(R.id.imageView174);
			iv7 = (ImageView)findViewById(R.id.imageView175);
			break;
		case 176:
			iv1 = (ImageView)findViewById(R.id.imageView176);
			iv2 = (ImageView)findViewById(R.id.imageView177);
			iv3 = (ImageView)findViewById(R.id.imageView178);
			iv4 = (ImageView)findViewById(R.id.imageView179);
			iv5 = (ImageView)findViewById(R.id.imageView180);
			iv6 = (ImageView)findViewById(R.id.imageView181);
			iv7 = (ImageView)findViewById(R.id.imageView182);
			break;
		case 183:
			iv1 = (ImageView)findViewById(R.id.imageView183);
			iv2 = (ImageView)findViewById(R.id.imageView184);
			iv3 = (ImageView)findViewById(R.id.imageView185);
			iv4 = (ImageView)findViewById(R.id.imageView186);
			iv5 = (ImageView)findViewById(R.id.imageView187);
			iv6 = (ImageView)findViewById(R.id.imageView188);
			iv7 = (ImageView)findViewById(R.id.imageView189);
			break;
		case 190:
			iv1 = (ImageView)findViewById(R.id.imageView190);
			iv2 = (ImageView)findViewById(R.id.imageView191);
			iv3 = (ImageView)findViewById(R.id.imageView192);
			iv4 = (ImageView)findViewById(R.id.imageView193);
			iv5 = (ImageView)findViewById(R.id.imageView194);
			iv6 = (ImageView)findViewById(R.id.imageView195);
			iv7 = (ImageView)findViewById(R.id.imageView196);
			break;
		case 197:
			iv1 = (ImageView)findViewById(R.id.imageView197);
			iv2 = (ImageView)findViewById(R.id.imageView198);
			iv3 = (ImageView)findViewById(R.id.imageView199);
			iv4 = (ImageView)findViewById(R.id.imageView200);
			iv5 = (ImageView)findViewById(R.id.imageView201);
			iv6 = (ImageView)findViewById(R.id.imageView202);
			iv7 = (ImageView)findViewById(R.id.imageView203);
			break;
		case 204:
			iv1 = (ImageView)findViewById(R.id.imageView204);
			iv2 = (ImageView)findViewById(R.id.imageView205);
			iv3 = (ImageView)findViewById(R.id.imageView206);
			iv4 = (ImageView)findViewById(R.id.imageView207);
			iv5 = (ImageView)findViewById(R.id.imageView208);
			iv6 = (ImageView)findViewById(R.id.imageView209);
			iv7 = (ImageView)findViewById(R.id.imageView210);
			break;
		case 211:
			iv1 = (ImageView)findViewById(R.id.imageView211);
			iv2 = (ImageView)findViewById(R.id.imageView212);
			iv3 = (ImageView)findViewById(R.id.imageView213);
			iv4 = (ImageView)findViewById(R.id.imageView214);
			iv5 = (ImageView)findViewById(R.id.imageView215);
			iv6 = (ImageView)findViewById(R.id.imageView216);
			iv7 = (ImageView)findViewById(R.id.imageView217);
			break;
		case 218:
			iv1 = (ImageView)findViewById(R.id.imageView218);
			iv2 = (ImageView)findViewById(R.id.imageView219);
			iv3 = (ImageView)findViewById(R.id.imageView220);
			iv4 = (ImageView)findViewById(R.id.imageView221);
			iv5 = (ImageView)findViewById(R.id.imageView222);
			iv6 = (ImageView)findViewById(R.id.imageView223);
			iv7 = (ImageView)findViewById(R.id.imageView224);
			break;
		case 225:
			iv1 = (ImageView)findViewById(R.id.imageView225);
			iv2 = (ImageView)findViewById(R.id.imageView226);
			iv3 = (ImageView)findViewById(R.id.imageView227);
			iv4 = (ImageView)findViewById(R.id.imageView228);
			iv5 = (ImageView)findViewById(R.id.imageView229);
			iv6 = (ImageView)findViewById(R.id.imageView230);
			iv7 = (ImageView)findViewById(R.id.imageView231);
			// Last page handled, child 32; a flipper with more children would need another case
			// here.
			break;
		}
		
	}

}
