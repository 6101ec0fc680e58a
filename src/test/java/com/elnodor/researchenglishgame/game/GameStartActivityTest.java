/*
 * Tests the start screen under Robolectric: the name checks and the random-search launch, resuming
 * a continued game, the score bands behind the level name, and hiding the level from the control
 * group. No GameServer is started, because only started intents and stored preferences are
 * checked.
 */
package com.elnodor.researchenglishgame.game;

import static com.elnodor.researchenglishgame.TestSupport.lastStarted;
import static com.elnodor.researchenglishgame.TestSupport.tap;
import static com.elnodor.researchenglishgame.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.elnodor.researchenglishgame.R;
import com.elnodor.researchenglishgame.data.GamePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameStartActivityTest {

    /**
     * Returns the latest toast, which may be left over from an earlier tap if this tap shows none.
     */
    private static String findRandomWithName(GameStartActivity start, String name) {
        ((EditText) start.findViewById(R.id.et_name)).setText(name);
        tap(start, R.id.btn_find_random);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void findRandomChecksTheNameAndOpensMatching() {
        GamePreferences.setPlayerScore(250);
        GamePreferences.setGameId(3);
        GameStartActivity start = Robolectric.buildActivity(GameStartActivity.class).setup().get();
        // A score of 250 falls between 201 and 400, so the level is Intermediate.
        assertEquals("250", text(start, R.id.tv_score_val));
        assertEquals("Intermediate", text(start, R.id.tv_level_val));

        // A name of only spaces counts as empty, so the name is trimmed before the check.
        assertEquals("Please enter your name", findRandomWithName(start, "   "));
        // The 21-character name is refused with the length toast.
        assertEquals("Name length should be less than 20 characters", findRandomWithName(start, "A name of 21 letters!"));
        assertNull(lastStarted());

        // Surrounding spaces are dropped before the name is stored, and a valid search resets the
        // game id from 3 to 0 and marks this player as player one.
        findRandomWithName(start, " Ann ");
        Intent matching = lastStarted();
        assertEquals(GameCodeShareActivity.class.getName(), matching.getComponent().getClassName());
        assertTrue(matching.getBooleanExtra("find_random", false));
        assertEquals("Ann", GamePreferences.getGameUserName());
        assertEquals(0, GamePreferences.getGameId());
        assertTrue(GamePreferences.isPlayerOne());

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the check fails before any screen starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("Check Internet connection!", findRandomWithName(start, "Ann"));
        assertNull(lastStarted());
    }

    @Test
    public void continuedGameResumesMatchingAndEachResumeTakesANewUserId() {
        GamePreferences.setGameUserName("Ann");
        GamePreferences.setGameId(4);
        Intent continued = new Intent(RuntimeEnvironment.getApplication(), GameStartActivity.class).putExtra("is_continued", true);
        // With is_continued and a stored name the screen goes straight to matching and keeps the
        // game id.
        Robolectric.buildActivity(GameStartActivity.class, continued).setup();
        String userId = GamePreferences.getUserId();

        assertEquals(GameCodeShareActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertEquals(4, GamePreferences.getGameId());

        // A normal, not continued start assigns a user id different from the one before.
        Robolectric.buildActivity(GameStartActivity.class).setup();
        assertTrue(!userId.isEmpty() && !userId.equals(GamePreferences.getUserId()));
    }

    @Test
    public void levelNameBands() {
        // Band edges: 200 is still Beginner, 201 and 400 are Intermediate, and 401 is Expert.
        long[] scores = {0, 200, 201, 400, 401};
        String[] names = {"Beginner", "Beginner", "Intermediate", "Intermediate", "Expert"};
        for (int i = 0; i < scores.length; i++) {
            GamePreferences.setPlayerScore(scores[i]);
            assertEquals("score " + scores[i], names[i], GameJoinedActivity.getLevelName());
        }
    }

    @Test
    public void controlGroupDoesNotSeeItsLevel() {
        // The control group is set before the screen is built, so the level row is INVISIBLE and
        // still keeps its space.
        GamePreferences.setUserGroup("group_control");
        GameStartActivity start = Robolectric.buildActivity(GameStartActivity.class).setup().get();
        assertEquals(android.view.View.INVISIBLE, start.findViewById(R.id.ll_main_level).getVisibility());
    }
}
