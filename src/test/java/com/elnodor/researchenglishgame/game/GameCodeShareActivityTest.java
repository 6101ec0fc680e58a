/*
 * Tests the matching screen, GameCodeShareActivity, against a GameServer that is started before
 * and stopped after each test. The tests cover a random match from GameStartActivity, a shown
 * eight-box code that can be sent and is followed by a random search, pressing back while a duel
 * is pending, and a server that cannot be reached. awaitDuel and shownCode are package-visible, so
 * GameJoinedActivityTest reaches a started duel the same way.
 */
package com.elnodor.researchenglishgame.game;

import static android.os.Looper.getMainLooper;
import static com.elnodor.researchenglishgame.TestSupport.lastStarted;
import static com.elnodor.researchenglishgame.TestSupport.tap;
import static com.elnodor.researchenglishgame.TestSupport.text;
import static com.elnodor.researchenglishgame.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.elnodor.researchenglishgame.R;
import com.elnodor.researchenglishgame.TestSupport;
import com.elnodor.researchenglishgame.data.GamePreferences;

import gameserver.GameServer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameCodeShareActivityTest {

    private GameServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** Waits for the opponent, then for the duel the screen opens 4 s later. */
    static Intent awaitDuel(GameCodeShareActivity matching) throws InterruptedException {
        // The opponent comes from the server on another thread, so the label is polled with
        // waitFor rather than checked once.
        waitFor(() -> text(matching, R.id.tv_info_message).equals("Playing against"));
        // An intent here would mean the delay was skipped; reading also clears older intents, so
        // the next read sees only the duel.
        assertNull(lastStarted());
        // idleFor moves the looper's clock forward, so the delayed start runs without waiting in
        // real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent duel = lastStarted();
        assertEquals(GameJoinedActivity.class.getName(), duel.getComponent().getClassName());
        return duel;
    }

    /** The game code, once the server sent it, one character a box. */
    static String shownCode(GameCodeShareActivity share) throws InterruptedException {
        // The share button being enabled is the sign that the code arrived, so the boxes are read
        // only after it.
        waitFor(() -> share.findViewById(R.id.btn_share_code).isEnabled());
        StringBuilder code = new StringBuilder();
        // The boxes are joined in order; sharedCodeIsShownSentAndFilled expects four capital
        // letters and then four digits, such as ABCD1234.
        for (int id : new int[]{R.id.tv_c1, R.id.tv_c2, R.id.tv_c3, R.id.tv_c4, R.id.tv_c5, R.id.tv_c6, R.id.tv_c7, R.id.tv_c8}) {
            code.append(text(share, id));
        }
        return code.toString();
    }

    @Test
    public void randomMatchShowsTheOpponentAndOpensTheDuel() throws Exception {
        GameStartActivity start = Robolectric.buildActivity(GameStartActivity.class).setup().get();
        ((EditText) start.findViewById(R.id.et_name)).setText("Ann");
        // The name is typed before the tap, because GameStartActivityTest shows that the button
        // refuses a blank name.
        tap(start, R.id.btn_find_random);
        // The server may answer while the screen is set up, so its first state is read before.
        ActivityController<GameCodeShareActivity> screen = Robolectric.buildActivity(GameCodeShareActivity.class, lastStarted()).create();
        assertEquals("Finding an opponent for you!", text(screen.get(), R.id.tv_info_message));
        // The remaining lifecycle steps are run by hand, so they finish what setup() would have
        // done after create().
        GameCodeShareActivity matching = screen.start().postCreate(null).resume().visible().get();

        Intent duel = awaitDuel(matching);
        String opponent = text(matching, R.id.tv_opponent);
        // Random opponents are roster rows, whose names LearnerRosterTest shows start with
        // "Learner ".
        assertTrue(opponent, opponent.startsWith("Learner "));
        // The duel intent carries exactly what the screen showed, so the next screen shows the
        // same opponent.
        assertEquals(opponent, duel.getStringExtra("opponent_name"));
        assertEquals(text(matching, R.id.tv_opponent_level), duel.getStringExtra("opponent_level_message"));
        assertEquals(text(matching, R.id.tv_winning_streak), duel.getStringExtra("opponent_winning_streak"));
        assertTrue(duel.getBooleanExtra("find_random", false));
        // The first question is passed as JSON text in an extra, and it must deal four cards.
        assertEquals(4, new JSONObject(duel.getStringExtra("game_first_question")).getJSONArray("cards").length());
    }

    @Test
    public void sharedCodeIsShownSentAndFilled() throws Exception {
        // A stored name is needed because this screen is built directly, without GameStartActivity
        // saving one.
        GamePreferences.setGameUserName("Ann");
        ActivityController<GameCodeShareActivity> screen = Robolectric.buildActivity(GameCodeShareActivity.class).create();
        // Before start() no code has arrived, so sharing is disabled.
        assertFalse(screen.get().findViewById(R.id.btn_share_code).isEnabled());
        GameCodeShareActivity share = screen.start().postCreate(null).resume().visible().get();
        waitFor(() -> share.findViewById(R.id.btn_share_code).isEnabled());
        assertTrue(share.findViewById(R.id.btn_find_random).isEnabled());
        String code = shownCode(share);
        assertTrue(code, code.matches("[A-Z]{4}[0-9]{4}"));

        // The share intent is started directly, with no chooser around it, as plain text whose
        // payload is the code.
        tap(share, R.id.btn_share_code);
        Intent sent = lastStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(code, sent.getStringExtra(Intent.EXTRA_TEXT));

        // Answers reach the screen only when the main looper runs, so the status is read first.
        share.findViewById(R.id.btn_find_random).performClick();
        assertEquals("Finding an opponent for you!", text(share, R.id.tv_info_message));
        // A screen that already shows a code can still switch to a random match and reach a duel.
        awaitDuel(share);
    }

    @Test
    public void backCancelsThePendingDuel() throws Exception {
        // A random search started straight from an intent, with the same extra that
        // GameStartActivity puts on it.
        Intent random = new Intent(RuntimeEnvironment.getApplication(), GameCodeShareActivity.class).putExtra("find_random", true);
        GameCodeShareActivity matching = Robolectric.buildActivity(GameCodeShareActivity.class, random).setup().get();
        waitFor(() -> text(matching, R.id.tv_info_message).equals("Playing against"));

        // Back is pressed within the 4 s delay, and the 5 s idle then covers the moment the duel
        // would have opened.
        matching.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // No intent shows the pending start was cancelled, not only that the screen finished.
        assertNull(lastStarted());
        assertTrue(matching.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheErrorAndReturnsToStart() throws Exception {
        // The server is stopped before the screen is built, so its connection attempt fails.
        server.stop();
        GameCodeShareActivity share = Robolectric.buildActivity(GameCodeShareActivity.class).setup().get();
        // The failure comes in off the main thread, so finishing is polled.
        waitFor(share::isFinishing);
        assertEquals("Please check your Internet connection and try again", ShadowToast.getTextOfLatestToast());
        // On failure the screen also returns to GameStartActivity, besides showing the toast.
        assertEquals(GameStartActivity.class.getName(), lastStarted().getComponent().getClassName());
    }
}
