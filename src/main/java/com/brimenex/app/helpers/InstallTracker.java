/*
 * Receives the broadcast and passes the context and intent unchanged to a fresh
 * InstallReferrerReceiver from the analytics library, which does the referrer handling.
 */
package com.brimenex.app.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mixpanel.android.mpmetrics.InstallReferrerReceiver;

public class InstallTracker extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new InstallReferrerReceiver().onReceive(context, intent);
    }
}
