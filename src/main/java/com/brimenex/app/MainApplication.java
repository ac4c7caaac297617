package com.brimenex.app;

import android.app.Application;

import timber.log.Timber;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // One tree per process, even where a host builds the application more than once.
        Timber.uprootAll();
        // Logs to Logcat with the calling class as tag.
        Timber.plant(new Timber.DebugTree());
    }
}
