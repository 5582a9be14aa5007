/*
 * Shows a grid of 20 layout thumbnails and, on a tap, starts the Two, Three or Four activity,
 * chosen by the tapped position. onCreate reads the screen width and binds the views, then
 * getDisplayWidth picks a square thumbnail size from that width before the first adapter is built.
 * Each aspect button sets displayTab and derives a new thumbnail height from the unchanged width,
 * then rebuilds the adapter. A tap passes the current displayTab and the 1-based position to the
 * started activity as Intent extras.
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
import com.SyraTro.fotocollage.grids.Four;
import com.SyraTro.fotocollage.grids.Three;
import com.SyraTro.fotocollage.grids.Two;

public class Activity2to4 extends Activity implements View.OnClickListener {

	/**
	 * Order matters: indices 0–5 hold the grid2 drawables, 6–13 grid3 and 14–19 grid4, matching
	 * the position bounds in the item click listener, so adding or moving entries means changing
	 * those bounds too.
	 */
	private Integer[] grids = { R.drawable.grid2_1, R.drawable.grid2_2,
			R.drawable.grid2_3, R.drawable.grid2_4, R.drawable.grid2_5,
			R.drawable.grid2_6, R.drawable.grid3_1, R.drawable.grid3_2,
			R.drawable.grid3_3, R.drawable.grid3_4, R.drawable.grid3_5,
			R.drawable.grid3_6, R.drawable.grid3_7, R.drawable.grid3_8,
			R.drawable.grid4_1, R.drawable.grid4_2, R.drawable.grid4_3,
			R.drawable.grid4_4, R.drawable.grid4_5, R.drawable.grid4_6 };

	private GridView gridView;
	/**
	 * Set only by getDisplayWidth from the screen width band; the aspect buttons never change it,
	 * so repeated taps do not compound.
	 */
	private int imageWidth;
	private int imageHieght;
	/**
	 * 1 means square thumbnails and 2–11 name the aspect buttons; it travels as the "displaytab"
	 * extra to the started activity.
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
		setContentView(R.layout.activity2to4);

		Display display = getWindowManager().getDefaultDisplay();
		// Read once here; later aspect changes reuse this width rather than measuring again.
		screenWidth = display.getWidth();

		// display size
		initComponent();
		// Must run before the adapter is built so the first thumbnails get a nonzero size and
		// displayTab starts at 1.
		getDisplayWidth();

		gridView.setAdapter(new ImageAdapter(this, grids, screenWidth,
				imageWidth, imageHieght));
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position extra is the overall index plus one, not an index within the group,
				// e.g. position 6 (the first grid3 entry) opens Three with position 7.
				if (position < 6) {
					Intent intent = new Intent(Activity2to4.this, Two.class);
					intent.putExtra("displaytab", displayTab);
					intent.putExtra("position", position + 1);
					startActivity(intent);
				} else if (position < 14) {
					Intent intent = new Intent(Activity2to4.this, Three.class);
					intent.putExtra("displaytab", displayTab);
					intent.putExtra("position", position + 1);
					startActivity(intent);
				} else if (position < 20) {
					Intent intent = new Intent(Activity2to4.this, Four.class);
					intent.putExtra("displaytab", displayTab);
					intent.putExtra("position", position + 1);
					startActivity(intent);
				}
			}

		});
	}

	/**
	 * Resets displayTab to 1 and picks a square size by width band: under 324 px gives 80, under
	 * 735 gives 140, and anything wider gives 200, so a 720 px screen gets 140x140.
	 */
	private void getDisplayWidth() {
		displayTab = 1;
		if (screenWidth < 324) {
			imageWidth = 80;
			imageHieght = 80;
		} else if (screenWidth < 735) {
			imageWidth = 140;
			imageHieght = 140;
		} else {
			imageWidth = 200;
			imageHieght = 200;
		}
	}

	// initialization of compoments
	private void initComponent() {
		gridView = (GridView) findViewById(R.id.commongrid);
		btn_1to1 = (ImageButton) findViewById(R.id.btn_1to1);
		btn_1to1.setOnClickListener(this);

		btn_4to3 = (ImageButton) findViewById(R.id.btn_4to3);
		btn_4to3.setOnClickListener(this);

		btn_3to4 = (ImageButton) findViewById(R.id.btn_3to4);
		btn_3to4.setOnClickListener(this);

		btn_7to5 = (ImageButton) findViewById(R.id.btn_7to5);
		btn_7to5.setOnClickListener(this);

		btn_5to7 = (ImageButton) findViewById(R.id.btn_5to7);
		btn_5to7.setOnClickListener(this);

		btn_3to2 = (ImageButton) findViewById(R.id.btn_3to2);
		btn_3to2.setOnClickListener(this);

		btn_2to3 = (ImageButton) findViewById(R.id.btn_2to3);
		btn_2to3.setOnClickListener(this);

		btn_5to3 = (ImageButton) findViewById(R.id.btn_5to3);
		btn_5to3.setOnClickListener(this);

		btn_3to5 = (ImageButton) findViewById(R.id.btn_3to5);
		btn_3to5.setOnClickListener(this);

		btn_16to9 = (ImageButton) findViewById(R.id.btn_16to9);
		btn_16to9.setOnClickListener(this);

		btn_9to16 = (ImageButton) findViewById(R.id.btn_9to16);
		btn_9to16.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_1to1: {
			// The 1:1 button reuses the initial sizing, which also restores the square height
			// after an earlier aspect choice.
			getDisplayWidth();
			break;
		}
		case R.id.btn_4to3: {
			displayTab = 2;
			// The multiplication happens before the integer division, so the result truncates
			// once, e.g. width 140 gives 140*3/4 = 105.
			imageHieght = imageWidth * 3 / 4;

			break;
		}
		case R.id.btn_3to4: {
			displayTab = 3;
			imageHieght = imageWidth * 4 / 3;

			break;
		}
		case R.id.btn_7to5: {
			displayTab = 4;
			imageHieght = imageWidth * 5 / 7;

			break;
		}
		case R.id.btn_5to7: {
			displayTab = 5;
			imageHieght = imageWidth * 7 / 5;

			break;
		}
		case R.id.btn_3to2: {
			displayTab = 6;
			imageHieght = imageWidth * 2 / 3;

			break;
		}
		case R.id.btn_2to3: {
			displayTab = 7;
			imageHieght = imageWidth * 3 / 2;

			break;
		}
		case R.id.btn_5to3: {
			displayTab = 8;
			imageHieght = imageWidth * 3 / 5;

			break;
		}
		case R.id.btn_3to5: {
			displayTab = 9;
			imageHieght = imageWidth * 5 / 3;

			break;
		}
		case R.id.btn_16to9: {
			displayTab = 10;
			// Truncates, e.g. width 140 gives 1260/16 = 78.
			imageHieght = imageWidth * 9 / 16;

			break;
		}
		case R.id.btn_9to16: {
			displayTab = 11;
			imageHieght = imageWidth * 16 / 9;

			break;
		}
		default:
			break;
		}
		// Runs after every click, even an unmatched id, and installs a fresh adapter so the grid
		// lays out again at the new height.
		SetAdapter();
	}

	/**
	 * Replaces the grid's adapter with one built from the current width and height fields.
	 */
	private void SetAdapter() {
		gridView.setAdapter(new ImageAdapter(this, grids, screenWidth,
				imageWidth, imageHieght));
	}
}
