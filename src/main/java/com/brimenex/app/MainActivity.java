/*
 * Builds the launcher screen in onCreate: a ListView backed by the generated menu adapter becomes
 * the content view, then the message helper's Play-services check decides between registering for
 * push messages and showing the Google error.
 */
package com.brimenex.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.brimenex.app.adapters.LeftMenuAdapter_;
import com.brimenex.app.helpers.MessageHelper_;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Launcher screen: shows the left menu and registers the device for push messages.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView leftMenu = new ListView(this);
        leftMenu.setAdapter(LeftMenuAdapter_.getInstance_(this));
        setContentView(leftMenu);

        MessageHelper_ messageHelper = MessageHelper_.getInstance_(this);
        if (messageHelper.checkPlayServices(this, true)) {
            messageHelper.registerGooglePlay(getApplicationContext());
        } else {
            // The availability code is queried again here, so the dialog reports the device's
            // current state.
            messageHelper.showGoogleError(GooglePlayServicesUtil.isGooglePlayServicesAvailable(this), this);
        }
    }
}
