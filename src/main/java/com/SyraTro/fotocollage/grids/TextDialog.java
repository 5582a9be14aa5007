/*
 * Shows a dialog for typing text and choosing a font from an asset grid, a style, a colour and a
 * size. On OK it renders that text to a bitmap sized to fit. The bitmap goes to the addImage
 * method of the collage screen chosen by the number given to the constructor, so the context
 * passed in must be that screen. Font picks set typeFace, which the style buttons reuse, and the
 * size buttons step from a remembered pixel size.
 */
package com.SyraTro.fotocollage.grids;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.SyraTro.fotocollage.customadapter.TextDialogAdapter;
import com.SyraTro.main.gridcollage.R;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextDialog extends Dialog implements View.OnClickListener
{
	private EditText editText;
	private ImageButton bold_txt,italic_txt,bold_italic_txt,nothing_txt,color_txt,small_font,big_font;
	private ImageButton ok,cancel;
	private TextView font_size_display;
	private GridView gridview;
	private Typeface typeFace;
	private Bitmap textImage;
	/**
	 * Which screen gets the bitmap: 1 to 7 map to Single through Seven, and any other value drops
	 * it.
	 */
	private int activity_no;
	private int fontColor = Color.BLACK;
	/**
	 * Last pixel size recorded by a size button; 0 until the first press.
	 */
	private int temp_txt_size=0;
	private Context context;
	
	public TextDialog(Context context, final int no)
	{
		super(context);
		this.context = context;
		activity_no = no;
		// The window feature must be requested before setContentView, and the content must be set
		// before initTextDialogComponent looks up its views.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edittext);
		// Only OK or cancel closes the dialog; back and outside touches do not.
		setCancelable(false);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		initTextDialogComponent();
		
        gridview = (GridView)findViewById(R.id.gridview);
        gridview.setAdapter(new TextDialogAdapter(context));
        
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
        	public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
        	{
        		// Loads the font file named at the same index of TextDialogAdapter.fontsStyle from
        		// assets/fonts. The style buttons later apply to this typeface.
        		typeFace=Typeface.createFromAsset(TextDialog.this.context.getAssets(),"fonts/"+TextDialogAdapter.fontsStyle[position]);
        		editText.setTypeface(typeFace);
        	}
        });
	}
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.cancel:
				dismiss();
				break;
			case R.id.ok:
				 // Empty text shows a message and keeps the dialog open.
				 if(editText.getText().toString().equalsIgnoreCase("")){
				Toast.makeText(context, "Please enter text", Toast.LENGTH_SHORT).show();
				 }else
				{
					convertTexttoImage();
					dismiss();
				}  
				break;
			case R.id.bold_txt:
				editText.setTypeface(typeFace, Typeface.BOLD);
				break;
			case R.id.italic_txt:
				editText.setTypeface(typeFace, Typeface.ITALIC);
				break;
			case R.id.bold_italic_txt:
				editText.setTypeface(typeFace, Typeface.BOLD_ITALIC);
				break;
			case R.id.nothing_txt:
				editText.setTypeface(typeFace, Typeface.NORMAL);
				break;
			case R.id.color_btn:
				AmbilWarnaDialog dialog = new AmbilWarnaDialog(context, fontColor, new AmbilWarnaDialog.OnAmbilWarnaListener()
				{
                    public void onOk(AmbilWarnaDialog dialog, int color) 
                    {
                        fontColor = color;
						editText.setTextColor(fontColor);
                    }
                                                
                    public void onCancel(AmbilWarnaDialog dialog) 
                    {
                            // cancel was selected by the user
                    }
                });
                dialog.show();
				break;
			case R.id.small_font:
				// The first press only records the current size. Later presses compute txtSize -
				// (txtSize - temp) - 1, which is temp - 1: with 40 recorded, the text becomes 39
				// px. Both size buttons share temp_txt_size.
				int txtSize = (int) editText.getTextSize();
				if(temp_txt_size!=0)
				{
					txtSize = txtSize -(txtSize-temp_txt_size) -1;
					editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
					font_size_display.setText(""+txtSize);
					temp_txt_size = txtSize;
				}
				else
				{
					temp_txt_size = txtSize;
				}
				break;
			case R.id.big_font:
				// Same stepping in the other direction: with 39 recorded, the text becomes 40 px.
				int txtSize2 = (int) editText.getTextSize();
				if(temp_txt_size!=0)
				{
					txtSize2 = txtSize2 -(txtSize2-temp_txt_size) +1;
					editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize2);
					font_size_display.setText(""+txtSize2);
					temp_txt_size = txtSize2;
				}
				else
				{
					temp_txt_size = txtSize2;
				}
				break;	
			default:
				break;
		}
	}
    private void convertTexttoImage()
	{
		TextView tv = new TextView(context); 
		tv.setText(""+editText.getText().toString()); 
		tv.setTypeface(editText.getTypeface());
		tv.setTextColor(fontColor);
		// Copies the field's pixel size, typeface and colour, so the image matches what was typed.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize());
		
		// UNSPECIFIED in both directions, so the bitmap is sized to the text's natural extent.
		tv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED); 
		int h = tv.getMeasuredHeight();
		int w = tv.getMeasuredWidth();
		
		textImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); 
		
		Canvas c = new Canvas(textImage); 
		
		// Build/ Draw the textview on the canvas
		tv.layout(0, 0, textImage.getWidth(), textImage.getHeight()); 
		tv.draw(c);
		
		// Each cast needs the context to be the class of the screen that activity_no names.
		switch (activity_no)
		{
		case 1:
			((Single)context).addImage(textImage);
			break;
		case 2:
			((Two)context).addImage(textImage);
			break;
		case 3:
			((Three)context).addImage(textImage);
			break;
		case 4:
			((Four)context).addImage(textImage);
			break;
		case 5:
			((Five)context).addImage(textImage);
			break;
		case 6:
			((Six)context).addImage(textImage);
			break;
		case 7:
			((Seven)context).addImage(textImage);
			break;
		default:
			break;
		}
	}
	/**
	 * Last rendered bitmap; null until OK has rendered one.
	 */
	public Bitmap getTextImage()
	{
		return textImage;
	}
	private void initTextDialogComponent() {
		editText = (EditText)findViewById(R.id.edittext);
		ok = (ImageButton)findViewById(R.id.ok);
		ok.setOnClickListener(this);
		
		cancel = (ImageButton)findViewById(R.id.cancel);
		cancel.setOnClickListener(this);
		
        gridview = (GridView)findViewById(R.id.gridview);
        
        bold_txt = (ImageButton)findViewById(R.id.bold_txt);
        bold_txt.setOnClickListener(this);
        
        italic_txt = (ImageButton)findViewById(R.id.italic_txt);
        italic_txt.setOnClickListener(this);
        
        bold_italic_txt = (ImageButton)findViewById(R.id.bold_italic_txt);
        bold_italic_txt.setOnClickListener(this);
        
        nothing_txt = (ImageButton)findViewById(R.id.nothing_txt);
        nothing_txt.setOnClickListener(this);
        
        color_txt = (ImageButton)findViewById(R.id.color_btn);
        color_txt.setOnClickListener(this);
        
        small_font = (ImageButton)findViewById(R.id.small_font);
        small_font.setOnClickListener(this);
        
        big_font = (ImageButton)findViewById(R.id.big_font);
        big_font.setOnClickListener(this);
        
        font_size_display = (TextView)findViewById(R.id.font_size_no);
        // Shows the starting size in whole pixels, the same unit the size buttons step in.
        int txtSize = (int) editText.getTextSize();
        font_size_display.setText(""+txtSize);
	}
}
