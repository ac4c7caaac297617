/*
 * Subclass that makes MessageHelper a process-wide singleton and applies its threading.
 * getInstance_ builds one instance on the application context and injects a SettingsHelper and an
 * ApiClient_. showGoogleError runs on the main thread, directly when already there and otherwise
 * through UiThreadExecutor. registerGooglePlay is queued on BackgroundExecutor, so the call
 * returns at once and the work happens later.
 */
package com.brimenex.app.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.brimenex.app.services.ApiClient_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageHelper_
    extends MessageHelper
{

    private Context context_;
    /**
     * Created on the first getInstance_ call and reused after that.
     */
    private static MessageHelper_ instance_;

    private MessageHelper_(Context context) {
        context_ = context;
    }

    public static MessageHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view notifier while building, so nothing created during init_
            // registers listeners on an unrelated notifier, and restores it afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context so the singleton does not hold on to an activity.
            instance_ = new MessageHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        settings = SettingsHelper_.getInstance_(context_);
        apiClient = new ApiClient_(context_);
    }

    @Override
    public void showGoogleError(final int resultCode, final Activity callingActivity) {
        // Compares the current thread with the main looper's thread to decide between a direct
        // call and a posted task.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showGoogleError(resultCode, callingActivity);
            return ;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MessageHelper_.super.showGoogleError(resultCode, callingActivity);
            }

        }
        , 0L);
    }

    @Override
    public void registerGooglePlay(final Context context) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    MessageHelper_.super.registerGooglePlay(context);
                } catch (Throwable e) {
                    // Hands any Throwable from the background work to the default
                    // uncaught-exception handler instead of letting it vanish inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
