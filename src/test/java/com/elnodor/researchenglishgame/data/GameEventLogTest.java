/*
 * Checks GameEventLog.toMap. The constructor takes 22 arguments and the map has 23 entries, so
 * versionName is added rather than passed in. The finish time, the exit and continue flags and the
 * opponent streak must land under the keys asserted below.
 */
package com.elnodor.researchenglishgame.data;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class GameEventLogTest {

    @Test
    public void toMapStoresUnderTheRenamedKeys() {
        Map<String, Object> stored = new GameEventLog(1L, 2L, "player", 0, 7, "Learner 5", "F", 3, 4L, 5L,
                true, false, true, 6L, false, 8L, "Q", "", 2, "4/5", "Intermediate", 1).toMap();
        assertEquals(2L, stored.get("gameFinishedTime"));
        // Three booleans are passed in a row (true, false, true), and these two asserts fix which
        // of them maps to exit and which to continue.
        assertEquals(true, stored.get("didPlayerExit"));
        assertEquals(false, stored.get("didPlayerContinue"));
        assertEquals("4/5", stored.get("opponentWinningStreak"));
        assertEquals("13.0.0", stored.get("versionName"));
        assertEquals(23, stored.size());
    }
}
