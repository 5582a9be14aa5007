/*
 * A plain Dialog subclass that only passes its context to Dialog.
 */
package com.SyraTro.fotocollage.customDialog;

import android.app.Dialog;
import android.content.Context;

public class BackPressedDialog extends Dialog {

	public BackPressedDialog(Context context) {
		super(context);
	}


}
