/*
 * Holds the icon, title and layout views of one DialogAdapter grid cell, along with login state
 * constants and a static status field.
 */
package com.SyraTro.fotocollage.customadapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder {

	ImageView icon;
	TextView title;
	LinearLayout itemLayout;
	public static final int LOGOUT = 0;
	/**
	 * The login.
	 */
	public static final int LOGIN = 1;

	/**
	 * The login status.
	 */
	public static int LOGIN_STATUS;

}
