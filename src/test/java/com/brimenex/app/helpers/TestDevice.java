package com.brimenex.app.helpers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.lang.reflect.Field;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.RuntimeEnvironment;

/**
 * Readies the Robolectric device for a test: fresh singletons (a sandbox keeps statics between
 * tests), background tasks run at once, Play services installed or not, the API client pointed at
 * the given root.
 */
public final class TestDevice {
    public static Application start(boolean playServices, String apiRootUrl) throws Exception {
        for (Class<?> bean : new Class<?>[] { SettingsHelper_.class, MessageHelper_.class }) {
            // Clearing the private static instance_ makes the next getInstance_ build a new bean.
            Field instance = bean.getDeclaredField("instance_");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Background tasks run on the calling thread, so work started in onCreate finishes before
        // setup returns.
        BackgroundExecutor.setExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        if (playServices) {
            installPlayServices(app);
        }
        // Must follow the reset, so that the fresh MessageHelper_'s client is the one aimed at the
        // test server.
        MessageHelper_.getInstance_(app).apiClient.setRootUrl(apiRootUrl);
        return app;
    }

    static void installPlayServices(Application app) {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }
}
