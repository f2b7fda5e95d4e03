/*
 * Shows an exit-confirmation screen with an optional app-wall strip, a slide-down panel holding
 * Yes, No and Rate buttons, and an interstitial ad that starts loading at creation. Back slides
 * the panel in. Yes ends on a thanks dialog whose button finishes the activity, either straight
 * away or after the interstitial closes. No hides the panel and returns to Page_1. A one-shot
 * "goout" preference sends a fresh creation to Page_1, and onRestart closes the screen when
 * AppStatus reports offline.
 */
package com.telmevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class Exit_0 extends Activity {

    /**
     * Loaded in onCreate and reloaded whenever Yes finds it not ready; its close callback is what
     * opens the thanks dialog.
     */
    private InterstitialAd mInterstitialAd;
    AppCompatButton appCompatButtonYes, appCompatButtonNo, appCompatButtonRateMe;
    /**
     * True while the exit panel is hidden; onBackPressed sets it false when sliding the panel in,
     * and the No button sets it back so the next Back can slide it in again.
     */
    private Boolean panelHidden = true;
    private Boolean rewardedFlagValue = true;
    private Dialog dialog;
    LinearLayout linearLayout;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mm_exit);

        linearLayout = findViewById(R.id.linearlayout);

        sharedPreferences = getSharedPreferences("SharedPreference", MODE_PRIVATE);

        editor = sharedPreferences.edit();


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        loadInterstitialAd();


        // One-shot redirect: when the flag is true, Page_1 is started and the flag is written back
        // as false, so the next creation of this screen stays put; a missing key defaults to false
        // and never redirects.
        if (sharedPreferences.getBoolean("goout", false)) {
            startActivity(new Intent(getApplicationContext(), Page_1.class));
            editor.putBoolean("goout", false);
            editor.apply();
        }



        // The app wall is built and its layout_recycle view added into the Ad container only when
        // AppStatus reports online; offline the container stays empty.
        if (AppStatus.getInstance(this).isOnline()) {

            MobMatrixAppWall mobmatrixAppWall = new MobMatrixAppWall();
            mobmatrixAppWall.MobMatrixExitAppWall(this, "RSK");
            LinearLayout layout_ad = findViewById(R.id.Ad);

            layout_ad.addView(mobmatrixAppWall.layout_recycle(this));
        }


        appCompatButtonYes = findViewById(R.id.yes);

        appCompatButtonRateMe = findViewById(R.id.rateme);

        appCompatButtonNo = findViewById(R.id.no);


        appCompatButtonYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Three outcomes: online with the ad ready shows it and the dialog follows from
                // onAdClosed; online but not ready starts a new load and opens the dialog at once;
                // offline opens the dialog at once.
                if (AppStatus.getInstance(Exit_0.this).isOnline()) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {

                        loadInterstitialAd();
                        Log.d("Developer", "The interstitial wasn't loaded yet.");
                        dialogForExit(Exit_0.this);

                    };
                } else {
                    dialogForExit(Exit_0.this);
                }
            };});


        appCompatButtonRateMe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new AdClass().rateMe(Exit_0.this);
            }
        });


        // Resets panelHidden along with hiding the panel so Back can show it again, then opens
        // Page_1 without finishing this screen.
        appCompatButtonNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                panelHidden = true;
                linearLayout.setVisibility(View.GONE);
                startActivity(new Intent(getApplicationContext(), Page_1.class));


            }
        });

    }



    /**
     * Builds a titleless thanks dialog on the given activity; its exit button dismisses the dialog
     * first and then finishes that activity.
     */
    private void dialogForExit(final Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.thanksyou);
        dialog.show();
        dialog.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.finish();
            }
        });
    }

    /**
     * Each call starts a fresh request and replaces the listener; only onAdClosed acts, so
     * dismissing the interstitial ends on the same dialog as the no-ad path.
     */
    private void loadInterstitialAd(){
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                dialogForExit(Exit_0.this);
            }
        });
    }
    @Override
    protected void onRestart() {
        super.onRestart();


        // Returning to this screen while AppStatus reports offline finishes the activity instead
        // of showing it again.
        if (!AppStatus.getInstance(this).isOnline()) {

            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // Back only slides the exit panel in; it does not leave the screen
        if (panelHidden) {
            panelHidden = false;
            linearLayout.setVisibility(View.VISIBLE);
            Animation slide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            linearLayout.startAnimation(slide);
        }

    }

}
