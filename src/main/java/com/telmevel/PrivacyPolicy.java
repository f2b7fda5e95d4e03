/*
 * Inflates privacy_policy on creation; the policy text is a string resource shown by the layout's
 * policy view, with no code here.
 */
package com.telmevel;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Shows the app's privacy policy. Back leaves it the ordinary way.
 */
public class PrivacyPolicy extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
    }
}
