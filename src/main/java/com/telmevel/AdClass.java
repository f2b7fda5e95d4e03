/*
 * Tries the store app's market URI first; only when no activity handles it does startActivity
 * throw ActivityNotFoundException, and the same page is then opened over https.
 */
package com.telmevel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Rate Me: opens this app's page in the store app, or on the store's web site when no store app is
 * installed.
 */
public class AdClass {

    public void rateMe(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
