/*
 * Shows a full-screen interstitial ad and then closes itself, giving up after a five-second
 * timeout. onCreate starts loading the ad, registers a listener that shows it once loaded or
 * closes the screen if loading fails, and schedules a Timer task that sets timerExpired and closes
 * the screen on the UI thread. onPause also counts as expiry, so onResume either shows an ad that
 * has loaded meanwhile or closes the screen.
 */
package animal.sound.game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class InterestialLogout extends AppCompatActivity {

    InterstitialAd interstitialAd;
    private Timer timer;
    /**
     * Volatile because the Timer thread writes it while the UI thread reads it.
     */
    private volatile boolean timerExpired = false;

    private void loadAdRequest() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void closeActivity() {
        // moveTaskToBack(true) puts the whole task behind other tasks, so finishing leaves the app
        // in the background instead of revealing the screen below.
        moveTaskToBack(true);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_interstitial);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        loadAdRequest();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the ad only if the timeout has not already closed the screen
                if (!timerExpired) {
                    timer.cancel();
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                closeActivity();
            }
        });

        timer = new Timer();

        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        timerExpired = true;
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        closeActivity();
                                    }
                                });
                    }
                },
                DateUtils.SECOND_IN_MILLIS * 5);
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops the timeout and marks it expired, so coming back without a
        // loaded ad closes the screen in onResume.
        timer.cancel();
        timerExpired = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (timerExpired) {
            closeActivity();
        }
    }
}
