/*
 * Tests the animal grid screen. Tapping the view iv_<name> for any animal plays the click sound
 * and starts DetailAnimalActivity with that name in "category". Back opens a confirm dialog whose
 * negative button keeps the grid. ANIMALS and soundPool are shared with DetailAnimalActivityTest.
 */
package animal.sound.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each name must match a view iv_<name>, a drawable, a raw clip and a raw clip say_<name>,
     * because the tests look all of them up by name.
     */
    static final String[] ANIMALS = {"dolphin", "snake", "elephant", "panda", "chicken", "zebra",
            "duck", "lion", "hippo", "goat", "rhinoceros", "cat", "penguin", "donkey", "walrus",
            "buffalo", "cow", "bird", "tiger", "pig", "bear", "dog", "sheep", "monkey", "bull",
            "eagle", "frog", "horse", "wolf", "bee"};

    /**
     * Reads a private field by name, so renaming the field makes getDeclaredField throw
     * NoSuchFieldException, and the cast fails if the field holds anything that is not a
     * SoundPool.
     */
    static SoundPool soundPool(Object activity, String field) throws Exception {
        java.lang.reflect.Field poolField = activity.getClass().getDeclaredField(field);
        poolField.setAccessible(true);
        return (SoundPool) poolField.get(activity);
    }

    @Test
    public void eachAnimalTapClicksAndOpensThatAnimalsScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String animal : ANIMALS) {
            int id = activity.getResources().getIdentifier("iv_" + animal, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration checks only
            // the intent from its own tap.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailAnimalActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(animal, started.getStringExtra("category"));
        }
        // The click sound must play once per tap: 30 playbacks for the 30 animals.
        assertEquals(ANIMALS.length,
                shadowOf(soundPool(activity, "soundPool")).getResourcePlaybacks(R.raw.click_button).size());
    }

    @Test
    public void backAsksBeforeExitingAndNoKeepsTheGrid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_message);
        assertEquals(activity.getString(R.string.text_confirm_signout), message.getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the pending dismissal work so that the dialog's state has changed before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
