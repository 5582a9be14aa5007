/*
 * Lists the font files in fontsStyle, each row showing the sample text abc drawn in that font,
 * loaded from the assets fonts folder. Row views are inflated once and reused through the inner
 * ViewHolder tag, but the Typeface is created from the asset again on every getView call.
 * fontsStyle is public and static, so code outside the adapter can map a row position to its file
 * name.
 */
package com.SyraTro.fotocollage.customadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SyraTro.main.gridcollage.R;

public class TextDialogAdapter extends BaseAdapter {
	/**
	 * The ctx.
	 */
	private Context context;
	/**
	 * The inflater.
	 */
	private final LayoutInflater mInflater;

	/**
	 * Each name must match a file under assets/fonts exactly, including case and spaces; position
	 * 0 loads fonts/SpringRage.ttf.
	 */
	public static String fontsStyle[] = {  "SpringRage.ttf","8-3235f.ttf","7-3235f.ttf","KaushanScript-Regular.ttf",
			                               "12-5999-VDURHAM.TTF","AlfaSlabOne-Regular.ttf","Alpenkreuzer.ttf","always forever.ttf",
			                               "Ampad Brush.ttf","AngryNerds.ttf","Anton.ttf","AYearWithoutRain.ttf",
			                               "BAMBINO.TTF","CFGoliathDemo-Regular.ttf","Current-Black.ttf","DISENFRA.TTF",
			                               "EventShark.ttf","FolksXXHeavy.ttf","forgetmenot.ttf","girlnextdoor.ttf",
			                               "In Secret i Love You.ttf","Jellyka CuttyCupcakes.ttf","Life is goofy.ttf",
			                               "MorningStress-Regular.ttf","Silent Reaction.ttf","Svampens Handwriting.ttf",
			                               "Tsa_0.ttf","VACHITEC.TTF","VAZTEK.TTF","VBANDIT.TTF","Vbaybuom.TTF",
			                               "Vbutlong.ttf","VNFILL.TTF","VNGLABX.TTF","VREVUE.TTF","WhisperADream.ttf",
			                               "You Make Me Smile.ttf"


	};

	public TextDialogAdapter(Context c) {
		context = c;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return fontsStyle.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, which indexes fontsStyle.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;

		// A null view means a new row; otherwise the holder in its tag is reused.
		if (view == null) {
			view = mInflater.inflate(R.layout.textdialogadapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) view.findViewById(R.id.txtName);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.text.setText("abc");
		// Typeface.createFromAsset throws if the named file is missing from the assets.
		Typeface typeFace=Typeface.createFromAsset(context.getAssets(),"fonts/"+fontsStyle[position]);
		holder.text.setTypeface(typeFace);

		return view;

	}

	/**
	 * Separate from the package-level ViewHolder class and holds only the text view.
	 */
	class ViewHolder {
		TextView text;
	}
}
