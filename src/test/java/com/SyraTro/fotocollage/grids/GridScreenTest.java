package com.SyraTro.fotocollage.grids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.SyraTro.fotocollage.Host;
import com.SyraTro.main.gridcollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridScreenTest {

	@Test
	public void tappedSlotGetsTheEditedGalleryPhoto() throws Exception {
		Intent intent = new Intent().putExtra("displaytab", 2).putExtra("position", 9);
		Three three = Robolectric.buildActivity(Three.class, intent).setup().get();
		ImageView slot = three.findViewById(R.id.imageView32);
		Host.tap(slot);
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_l).performClick();
		Host.pickFromGallery(three, Host.galleryPhoto(40, 30, Color.RED));
		assertNotNull(slot.getDrawable());
		assertEquals(40, slot.getDrawable().getIntrinsicWidth());
	}
}
