/*
 * Start screen that initializes the StartApp SDK with its splash turned off, adds an app-wall view
 * when AppStatus reports online, and offers Next to Page_2 and a privacy-policy link. Back
 * finishes this screen and brings up Exit_0 rather than leaving directly.
 */
package com.telmevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Page_1 extends Activity {

    AppCompatButton appCompatButtonNext, appCompatButtonPrivacy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Initialized here, before the showAd call made from the Next button.
        StartAppSDK.init(this, "000000000", false);
        StartAppAd.disableSplash();

        setContentView(R.layout.mm_page_1);


        if (AppStatus.getInstance(this).isOnline()) {

            MobMatrixAppWall mobmatrixAppWall = new MobMatrixAppWall();
            mobmatrixAppWall.MobMatrixStartAppWall(this, "F2D");
            LinearLayout layout_ad = findViewById(R.id.Ad);
            layout_ad.addView(mobmatrixAppWall.layout_recycle(this));
        }

        appCompatButtonNext = findViewById(R.id.next);
        appCompatButtonPrivacy = findViewById(R.id.privacy);


        appCompatButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP with SINGLE_TOP reuses a Page_2 already in the task, removing the
                // activities above it and delivering the intent to the existing instance instead
                // of recreating it; the StartApp ad is requested right after navigation starts.
                startActivity(new Intent(getApplicationContext(), Page_2.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                StartAppAd.showAd(Page_1.this);
            }
        });




        appCompatButtonPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), PrivacyPolicy.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; if an Exit_0 instance is already in
        // the task it is reused, so its onCreate, including the "goout" check, does not run again.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Exit_0.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));


    }
}
