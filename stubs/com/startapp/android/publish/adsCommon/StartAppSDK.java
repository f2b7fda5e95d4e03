// Stand-in for the StartApp SDK's set-up call: nothing to set up, as no ad server is reached.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
