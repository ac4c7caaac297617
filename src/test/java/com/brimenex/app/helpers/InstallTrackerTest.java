/*
 * Sends the Play Store install-referrer broadcast to the app and checks that its receiver stores
 * the utm parameters in Mixpanel's referral preferences.
 */
package com.brimenex.app.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallTrackerTest {
    @Test
    public void playStoreReferrerReachesMixpanelThroughTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=store&utm_campaign=spring"));
        // Robolectric queues broadcast delivery on the main looper; idling it runs the receiver
        // before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The referrer splits into two pairs, so utm_source=store and utm_campaign=spring each
        // become their own key.
        SharedPreferences referral = app.getSharedPreferences("com.mixpanel.android.mpmetrics.ReferralInfo", 0);
        assertEquals("store", referral.getString("utm_source", null));
        assertEquals("spring", referral.getString("utm_campaign", null));
    }
}
