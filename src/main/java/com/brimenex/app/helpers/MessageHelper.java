/*
 * Handles push messaging setup. checkPlayServices tests whether Google Play services are usable,
 * and showGoogleError shows the matching error dialog on the UI thread. registerGooglePlay gets a
 * GCM registration id in the background and sends it to the API with the install id and the stored
 * email and zip. The last registration id the API accepted is kept in SettingsHelper, so a later
 * call with the same id stops before any network save. One shared instance is used across the app.
 */
package com.brimenex.app.helpers;

import android.app.Activity;
import android.content.Context;

import com.brimenex.app.data.ContactDataItem;
import com.brimenex.app.data.ContactItem;
import com.brimenex.app.services.ApiClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.ArrayList;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.annotations.RestService;

import timber.log.Timber;

@EBean(scope = EBean.Scope.Singleton)
public class MessageHelper {
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Request code handed to the error dialog, so that a result returned to the activity can be
     * told apart.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    @Bean
    SettingsHelper settings;

    @RestService
    ApiClient apiClient;

    /**
     * Returns true only on SUCCESS. For any other code it only logs, with showNotices choosing
     * which message is logged when the error is recoverable; no dialog is shown here.
     */
    public boolean checkPlayServices(Activity activity, boolean showNotices) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode) && showNotices) {
                Timber.i("Device does not have Google Play, or updated Google Play");
            } else {
                Timber.i("Device does not support GCM");
            }

            return false;
        }

        return true;
    }

    /**
     * REUSE runs the dialog at once when already on the UI thread, and otherwise posts it there.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void showGoogleError(int resultCode, Activity activity) {
        GooglePlayServicesUtil.getErrorDialog(resultCode, activity, PLAY_SERVICES_RESOLUTION_REQUEST).show();
    }

    /**
     * Runs off the UI thread because gcm.register blocks on the network.
     */
    @Background
    public void registerGooglePlay(Context context) {
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
        String regId;

        try {
            regId = gcm.register(SENDER_ID);

            // Skips the upload only when an id was stored before and the new id matches it. An
            // empty stored id always leads to a save.
            if ((settings.getGCMId().length() > 0) && (regId.equals(settings.getGCMId()))) {
                Timber.i("GCM already registered: " + settings.getGCMId());
                return;
            }

            Timber.i("device registered: " + regId);

            try {
                Timber.i("registering device remotely");

                final ContactItem newContact = new ContactItem();
                newContact.platform = 100;
                newContact.mobileId = settings.getInstallId();

                final String email = settings.getClubEmail();

                // The stored email and zip default to the empty string, which means not set. When
                // either is missing, email or extraData stays null in the request.
                if (!email.equals("")) {
                    newContact.email = email;
                }

                // see if we have our zip code
                final String zip = settings.getClubZip();

                if (!zip.equals("")) {
                    newContact.extraData = new ArrayList<ContactDataItem>();
                    final ContactDataItem zipData = new ContactDataItem();
                    zipData.keyName = "zip_code";
                    zipData.keyValue = zip;

                    newContact.extraData.add(zipData);
                }

                newContact.messageCode = regId;

                final ContactItem contactInfo = this.apiClient.addContact(newContact);

                // Stored only after addContact returns, so a failed save keeps the old id and the
                // next call tries the upload again.
                settings.setGCMId(regId);

                Timber.i("gcm id recorded, under reg #: %s", contactInfo.id);
            } catch (Exception e) {
                Timber.e("error calling registration save: %s", e.toString());
            }
        } catch (IOException e) {
            Timber.e("error with GCM registration: " + e.getMessage());
        }
    }
}
