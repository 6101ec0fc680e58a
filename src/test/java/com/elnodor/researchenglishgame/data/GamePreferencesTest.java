/*
 * Checks GamePreferences under Robolectric: a loss resets the winning streak to 0, the rated flag
 * is kept, and setLastResetTime moves the stored reset time according to how old it is.
 */
package com.elnodor.researchenglishgame.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamePreferencesTest {

    /**
     * One day in milliseconds; the final 1000L makes the product a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void aLossResetsTheWinningStreak() {
        GamePreferences.updateWinningStreak(true);
        GamePreferences.updateWinningStreak(true);
        assertEquals(2, GamePreferences.getWinningStreak());
        GamePreferences.updateWinningStreak(false);
        assertEquals(0, GamePreferences.getWinningStreak());
    }

    @Test
    public void ratingIsKept() {
        GamePreferences.setRated(true);
        assertTrue(GamePreferences.isRated());
    }

    @Test
    public void resetTimeMovesOnADayOrToNowAfterTwoDays() {
        // The "prefs" file and its "last_reset_time" key are written directly, so each case starts
        // from a chosen age.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();

        // Half a day old: no full day has passed, so the stored time stays as it was.
        prefs.edit().putLong("last_reset_time", now - DAY / 2).commit();
        GamePreferences.setLastResetTime();
        assertEquals(now - DAY / 2, GamePreferences.getLastResetTime());

        // Just over one day old: the time moves forward by exactly one day, so now - DAY - 1000 +
        // DAY = now - 1000.
        prefs.edit().putLong("last_reset_time", now - DAY - 1000).commit();
        GamePreferences.setLastResetTime();
        assertEquals(now - 1000, GamePreferences.getLastResetTime());

        // Over two days old: the time jumps to the current time, which is at least now because now
        // was read earlier.
        prefs.edit().putLong("last_reset_time", now - 2 * DAY - 1000).commit();
        GamePreferences.setLastResetTime();
        assertTrue(GamePreferences.getLastResetTime() >= now);
    }
}
