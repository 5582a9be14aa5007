/*
 * Lists 16 layout thumbnails in a grid and, when one is tapped, starts Five, Six or Seven
 * depending on the tapped position. onCreate measures the screen width and wires the grid and
 * eleven aspect buttons, then getDisplayWidth sets a square thumbnail size before the first
 * adapter. An aspect button stores its displayTab code and recomputes only the height from the
 * fixed width, then swaps in a new adapter. A tap forwards displayTab and the position plus one as
 * Intent extras.
 */
package com.SyraTro.main.gridcollage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.SyraTro.fotocollage.customadapter.ImageAdapter;
import com.SyraTro.fotocollage.grids.Five;
import com.SyraTro.fotocollage.grids.Seven;
import com.SyraTro.fotocollage.grids.Six;

public class Activity5to7 extends Activity implements View.OnClickListener {
	
	/**
	 * Indices 0–6 are the grid5 drawables, 7–12 grid6 and 13–15 grid7, and the click listener's
	 * bounds 7, 13 and 16 depend on this order.
	 */
	private Integer[] grids={
			R.drawable.grid5_1,R.drawable.grid5_2,R.drawable.grid5_3,R.drawable.grid5_4,
			R.drawable.grid5_5,R.drawable.grid5_6,R.drawable.grid5_7,R.drawable.grid6_1,
			R.drawable.grid6_2,R.drawable.grid6_3,R.drawable.grid6_4,R.drawable.grid6_5,
			R.drawable.grid6_6,R.drawable.grid7_1,R.drawable.grid7_2,R.drawable.grid7_3,
			};
	
	private GridView gridView;
	private int imageWidth;
	/**
	 * Derived from imageWidth by each aspect button; only getDisplayWidth makes it equal to the
	 * width again.
	 */
	private int imageHieght;
	/**
	 * Holds 1 for square or 2–11 for the chosen aspect button, and is read when a thumbnail is
	 * tapped.
	 */
	private int displayTab;
	private int screenWidth;
	private ImageButton btn_1to1;
	private ImageButton btn_4to3;
	private ImageButton btn_3to4;
	private ImageButton btn_7to5;
	private ImageButton btn_5to7;
	private ImageButton btn_3to2;
	private ImageButton btn_2to3;
	private ImageButton btn_5to3;
	private ImageButton btn_3to5;
	private ImageButton btn_16to9;
	private ImageButton btn_9to16;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated layout must contain commongrid and all eleven button ids, because
		// initComponent dereferences each lookup at once.
		setContentView(R.layout.activity5to9);
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
         // Assigns gridView, so it has to precede the setAdapter call below.
         initComponent();
		 // Gives the thumbnails their starting square size and displayTab 1 before the adapter
		 // reads them.
		 getDisplayWidth();
		 gridView.setAdapter(new ImageAdapter(this, grids, screenWidth, imageWidth,imageHieght));
		 gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The position extra counts across the whole array, e.g. position 7, the first
					// grid6 entry, reaches Six as 8.
					if (position < 7) {
						Intent intent = new Intent(Activity5to7.this,
								Five.class);
						intent.putExtra("displaytab", displayTab);
						intent.putExtra("position", position + 1);
						startActivity(intent);
					} else if (position < 13) {
						Intent intent = new Intent(Activity5to7.this, Six.class);
						intent.putExtra("displaytab", displayTab);
						intent.putExtra("position", position + 1);
						startActivity(intent);
					} else if (position < 16) {
						Intent intent = new Intent(Activity5to7.this,
								Seven.class);
						intent.putExtra("displaytab", displayTab);
						intent.putExtra("position", position + 1);
						startActivity(intent);
					}
				}

			});
	}


	
	/**
	 * Chooses 80, 140 or 200 px squares for widths under 324, under 735 or larger; a 1080 px
	 * screen lands in the last band and gets 200x200.
	 */
	private void getDisplayWidth(){
		 displayTab=1;
		 if(screenWidth<324){
			 imageWidth=80;
			 imageHieght=80;
		 }else if(screenWidth<735){
			 imageWidth=140;
			 imageHieght=140;
		 }else{
			 imageWidth=200;
			 imageHieght=200;
		 }
	}
	
	//initialization of compoments
		private void initComponent() {
			gridView=(GridView)findViewById(R.id.commongrid);
			btn_1to1=(ImageButton)findViewById(R.id.btn_1to1);
	        btn_1to1.setOnClickListener(this);
	        
	        btn_4to3=(ImageButton)findViewById(R.id.btn_4to3);
	        btn_4to3.setOnClickListener(this);
	        
	        btn_3to4=(ImageButton)findViewById(R.id.btn_3to4);
	        btn_3to4.setOnClickListener(this);
	        
	        btn_7to5=(ImageButton)findViewById(R.id.btn_7to5);
	        btn_7to5.setOnClickListener(this);
	        
	        btn_5to7=(ImageButton)findViewById(R.id.btn_5to7);
	        btn_5to7.setOnClickListener(this);
	        
	        btn_3to2=(ImageButton)findViewById(R.id.btn_3to2);
	        btn_3to2.setOnClickListener(this);
	        
	        btn_2to3=(ImageButton)findViewById(R.id.btn_2to3);
	        btn_2to3.setOnClickListener(this);
	        
	        btn_5to3=(ImageButton)findViewById(R.id.btn_5to3);
	        btn_5to3.setOnClickListener(this);
	        
	        btn_3to5=(ImageButton)findViewById(R.id.btn_3to5);
	        btn_3to5.setOnClickListener(this);
	        
	        btn_16to9=(ImageButton)findViewById(R.id.btn_16to9);
	        btn_16to9.setOnClickListener(this);
	        
	        btn_9to16=(ImageButton)findViewById(R.id.btn_9to16);
	        btn_9to16.setOnClickListener(this);
			
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_1to1:{
				// Returns to the square size and displayTab 1 instead of deriving a height from a
				// ratio.
				getDisplayWidth();
				break;
			 }
			 case R.id.btn_4to3:{
				 displayTab=2;
				 imageHieght=imageWidth*3/4;
				 
				break;
			 }
			 case R.id.btn_3to4:{
				 displayTab=3;
				 imageHieght=imageWidth*4/3;
				 
				break;
			 }
			 case R.id.btn_7to5:{
				 displayTab=4;
				 // Integer arithmetic truncates, e.g. width 200 gives 1000/7 = 142.
				 imageHieght=imageWidth*5/7;
				 
				break;
			 }
			 case R.id.btn_5to7:{
				 displayTab=5;
				 // Taller than wide, e.g. width 200 gives 1400/5 = 280.
				 imageHieght=imageWidth*7/5;
				 
				break;
			 }
			 case R.id.btn_3to2:{
				 displayTab=6;
				 imageHieght=imageWidth*2/3;
				 
				break;
			 }
			 case R.id.btn_2to3:{
				 displayTab=7;
				 imageHieght=imageWidth*3/2;
				 
				break;
			 }
			 case R.id.btn_5to3:{
				 displayTab=8;
				 imageHieght=imageWidth*3/5;
				 
				break;
			 }
			 case R.id.btn_3to5:{
				 displayTab=9;
				 imageHieght=imageWidth*5/3;
				 
				break;
			 }
			 case R.id.btn_16to9:{
				 displayTab=10;
				 imageHieght=imageWidth*9/16;
				 
				break;
			 }
			 case R.id.btn_9to16:{
				 displayTab=11;
				 // Width 80 gives 1280/9 = 142, and this is the tallest of the ratios.
				 imageHieght=imageWidth*16/9;
				 
				break;
			 }
			  default:
				break;
			 }
			// Called for every click, even an unmatched id, so the grid always rebuilds with the
			// current fields.
			SetAdapter();
		}

		/**
		 * A new ImageAdapter is needed because the width and height are handed over when the
		 * adapter is constructed.
		 */
		private void SetAdapter() {
			gridView.setAdapter(new ImageAdapter(this, grids, screenWidth, imageWidth,imageHieght));
		}
	
}
