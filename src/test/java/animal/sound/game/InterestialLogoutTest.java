package animal.sound.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InterestialLogoutTest {

    @Test
    public void failedAdLoadClosesTheScreen() {
        ActivityController<InterestialLogout> controller = Robolectric.buildActivity(InterestialLogout.class).setup();
        InterestialLogout activity = controller.get();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        // As the system does after finish(); the pause cancels the 5 s timeout.
        controller.pause().stop().destroy();
    }
}
