/*
 * Provides static read and write access to one private SharedPreferences file named "prefs",
 * holding player identity, group, game counters, streaks, rank, score and a daily reset time. The
 * store and a single shared Editor are created by init, normally from GREEnglishGame.onCreate. If
 * init has not run, getSP creates them lazily from the application instance. Each setter writes
 * through the shared editor and calls apply, so writes are asynchronous. Counters are updated by
 * reading the current value and writing value + 1.
 */
package com.elnodor.researchenglishgame.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnodor.researchenglishgame.GREEnglishGame;

public class GamePreferences {

    private static SharedPreferences sp;
    /**
     * One editor is reused for every write, so all setters share its pending changes until each
     * apply.
     */
    private static SharedPreferences.Editor editor;

    private static final String GAME_ID = "game_id";
    private static final String USER_GROUP = "user_group";
    private static final String CURRENT_GAME_CODE = "current_game_code";
    private static final String LAST_ACHIEVEMENT = "last_achievement";
    private static final String PREFS_NAME = "prefs";
    private static final String GAME_IS_FIRST_USER = "game_is_first_user";
    private static final String GAME_PLAYER_ID = "game_player_id";
    private static final String GAME_FINISH_COUNT = "game_finish_count";
    private static final String USER_ID = "user_id";
    private static final String GAME_USER_NAME = "game_user_name";
    private static final String IS_RATED = "is_rated";
    private static final String DAILY_WIN_COUNT = "daily_win_count";
    private static final String WINNING_STREAK = "winning_streak";
    private static final String PLAYER_RANK = "player_rank";
    private static final String PLAYER_SCORE = "player_score";
    private static final String LAST_RESET_TIME = "last_reset_time";

    /**
     * Calls commit rather than apply, so the clear is written synchronously before the method
     * returns.
     */
    public static void clearAll() {
        getEditor().clear();
        getEditor().commit();
    }

    public static int getDailyWinCount() {
        return getSP().getInt(DAILY_WIN_COUNT, 0);
    }

    /**
     * Creates the editor from the store on first use if init did not already create it.
     */
    private static SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = getSP().edit();
        }
        return editor;
    }

    public static int getGameFinishCount() {
        return getSP().getInt(GAME_FINISH_COUNT, 0);
    }

    public static int getGameId() {
        // Defaults differ per key: the game id starts at 1, the last achievement at -1, and the
        // rank at a fixed string. A missing key is never reported as absent.
        return getSP().getInt(GAME_ID, 1);
    }

    public static String getGamePlayerId() {
        return getSP().getString(GAME_PLAYER_ID, "");
    }

    public static String getGameUserName() {
        return getSP().getString(GAME_USER_NAME, "");
    }

    public static int getLastAchievement() {
        return getSP().getInt(LAST_ACHIEVEMENT, -1);
    }

    public static long getLastResetTime() {
        return getSP().getLong(LAST_RESET_TIME, 0);
    }

    public static String getPlayerRank() {
        return getSP().getString(PLAYER_RANK, "999999");
    }

    public static long getPlayerScore() {
        return getSP().getLong(PLAYER_SCORE, 0);
    }

    /**
     * Falls back to the application instance. If that is still null, init ignores it and sp stays
     * null.
     */
    private static SharedPreferences getSP() {
        if (sp == null) {
            init(GREEnglishGame.getInstance());
        }
        return sp;
    }

    public static String getUserGroup() {
        return getSP().getString(USER_GROUP, "group_treatment");
    }

    public static String getUserId() {
        return getSP().getString(USER_ID, "");
    }

    public static int getWinningStreak() {
        return getSP().getInt(WINNING_STREAK, 0);
    }

    public static void increaseDailyWinCount() {
        // The read and the write are separate steps. For example, with a stored value of 2, the
        // value 3 is written.
        getEditor().putInt(DAILY_WIN_COUNT, getDailyWinCount() + 1).apply();
    }

    /**
     * A null context leaves any existing store and editor unchanged.
     */
    public static void init(Context context) {
        if (context != null) {
            sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    public static boolean isPlayerOne() {
        return getSP().getBoolean(GAME_IS_FIRST_USER, false);
    }

    public static boolean isRated() {
        return getSP().getBoolean(IS_RATED, false);
    }

    public static void setCurrentGameCode(String id) {
        getEditor().putString(CURRENT_GAME_CODE, id).apply();
    }

    public static void setGameId(int id) {
        getEditor().putInt(GAME_ID, id).apply();
    }

    public static void setGamePlayerId(String id) {
        getEditor().putString(GAME_PLAYER_ID, id).apply();
    }

    public static void setGameUserName(String playerName) {
        getEditor().putString(GAME_USER_NAME, playerName).apply();
    }

    public static void setLastAchievement(int id) {
        getEditor().putInt(LAST_ACHIEVEMENT, id).apply();
    }

    // Once a day has passed, move the reset time on by one day,
    // or to now if two days or more have passed.
    public static void setLastResetTime() {
        // The time constants are in milliseconds: 24 hours is 86,400,000 ms and 48 hours is
        // 172,800,000 ms, both within int range. With the default of 0, the first call always
        // moves the reset time to now.
        if(System.currentTimeMillis() >= (getLastResetTime() + (24 * 60 * 60 * 1000))){

            long newTime;
            // Example: if the last reset was at T and it is now T+30h, the new value is T+24h. If
            // it is now T+50h, the new value is the current time, so missed days are not replayed
            // one by one.
            if(System.currentTimeMillis() >= (getLastResetTime() + (48 * 60 * 60 * 1000))) {
                newTime = System.currentTimeMillis();
            } else {
                newTime = getLastResetTime() + (24*60*60*1000);
            }
            getEditor().putLong(LAST_RESET_TIME, newTime).apply();

        }
    }

    public static void setPlayerOne(boolean playerOne) {
        getEditor().putBoolean(GAME_IS_FIRST_USER, playerOne).apply();
    }

    public static void setPlayerRank(String playerRank) {
        getEditor().putString(PLAYER_RANK, playerRank).apply();
    }

    public static void setPlayerScore(long playerScore) {
        getEditor().putLong(PLAYER_SCORE, playerScore).apply();
    }

    public static void setRated(boolean isRated) {
        getEditor().putBoolean(IS_RATED, isRated).apply();
    }

    public static void setUserGroup(String userGroup) {
        getEditor().putString(USER_GROUP, userGroup).apply();
    }

    public static void setUserId(String userId) {
        getEditor().putString(USER_ID, userId).apply();
    }

    public static void updateGameFinishCount() {
        getEditor().putInt(GAME_FINISH_COUNT, getGameFinishCount() + 1).apply();
    }

    /**
     * A win adds one to the stored streak, and any other result resets it to zero.
     */
    public static void updateWinningStreak(boolean isWinning) {
        if (isWinning) {
            getEditor().putInt(WINNING_STREAK, getWinningStreak() + 1).apply();
        } else {
            getEditor().putInt(WINNING_STREAK, 0).apply();
        }
    }
}
