/*
 * Robolectric tests of SplashActivity's routing. On a fresh install the splash must open
 * SurveyActivity once, finish, and store a player id that a second launch keeps. With no active
 * network it must only show a toast.
 */
package com.elnodor.researchenglishgame.game;

import static android.os.Looper.getMainLooper;
import static com.elnodor.researchenglishgame.TestSupport.lastStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.elnodor.researchenglishgame.SurveyActivity;
import com.elnodor.researchenglishgame.data.GamePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallGoesToTheSurveyAndKeepsItsPlayerId() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs what setup left queued on the main looper, so that any routing posted there happens
        // before the checks.
        shadowOf(getMainLooper()).idle();

        // Routed once, and the splash is done.
        assertEquals(SurveyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(lastStarted());
        assertTrue(splash.isFinishing());
        String playerId = GamePreferences.getGamePlayerId();
        // The id must be exactly 64 lowercase hex characters.
        assertTrue(playerId, playerId.matches("[0-9a-f]{64}"));

        // A second launch must reuse the stored id rather than make a new one.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals(playerId, GamePreferences.getGamePlayerId());
    }

    @Test
    public void offlineShowsAToastAndStartsNothing() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();

        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(lastStarted());
    }
}
