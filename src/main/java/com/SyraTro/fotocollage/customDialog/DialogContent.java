/*
 * Shows a dialog with a preview of the collage bitmap and a text box, and posts the typed text to
 * one social provider through a SocialAuthAdapter that ShareDialog has already authorized. The
 * constructor sets up a progress dialog, loads the layout, looks up the views and then wires the
 * post button. Pressing post closes this dialog, shows the progress dialog, and either uploads the
 * image with the text for twitter or updates the status for linkedin. Each of the two listeners
 * dismisses the progress dialog and reports the result in a toast.
 */
package com.SyraTro.fotocollage.customDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.SyraTro.fotocollage.utils.SaveFinalImageBitmap;
import com.SyraTro.main.gridcollage.R;

import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

public class DialogContent extends Dialog {
	private Context context;

	private SocialAuthAdapter mAdapter;
	private EditText editBox;
	private String messageValue;
	private Bitmap bitmapToShare;
	private ImageView imageView;
	private Button postButton;
	private ProgressDialog mDialog;
	/**
	 * Matched ignoring case against twitter and linkedin when posting.
	 */
	private String providerName;
	

	public DialogContent(Context context, SocialAuthAdapter mAdapter,
			String provider) {
		super(context);

		this.context = context;
		this.mAdapter = mAdapter;
		this.providerName = provider;

		mDialog = new ProgressDialog(context);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setMessage("Please wait...");
		setTitle("Share your Photo Collage");
		
		// Must come before initialise, because findViewById only finds views once this layout is
		// set.
		setContentView(R.layout.sharedialog_content);
	
		initialise();
		addListener();
		

	}

	private void addListener() {
		postButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
					dismiss();

				// Read at click time, so it holds whatever the user typed before pressing post.
				messageValue = editBox.getText().toString();

				mDialog.show();
				// Joined after the message with a space, so the message Hi becomes Hi followed by
				// this store link with the package name at the end.
				String appurl = "http://play.google.com/store/apps/details?id="
						+ context.getPackageName();

				if (providerName.equalsIgnoreCase("twitter")) {
					try {
						// Sends the combined text together with the preview bitmap under the file
						// name icon.png.
						mAdapter.uploadImageAsync(messageValue + " " + appurl,
								"icon.png", bitmapToShare, 0,
								new UploadImageListener());
					} catch (Exception e) {

						e.printStackTrace();
					}
				} else if (providerName.equalsIgnoreCase("linkedin")) {
					mAdapter.updateStatus(messageValue + " " + appurl,
							new MessageListener(), false);
				}

			}
		});
	}

	private void initialise() {
		imageView = (ImageView) findViewById(R.id.sharedialog_imageView);
		
		// Takes whatever first bitmap the SaveFinalImageBitmap singleton holds when the dialog is
		// built, and the same bitmap is later uploaded.
		bitmapToShare=SaveFinalImageBitmap.getInstance().getFirstBitmap();
		
		imageView.setImageBitmap(bitmapToShare);

		editBox = (EditText) findViewById(R.id.sharedialog_edit_text);
		postButton = (Button) findViewById(R.id.sharedialog_post_button);

	}

	private final class UploadImageListener implements
			SocialAuthListener<Integer> {

		@Override
		public void onError(SocialAuthError error) {
			mDialog.dismiss();
			Toast.makeText(context,
					error.toString(),
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onExecute(String provider, Integer status) {
			mDialog.dismiss();

			// Only status codes 200, 201 and 204 count as success; any other code shows the not
			// updated toast.
			if (status.intValue() == 200 || status.intValue() == 201
					|| status.intValue() == 204){
				Toast.makeText(context, "Status Updated on " + provider,
						Toast.LENGTH_SHORT).show();
			}
			else{
				Toast.makeText(context, "Status not Updated on " + provider,
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Same success rule as UploadImageListener, but for status updates and with long toasts.
	 */
	private final class MessageListener implements SocialAuthListener<Integer> {
		@Override
		public void onError(SocialAuthError socialAuthError) {
			mDialog.dismiss();
			Toast.makeText(context, socialAuthError.toString(),
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onExecute(String provider, Integer status) {
			mDialog.dismiss();
			if (status.intValue() == 200 || status.intValue() == 201
					|| status.intValue() == 204)
				Toast.makeText(context, "Message posted on " + provider,
						Toast.LENGTH_LONG).show();
			else
				Toast.makeText(context, "Message not posted on" + provider,
						Toast.LENGTH_LONG).show();
		}
	}

}
