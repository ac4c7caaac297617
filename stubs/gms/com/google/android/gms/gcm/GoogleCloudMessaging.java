// Stand-in for Google Cloud Messaging (not served by any registry here): registration fails
// without Play services, else gives this app one id per sender, made once and kept in its own
// preferences.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    public String register(String... senderIds) throws IOException {
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        SharedPreferences registrations = context.getSharedPreferences("gcm_stand_in", Context.MODE_PRIVATE);
        String key = String.join(",", senderIds);
        String regId = registrations.getString(key, null);
        if (regId == null) {
            // Makes the id locally, whereas the library gets it from the GCM servers.
            regId = "APA91" + UUID.randomUUID().toString().replace("-", "");
            registrations.edit().putString(key, regId).commit();
        }
        return regId;
    }
}
