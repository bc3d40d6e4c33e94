/*
 * Serves as the game's home screen: thirty animal images, each of which, when tapped, runs a scale
 * animation on itself, plays a shared click sound and opens DetailAnimalActivity with a "category"
 * extra naming that animal. onCreate creates the SoundPool and loads the click sound first, then
 * binds every image and the banner ad, then attaches the thirty listeners, which read soundPool
 * and clickSoundId at tap time. onDestroy releases the pool. Back presses open a yes/no dialog
 * whose Yes button ends the process.
 */
package animal.sound.game;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Deprecation warnings are silenced because the stream-type SoundPool constructor is used on every
 * API level.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends AppCompatActivity {

    /**
     * One field per animal image, thirty in all, assigned in onCreate and read again inside that
     * animal's click listener so the tapped view itself runs the animation.
     */
    private ImageView snakeImage;
    private ImageView dolphinImage;
    private ImageView elephantImage;
    private ImageView pandaImage;
    private ImageView chickenImage;
    private ImageView zebraImage;
    private ImageView duckImage;
    private ImageView lionImage;
    private ImageView hippoImage;
    private ImageView goatImage;
    private ImageView rhinocerosImage;
    private ImageView catImage;
    private ImageView penguinImage;
    private ImageView donkeyImage;
    private ImageView walrusImage;
    private ImageView buffaloImage;
    private ImageView cowImage;
    private ImageView birdImage;
    private ImageView tigerImage;
    private ImageView pigImage;
    private ImageView bearImage;
    private ImageView dogImage;
    private ImageView sheepImage;
    private ImageView monkeyImage;
    private ImageView bullImage;
    private ImageView eagleImage;
    private ImageView frogImage;
    private ImageView horseImage;
    private ImageView wolfImage;
    private ImageView beeImage;
    /**
     * Created by initSoundPool in onCreate and released in onDestroy; every click listener plays
     * through it, so it must exist before any listener can fire.
     */
    private SoundPool soundPool;
    /**
     * Sound ID returned by SoundPool.load; loading is asynchronous, so a tap before the sample is
     * ready may play nothing.
     */
    private int clickSoundId;

    @SuppressWarnings("deprecation")
    private void initSoundPool() {
        // Chooses a creation path by API level, 21 and above versus older; either way soundPool is
        // assigned before onCreate loads the click sound into it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initSoundPoolApi21();
        } else {
            initSoundPoolLegacy();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void initSoundPoolApi21() {
        // The attributes are built but not passed to the pool
        new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(
                        AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // At most 5 sounds play at once, on the music stream; the third argument is the
        // sample-rate converter quality.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * Used below API 21, where only the stream-type constructor exists.
     */
    protected void initSoundPoolLegacy() {

        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * Lint's InflateParams warning is suppressed because the dialog view is inflated with no
     * parent; the AlertDialog takes it over through setView.
     */
    @SuppressLint("InflateParams")
    public void showExitDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_info, null);
        TextView text = view.findViewById(R.id.tv_message);
        // Only the message text is filled in; other views in dialog_info keep what the layout
        // defines.
        text.setText(getString(R.string.text_confirm_signout));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(view)
                .setNegativeButton(
                        getString(R.string.text_no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                // No only closes the dialog; the activity keeps running.
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(
                        getString(R.string.text_yes),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes sends the task to the back, finishes this activity and then
                                // calls System.exit with status 1, ending the whole process, so
                                // nothing after this handler runs.
                                moveTaskToBack(true);
                                finish();
                                System.exit(1);
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {

        // Back never finishes the activity by itself; leaving goes through the Yes button of the
        // dialog.
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        // Releases the pool before super.onDestroy; soundPool must not be used after this point.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before the load below, which dereferences soundPool.
        initSoundPool();
        // Loads the click sample with priority 1; the returned ID is what every listener passes to
        // play.
        clickSoundId = soundPool.load(this, R.raw.click_button, 1);
        // Every ID must exist in activity_main, or findViewById returns null and the
        // setOnClickListener call for that animal throws a NullPointerException. The order here
        // differs from the field order, which has no effect.
        dolphinImage = findViewById(R.id.iv_dolphin);
        snakeImage = findViewById(R.id.iv_snake);
        elephantImage = findViewById(R.id.iv_elephant);
        pandaImage = findViewById(R.id.iv_panda);
        chickenImage = findViewById(R.id.iv_chicken);
        zebraImage = findViewById(R.id.iv_zebra);
        duckImage = findViewById(R.id.iv_duck);
        lionImage = findViewById(R.id.iv_lion);
        hippoImage = findViewById(R.id.iv_hippo);
        goatImage = findViewById(R.id.iv_goat);
        rhinocerosImage = findViewById(R.id.iv_rhinoceros);
        catImage = findViewById(R.id.iv_cat);
        penguinImage = findViewById(R.id.iv_penguin);
        donkeyImage = findViewById(R.id.iv_donkey);
        walrusImage = findViewById(R.id.iv_walrus);
        buffaloImage = findViewById(R.id.iv_buffalo);
        cowImage = findViewById(R.id.iv_cow);
        birdImage = findViewById(R.id.iv_bird);
        tigerImage = findViewById(R.id.iv_tiger);
        pigImage = findViewById(R.id.iv_pig);
        bearImage = findViewById(R.id.iv_bear);
        dogImage = findViewById(R.id.iv_dog);
        sheepImage = findViewById(R.id.iv_sheep);
        monkeyImage = findViewById(R.id.iv_monkey);
        bullImage = findViewById(R.id.iv_bull);
        eagleImage = findViewById(R.id.iv_eagle);
        frogImage = findViewById(R.id.iv_frog);
        horseImage = findViewById(R.id.iv_horse);
        wolfImage = findViewById(R.id.iv_wolf);
        beeImage = findViewById(R.id.iv_bee);

        //banner
        AdView mAdView = findViewById(R.id.adView);
        // The banner is requested once per onCreate with a default request built without extra
        // options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Every listener takes the same four steps and differs only in its view and category
        // string: a tap on the dolphin scales the dolphin image, plays the click, and starts
        // DetailAnimalActivity with category set to dolphin.
        dolphinImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // The animation is loaded anew from R.anim.button on each tap and started
                        // on the tapped view.
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        dolphinImage.startAnimation(animScale);
                        // Arguments are left volume 1, right volume 1, priority 0 and loop 0,
                        // which plays the click once.
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        // The only data handed to the detail screen is this lowercase name under
                        // the key category.
                        intent.putExtra("category", "dolphin");
                        startActivity(intent);
                    }
                });
        // Snake follows the dolphin pattern; its listener reads snakeImage, which is bound above
        // before any tap can arrive.
        snakeImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        // The animation starts before startActivity, so it begins on this screen
                        // while the detail screen is being launched.
                        snakeImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "snake");
                        startActivity(intent);
                    }
                });
        // Each listener is an anonymous inner class holding a reference to MainActivity, which it
        // uses as the Context for the animation and the Intent.
        elephantImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        elephantImage.startAnimation(animScale);
                        // Every tap plays the same clickSoundId; no animal-specific sound is
                        // played from this screen.
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "elephant");
                        startActivity(intent);
                    }
                });
        // Adding an animal takes a new field, a findViewById line in onCreate and a listener like
        // this one with its own category string.
        pandaImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        pandaImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "panda");
                        startActivity(intent);
                    }
                });
        chickenImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        chickenImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "chicken");
                        startActivity(intent);
                    }
                });
        zebraImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        zebraImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "zebra");
                        startActivity(intent);
                    }
                });
        duckImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        duckImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        // The category duck matches the view ID iv_duck, and the same pairing
                        // holds for all thirty animals.
                        intent.putExtra("category", "duck");
                        startActivity(intent);
                    }
                });
        lionImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        lionImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "lion");
                        // Without Intent flags, startActivity places DetailAnimalActivity on top,
                        // and MainActivity stays in the back stack to return to.
                        startActivity(intent);
                    }
                });
        hippoImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        hippoImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "hippo");
                        startActivity(intent);
                    }
                });
        goatImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        goatImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "goat");
                        startActivity(intent);
                    }
                });
        rhinocerosImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        rhinocerosImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "rhinoceros");
                        startActivity(intent);
                    }
                });
        catImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        catImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "cat");
                        // Nothing here blocks repeated taps, so each tap starts another
                        // DetailAnimalActivity and plays the click again.
                        startActivity(intent);
                    }
                });
        penguinImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        penguinImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "penguin");
                        startActivity(intent);
                    }
                });
        donkeyImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        donkeyImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "donkey");
                        startActivity(intent);
                    }
                });
        walrusImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        walrusImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "walrus");
                        startActivity(intent);
                    }
                });
        buffaloImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        buffaloImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        // The key category is written as a literal in all thirty listeners, so
                        // changing it means editing each of them.
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "buffalo");
                        startActivity(intent);
                    }
                });
        cowImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        cowImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "cow");
                        startActivity(intent);
                    }
                });
        birdImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        birdImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "bird");
                        startActivity(intent);
                    }
                });
        tigerImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        tigerImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "tiger");
                        startActivity(intent);
                    }
                });
        pigImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        pigImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "pig");
                        startActivity(intent);
                    }
                });
        bearImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        bearImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "bear");
                        startActivity(intent);
                    }
                });
        dogImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        dogImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "dog");
                        startActivity(intent);
                    }
                });
        sheepImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        sheepImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "sheep");
                        startActivity(intent);
                    }
                });
        monkeyImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        monkeyImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "monkey");
                        startActivity(intent);
                    }
                });
        bullImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        bullImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "bull");
                        startActivity(intent);
                    }
                });
        eagleImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        eagleImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "eagle");
                        startActivity(intent);
                    }
                });
        frogImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        frogImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "frog");
                        startActivity(intent);
                    }
                });
        horseImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        horseImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "horse");
                        startActivity(intent);
                    }
                });
        wolfImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        wolfImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        intent.putExtra("category", "wolf");
                        startActivity(intent);
                    }
                });
        beeImage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        Animation animScale = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                        beeImage.startAnimation(animScale);
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 0);
                        Intent intent = new Intent(MainActivity.this, DetailAnimalActivity.class);
                        // Bee is the last of the thirty listeners; onCreate ends right after
                        // attaching it, so every image responds as soon as the screen is shown.
                        intent.putExtra("category", "bee");
                        startActivity(intent);
                    }
                });
    }
}
