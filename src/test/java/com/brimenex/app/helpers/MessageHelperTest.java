/*
 * Drives the message helper and settings against a local HTTP replacement for the API and the
 * Play-services stubs: each test resets the device through TestDevice, then checks what
 * registration posts to /contacts, when the GCM id is saved, how the Play-services check and error
 * dialog behave, and how settings persist.
 */
package com.brimenex.app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.JsonObject;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageHelperTest {
    private final ApiServer api;
    private Application app;
    private MessageHelper_ messageHelper;
    private SettingsHelper_ settings;

    public MessageHelperTest() throws Exception {
        api = new ApiServer();
    }

    /**
     * The helper and settings are fetched after TestDevice.start, which clears their singletons;
     * instances fetched before it would be stale.
     */
    private void start(boolean playServices) throws Exception {
        app = TestDevice.start(playServices, api.rootUrl());
        messageHelper = MessageHelper_.getInstance_(app);
        settings = SettingsHelper_.getInstance_(app);
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void registrationPostsTheContactOnceAndSavesTheGcmId() throws Exception {
        start(true);
        settings.setClubEmail("member@example.com");
        settings.setClubZip("30301");
        messageHelper.registerGooglePlay(app);

        // The GCM stub keeps one id per sender list in its preferences, so asking again returns
        // the same id the helper got.
        String regId = GoogleCloudMessaging.getInstance(app).register("YOUR_GCM_SENDER_ID");
        assertEquals(1, api.contacts.size());
        JsonObject contact = api.contacts.get(0);
        // The contact carries platform 100, the install id as mobile_id and the email as plain
        // fields; the zip travels as the first extra_data entry, a key_name/key_value pair.
        assertEquals(100, contact.get("platform").getAsInt());
        assertEquals(settings.getInstallId(), contact.get("mobile_id").getAsString());
        assertEquals("member@example.com", contact.get("email").getAsString());
        JsonObject zip = contact.getAsJsonArray("extra_data").get(0).getAsJsonObject();
        assertEquals("zip_code", zip.get("key_name").getAsString());
        assertEquals("30301", zip.get("key_value").getAsString());
        assertEquals(regId, contact.get("message_code").getAsString());
        assertEquals(regId, settings.getGCMId());

        // A second registration must not post again once the id is saved.
        messageHelper.registerGooglePlay(app);
        assertEquals(1, api.contacts.size());
    }

    @Test
    public void contactWithoutEmailOrZipLeavesThemOut() throws Exception {
        start(true);
        messageHelper.registerGooglePlay(app);

        JsonObject contact = api.contacts.get(0);
        // Unset email and zip leave the keys out of the JSON rather than sending empty values.
        assertFalse(contact.has("email"));
        assertFalse(contact.has("extra_data"));
    }

    @Test
    public void apiFailureLeavesTheGcmIdUnsaved() throws Exception {
        start(true);
        // Stopping the server first makes the POST fail, and the GCM id must then stay at its
        // empty default.
        api.stop();
        messageHelper.registerGooglePlay(app);

        assertEquals("", settings.getGCMId());
    }

    @Test
    public void withoutPlayServicesNothingIsPostedOrSaved() throws Exception {
        start(false);
        messageHelper.registerGooglePlay(app);

        assertTrue(api.contacts.isEmpty());
        assertEquals("", settings.getGCMId());
    }

    @Test
    public void checkPlayServicesTellsWhetherTheDeviceHasIt() throws Exception {
        start(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The check reads the device on each call: installing the package between calls turns
        // false into true.
        assertFalse(messageHelper.checkPlayServices(activity, true));

        TestDevice.installPlayServices(app);
        assertTrue(messageHelper.checkPlayServices(activity, true));
    }

    @Test
    public void googleErrorFromABackgroundThreadShowsOnTheMainThread() throws Exception {
        start(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Thread caller = new Thread(() -> messageHelper.showGoogleError(ConnectionResult.SERVICE_MISSING, activity));
        caller.start();
        caller.join();
        // showGoogleError posts the dialog to the main looper, so nothing shows until that looper
        // is idled.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void settingsKeepTheInstallIdAndPersistInTheirFile() throws Exception {
        start(false);
        String installId = settings.getInstallId();
        assertFalse(installId.isEmpty());
        // The install id is made once and then returned unchanged.
        assertEquals(installId, settings.getInstallId());

        SharedPreferences file = app.getSharedPreferences(SettingsHelper.PREFS_NAME, 0);
        settings.setLaunchCount(3);
        // setLaunchCount writes through to the PREFS_NAME file, readable at once.
        assertEquals(3, file.getInt(SettingsHelper.PREF_LAUNCH_COUNT, 0));

        file.edit().putString(SettingsHelper.PREF_INSTALL_ID, "").commit();
        // An empty stored id counts as missing, so a new one is generated.
        assertNotEquals("", settings.getInstallId());
    }
}
