/*
 * Helpers shared by the Robolectric tests. startServer and stopServer bracket each test: both drop
 * the app's GameSocket, and startServer publishes the new server's URL through the game.server.url
 * property before any screen connects. waitFor polls the main looper, because socket replies come
 * in on other threads and reach the screens through posted tasks. lastStarted, tap and writes read
 * what Robolectric recorded: started intents, clicks followed by a looper run, and
 * FirebaseDatabase log lines.
 */
package com.elnodor.researchenglishgame;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnodor.researchenglishgame.network.GameSocket;

import gameserver.GameServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Shared steps of the tests: the game server stand-in, waiting on the sockets, started screens. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the game server stand-in and points the app's socket at it. */
    public static GameServer startServer() throws IOException {
        // The socket is dropped first, so a connection left over from an earlier test is not
        // carried into this one.
        GameSocket.disconnect();
        GameServer server = GameServer.start();
        // Set after start so url() gives the running server's address; screens have to be built
        // after this call to see it.
        System.setProperty("game.server.url", server.url());
        return server;
    }

    public static void stopServer(GameServer server) {
        GameSocket.disconnect();
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the socket's threads answer. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 15 s limit in wall-clock time, because idle() runs due tasks without moving the
        // looper's clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The looper runs before each check, so a condition that pending tasks make true
            // returns without any sleep.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The 10 ms pause lets the socket threads post their replies between checks.
            Thread.sleep(10);
        }
    }

    /** The last screen started since the previous call, or null. */
    public static Intent lastStarted() {
        Intent last = null;
        Intent next;
        // Each getNextStartedActivity call removes one recorded intent, so this drains the queue,
        // and a second call in a row returns null.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = next;
        }
        return last;
    }

    public static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is missing from the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle, work that the click posted would not have run when the caller checks
        // the screen.
        shadowOf(getMainLooper()).idle();
    }

    /** The database writes logged under paths that start with the given one. */
    public static List<String> writes(String pathStart) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseDatabase")) {
            // The prefix includes "write ", so other FirebaseDatabase log lines are ignored.
            if (item.msg.startsWith("write " + pathStart)) {
                found.add(item.msg);
            }
        }
        return found;
    }
}
