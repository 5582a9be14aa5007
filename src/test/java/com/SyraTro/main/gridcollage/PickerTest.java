/*
 * Builds the two layout pickers and checks that each ratio button resizes the grid's thumbnails.
 * It also checks that tapping a thumbnail starts the right grid screen with a one-based position
 * and the ratio's tab. assertOpens taps a cell and reads the started Intent, and thumbnail reads
 * the layout params of a freshly built first cell.
 */
package com.SyraTro.main.gridcollage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.SyraTro.fotocollage.grids.Five;
import com.SyraTro.fotocollage.grids.Four;
import com.SyraTro.fotocollage.grids.Seven;
import com.SyraTro.fotocollage.grids.Six;
import com.SyraTro.fotocollage.grids.Three;
import com.SyraTro.fotocollage.grids.Two;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

	/** The ratio buttons in tab order (tab 1 is 1:1) with each one's height / width. */
	private static final int[][] RATIOS = { { R.id.btn_1to1, 1, 1 }, { R.id.btn_4to3, 3, 4 },
			{ R.id.btn_3to4, 4, 3 }, { R.id.btn_7to5, 5, 7 }, { R.id.btn_5to7, 7, 5 },
			{ R.id.btn_3to2, 2, 3 }, { R.id.btn_2to3, 3, 2 }, { R.id.btn_5to3, 3, 5 },
			{ R.id.btn_3to5, 5, 3 }, { R.id.btn_16to9, 9, 16 }, { R.id.btn_9to16, 16, 9 } };

	@Test
	public void picker2to4ResizesAndOpensTwoThreeFourAtTheIndexEdges() {
		Activity picker = Robolectric.buildActivity(Activity2to4.class).setup().get();
		GridView grid = picker.findViewById(R.id.commongrid);
		assertEquals(20, grid.getAdapter().getCount());
		picker.findViewById(R.id.btn_5to3).performClick();
		// Integer maths: an 80 pixel cell gives 80 * 3 / 5 = 48.
		assertEquals(thumbnail(grid).width * 3 / 5, thumbnail(grid).height);
		// Twenty layouts: indices 0 to 5 open Two, 6 to 13 Three and 14 to 19 Four, and the taps
		// hit both ends of each range; 5:3 is the eighth entry in RATIOS.
		Object[][] taps = { { 0, Two.class }, { 5, Two.class }, { 6, Three.class },
				{ 13, Three.class }, { 14, Four.class }, { 19, Four.class } };
		for (Object[] tap : taps) {
			assertOpens(picker, grid, (Integer) tap[0], (Class<?>) tap[1], 8);
		}
	}

	@Test
	public void picker5to7ResizesAndOpensFiveSixSevenAtTheIndexEdges() {
		Activity picker = Robolectric.buildActivity(Activity5to7.class).setup().get();
		GridView grid = picker.findViewById(R.id.commongrid);
		assertEquals(16, grid.getAdapter().getCount());
		picker.findViewById(R.id.btn_3to2).performClick();
		assertEquals(thumbnail(grid).width * 2 / 3, thumbnail(grid).height);
		// Sixteen layouts: 0 to 6 open Five, 7 to 12 Six and 13 to 15 Seven; 3:2 is the sixth tab.
		Object[][] taps = { { 0, Five.class }, { 6, Five.class }, { 7, Six.class },
				{ 12, Six.class }, { 13, Seven.class }, { 15, Seven.class } };
		for (Object[] tap : taps) {
			assertOpens(picker, grid, (Integer) tap[0], (Class<?>) tap[1], 6);
		}
	}

	/** Each ratio button, pressed last to first so 1:1 comes after the others, sets its tab and height. */
	@Test
	public void everyRatioButtonSetsItsTabAndTruncatedHeightInBothPickers() {
		for (Class<? extends Activity> type : List.of(Activity2to4.class, Activity5to7.class)) {
			Activity picker = Robolectric.buildActivity(type).setup().get();
			GridView grid = picker.findViewById(R.id.commongrid);
			int width = thumbnail(grid).width;
			// The expected 80 relies on Robolectric's default screen, 320 pixels wide.
			assertEquals("320px screen", 80, width);
			for (int tab = RATIOS.length; tab >= 1; tab--) {
				int[] ratio = RATIOS[tab - 1];
				picker.findViewById(ratio[0]).performClick();
				assertEquals(type.getSimpleName() + " tab " + tab, width, thumbnail(grid).width);
				// Heights truncate: 80 * 5 / 7 = 57 for 7:5 and 80 * 9 / 16 = 45 for 16:9.
				assertEquals(type.getSimpleName() + " tab " + tab, width * ratio[1] / ratio[2],
						thumbnail(grid).height);
				// Index 0 always opens each picker's first screen, now with this button's tab.
				assertOpens(picker, grid, 0, type == Activity2to4.class ? Two.class : Five.class, tab);
			}
		}
	}

	private static ViewGroup.LayoutParams thumbnail(GridView grid) {
		// With no view to recycle, getView builds a new cell, so its params reflect the ratio
		// chosen last.
		return grid.getAdapter().getView(0, null, grid).getLayoutParams();
	}

	private static void assertOpens(Activity picker, GridView grid, int index, Class<?> screen, int tab) {
		// The cell passed in is a fresh one, not the grid's own child, and the index serves as
		// both position and id.
		grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
		Intent started = shadowOf(picker).getNextStartedActivity();
		String what = "index " + index;
		assertEquals(what, screen.getName(), started.getComponent().getClassName());
		// Positions passed on are one-based, so index 0 starts the screen with position 1.
		assertEquals(what, index + 1, started.getIntExtra("position", -1));
		assertEquals(what, tab, started.getIntExtra("displaytab", -1));
	}
}
