/*
 * Launches the app under Robolectric on a fixed 360 x 640 dp, medium-density screen and saves its
 * first screen as a PNG. The single test finds the launcher activity through the package manager
 * rather than naming a class, builds it with the launcher intent, and then drains the main looper
 * for about a second so that queued work reaches the views. Finally it draws the decor view into a
 * bitmap and writes it out; native graphics mode is what lets the drawing produce real pixels.
 */
package com.ixlefen.iwhats;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the application and the launcher activity that the manifest declares, and
 * writes the first screen to target/screenshots/start.png. Run with `mvn -B verify -Dtest=StartScreenshot`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartScreenshot {

    @Test
    public void startAndScreenshot() throws Exception {
        // The intent is limited to the app's own package, so resolution can only find an activity
        // that this manifest declares.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", launcher);
        // asSubclass throws ClassCastException if the declared class is not an Activity, which
        // fails the run instead of building the wrong type.
        Class<? extends Activity> activityClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        // Let the first screen's background loads (the database) finish and show.
        for (int i = 0; i < 50; i++) {
            // Fifty rounds of 20 ms give background threads about one second of real time, and
            // idling after each sleep runs whatever they posted to the main thread in the
            // meantime.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the line at the end also prints.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // mkdirs creates the folder relative to the working directory on the first run; its result
        // is ignored, so a folder that already exists is fine.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("start screen: " + out.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
