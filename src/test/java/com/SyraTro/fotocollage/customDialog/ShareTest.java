package com.SyraTro.fotocollage.customDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.SyraTro.fotocollage.Host;
import com.SyraTro.fotocollage.grids.Single;
import com.SyraTro.fotocollage.grids.Two;
import com.SyraTro.fotocollage.utils.SaveFinalImageBitmap;
import com.SyraTro.main.gridcollage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Job 10: the provider grid, the system chooser with the saved file, and posts via SocialAuth. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

	@Test
	public void shareOnAnUnsavedCollageSavesAndTheChooserCarriesTheFile() {
		// displaytab 1 with position 1 is Two's first page.
		Two two = Robolectric.buildActivity(Two.class,
				new Intent().putExtra("displaytab", 1).putExtra("position", 1)).setup().get();
		Host.idle();
		Dialog share = openShare(two);
		GridView grid = share.findViewById(R.id.gridView1);
		// The grid is expected to hold exactly Twitter and LinkedIn, in that order.
		assertEquals(2, grid.getChildCount());
		assertEquals("Twitter", title(grid, 0));
		assertEquals("Linkedin", title(grid, 1));

		// The collage has not been saved, so this click has to save it before the chooser can
		// carry a file.
		share.findViewById(R.id.butt).performClick();
		Intent chooser = shadowOf(two).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream is a file URI, so its path can be decoded straight from disk.
		assertEquals("file", stream.getScheme());
		Bitmap saved = BitmapFactory.decodeFile(stream.getPath());
		View page = ((ViewFlipper) two.findViewById(R.id.view_flipper)).getCurrentView();
		// Matching the page's size shows that the saved file is a rendering of the shown page.
		assertEquals(page.getWidth(), saved.getWidth());
		assertEquals(page.getHeight(), saved.getHeight());
	}

	/** Also issue 7 item 3: a saved Single hands DialogContent its own page, not a stale bitmap. */
	@Test
	public void fromASavedSingleTwitterPostsPageAndMessageAndLinkedInTheStatus() throws Exception {
		Single single = Robolectric.buildActivity(Single.class).setup().get();
		Host.idle();
		// What an earlier screen's save would have left behind.
		SaveFinalImageBitmap.getInstance().setFirstBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		single.findViewById(R.id.save).performClick();
		View page = single.findViewById(R.id.galleryImageLayout);

		Dialog content = connect(single, 0);
		Bitmap preview = ((BitmapDrawable) ((ImageView) content.findViewById(R.id.sharedialog_imageView))
				.getDrawable()).getBitmap();
		// Matching the page's size rules out the planted 1x1 bitmap.
		assertEquals(page.getWidth(), preview.getWidth());
		assertEquals(page.getHeight(), preview.getHeight());
		post(content, "Hello twitter");
		File twitter = new File(single.getFilesDir(), "socialauth/twitter");
		// startsWith, followed by a space, allows for text added after the user's message.
		assertTrue(read(new File(twitter, "message.txt")).startsWith("Hello twitter "));
		// icon.png holds the uploaded image; its width must equal the page's.
		Bitmap uploaded = BitmapFactory.decodeFile(new File(twitter, "icon.png").getPath());
		assertEquals(page.getWidth(), uploaded.getWidth());
		assertEquals("Status Updated on twitter", ShadowToast.getTextOfLatestToast());

		// Row 1 of the provider grid is LinkedIn.
		post(connect(single, 1), "Hello linkedin");
		File linkedin = new File(single.getFilesDir(), "socialauth/linkedin");
		assertTrue(read(new File(linkedin, "status.txt")).startsWith("Hello linkedin "));
		assertEquals("Message posted on linkedin", ShadowToast.getTextOfLatestToast());
	}

	/** Issue 18: a LinkedIn post that fails closes the wait and tells the user. */
	@Test
	public void aFailedLinkedInPostClosesTheWaitAndSaysSo() throws Exception {
		Two two = Robolectric.buildActivity(Two.class,
				new Intent().putExtra("displaytab", 1).putExtra("position", 1)).setup().get();
		Host.idle();
		// A file where the stand-in keeps the posts, so the post cannot be written.
		assertTrue(new File(two.getFilesDir(), "socialauth").createNewFile());
		Dialog content = connect(two, 1);
		// The toast count is taken before posting, so exactly one new toast must follow the
		// failure.
		int toasts = ShadowToast.shownToastCount();
		post(content, "Hello linkedin");
		// The latest dialog must be the progress dialog of the post, already dismissed.
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		assertFalse(wait.isShowing());
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
	}

	private static Dialog openShare(Activity screen) {
		screen.findViewById(R.id.share).performClick();
		Host.idle();
		// The latest dialog after the click must be a ShareDialog.
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share instanceof ShareDialog);
		return share;
	}

	private static String title(GridView grid, int i) {
		// Reads the title text of the grid's child i.
		return ((TextView) grid.getChildAt(i).findViewById(R.id.sharedialog_grid_item_title)).getText()
				.toString();
	}

	/** Taps the provider's row; the stand-in connects at once and DialogContent opens. */
	private static Dialog connect(Activity screen, int provider) {
		GridView grid = openShare(screen).findViewById(R.id.gridView1);
		grid.getChildAt(provider).findViewById(R.id.shareDialog_grid_layout).performClick();
		Host.idle();
		Dialog content = ShadowDialog.getLatestDialog();
		assertTrue(content instanceof DialogContent);
		return content;
	}

	private static void post(Dialog content, String message) {
		((EditText) content.findViewById(R.id.sharedialog_edit_text)).setText(message);
		content.findViewById(R.id.sharedialog_post_button).performClick();
		Host.idle();
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
