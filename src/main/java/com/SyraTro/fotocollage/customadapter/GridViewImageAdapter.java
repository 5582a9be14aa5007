/*
 * Shows one image per string in the array by turning each name into a drawable id through
 * reflection on the public static fields of R.drawable. getView builds a new ImageView on every
 * call, stretched with FIT_XY into a fixed 90 by 70 cell.
 */
package com.SyraTro.fotocollage.customadapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.SyraTro.main.gridcollage.R;

import java.lang.reflect.Field;

/**
 * Adapter showing drawables that are looked up by their resource names.
 */
public class GridViewImageAdapter  extends BaseAdapter{
	private Context mContext;
    private  String gridsArray[];
    private int width;
    private int imgWidth;
    private int imgHeight;
    public GridViewImageAdapter(Context c, String s[], int w, int i) {
        mContext = c;
        gridsArray=s;
        width=w;
       
       
    }

    public int getCount() {
        return gridsArray.length;
    }

    public Object getItem(int position) {
        // Returns the resource name, not the resolved id.
        return gridsArray[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view on every call; convertView is never reused.
        ImageView imageView = new ImageView(mContext);

        imageView.setImageResource(getResID(gridsArray[position]));
       

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
       
       
        // Fixed pixel size that ignores the width passed to the constructor.
        imageView.setLayoutParams(new Gallery.LayoutParams(90, 70));

        return imageView;
    }
    /**
     * Finds the R.drawable field whose name equals resName and reads its static int value, hence
     * the null receiver.
     */
    private int getResID(String resName) {

        // Stays 0 when the lookup fails, so an unknown name yields id 0.
        int drawableResourceId=0;
        try
        {
              Class res = R.drawable.class;
              Field field = res.getField(resName);
              drawableResourceId = field.getInt(null);
        }
        catch (Exception e) {
              // Any failure, such as a name with no matching field, is only logged.
              Log.e("MyTag","Failure to get drawable id.", e);
        }
        return drawableResourceId;
  }
    
     

}
