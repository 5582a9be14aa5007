/*
 * Matches this package's launcher entries against the activity property and starts the match with
 * that same Intent. print walks the view tree depth first, and the decor view is drawn into a
 * bitmap for the PNG. With no match the test throws instead of passing.
 */
package com.SyraTro.main.gridcollage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts one launcher entry as the phone's launcher would:
 * mvn -q test -Dtest=Start -Dactivity=Activity2to4 (or Activity5to7, Single).
 * Prints the visible views and writes target/NAME.png. Surefire's default patterns skip this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		String name = System.getProperty("activity", "Activity2to4");
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0)) {
			String cls = info.activityInfo.name;
			// Accepts a full class name, or a simple one that follows a dot; the dot keeps
			// Activity2to4 from matching a class whose name merely ends in those letters.
			if (cls.equals(name) || cls.endsWith("." + name)) {
				Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, cls);
				@SuppressWarnings("unchecked")
				Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(cls);
				Activity activity = Robolectric.buildActivity(type, intent).setup().get();
				View root = activity.getWindow().getDecorView();
				print(root, "");
				// The bitmap takes the decor view's size after setup has laid it out, and draw
				// paints the view and its children into it.
				Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
				root.draw(new Canvas(shot));
				String file = "target/" + name + ".png";
				try (FileOutputStream out = new FileOutputStream(file)) {
					shot.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("screen written to " + file);
				return;
			}
		}
		throw new IllegalArgumentException("no launcher entry " + name);
	}

	private static void print(View view, String indent) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		Rect bounds = new Rect();
		view.getGlobalVisibleRect(bounds);
		// A view without an id reports -1 (View.NO_ID), so it prints no name.
		String id = view.getId() > 0 ? safeName(view) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + " " + bounds.toShortString());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}

	private static String safeName(View view) {
		try {
			// Ids that are not resources, such as generated ones, make getResourceEntryName throw,
			// so the raw number is printed instead.
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return "#" + view.getId();
		}
	}
}
