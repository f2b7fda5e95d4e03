/*
 * Runs a simulated scan: at creation one random index is picked into three parallel drawable
 * arrays and that set's first image is shown. A tap on the layout starts a timed sequence on a
 * main-thread Handler that fades to the second image after 2 seconds and to the third 3 seconds
 * later. At the end the scan_again button appears and the interstitial is shown if loaded,
 * otherwise reloaded. A failed load falls back to a StartApp ad.
 */
package com.telmevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

public class Page_5 extends Activity {

    Animation animationFadeOut, animationFadeIn;
    ImageView imageView, imageView2, imageView3;
    RelativeLayout relativeLayout;
    AppCompatButton appCompatButton;
     /**
      * The three arrays are parallel: index i in each holds stage 1, 2 and 3 of the same set, so
      * they must keep the same length and order.
      */
     int[] firstSet = {R.drawable.scan_body_set_a_1, R.drawable.scan_body_set_b_1, R.drawable.scan_body_set_c_1, R.drawable.scan_body_set_d_1, R.drawable.scan_body_set_e_1};
     int[] secondSet = {R.drawable.scan_body_set_a_2, R.drawable.scan_body_set_b_2, R.drawable.scan_body_set_c_2, R.drawable.scan_body_set_d_2, R.drawable.scan_body_set_e_2};
     int[] thirdSet = {R.drawable.scan_body_set_a_3, R.drawable.scan_body_set_b_3, R.drawable.scan_body_set_c_3, R.drawable.scan_body_set_d_3, R.drawable.scan_body_set_e_3};

    int position;
    boolean scanning;
    /**
     * Created during field initialization on the main thread, so its runnables run there and may
     * touch views directly.
     */
    private final Handler handler = new Handler();
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "000000000", false);
        StartAppAd.disableSplash();
        setContentView(R.layout.mm_page_5);

        mInterstitialAd = new InterstitialAd(this);
        // The unit ID is set before the first load in loadInterstitialAd.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");


        loadInterstitialAd();

        Toast.makeText(Page_5.this, "Touch Girl To Start Scanning", Toast.LENGTH_LONG).show();

        animationFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout);
        animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        imageView = findViewById(R.id.setImage);
        imageView2 = findViewById(R.id.setImage2);
        imageView3 = findViewById(R.id.setImage3);
        // Picked once per creation in the range 0 to firstSet.length - 1, e.g. nextInt(5)
        // returning 2 selects the third entry of all three arrays; a longer firstSet would let
        // position overrun secondSet or thirdSet and throw ArrayIndexOutOfBoundsException.
        position = new Random().nextInt(firstSet.length);
        imageView.setBackgroundResource(firstSet[position]);

        appCompatButton = findViewById(R.id.scan_again);

        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Page_3.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        relativeLayout = findViewById(R.id.relative_layout);

        // Tapping starts the scan: swap to the second image after 2s, then to the third after another 3s
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A tap while a sequence runs is ignored; onDestroy removes the pending callbacks.
                if (scanning) return;
                scanning = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        imageView.setAnimation(animationFadeOut);
                        imageView.setVisibility(View.GONE);
                        imageView2.setVisibility(View.VISIBLE);
                        // Uses the same position as the first image, so the second stage comes
                        // from the same set.
                        imageView2.setBackgroundResource(secondSet[position]);
                        imageView2.setAnimation(animationFadeIn);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imageView2.setAnimation(animationFadeOut);
                                imageView2.setVisibility(View.GONE);
                                imageView3.setVisibility(View.VISIBLE);
                                imageView3.setBackgroundResource(thirdSet[position]);
                                imageView3.setAnimation(animationFadeIn);
                                // scanning is cleared only here, after the last stage, so taps
                                // during both delays are ignored.
                                appCompatButton.setVisibility(View.VISIBLE);
                                scanning = false;

                                // The ad requested in onCreate has had at least the 5 seconds of
                                // delays to arrive; if it is still not ready, a new request starts
                                // and nothing is shown now unless that request fails and the
                                // listener falls back.
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {

                                    loadInterstitialAd();

                                    Log.d("Developer", "The interstitial wasn't loaded yet.");

                                }




                            }
                        }, 3000);
                    }
                }, 2000);

            }
        });
    }


    /**
     * Each call starts a request and installs a fresh listener; only onAdFailedToLoad acts,
     * showing a StartApp ad instead, so a failed load still puts an ad on screen.
     */
    private void loadInterstitialAd(){
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                StartAppAd.showAd(Page_5.this);

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message of this handler, so neither
        // delayed stage runs against the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes this screen, then brings Page_3 forward, reusing the existing menu instance
        // when it is in the task.
        startActivity(new Intent(getApplicationContext(), Page_3.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));


    }

}
