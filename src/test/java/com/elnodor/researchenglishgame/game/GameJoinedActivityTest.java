/*
 * Plays duels on GameJoinedActivity against a GameServer, with the player named Ann before each
 * test. startDuel goes through a random match, so the opponent is the server's bot. The tests then
 * play five rounds up to the report, let the answer time run out, exit through both dialogs, and,
 * with a second socket on the other side of a shared code, have that player disconnect mid-game.
 * Results are read from the screen, from GamePreferences and from FirebaseDatabase log lines.
 */
package com.elnodor.researchenglishgame.game;

import static android.os.Looper.getMainLooper;
import static com.elnodor.researchenglishgame.TestSupport.lastStarted;
import static com.elnodor.researchenglishgame.TestSupport.tap;
import static com.elnodor.researchenglishgame.TestSupport.text;
import static com.elnodor.researchenglishgame.TestSupport.visible;
import static com.elnodor.researchenglishgame.TestSupport.waitFor;
import static com.elnodor.researchenglishgame.TestSupport.writes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elnodor.researchenglishgame.R;
import com.elnodor.researchenglishgame.TestSupport;
import com.elnodor.researchenglishgame.data.GamePreferences;

import gameserver.GameServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameJoinedActivityTest {

    private GameServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
        GamePreferences.setGameUserName("Ann");
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** A random match against the bot, as the start screen opens it, up to the dealt cards. */
    private static GameJoinedActivity startDuel() throws InterruptedException {
        // Set the way GameStartActivity sets it when a random search starts, so the duel begins in
        // the same state.
        GamePreferences.setPlayerOne(true);
        Intent random = new Intent(RuntimeEnvironment.getApplication(), GameCodeShareActivity.class).putExtra("find_random", true);
        GameCodeShareActivity matching = Robolectric.buildActivity(GameCodeShareActivity.class, random).setup().get();
        // The duel is built from the intent that the matching screen started, which carries the
        // opponent and the first question.
        GameJoinedActivity duel = Robolectric.buildActivity(GameJoinedActivity.class, GameCodeShareActivityTest.awaitDuel(matching)).setup().get();
        // The attack panel being visible is the point from which every caller continues.
        assertTrue(visible(duel, R.id.ll_attack));
        return duel;
    }

    private static void chooseWordAndAwaitQuestion(GameJoinedActivity duel) throws InterruptedException {
        tap(duel, R.id.cv_word1);
        // The question panel appears only after the server answers the choice, so it is polled.
        waitFor(() -> visible(duel, R.id.ll_meaning_to_word));
    }

    @Test
    public void wholeGameEndsInTheReportAndStoresTheScore() throws Exception {
        GameJoinedActivity duel = startDuel();
        String opponent = duel.getIntent().getStringExtra("opponent_name");
        String playerRight = duel.getString(R.string.player_right);
        int playerPoints = 0;
        int opponentPoints = 0;
        List<String> wrongWords = new ArrayList<>();
        List<String> rightWords = new ArrayList<>();
        // Five rounds, each choosing the first word, answering with the first option and reading
        // the round result.
        for (int round = 1; round <= 5; round++) {
            chooseWordAndAwaitQuestion(duel);
            assertEquals("Question " + round + " of 5", text(duel, R.id.tv_question_count));
            assertEquals(opponent + " challenged you!", text(duel, R.id.tv_category));
            tap(duel, R.id.cv_answer1);
            waitFor(() -> visible(duel, R.id.rl_score));

            // Points are counted from the result texts, so the test works whichever answer is
            // correct; right, wrong, right gives playerPoints 2.
            boolean right = text(duel, R.id.tv_response_player).equals(playerRight);
            playerPoints += right ? 1 : 0;
            opponentPoints += text(duel, R.id.tv_response_opponent).equals(opponent + " got it right!") ? 1 : 0;
            (right ? rightWords : wrongWords).add(text(duel, R.id.tv_word));
            assertEquals(String.valueOf(playerPoints), text(duel, R.id.tv_player_final));
            if (round == 5) {
                // game_over follows the fifth result; it is let in before the report is asked for.
                waitFor(() -> ShadowLog.getLogsForTag("DISPSCORE").stream().anyMatch(item -> item.msg.equals("GAME OVEr")));
            }
            // After the fifth round this tap asks for the report instead of a new round.
            tap(duel, R.id.cv_next_round);
        }
        // Right after the last tap the report is still pending, and one gameLogs write per round
        // is already stored.
        assertEquals("Please wait while we generate game report", text(duel, R.id.tv_info_message));
        assertEquals(5, writes("gameLogs/" + GamePreferences.getGamePlayerId() + "/-").size());

        // 3.5 s of looper time lets the delayed report appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(visible(duel, R.id.ll_report));
        assertTrue(visible(duel, R.id.tv_home));
        // A tie does not count as a win, so it earns no bonus and leaves the streak at 0.
        boolean won = playerPoints > opponentPoints;
        String result = won ? "You won!" : playerPoints < opponentPoints ? opponent + " won!" : "It's a tie!";
        assertEquals(result, text(duel, R.id.tv_result_message));
        // Report rows list wrong words first and then right words, each in round order; with wrong
        // answers in rounds 2 and 4 the rows read w2, w4, w1, w3, w5.
        List<String> rows = new ArrayList<>(wrongWords);
        rows.addAll(rightWords);
        int[] rowViews = {R.id.tv_w1, R.id.tv_w2, R.id.tv_w3, R.id.tv_w4, R.id.tv_w5};
        for (int row = 0; row < 5; row++) {
            assertEquals(rows.get(row), text(duel, rowViews[row]));
        }
        // Wrong words come first, so the first row is red if any answer was wrong, and green only
        // after five right answers.
        assertEquals(wrongWords.isEmpty() ? R.drawable.background_green : R.drawable.background_red,
                shadowOf(duel.findViewById(R.id.ll_w1).getBackground()).getCreatedFromResId());
        // One point per right answer plus 5 for a win, starting from 0; 3 right answers in a won
        // game store 8.
        assertEquals(playerPoints + (won ? 5 : 0), GamePreferences.getPlayerScore());
        assertEquals(won ? 1 : 0, GamePreferences.getWinningStreak());
        assertEquals(1, GamePreferences.getGameFinishCount());
        // The same score is written exactly once under playerScores.
        assertEquals(1, writes("playerScores/" + GamePreferences.getGamePlayerId() + " = {playerScore=" + GamePreferences.getPlayerScore() + "}").size());

        // The game id is set to 2 so the continue tap can be seen raising it to 3.
        GamePreferences.setGameId(2);
        tap(duel, R.id.gameContinueCV);
        Intent next = lastStarted();
        assertEquals(GameStartActivity.class.getName(), next.getComponent().getClassName());
        // is_continued makes GameStartActivity go back to matching, as GameStartActivityTest
        // checks.
        assertTrue(next.getBooleanExtra("is_continued", false));
        assertEquals(3, GamePreferences.getGameId());
    }

    @Test
    public void anUnansweredQuestionIsSentEmptyWhenTheTimeIsUp() throws Exception {
        GameJoinedActivity duel = startDuel();
        chooseWordAndAwaitQuestion(duel);

        // 79 s of looper time stays inside the answer limit; the sleep and idle let any socket
        // reply arrive, yet the question must still be shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(79));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertTrue(visible(duel, R.id.ll_meaning_to_word));

        // The 80th second ends the time, and the empty answer comes back as wrong.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> visible(duel, R.id.rl_score));
        assertEquals(duel.getString(R.string.player_wrong), text(duel, R.id.tv_response_player));
    }

    @Test
    public void exitingLogsTheScreenLeft() throws Exception {
        GameJoinedActivity duel = startDuel();
        tap(duel, R.id.chooseWordExitBtn);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("End game?", shadowOf(dialog).getTitle().toString());
        // The positive button of "End game?" keeps the duel running: no screen starts and the
        // attack panel stays visible.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(lastStarted());
        assertTrue(visible(duel, R.id.ll_attack));

        // Back opens another dialog, and its negative button is the one that leaves the game.
        duel.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        List<String> logs = writes("gameLogs/" + GamePreferences.getGamePlayerId() + "/-");
        assertEquals(1, logs.size());
        // exitLocation must be exactly Q, followed by a comma or the closing brace of the logged
        // map.
        assertTrue(logs.get(0), logs.get(0).matches(".*exitLocation=Q[,}].*"));
        // Leaving resets the game id to 0 and clears player one before returning to
        // GameStartActivity.
        assertEquals(0, GamePreferences.getGameId());
        assertFalse(GamePreferences.isPlayerOne());
        assertEquals(GameStartActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void anOpponentLeavingEndsTheDuel() throws Exception {
        GameCodeShareActivity share = Robolectric.buildActivity(GameCodeShareActivity.class).setup().get();
        // A second socket.io client plays the other side of the shared code.
        Socket other = IO.socket(server.url()).connect();
        AtomicReference<String> toOther = new AtomicReference<>("");
        // Only the latest message code is kept; it shows when the server accepted a step.
        other.on("message", args -> toOther.set(((JSONObject) args[0]).optString("code")));
        // Joining with the displayed code pairs Bob with this screen's player.
        other.emit("join_game", new JSONObject().put("name", "Bob").put("gameCode", GameCodeShareActivityTest.shownCode(share)));
        GameJoinedActivity duel = Robolectric.buildActivity(GameJoinedActivity.class, GameCodeShareActivityTest.awaitDuel(share)).setup().get();
        String opponent = duel.getIntent().getStringExtra("opponent_name");

        // The other player chooses first, so the sharer's question comes before the other's.
        other.emit("select_question_card", new JSONObject().put("title", ""));
        // The success reply confirms the server handled the other player's choice before the
        // sharer taps.
        waitFor(() -> toOther.get().equals("select_question_card_success"));
        tap(duel, R.id.cv_word1);
        waitFor(() -> visible(duel, R.id.ll_meaning_to_word));
        assertEquals("Question 1 of 5", text(duel, R.id.tv_question_count));
        // The sharer sees its question while the status names the opponent it is waiting for.
        assertEquals("Waiting for", text(duel, R.id.tv_info_message));
        assertEquals(opponent, text(duel, R.id.tv_opponent));

        // Dropping the connection is the only signal that Bob left.
        other.disconnect();
        waitFor(() -> text(duel, R.id.tv_info_message).equals(opponent + " left the game"));
        // The left message shows first, and the return to GameStartActivity follows after 2 s of
        // looper time.
        assertNull(lastStarted());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(GameStartActivity.class.getName(), lastStarted().getComponent().getClassName());
    }
}
