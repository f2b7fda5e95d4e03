/*
 * Inflates the preview_screen layout once on creation and holds no state or handlers, so
 * everything it shows comes from that layout.
 */
package com.telmevel;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Shows a preview of a scan: the three steps of one image set. Back leaves it the ordinary way.
 */
public class PreviewScreen extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_screen);
    }
}
