/*
 * Runs the single-photo collage screen. A frame, picked by the intent's position extra, sits
 * alongside a layout that holds a main photo and any number of movable stickers, text images or
 * extra photos. On RESULT_OK, gallery picks and camera shots are both sent to the FeatherActivity
 * editor. Its result returns to onActivityResult, where gallery_btn_clicked decides whether the
 * image fills the main photo slot or is added as a movable view. Save renders mainLayout to
 * storage and records filePath, which the share button and the back key both check. The static ctx
 * and lists are shared through static access and cleared in onDestroy.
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SyraTro.fotocollage.customDialog.ShareDialog;
import com.SyraTro.fotocollage.customadapter.GridViewImageAdapter;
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

public class Single extends Activity implements View.OnClickListener
{
	/**
	 * Subfolder of the public Pictures directory where camera shots are written.
	 */
	private final static String IMAGE_DIRECTORY_NAME="Camera";
	private static final int GALLERY_IMAGE_REQUEST_CODE = 100;
	private Dialog mDialog;
	/**
	 * Static so they can be reached without an instance. onClick and onKeyDown read all three
	 * lists at push_img's indexes, so they must hold the same number of entries.
	 */
	public static ArrayList<ImageView> push_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> cancel_img = new ArrayList<ImageView>();
	public static ArrayList<ImageView> mImageView = new ArrayList<ImageView>();
	private LinearLayout gallery_l,camera_l,cancel_l;
	/**
	 * Set by openCamera before the capture intent starts, and read back when the camera returns
	 * RESULT_OK.
	 */
	private Uri fileUri;
	private RelativeLayout mainLayout;
	private ImageOperation photoSorter;
	/**
	 * Null until save stores the path returned by SaveToStorageUtil.save. Share saves first while
	 * it is null, and the back key asks about saving only while it is null.
	 */
	private String filePath;
	private Bitmap finalBitmap;
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 200;
	public static final int MEDIA_TYPE_IMAGE = 1;
	/**
	 * True when the pick started from the gallery button, so the edited result is added as a
	 * movable view. False when it started from open(), so the result becomes the main photo.
	 */
	private boolean gallery_btn_clicked;
	/**
	 * Static handle to the live screen, used by remove and as the context for new views. onDestroy
	 * nulls it only while it still points at this instance.
	 */
	public static Context ctx;
	private Gallery gallery;
	private String[] sticker_array;
	private ImageButton btnSave,btnShare,btnMore,btnSticker,btnText,btnGallery;
	private static final String API_SECRET = "YOUR_API_SECRET";
	private static final int ACTION_REQUEST_FEATHER = 300;
	private ImageView imageViewFrame;
	/**
	 * Frame drawables indexed by position; with 13 entries, valid positions are 0 to 12.
	 */
	private Integer[] grids = {R.drawable.f1,R.drawable.f2,R.drawable.f3,R.drawable.f4,R.drawable.f5,R.drawable.f6,
			R.drawable.f7,R.drawable.f8,R.drawable.f9,R.drawable.f10,R.drawable.f11,R.drawable.f12,R.drawable.f13};
	private int position;
	
	/**
	 * Every view added by addImage, in the order added; removeView maps a view id n to index n-1.
	 */
	public ArrayList <SingleFingerView> imgView = new ArrayList<SingleFingerView>();
	/**
	 * Next number given to a SingleFingerView. It starts at 1, grows by one per addImage and is
	 * never reused.
	 */
	private int imageNumber = 1;
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single);
        // initComponent must run first: it finds imageViewFrame and reads position from the
        // intent, and both are used on the next lines.
        initComponent();
        // Set after setContentView, so addImage and remove work against this instance.
        ctx = this;
        imageViewFrame.setBackgroundResource(grids[position]);
        /*
		 * Sticker
		 */
		gallery = (Gallery)findViewById(R.id.galleryview);
		// The strip has items only after the sticker button fills its adapter, and that same click
		// loads sticker_array, so the lookup by position below has data.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
				{
					// The sticker name is turned into a drawable id by reflection; getResID yields
					// 0 when no such field exists.
					Bitmap bmp = BitmapFactory.decodeResource(getResources(),getResID(sticker_array[position]));
					addImage(bmp);
				}
			});
	}
    
    @SuppressWarnings("deprecation")
	private void removeView(View v)
    {
    	// Ids are read as 1-based: a view with id 1 removes imgView.get(0). Only the layout drops
    	// the view; imgView keeps it, so later ids still map to the same indexes.
    	int id = v.getId();
    	mainLayout.removeView(imgView.get(id-1));
    }
    
    /**
     * Static entry point for callers that hold no reference to the activity. It casts ctx, so it
     * works only while ctx holds a Single.
     */
    public static void remove(View v){
    	((Single)Single.ctx).confirmRemoveView(v);
	}

	private void confirmRemoveView(final View v) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Single.this);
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
	 	// The message view exists only once the dialog is shown, so it can be centred only after
	 	// show().
	 	AlertDialog dialog = alertDialog.show();
	     TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
	     messageText.setGravity(Gravity.CENTER);
	     dialog.show();
	}
    @SuppressWarnings("deprecation")
	public void addImage(Bitmap bmp)
    {
    	// Each new view takes the current imageNumber before the counter moves on, so the first
    	// one added gets 1.
    	SingleFingerView sfv = new SingleFingerView(ctx, bmp,imageNumber++,1);
		imgView.add(sfv);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                 LayoutParams.FILL_PARENT,
                 LayoutParams.FILL_PARENT);
		// Fills mainLayout and is centred in it. A RelativeLayout draws later children on top, so
		// the newest addition covers earlier ones.
		params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		mainLayout.addView(sfv,params);
		
		// Reset here so the next editor result goes to the main photo unless the gallery button is
		// pressed again.
		gallery_btn_clicked = false;
    }
    
    private void showDialog() 
	 {
		// Builds a new dialog on each call; initDialogComponent then wires its three rows, whose
		// clicks come back to onClick.
		mDialog = new Dialog(this);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.gallerydialog);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initDialogComponent();
        mDialog.show();
	}
    
    private void initDialogComponent()
    {
    	gallery_l = (LinearLayout)mDialog.findViewById(R.id.gallery_l);
    	gallery_l.setOnClickListener(this);
    	
    	camera_l = (LinearLayout)mDialog.findViewById(R.id.camera_l);
    	camera_l.setOnClickListener(this);
    	
    	cancel_l = (LinearLayout)mDialog.findViewById(R.id.cancel_l);
    	cancel_l.setOnClickListener(this);
    }
    
    /**
     * Reads the public static int field of R.drawable with the given name. Any failure, such as no
     * field of that name, is logged and gives 0.
     */
    private int getResID(String name) 
	{
	    try {
	 	   @SuppressWarnings("rawtypes")
		    Class res = R.drawable.class;
			Field field = res.getField(name);
		    int drawableId = field.getInt(null);
		    return drawableId;
	    }
	 catch (Exception e) {
		 Log.e("MyTag", "Failure to get drawable id.", e);
	 }
	 return 0;
}
	/**
	 * Clears gallery_btn_clicked before showing the picker dialog, so a photo picked from here
	 * fills the main photo slot through setImage.
	 */
	private void open()
	{
		gallery_btn_clicked = false;
		showDialog();
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    
		// Gallery and camera results go to the editor first; only the editor's result reaches the
		// layout.
		if (requestCode == GALLERY_IMAGE_REQUEST_CODE) 
	    {
			switch (resultCode) 
			{
			case RESULT_OK:
				Uri selectedImage = data.getData();
				// The returned Uri wraps a plain file path from the DATA column, not a content
				// Uri, where the store has one.
				Uri uri = retriveImage(selectedImage);
				 goToEditorActivity(uri);
			    
				break;

			case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(),"you cancelled gallery", Toast.LENGTH_SHORT).show();

				break;
			default:
				Toast.makeText(getApplicationContext(),"you cancelled image capture", Toast.LENGTH_SHORT).show();
				break;
			}
			
		}
        else if(requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE)
        {
        	switch (resultCode) 
			{
			   case RESULT_OK:
				   // fileUri is the file the camera was told to write in openCamera; the result
				   // intent is not read.
				   goToEditorActivity(fileUri);
				   break;
			   case RESULT_CANCELED:
					Toast.makeText(getApplicationContext(),"Sorry! Failed to load image from camera", Toast.LENGTH_SHORT).show();
					break;
				   default:
					    Toast.makeText(getApplicationContext(),"Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
				       break;
			}
        }
        else if(requestCode == ACTION_REQUEST_FEATHER)
        {
        	switch (resultCode) 
			{
        	case RESULT_OK:
				Uri selectedImage = data.getData();
				Uri uri = retriveImage(selectedImage);
			    // The flag set by the gallery button, and cleared by open(), the picker's cancel
			    // row or addImage, chooses between adding a movable view and replacing the main
			    // photo.
			    if(gallery_btn_clicked)
			    {
			    	// uri holds a plain file path when retriveImage found one, which is the form
			    	// decodeFile reads.
			    	Bitmap bmp =BitmapFactory.decodeFile(uri.toString());
			    	addImage(bmp);
			    }
			    else
			    {
			    	setImage(uri);
			    }
				break;
        	case RESULT_CANCELED:
				Toast.makeText(getApplicationContext(),"your image is not edited", Toast.LENGTH_SHORT).show();
				break;
        	default:
        		
        		break;
			}
        }
	}
	public void onClick(View v) {
		// Before any button acts, every item in the three static lists is hidden or cleared,
		// reading all three at the same index.
		for(int i=0; i<push_img.size(); i++) {
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		switch (v.getId()) {
		case R.id.text:
			if(gallery.isShown())
			{
				gallery.setVisibility(View.INVISIBLE);
			}
			// Passing 1 makes TextDialog hand its rendered text bitmap to Single.addImage.
			TextDialog td = new TextDialog(ctx, 1);
			td.show();
			break;
		// Toggles the sticker strip and reloads it from the stickerimage array on every press.
		case R.id.sticker:
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}else{
				gallery.setVisibility(View.VISIBLE);
			}
			sticker_array =	this.getResources().getStringArray(R.array.stickerimage);

			gallery.setAdapter(new GridViewImageAdapter(this,sticker_array, 320, 2));
			break;
		case R.id.gallery:
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			// The flag is set after the dialog opens; it is read only when the editor result comes
			// back.
			showDialog();
			gallery_btn_clicked = true;
		    break;
		// The three cases below are the picker dialog's rows, and each one closes the dialog.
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
		case R.id.moreapp:
			if(gallery.isShown())
			{
				gallery.setVisibility(View.INVISIBLE);
			}
			open();
			break;
		case R.id.share:
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			// Saving first gives ShareDialog a path to share.
			if(filePath ==null)
			{
				save();
			}
			ShareDialog share = new ShareDialog(this,filePath);
            share.show();
			break;
		case R.id.save:
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			save();
			break;
		default:
			break;
		}
	}
	 private void openGallery() 
	 {
		 // The picked image comes back to onActivityResult under GALLERY_IMAGE_REQUEST_CODE.
		 Intent i = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		 startActivityForResult(i, GALLERY_IMAGE_REQUEST_CODE);
	 }
	 private void openCamera() 
		{
	        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

	        // The target file is chosen before the camera starts. Null means the folder could not
	        // be made, and then no capture is started.
	        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
	        if (fileUri == null) {
	            Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image",
	                    Toast.LENGTH_SHORT).show();
	            return;
	        }

	        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

	        // start the image capture Intent
	        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
	    }
	    
	    @SuppressLint("SimpleDateFormat")
		public Uri getOutputMediaFileUri(int type) {
	        File file = getOutputMediaFile(type);
	        // Wraps the path as a file Uri, or passes null on.
	        return file == null ? null : Uri.fromFile(file);
	    }
	    /**
	     * Builds a path under Pictures/Camera named IMG_ plus a yyyyMMdd_HHmmss timestamp and
	     * .jpg; the file itself is not created here. Returns null if the folder cannot be made or
	     * type is not MEDIA_TYPE_IMAGE.
	     */
	    private static File getOutputMediaFile(int type) {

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
	        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
	        File mediaFile;
	        if (type == MEDIA_TYPE_IMAGE) {
	            mediaFile = new File(mediaStorageDir.getPath() + File.separator
	                    + "IMG_" + timeStamp + ".jpg");
	        } else {
	            return null;
	        }
	        return mediaFile;
	    }

		private void setImage(Uri uri) 
		{
			// Decodes the editor's result as a file path and makes photoSorter visible. The
			// drawable is placed in ImageOperation.IMAGES[0] before init and loadImages run.
			String str = uri.toString();
			Bitmap bitmap =BitmapFactory.decodeFile(str);
			photoSorter.setVisibility(View.VISIBLE);
			Drawable d = new BitmapDrawable(getResources(),bitmap);
			ImageOperation.IMAGES[0] = d;
			photoSorter.init(this);
			photoSorter.loadImages(this);
		}

		/**
		 * Captures mainLayout through its drawing cache and hands the bitmap to the
		 * SaveFinalImageBitmap singleton. It then writes the bitmap and keeps the returned path in
		 * filePath.
		 */
		private void save() 
		{
			View view = mainLayout;
			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache();
		    finalBitmap = view.getDrawingCache();
			SaveFinalImageBitmap.getInstance().setFirstBitmap(finalBitmap);
			
			filePath = SaveToStorageUtil.save(finalBitmap,ctx);
			Toast.makeText(this, "image saved"+filePath, Toast.LENGTH_SHORT).show();
		}
	 
		/**
		 * Returns a new RGB_565 bitmap the size of v; nothing is drawn into it here.
		 */
		public static Bitmap loadBitmapFromView(View v) 
		{
	        return Bitmap.createBitmap(v.getWidth(),
	                                       v.getHeight(), 
	                                       Bitmap.Config.RGB_565);
		}
		private Uri retriveImage(Uri selectedImage) 
		{
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
			// Only the first row is read. The query asks for the DATA column alone.
			// With no row, or no path (a file Uri, say), the picked Uri is handed on as it is.
			if (cursor == null) {
				return selectedImage;
			}
			boolean found = cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = found ? cursor.getString(columnIndex) : null;
			cursor.close();
			return picturePath == null ? selectedImage : Uri.parse(picturePath);
		}
		
		/**
		 * The editor's result returns to onActivityResult under ACTION_REQUEST_FEATHER; the extras
		 * pass the key and turn tool vibration off.
		 */
		private void goToEditorActivity(Uri uri) 
		{
			
			Intent newIntent = new Intent(Single.this, FeatherActivity.class);
			newIntent.setData(uri);
			newIntent.putExtra("extra-api-key-secret", API_SECRET);
			newIntent.putExtra("tools-vibration-disabled", true);
			startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);
		}

	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Same reset of the static lists as in onClick, applied before any key is handled.
		for(int i=0; i<push_img.size(); i++) {
			push_img.get(i).setVisibility(View.INVISIBLE);
			cancel_img.get(i).setVisibility(View.INVISIBLE);
			mImageView.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			if(gallery.isShown()){
				gallery.setVisibility(View.INVISIBLE);
			}
			// An unsaved collage prompts first; once filePath is set, back closes the screen at
			// once.
			if (filePath == null) 
			{
				dialogFunction();
			} 
			else 
			{
				finish();
			}
			// consumed here so the default back handling does not close the activity under the dialog
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Yes saves before finishing, and No finishes without saving. The dialog is cancelable, so
	 * dismissing it leaves the screen open.
	 */
	private void dialogFunction() 
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Single.this);
		alertDialog.setMessage("This photo is not saved,you may want to save it?").setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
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
		TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();
	}
	 
	@Override
    protected void onDestroy()
    {
		super.onDestroy();
		// ctx may already hold a newer screen; only this one is let go.
		if (ctx == this) {
			ctx = null;
		}
		// The lists are static, so clearing them keeps views from this screen out of the next one.
		push_img.clear();
    	cancel_img.clear();
    	mImageView.clear();
    	imgView.clear();
	}
	private void initComponent()
	{
		mainLayout = (RelativeLayout)findViewById(R.id.galleryImageLayout);
        photoSorter = (ImageOperation)findViewById(R.id.movingImage);
        imageViewFrame = (ImageView) findViewById(R.id.imageViewFrame);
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
        
        // Frame index from the launching intent, 0 when absent; onCreate uses it to pick from
        // grids.
        position = getIntent().getIntExtra("position", 0);
	}
}
