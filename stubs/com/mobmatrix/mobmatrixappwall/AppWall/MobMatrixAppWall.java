// Stand-in for the MobMatrix app wall: no app-wall server is reached; the strip is a plain labelled row.
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MobMatrixAppWall {

    private String wall = "";

    public void MobMatrixStartAppWall(Activity activity, String code) {
        wall = "App wall " + code;
    }

    public void MobMatrixExitAppWall(Activity activity, String code) {
        wall = "Exit app wall " + code;
    }

    public LinearLayout layout_recycle(Activity activity) {
        LinearLayout strip = new LinearLayout(activity);
        TextView label = new TextView(activity);
        label.setText(wall);
        strip.addView(label);
        return strip;
    }
}
