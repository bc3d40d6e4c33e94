/*
 * Tests that the InterestialLogout screen closes itself in two cases. In the first, no
 * interstitial ad is shown before its timeout, and the screen then finishes and moves its task to
 * the back. In the second, the screen is resumed after a pause.
 */
package animal.sound.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InterestialLogoutTest {

    @Test
    public void adNotShownWithinFiveSecondsClosesTheScreen() throws InterruptedException {
        // No ad server answers here, so the ad neither loads nor fails: the timeout decides.
        ActivityController<InterestialLogout> controller = Robolectric.buildActivity(InterestialLogout.class).setup();
        InterestialLogout activity = controller.get();
        assertFalse(activity.isFinishing());
        // Waits in real time, up to 10 s in 100 ms sleeps, and idles the main looper after each
        // sleep so callbacks posted in the meantime run. The loop stops as soon as the screen is
        // finishing, and the cap makes a missed timeout fail instead of hanging.
        for (int waited = 0; waited < 10000 && !activity.isFinishing(); waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        controller.pause().stop().destroy();
    }

    @Test
    public void resumeAfterPauseClosesTheScreen() {
        ActivityController<InterestialLogout> controller = Robolectric.buildActivity(InterestialLogout.class).setup();
        // Coming back to the screen after a pause is enough to make it finish.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
