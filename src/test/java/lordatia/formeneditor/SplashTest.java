/*
 * Checks the splash timing on Robolectric's paused main looper. Nothing is started right after
 * setup, and the main screen's intent appears only once the clock advances 4000 ms.
 */
package lordatia.formeneditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensTheMainScreenAfterFourSecondsAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Null here shows the next screen is scheduled for later rather than started during
        // onCreate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SuitOpen_Men_Blazer_Photo_Suit.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
