/*
 * Shows each Integer in the array as a drawable resource, in a new ImageView stretched with FIT_XY
 * and sized to the image width and height given to the constructor. Views are built again on every
 * getView call, and convertView is never reused.
 */
package com.SyraTro.fotocollage.customadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adapter showing drawables by resource id at a fixed size.
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;
    private  Integer gridsArray[];
    private int width;
    private int imgWidth;
    private int imgHeight;
   
    public ImageAdapter(Context c, Integer s[], int w, int imgw,int imgh) {
        mContext = c;
        gridsArray=s;
        width=w;
        imgWidth=imgw;
        imgHeight=imgh;
    }

    public int getCount(){
        return gridsArray.length;
    }

    public Object getItem(int position) {
        // Returns the resource id, not a view.
        return gridsArray[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(mContext);


        // Auto-unboxing means a null entry in the array throws a NullPointerException here.
        imageView.setImageResource(gridsArray[position]);
       

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

    // AbsListView.LayoutParams, so the parent is expected to be a list or grid view.
    imageView.setLayoutParams(new AbsListView.LayoutParams(imgWidth,imgHeight));

        return imageView;
    } 
}
