/*
 * Shows a grid of social providers plus a button that opens the system share sheet. The
 * constructor creates one SocialAuthAdapter, gives it to the DialogAdapter that fills the grid,
 * and builds the share text from the app name and the package's store link. Tapping the layout
 * with id butt sends an ACTION_SEND chooser with that text and, when a file path was given, the
 * file as a stream. When a provider finishes authorizing, ResponseListener either posts the text
 * as a status when there is no file path, or opens DialogContent so the user can post the collage.
 */
package com.SyraTro.fotocollage.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.SyraTro.fotocollage.customadapter.DialogAdapter;
import com.SyraTro.main.gridcollage.R;

import java.io.File;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

public class ShareDialog extends Dialog implements android.view.View.OnClickListener {
	/**
	 * Null means there is only text to share, and it changes both the share intent and what
	 * happens after authorization.
	 */
	private String filePath;
	private LinearLayout linear;
	private  String shareText ;
	Context ctx;
	/**
	 * Static; DialogAdapter writes the tapped grid position here before authorizing.
	 */
	public static int pos;
	private String providerName;

	/**
	 * Static, so building another ShareDialog replaces the adapter that the listeners of every
	 * instance read at callback time.
	 */
	private static SocialAuthAdapter mAdapter;
	
	public ShareDialog( Context context,String path) {
		super(context);
		this.ctx=context;
		filePath=path;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sharedialog_grid);
	
		   // Created before the grid adapter, because DialogAdapter needs it to call authorize.
		   mAdapter = new SocialAuthAdapter(new ResponseListener());
		// Find the GridView in the loaded layout
		GridView grid1 = (GridView) findViewById(R.id.gridView1);
		grid1.setAdapter(new DialogAdapter(context,mAdapter));
		
		linear=(LinearLayout)findViewById(R.id.butt);
		linear.setOnClickListener(this);
		// For an app named X this gives a newline, then Check out'X' at, a newline, and the store
		// link ending in the package name.
		shareText="\nCheck out'"
				+ ctx.getResources().getString(R.string.app_name)
		+ "' at \nhttps://play.google.com/store/apps/details?id="+ctx.getPackageName();
		
		
		
		
		
	}
	
	@Override
	public void onClick(View v) {
		// Only the butt layout has this dialog as its listener; other ids do nothing.
		switch(v.getId()){
	
		case R.id.butt:
		 {
	            share();
	        }
	        break;
		
		
		}
	}
	
	 private void share() {
	        Intent share = new Intent(Intent.ACTION_SEND);
	        share.setType("image/jpg");
	       share.putExtra(Intent.EXTRA_SUBJECT, ""
					+ ctx.getResources().getString(R.string.app_name));
	       share.putExtra(Intent.EXTRA_TEXT, "" + shareText);
	       
	        
	        // Without a path, the intent carries only the subject and the text.
	        if (filePath != null) {
				Uri uri = Uri.fromFile(new File(filePath));

				share.putExtra(Intent.EXTRA_STREAM, uri);
			}

			ctx.startActivity(Intent.createChooser(share, "Share Via"));
	    }
	 
	 private final class ResponseListener implements DialogListener {
			@Override
			public void onComplete(Bundle values) {
				// The provider name comes from the provider key of the bundle and is handed to
				// DialogContent to pick between upload and status update.
				providerName = values.getString("provider");
				Toast.makeText(ctx, providerName + " connected",
						Toast.LENGTH_SHORT).show();
				if (filePath == null) {
					mAdapter.updateStatus(shareText, new MessageListener(),
							false);
				} else {
					// Share photo on the form of message.
					DialogContent shc = new DialogContent(ctx,
							mAdapter, providerName);
					shc.show();

				}

			}

			@Override
			public void onBack() {

			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onError(SocialAuthError error) {

				error.printStackTrace();
			}

		}

		/**
		 * Same success rule as DialogContent, but no progress dialog is shown here, so there is
		 * nothing to dismiss.
		 */
		private final class MessageListener implements
				SocialAuthListener<Integer> {
			@Override
			public void onError(SocialAuthError socialAuthError) {
				Toast.makeText(ctx, socialAuthError.toString(),
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onExecute(String provider, Integer status) {
				if (status.intValue() == 200 || status.intValue() == 201
						|| status.intValue() == 204)
					Toast.makeText(ctx, "Message posted on " + provider,
							Toast.LENGTH_LONG).show();
				else
					Toast.makeText(ctx, "Message not posted on" + provider,
							Toast.LENGTH_LONG).show();
			}
		}

}
