/*
 * Launches MainActivity through Robolectric against a local ApiServer, once with Play services
 * installed and once without, and checks the menu rows, the contact that start-up registration
 * posts and the error dialog.
 */
package com.brimenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.app.helpers.TestDevice;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start: launches the launcher activity as a user would, against the API replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server on a free port.
     */
    private final ApiServer api;

    public MainActivityTest() throws Exception {
        api = new ApiServer();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void startShowsTheMenuAndRegistersTheDevice() throws Exception {
        TestDevice.start(true, api.rootUrl());
        // TestDevice makes background tasks run inline, so registration has finished by the time
        // setup() returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // setContentView put the ListView in as the only child of the content frame.
        ListView menu = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, menu.getChildCount());
        assertEquals("Home", ((TextView) menu.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("Support", ((TextView) menu.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
        assertEquals(1, api.contacts.size());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void startWithoutPlayServicesShowsTheErrorAndPostsNothing() throws Exception {
        TestDevice.start(false, api.rootUrl());
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Without Play services the activity must not reach registration, so the server receives
        // nothing.
        assertTrue(api.contacts.isEmpty());
    }
}
