/*
 * Fills the provider grid in ShareDialog with one cell per entry of providers, each showing a
 * capitalized provider name and the icon at the same index in images. Cells are inflated once and
 * then reused through a ViewHolder stored as the view tag. Tapping a cell records its position in
 * ShareDialog.pos and starts authorization of that provider on the SocialAuthAdapter shared with
 * ShareDialog, whose ResponseListener then gets the result.
 */
package com.SyraTro.fotocollage.customadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SyraTro.fotocollage.customDialog.ShareDialog;
import com.SyraTro.main.gridcollage.R;

import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthAdapter.Provider;

/**
 * DefaultLocale is suppressed because the title is uppercased without giving a locale.
 */
@SuppressLint("DefaultLocale")
public class DialogAdapter extends BaseAdapter{


	/**
	 * The ctx.
	 */
	private final Context ctx;

	/**
	 * The inflater.
	 */
	private final LayoutInflater mInflater;

	/**
	 * The providers.
	 */
	private final Provider[] providers = 
				{
					Provider.TWITTER,
					Provider.LINKEDIN,
					
				};
	
	
	
	/**
	 * The image ids.
	 */
	private final int[] images = {
			
			
			R.drawable.twitter,
			R.drawable.linkedin,

		
	};
	/**
	 * The same adapter ShareDialog created; authorizing through it sends the outcome to
	 * ShareDialog's listener.
	 */
	SocialAuthAdapter mAdapter;
	/**
	 * Instantiates a new dialog adapter.
	 * 
	 * @param ctx
	 *            the ctx
	 */
	
	public DialogAdapter(Context ctx,SocialAuthAdapter mAdapter) {

		this.ctx = ctx;

		mInflater = LayoutInflater.from(ctx);
		this.mAdapter=mAdapter;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {

		// providers and images are parallel arrays, so images needs an entry for every index of
		// providers, or getView fails with an index error.
		return providers.length;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {

		// Returns the boxed position rather than the Provider at it.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {

		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A null convertView means a new cell, which is inflated and tagged; otherwise the holder
		// kept in the tag saves the view lookups.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.sharedialog_grid_item, null);

			holder = new ViewHolder();
			holder.icon = (ImageView) convertView
					.findViewById(R.id.sharedialog_grid_item_thumbnail);
			holder.title = (TextView) convertView
					.findViewById(R.id.sharedialog_grid_item_title);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.shareDialog_grid_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String text = providers[position].toString();
		// Uppercases only the first character, so a name such as twitter becomes Twitter.
		text = String.valueOf(text.charAt(0)).toUpperCase()
				+ text.substring(1, text.length());
		holder.title.setText(text);

		holder.icon.setImageResource(images[position]);

		// Set on every bind so a reused cell always captures its current position.
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ShareDialog.pos = position;
				if (providers[position].equals(Provider.FOURSQUARE)) {
					mAdapter.addCallBack(Provider.FOURSQUARE, "http://play.google.com/store/apps/details?id="+ctx.getPackageName());
				} else if (providers[position].equals(Provider.FLICKR)) {
					mAdapter.addCallBack(Provider.FLICKR, "http://play.google.com/store/apps/details?id="+ctx.getPackageName());
				}
			
				// Starts the login for the tapped provider; the result goes to the listener given
				// when the SocialAuthAdapter was created.
				mAdapter.authorize(ctx, providers[position]); 
				
				
			}
		});
		return convertView;
	
	}

}
