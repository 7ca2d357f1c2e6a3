/*
 * Resolves the launcher activity from the package manager rather than naming a class, then runs it
 * through Robolectric's full lifecycle until its window is visible. It walks the window's view
 * tree, printing every non-empty text, and renders the decor view into a bitmap that it saves as a
 * PNG. Native graphics mode makes the draw call produce real pixels instead of an empty image.
 */
package in.bravalix.geofacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, from the manifest's launcher activity; prints the texts on its
 * screen and saves a picture of it to target/start.png. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns the manifest's MAIN/LAUNCHER intent. If no activity
		// declares it, the result is null and the next line fails.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, postCreate and resume. visible() then attaches the window,
		// so the decor view is measured and laid out and has a non-zero size for the bitmap.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
		View screen = activity.getWindow().getDecorView();
		System.out.println("Started " + launcher.getName());
		printTexts(screen);
		// The size comes from layout; a zero width or height makes createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and a missing target folder makes
		// FileOutputStream throw.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start.png");
	}

	/**
	 * Prints depth-first in tree order. Buttons extend TextView, so their labels are printed too.
	 */
	static void printTexts(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
