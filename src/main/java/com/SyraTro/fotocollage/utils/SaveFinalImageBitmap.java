/*
 * Keeps two Bitmap references in one shared instance, so one screen can store images that another
 * later reads back. getInstance creates that instance on first call, and each setter replaces the
 * stored reference.
 */
package com.SyraTro.fotocollage.utils;

import android.graphics.Bitmap;

public class SaveFinalImageBitmap {
	
	private static SaveFinalImageBitmap instance=null;
	
	private Bitmap savedFirstBitmap;
	private Bitmap savedSecondBitmap;
	
	public static SaveFinalImageBitmap getInstance()
	{
		if (instance==null)
		{
			instance = new SaveFinalImageBitmap();
		}
		
		return instance;
	}
	
	public void setFirstBitmap(Bitmap bitmap)
	{
		savedFirstBitmap = bitmap;
	}
	
	public Bitmap getFirstBitmap()
	{
		return savedFirstBitmap;
	}
	
	public void setSecondBitmap(Bitmap bitmap)
	{
		savedSecondBitmap = bitmap;
	}
	
	public Bitmap getSecondBitmap()
	{
		return savedSecondBitmap;
	}

}
