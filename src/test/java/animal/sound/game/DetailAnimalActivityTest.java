/*
 * Robolectric tests for the detail screen, which receives an animal name in the "category" extra
 * and shows that animal's picture and label and plays its sounds. start builds the screen with
 * that extra. open also clicks both sound buttons so the shadows of its two sound pools record
 * playbacks. raw looks up clip ids by name, and the pools are read by reflection through
 * MainActivityTest.soundPool. Every test also covers each name in MainActivityTest.ANIMALS, an
 * unknown name, or teardown after leaving the screen.
 */
package animal.sound.game;

import static animal.sound.game.MainActivityTest.ANIMALS;
import static animal.sound.game.MainActivityTest.soundPool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.PlayerBase;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DetailAnimalActivityTest {

    @Before
    public void pauseFrames() {
        // The screen's animators never end: without this, every frame advances the clock forever.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so its views exist and
     * any animators started in those steps are already running when the controller is returned.
     */
    private static ActivityController<DetailAnimalActivity> start(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailAnimalActivity.class)
                .putExtra("category", category);
        return Robolectric.buildActivity(DetailAnimalActivity.class, intent).setup();
    }

    /**
     * Clicks btn_Sound before btn_say; the first test expects the first clip in animalSoundPool
     * and the "say_" clip in saySoundPool.
     */
    private DetailAnimalActivity open(String category) {
        DetailAnimalActivity activity = start(category).get();
        activity.findViewById(R.id.btn_Sound).performClick();
        activity.findViewById(R.id.btn_say).performClick();
        return activity;
    }

    /**
     * getIdentifier returns 0 when no raw resource has that name, so callers pass only names that
     * are known to exist.
     */
    private static int raw(Resources resources, String name) {
        return resources.getIdentifier(name, "raw", "animal.sound.game");
    }

    @Test
    public void eachAnimalIsShownAndItsButtonsPlayItsSounds() throws Exception {
        for (String animal : ANIMALS) {
            DetailAnimalActivity activity = open(animal);
            Resources resources = activity.getResources();
            ImageView picture = activity.findViewById(R.id.iv_animal);
            // The picture's background must come from the drawable named exactly like the animal;
            // for "lion" that is the id of R.drawable.lion.
            assertEquals(resources.getIdentifier(animal, "drawable", "animal.sound.game"),
                    shadowOf(picture.getBackground()).getCreatedFromResId());
            TextView label = activity.findViewById(R.id.tv_animal);
            assertEquals(animal, label.getText().toString());
            // Only checks that the label uses some font other than the default one, not which
            // font.
            assertNotEquals(Typeface.DEFAULT, label.getTypeface());

            assertTrue(shadowOf(soundPool(activity, "animalSoundPool")).wasResourcePlayed(raw(resources, animal)));
            assertTrue(shadowOf(soundPool(activity, "saySoundPool")).wasResourcePlayed(raw(resources, "say_" + animal)));
            // Proves the two buttons use separate pools: the spoken clip must never go through the
            // animal pool.
            assertFalse(shadowOf(soundPool(activity, "animalSoundPool")).wasResourcePlayed(raw(resources, "say_" + animal)));
        }
    }

    @Test
    public void unknownAnimalShowsNoPictureAndPlaysNothing() throws Exception {
        DetailAnimalActivity activity = open("unicorn");
        // With no matching drawable, no background is set on the picture.
        assertNull(activity.findViewById(R.id.iv_animal).getBackground());
        // "unicorn" has no clips of its own to look up, so silence is shown by checking that none
        // of the known animals' clips played in either pool.
        for (String animal : ANIMALS) {
            int sound = raw(activity.getResources(), animal);
            int say = raw(activity.getResources(), "say_" + animal);
            assertFalse(shadowOf(soundPool(activity, "animalSoundPool")).wasResourcePlayed(sound));
            assertFalse(shadowOf(soundPool(activity, "saySoundPool")).wasResourcePlayed(say));
        }
    }

    @Test
    public void leavingTheScreenStopsItsAnimationsAndReleasesItsSounds() throws Exception {
        ActivityController<DetailAnimalActivity> controller = start("lion");
        DetailAnimalActivity activity = controller.get();
        View picture = activity.findViewById(R.id.iv_animal);
        View light = activity.findViewById(R.id.iv_light);
        // Tears the screen down without clicking any button, so only the animations and the pools'
        // release are under test here.
        controller.pause().stop().destroy();

        float scale = picture.getScaleY();
        float rotation = light.getRotation();
        // Advances the main looper by 100 ms per step for 3 s in total; a running animator would
        // change the picture's scale or the light's rotation between steps.
        for (int step = 0; step < 30; step++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(scale, picture.getScaleY(), 0f);
            assertEquals(rotation, light.getRotation(), 0f);
        }
        // SoundPool extends PlayerBase, so reading its private mState field on each pool shows
        // whether the screen released the pool during destroy.
        java.lang.reflect.Field state = PlayerBase.class.getDeclaredField("mState");
        state.setAccessible(true);
        for (String pool : new String[] {"animalSoundPool", "saySoundPool"}) {
            assertEquals(0 /* released */, state.getInt(soundPool(activity, pool)));
        }
    }
}
