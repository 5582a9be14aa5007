// Stand-in for SocialAuth's Android SocialAuthAdapter (the library is served by no registry),
// with only the members the app calls. It signs nobody in and makes no network call: authorize
// connects at once, and posts are kept under getFilesDir()/socialauth/<provider>/ (status.txt,
// or message.txt plus the image for an upload) where they can be read back.
package org.brickred.socialauth.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SocialAuthAdapter {

	public enum Provider {
		TWITTER, LINKEDIN, FOURSQUARE, FLICKR;

		// The app shows and compares provider names in lower case.
		@Override
		public String toString() {
			return name().toLowerCase(java.util.Locale.US);
		}
	}

	private DialogListener listener;
	private Context context;
	private Provider provider;

	public SocialAuthAdapter(DialogListener listener) {
		this.listener = listener;
	}

	// No sign-in page opens here, so there is nothing to call back to.
	public void addCallBack(Provider provider, String url) {
	}

	public void authorize(Context context, Provider provider) {
		this.context = context;
		this.provider = provider;
		Bundle values = new Bundle();
		values.putString("provider", provider.toString());
		listener.onComplete(values);
	}

	/**
	 * shareAll is ignored and the post goes only to the provider from the last authorize call,
	 * whereas SocialAuth posts to every connected provider when it is true.
	 */
	public void updateStatus(String message, SocialAuthListener<Integer> listener, boolean shareAll) {
		post(message, "status.txt", null, null, 0, listener);
	}

	public void uploadImageAsync(String message, String fileName, Bitmap bitmap, int quality,
			SocialAuthListener<Integer> listener) throws Exception {
		if (bitmap == null) {
			listener.onError(new SocialAuthError("no image to upload", null));
			return;
		}
		post(message, "message.txt", fileName, bitmap, quality, listener);
	}

	// Runs on the caller's thread, so the listener is called before this returns.
	private void post(String message, String textName, String imageName, Bitmap bitmap,
			int quality, SocialAuthListener<Integer> listener) {
		if (provider == null) {
			listener.onError(new SocialAuthError("not authorized", null));
			return;
		}
		File dir = new File(context.getFilesDir(), "socialauth/" + provider);
		try {
			if (!dir.isDirectory() && !dir.mkdirs()) {
				throw new IOException("cannot create " + dir);
			}
			write(new File(dir, textName), message, null, 0);
			if (bitmap != null) {
				write(new File(dir, imageName), null, bitmap, quality);
			}
		} catch (IOException e) {
			listener.onError(new SocialAuthError("cannot post", e));
			return;
		}
		// Always reports 200, whereas the library passes on the provider's response status.
		listener.onExecute(provider.toString(), 200);
	}

	private static void write(File file, String text, Bitmap bitmap, int quality)
			throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			if (bitmap == null) {
				out.write(String.valueOf(text).getBytes("UTF-8"));
			} else if (!bitmap.compress(file.getName().toLowerCase(java.util.Locale.US)
					.endsWith(".png") ? Bitmap.CompressFormat.PNG
					: Bitmap.CompressFormat.JPEG, quality, out)) {
				throw new IOException("cannot compress " + file);
			}
		} finally {
			out.close();
		}
	}
}
