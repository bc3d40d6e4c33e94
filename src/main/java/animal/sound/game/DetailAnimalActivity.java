/*
 * Shows one animal chosen by the "category" string in the launching intent. onCreate builds two
 * sound pools, binds the views, sets the label text and font, and starts the looping pulse and
 * light animations. It then picks the matching image and loads that animal's cry into one pool and
 * its spoken name into the other. The two buttons play from those pools using sound ids kept in
 * fields, so the ids must be set before any tap can sound. The pools and the three animators are
 * fields because onDestroy must stop and release them, and attachBaseContext wraps the context so
 * the Calligraphy font library can act on the inflated views.
 */
package animal.sound.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * One screen per animal. All state lives in fields that onCreate fills and onDestroy tears down.
 */
public class DetailAnimalActivity extends AppCompatActivity {


    /**
     * Kept from getIntent() only to read the animal name. Nothing in this class reads it after
     * onCreate.
     */
    Intent intent;
    private ImageView animalImage;
    private TextView animalLabel;
    private Button soundButton;
    private TextView sayButton;
    private ImageView lightImage;
    /**
     * Key that selects the image and both sounds. It must match a branch in onCreate exactly,
     * since equals is case sensitive.
     */
    private String animalName;
    /**
     * Separate pools for the animal cry and the spoken name. initSoundPools creates them and
     * onDestroy releases them.
     */
    private SoundPool animalSoundPool;
    private SoundPool saySoundPool;
    /**
     * Ids returned by load. They stay 0 when the name matches no branch, and play then has no
     * loaded sample to sound.
     */
    private int animalSoundId;
    private int saySoundId;
    /**
     * Pulse sets for the image and for the say button. They are fields so the restart listeners
     * and onDestroy can reach them.
     */
    private AnimatorSet scaleY;
    private AnimatorSet scaleYB;
    /**
     * Endless spin of the glow image, kept so onDestroy can cancel it.
     */
    private ObjectAnimator rotator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_animal);

        // The pools must exist before the branches below call load on them.
        initSoundPools();


        // Requests a banner with a default request. Loading is asynchronous, so the rest of
        // onCreate does not wait for the ad.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        initSoundPools();

        animalImage = findViewById(R.id.iv_animal);
        animalLabel = findViewById(R.id.tv_animal);
        soundButton = findViewById(R.id.btn_Sound);
        sayButton = findViewById(R.id.btn_say);
        lightImage = findViewById(R.id.iv_light);

        intent = getIntent();
        // getStringExtra returns null when the extra is absent, and the first equals below would
        // then throw. The launching intent must therefore always carry "category".
        animalName = intent.getStringExtra("category");

        Typeface font;
        // Read from the app's assets on each create, so the path must exist under the assets
        // folder.
        font = Typeface.createFromAsset(getAssets(),"fonts/wwf-webfont.ttf");

        animalLabel.setTypeface(font);

        // The raw key itself becomes the label, spelled exactly as the intent sent it.
        animalLabel.setText(animalName);

        // The animations scale and rotate the views themselves, so the background chosen below
        // pulses too even though it is set afterwards.
        startPulseAnimation();
        startLightRotation();


        // Each name maps by one naming pattern to a drawable, a cry resource and a "say_"
        // resource. The checks are separate ifs with distinct strings, so at most one matches, but
        // every later check is still evaluated. A new animal needs a new block plus all three
        // resources.
        if (animalName.equals("dolphin")) {
            animalImage.setBackgroundResource(R.drawable.dolphin);
            // load returns an id at once while decoding continues in the background, so a tap made
            // before it finishes may play nothing.
            animalSoundId = animalSoundPool.load(this, R.raw.dolphin, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_dolphin, 1);
        }
        if (animalName.equals("snake")) {
            animalImage.setBackgroundResource(R.drawable.snake);
            animalSoundId = animalSoundPool.load(this, R.raw.snake, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_snake, 1);
        }
        if (animalName.equals("elephant")) {
            animalImage.setBackgroundResource(R.drawable.elephant);
            animalSoundId = animalSoundPool.load(this, R.raw.elephant, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_elephant, 1);
        }
        if (animalName.equals("panda")) {
            animalImage.setBackgroundResource(R.drawable.panda);
            animalSoundId = animalSoundPool.load(this, R.raw.panda, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_panda, 1);
        }
        if (animalName.equals("chicken")) {
            animalImage.setBackgroundResource(R.drawable.chicken);
            animalSoundId = animalSoundPool.load(this, R.raw.chicken, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_chicken, 1);
        }
        if (animalName.equals("zebra")) {
            animalImage.setBackgroundResource(R.drawable.zebra);
            animalSoundId = animalSoundPool.load(this, R.raw.zebra, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_zebra, 1);
        }
        if (animalName.equals("duck")) {
            animalImage.setBackgroundResource(R.drawable.duck);
            animalSoundId = animalSoundPool.load(this, R.raw.duck, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_duck, 1);
        }
        if (animalName.equals("lion")) {
            animalImage.setBackgroundResource(R.drawable.lion);
            animalSoundId = animalSoundPool.load(this, R.raw.lion, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_lion, 1);
        }
        if (animalName.equals("hippo")) {
            animalImage.setBackgroundResource(R.drawable.hippo);
            animalSoundId = animalSoundPool.load(this, R.raw.hippo, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_hippo, 1);
        }
        if (animalName.equals("goat")) {
            animalImage.setBackgroundResource(R.drawable.goat);
            animalSoundId = animalSoundPool.load(this, R.raw.goat, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_goat, 1);
        }
        if (animalName.equals("rhinoceros")) {
            animalImage.setBackgroundResource(R.drawable.rhinoceros);
            animalSoundId = animalSoundPool.load(this, R.raw.rhinoceros, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_rhinoceros, 1);
        }
        if (animalName.equals("cat")) {
            animalImage.setBackgroundResource(R.drawable.cat);
            animalSoundId = animalSoundPool.load(this, R.raw.cat, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_cat, 1);
        }
        if (animalName.equals("penguin")) {
            animalImage.setBackgroundResource(R.drawable.penguin);
            animalSoundId = animalSoundPool.load(this, R.raw.penguin, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_penguin, 1);
        }
        if (animalName.equals("donkey")) {
            animalImage.setBackgroundResource(R.drawable.donkey);
            animalSoundId = animalSoundPool.load(this, R.raw.donkey, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_donkey, 1);
        }
        if (animalName.equals("walrus")) {
            animalImage.setBackgroundResource(R.drawable.walrus);
            animalSoundId = animalSoundPool.load(this, R.raw.walrus, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_walrus, 1);
        }
        if (animalName.equals("buffalo")) {
            animalImage.setBackgroundResource(R.drawable.buffalo);
            animalSoundId = animalSoundPool.load(this, R.raw.buffalo, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_buffalo, 1);
        }
        if (animalName.equals("cow")) {
            animalImage.setBackgroundResource(R.drawable.cow);
            animalSoundId = animalSoundPool.load(this, R.raw.cow, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_cow, 1);
        }
        if (animalName.equals("bird")) {
            animalImage.setBackgroundResource(R.drawable.bird);
            animalSoundId = animalSoundPool.load(this, R.raw.bird, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_bird, 1);
        }
        if (animalName.equals("tiger")) {
            animalImage.setBackgroundResource(R.drawable.tiger);
            animalSoundId = animalSoundPool.load(this, R.raw.tiger, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_tiger, 1);
        }
        if (animalName.equals("pig")) {
            animalImage.setBackgroundResource(R.drawable.pig);
            animalSoundId = animalSoundPool.load(this, R.raw.pig, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_pig, 1);
        }
        if (animalName.equals("bear")) {
            animalImage.setBackgroundResource(R.drawable.bear);
            animalSoundId = animalSoundPool.load(this, R.raw.bear, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_bear, 1);
        }
        if (animalName.equals("dog")) {
            animalImage.setBackgroundResource(R.drawable.dog);
            animalSoundId = animalSoundPool.load(this, R.raw.dog, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_dog, 1);
        }
        if (animalName.equals("sheep")) {
            animalImage.setBackgroundResource(R.drawable.sheep);
            animalSoundId = animalSoundPool.load(this, R.raw.sheep, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_sheep, 1);
        }
        if (animalName.equals("monkey")) {
            animalImage.setBackgroundResource(R.drawable.monkey);
            animalSoundId = animalSoundPool.load(this, R.raw.monkey, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_monkey, 1);
        }
        if (animalName.equals("bull")) {
            animalImage.setBackgroundResource(R.drawable.bull);
            animalSoundId = animalSoundPool.load(this, R.raw.bull, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_bull, 1);
        }
        if (animalName.equals("eagle")) {
            animalImage.setBackgroundResource(R.drawable.eagle);
            animalSoundId = animalSoundPool.load(this, R.raw.eagle, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_eagle, 1);
        }
        if (animalName.equals("frog")) {
            animalImage.setBackgroundResource(R.drawable.frog);
            animalSoundId = animalSoundPool.load(this, R.raw.frog, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_frog, 1);
        }
        if (animalName.equals("horse")) {
            animalImage.setBackgroundResource(R.drawable.horse);
            animalSoundId = animalSoundPool.load(this, R.raw.horse, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_horse, 1);
        }
        if (animalName.equals("wolf")) {
            animalImage.setBackgroundResource(R.drawable.wolf);
            animalSoundId = animalSoundPool.load(this, R.raw.wolf, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_wolf, 1);
        }
        if (animalName.equals("bee")) {
            animalImage.setBackgroundResource(R.drawable.bee);
            animalSoundId = animalSoundPool.load(this, R.raw.bee, 1);
            saySoundId = saySoundPool.load(this, R.raw.say_bee, 1);
        }

        // Each tap restarts the button animation and plays the cry once at full volume on both
        // channels. Loop 0 means no repeat, and overlapping taps start new streams up to the
        // pool's limit.
        soundButton.setOnClickListener(new View.OnClickListener()
                                       {
                                           @Override
                                           public void onClick(View v) {
                                               Animation bAnimation = AnimationUtils.loadAnimation(DetailAnimalActivity.this, R.anim.button);
                                               soundButton.startAnimation(bAnimation);
                                               animalSoundPool.play(animalSoundId, 1, 1, 0, 0, 0);
                                           }
                                       }
        );

        // Same pattern as the sound button, but this view is a TextView and plays from the second
        // pool.
        sayButton.setOnClickListener(new View.OnClickListener()
                                     {
                                         @Override
                                         public void onClick(View v) {
                                             Animation bAnimation = AnimationUtils.loadAnimation(DetailAnimalActivity.this, R.anim.button);
                                             sayButton.startAnimation(bAnimation);
                                             saySoundPool.play(saySoundId, 1, 1, 0, 0, 0);
                                         }
                                     }
        );

    }


    /**
     * Runs repeating pulse animations on the animal image and the say button
     */
    private void startPulseAnimation() {
        // Pulse
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(animalImage, "scaleY", 0.8f);
        // Shrinks the image to 80% height in 200 ms. growY then restores full height in 500 ms
        // with a bounce.
        shrinkY.setDuration(200);

        ObjectAnimator growY = ObjectAnimator.ofFloat(animalImage, "scaleY", 1f);
        growY.setDuration(500);

        // Bounce

        ObjectAnimator shrinkYB = ObjectAnimator.ofFloat(sayButton, "scaleY", 0.8f);
        shrinkYB.setDuration(200);

        ObjectAnimator growYB = ObjectAnimator.ofFloat(sayButton, "scaleY", 1f);
        growYB.setDuration(500);

        growY.setInterpolator(new BounceInterpolator());
        scaleY = new AnimatorSet();
        // The first run waits 1000 ms. With 200 + 500 ms of motion, the first pulse ends at 1700
        // ms.
        scaleY.setStartDelay(1000);
        scaleY.playSequentially(shrinkY, growY);
        // The set restarts itself when it ends, so the pulse runs as long as the activity lives.
        // An AnimatorSet also reports its end after cancel(), so onDestroy removes this listener
        // before it cancels.
        scaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Later runs wait 2000 ms, so each repeat cycle is 2000 + 700 = 2700 ms.
                scaleY.setStartDelay(2000);
                scaleY.start();
            }
        });

        growYB.setInterpolator(new BounceInterpolator());
        scaleYB = new AnimatorSet();
        scaleYB.setStartDelay(1000);
        scaleYB.playSequentially(shrinkYB, growYB);
        scaleYB.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The button keeps a 1000 ms delay, giving a 1700 ms cycle. It therefore falls out
                // of step with the image pulse after the first round.
                scaleYB.setStartDelay(1000);
                scaleYB.start();
            }
        });

        // Hardware layers let the scale changes reuse a cached texture instead of redrawing the
        // view content each frame.
        animalImage.setLayerType(ImageView.LAYER_TYPE_HARDWARE, null);
        sayButton.setLayerType(ImageView.LAYER_TYPE_HARDWARE, null);

        scaleY.start();
        scaleYB.start();
    }

    /**
     * Initialize SoundPools for the running API level
     */

    private void initSoundPools()
    {
        // SoundPool.Builder and AudioAttributes exist only from API 21 (LOLLIPOP), so older
        // devices use the constructor instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            createSoundPoolsWithAttributes();
        }
        else {
            createLegacySoundPools();
        }
    }

    /**
     * Animating the glow light
     * */

    private void startLightRotation() {
        // One full turn every 6000 ms, slowing at both ends of each turn because the interpolator
        // applies to each repetition. INFINITE keeps it turning until onDestroy cancels it.
        rotator = ObjectAnimator.ofFloat(lightImage, "rotation", 0.0f, 360.0f);
        rotator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotator.setDuration(6000);
        rotator.setRepeatCount(ObjectAnimator.INFINITE);
        lightImage.setLayerType(ImageView.LAYER_TYPE_HARDWARE, null);
        rotator.start();
    }

    /**
     * Stops the endless animations, which would otherwise keep this screen alive, and frees both
     * sound pools.
     */
    @Override
    protected void onDestroy() {
        scaleY.removeAllListeners();
        scaleY.cancel();
        scaleYB.removeAllListeners();
        scaleYB.cancel();
        rotator.cancel();
        // release frees the loaded samples, so neither pool nor its sound ids may be used after
        // this point.
        animalSoundPool.release();
        saySoundPool.release();
        super.onDestroy();
    }

    /**
     * Wraps the base context so the custom fonts are applied.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Deprecated from API v. 21
     */
    protected void createLegacySoundPools(){
        // Each pool plays at most 5 streams at once on the music stream. The last argument is the
        // sample-rate converter quality.
        animalSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        saySoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * The annotation lets this compile for lower minimum SDKs. initSoundPools only calls it on API
     * 21 or higher.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void createSoundPoolsWithAttributes(){
        // One attribute set marks both pools as game sound effects.
        AudioAttributes audioAttrib = new AudioAttributes.Builder().setUsage(
                AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        // No maximum stream count is given, so the builder's default applies to each pool.
        animalSoundPool = new SoundPool.Builder().setAudioAttributes(
                audioAttrib).build();
        saySoundPool = new SoundPool.Builder().setAudioAttributes(
                audioAttrib).build();
    }
}
