/*
 * Menu screen with a banner ad: two scanner buttons open Page_5 and Page_6, Rate calls
 * AdClass.rateMe, Exit opens Exit_0, and Back finishes it and returns to Page_2. Each navigation
 * uses CLEAR_TOP with SINGLE_TOP, so a target already in the task is brought forward and the
 * activities above it are removed.
 */
package com.telmevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Page_3 extends Activity {
    /**
     * One instance is created with the activity and reused for every Rate tap.
     */
    AdClass adClass = new AdClass();
    Dialog dialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "000000000", false);
        StartAppAd.disableSplash();
        setContentView(R.layout.mm_page_3);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());





        findViewById(R.id.girl_scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Page_5 comes back here with the same flags, which clears it off the stack above
                // this screen and resumes this instance.
                startActivity(new Intent(getApplicationContext(), Page_5.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        findViewById(R.id.figure_scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getApplicationContext(), Page_6.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        findViewById(R.id.rateme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adClass.rateMe(Page_3.this);
            }
        });

        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Exit_0 is also reached from Page_1's Back; when an instance is already in the
                // task it is reused, so its "goout" check in onCreate is skipped.
                startActivity(new Intent(getApplicationContext(), Exit_0.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

            }
        });

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Page_2.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));


    }


}
