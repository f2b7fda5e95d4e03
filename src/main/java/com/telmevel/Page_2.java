/*
 * Second screen with a banner ad loaded on creation, a Next button to Page_3 and a Preview button
 * to PreviewScreen; Back finishes it and returns to Page_1.
 */
package com.telmevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Page_2 extends Activity {

    AppCompatButton appCompatButtonNext, appCompatButtonPreview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "000000000", false);
        StartAppAd.disableSplash();

        setContentView(R.layout.mm_page_2);
        AdView mAdView = findViewById(R.id.adView);
        // The banner request is issued once per creation; nothing here reloads it.
        mAdView.loadAd(new AdRequest.Builder().build());
        appCompatButtonNext = findViewById(R.id.next);

        appCompatButtonPreview = findViewById(R.id.preview);

        appCompatButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Started without flags, so each tap pushes a new Page_3 onto the task even if one
                // already exists.
                startActivity(new Intent(getApplicationContext(), Page_3.class));


            }
        });

        appCompatButtonPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), PreviewScreen.class));
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen before Page_1 is brought forward; CLEAR_TOP
        // with SINGLE_TOP reuses a Page_1 already in the task rather than stacking another.
        startActivity(new Intent(getApplicationContext(), Page_1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));


    }
}
