/*
 * Walks the app's screens in a single Robolectric test. Each pass resolves an intent to its
 * activity class, builds and resumes that activity, and drains the main looper. It then draws the
 * window's decor view into a bitmap written as a PNG. Finally it advances the clock and follows
 * whichever activity the screen started, ending when a screen starts none.
 */
package lordatia.formeneditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would (mvn -B test -Dtest=Launch): the manifest's launcher activity,
 * then each activity the last one asks for, printing each screen's name and saving it as target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // The cast is unchecked because Class.forName only yields Class<?>.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + screen.getName());
            View root = activity.getWindow().getDecorView();
            // Setup and idle have laid out the decor view, so its size is known; a zero width or
            // height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/" + screen.getSimpleName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Four seconds covers the Splash delay that SplashTest checks; without it
            // getNextStartedActivity would still be null and the walk would stop at the splash.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
