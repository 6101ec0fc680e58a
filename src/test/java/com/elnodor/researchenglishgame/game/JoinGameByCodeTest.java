/*
 * Robolectric tests of GameJoinedActivity's code-entry screen, run against a local GameServer that
 * each test starts fresh and stops afterwards. Every test begins from a newly built activity that
 * shows the code form. A second, raw Socket.IO client can create the game to be joined. typeCode
 * fills the boxes one character at a time through the focus chain, and the tests then check
 * toasts, views or the activity that is started next.
 */
package com.elnodor.researchenglishgame.game;

import static com.elnodor.researchenglishgame.TestSupport.tap;
import static com.elnodor.researchenglishgame.TestSupport.text;
import static com.elnodor.researchenglishgame.TestSupport.visible;
import static com.elnodor.researchenglishgame.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.elnodor.researchenglishgame.R;
import com.elnodor.researchenglishgame.TestSupport;

import gameserver.GameServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoinGameByCodeTest {

    private GameServer server;
    private GameJoinedActivity join;

    @Before
    public void startServerAndCodeEntry() throws Exception {
        server = TestSupport.startServer();
        // setup() takes the activity through create, start and resume so its views exist. The test
        // then expects the code form to be the first thing shown.
        join = Robolectric.buildActivity(GameJoinedActivity.class).setup().get();
        assertTrue(visible(join, R.id.sv_enter_code));
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    /** Types the characters one by one into the field that has the focus. */
    private View typeCode(String code) {
        View field = join.findViewById(R.id.et_ec_c1);
        field.requestFocus();
        for (char c : code.toCharArray()) {
            // Robolectric's getCurrentFocus answers only what it is told.
            shadowOf(join).setCurrentFocus(field);
            ((EditText) field).setText(String.valueOf(c));
            // Reads focus back from the window, because the activity may have moved it to the next
            // box. With "ABCD1234" the loop should end on et_ec_c8.
            field = join.getWindow().getDecorView().findFocus();
        }
        return field;
    }

    @Test
    public void sharedCodeJoinsTheGame() throws Exception {
        // Holds the sharer's latest message. The socket's listener writes it from the client's own
        // thread, and waitFor reads it from the test.
        AtomicReference<JSONObject> toSharer = new AtomicReference<>();
        Socket sharer = IO.socket(server.url()).connect();
        sharer.on("message", args -> toSharer.set((JSONObject) args[0]));
        // GameServer answers start_game with a state whose gameCode is the code for the new game,
        // with Bob as player 1.
        sharer.emit("start_game", new JSONObject().put("name", "Bob").put("deckCode", "1"));
        waitFor(() -> toSharer.get() != null);
        String code = toSharer.get().getJSONObject("state").getString("gameCode");

        // Server codes are 4 letters and 4 digits, so all eight boxes fill and focus must stop on
        // the last one.
        assertEquals(R.id.et_ec_c8, typeCode(code).getId());
        tap(join, R.id.btn_ec_join_game);
        waitFor(() -> visible(join, R.id.ll_attack));
        assertFalse(visible(join, R.id.sv_enter_code));
        assertFalse(text(join, R.id.tv_word4).isEmpty());
        tap(join, R.id.cv_word1);
        // Bob never picks a card, so after this player's pick the screen should stay on the
        // waiting message.
        waitFor(() -> text(join, R.id.tv_info_message).equals("Waiting for"));
        assertEquals("Bob", text(join, R.id.tv_opponent));
        // Joining makes GameServer send player_2_joined to player 1, which confirms the join took
        // effect on the server side.
        waitFor(() -> toSharer.get().optString("code").equals("player_2_joined"));
        sharer.disconnect();
    }

    @Test
    public void shortCodeIsRefused() {
        // Five characters fail the 4-letters-and-4-digits rule, so the refusal comes from the app
        // itself.
        typeCode("ABC12");
        tap(join, R.id.btn_ec_join_game);
        assertEquals("Code should be 4 letters and 4 digits!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownCodeIsRefusedByTheServer() throws Exception {
        // Well formed, but most likely not a game the server holds, so it answers
        // invalid_game_code and the form stays up.
        typeCode("ABCD1234");
        tap(join, R.id.btn_ec_join_game);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please check the code that you entered! It is either invalid or expired.", ShadowToast.getTextOfLatestToast());
        assertTrue(visible(join, R.id.sv_enter_code));
    }

    @Test
    public void lostServerShowsTheErrorAndReturnsToStart() throws Exception {
        // Stopping the server cuts the activity's socket. The activity must then toast, finish and
        // route to GameStartActivity.
        server.stop();
        waitFor(join::isFinishing);
        assertEquals("Please check your Internet connection and try again", ShadowToast.getTextOfLatestToast());
        assertEquals(GameStartActivity.class.getName(), TestSupport.lastStarted().getComponent().getClassName());
    }
}
