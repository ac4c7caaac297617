/*
 * Holds the single SettingsHelper for the process. The first getInstance_ call builds it on the
 * application context, which opens the preferences file. Every later call returns that same
 * object, whatever context it is given. init_ has nothing to inject.
 */
package com.brimenex.app.helpers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsHelper_
    extends SettingsHelper
{

    private Context context_;
    private static SettingsHelper_ instance_;

    private SettingsHelper_(Context context) {
        super(context);
        context_ = context;
    }

    public static SettingsHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view notifier during construction and puts it back afterwards, so
            // building this object cannot register listeners on an unrelated notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SettingsHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
