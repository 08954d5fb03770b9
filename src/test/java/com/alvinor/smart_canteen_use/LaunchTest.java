/*
 * Starts the launcher screen with the plain Robolectric runner, not through AppTestCase. It checks
 * that the application object is MyApp, that MyApp.weeks2 holds seven entries, and that a dialog
 * is showing as soon as the screen is set up.
 */
package com.alvinor.smart_canteen_use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.homepage.GlideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsTheAppAndShowsTheSplash() {
        GlideActivity splash = Robolectric.buildActivity(GlideActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertEquals(7, MyApp.weeks2.length);
        assertNotNull(splash.findViewById(android.R.id.content));
        // Only a dialog that is still showing after setup passes.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy != null && privacy.isShowing());
    }
}
