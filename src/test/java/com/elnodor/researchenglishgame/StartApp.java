/*
 * Runs a whole app start under Robolectric against a GameServer and prints where it lands. It
 * builds SplashActivity and drains the main looper. It then keeps building whichever activity was
 * started last until nothing new is started, so the final screen is the end of the launch chain.
 * Visible texts are printed by a recursive walk of the decor view, followed by every
 * FirebaseDatabase log line, and the server is stopped in finally even if a screen throws.
 */
package com.elnodor.researchenglishgame;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnodor.researchenglishgame.game.SplashActivity;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: starts the game server stand-in, then the app the way Android does
 * (its Application, then the launcher SplashActivity), follows each screen it starts and prints
 * the screen it ends on with its visible texts, then the database writes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        GameServer server = TestSupport.startServer();
        System.out.println("Game server stand-in at " + server.url());
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Idling runs what setup posted, so a startActivity made from a posted task is
            // recorded before lastStarted reads it.
            shadowOf(getMainLooper()).idle();
            Intent next;
            // lastStarted keeps only the newest intent of each step, so a screen that starts two
            // others is followed only into the second; the loop ends when a screen starts nothing.
            while ((next = TestSupport.lastStarted()) != null) {
                // The class comes from the intent's component, and the same intent is passed on,
                // so the next screen gets its extras.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screen = Robolectric.buildActivity(type, next).setup().get();
                shadowOf(getMainLooper()).idle();
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
            for (ShadowLog.LogItem write : ShadowLog.getLogsForTag("FirebaseDatabase")) {
                System.out.println("Database " + write.msg);
            }
        } finally {
            TestSupport.stopServer(server);
        }
    }

    private static void printTexts(View view) {
        // isShown also checks every ancestor, so one hidden container drops its whole subtree from
        // the output.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0) {
                System.out.println("  " + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        // Children are walked in index order, so the printed texts follow the layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
