/*
 * Holds one record of a played question and its surroundings: the game timing, player id and
 * group, question id, answer times and correctness for both sides, exit and continue events with
 * their times and locations, and opponent details. All values are fixed in the constructor. toMap
 * turns them into the key/value map that is written to the database.
 */
package com.elnodor.researchenglishgame.data;

import com.google.firebase.database.Exclude;

import java.util.HashMap;
import java.util.Map;

public class GameEventLog {

    private String mUserId;
    private long mGameStartTime;
    private long mGameFinishTime;
    private String mOpponentName;
    private String mOpponentGender;
    private int mGameId;
    private int mGroup;
    private int mQuestionId;
    private long mWordPlayerStartDateTime;
    private long mWordPlayerEndDateTime;
    private boolean mIsPlayerCorrect;
    private boolean mIsOpponentCorrect;
    private boolean mDidExit;
    private long mExitDateTime;
    private boolean mDidContinue;
    private long mContinueDateTime;
    private String mExitLocation;
    private String mContinueLocation;
    private int mOpponentLevel;
    private String mOpponentStreak;
    private String mVersionName;
    private String opponentLevelMessage;
    private int opponentGroup;


    /**
     * Parameters are positional, and many share a type (long times, booleans, ints, Strings).
     * Swapping two of them compiles without error but stores wrong data. Note that the order here
     * differs from both the field order and the map order.
     */
    public GameEventLog(long gameStartTime, long gameFinishTime, String userId, int group,
                        int gameId, String opponentName, String opponentGender, int questionId, long wordPlayerStartDateTime,
                        long wordPlayerEndDateTime, boolean isPlayerCorrect, boolean isOpponentCorrect,
                        boolean didExit, long exitDateTime, boolean didContinue, long continueDateTime,
                        String exitLocation, String continueLocation, int opponentLevel, String opponentStreak,
                        String opponentLevelMessage, int opponentGroup) {

        mGameStartTime = gameStartTime;
        mGameFinishTime = gameFinishTime;
        mUserId = userId;
        mGroup = group;
        mGameId = gameId;
        mOpponentName = opponentName;
        mOpponentGender = opponentGender;
        mQuestionId = questionId;
        mWordPlayerStartDateTime = wordPlayerStartDateTime;
        mWordPlayerEndDateTime = wordPlayerEndDateTime;
        mIsPlayerCorrect = isPlayerCorrect;
        mIsOpponentCorrect = isOpponentCorrect;
        mDidExit = didExit;
        mExitDateTime = exitDateTime;
        mDidContinue = didContinue;
        mContinueDateTime = continueDateTime;
        mExitLocation = exitLocation;
        mContinueLocation = continueLocation;
        mOpponentLevel = opponentLevel;
        mOpponentStreak = opponentStreak;
        // Every record gets this fixed version string regardless of what is passed in.
        mVersionName = "13.0.0";
        this.opponentLevelMessage = opponentLevelMessage;
        this.opponentGroup = opponentGroup;

    }


    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("userId", mUserId);
        result.put("group", mGroup);
        result.put("gameStartTime", mGameStartTime);
        // Several map keys differ from the field names: this one gets "ed", mDidExit becomes
        // "didPlayerExit", and mOpponentStreak becomes "opponentWinningStreak". Database readers
        // depend on these key strings.
        result.put("gameFinishedTime", mGameFinishTime);
        result.put("gameId", mGameId);
        result.put("questionId", mQuestionId);
        result.put("wordPlayerStartDateTime", mWordPlayerStartDateTime);
        result.put("wordPlayerEndDateTime", mWordPlayerEndDateTime);
        result.put("isPlayerCorrect", mIsPlayerCorrect);
        result.put("isOpponentCorrect", mIsOpponentCorrect);
        result.put("didPlayerExit", mDidExit);
        result.put("exitDateTime", mExitDateTime);
        result.put("didPlayerContinue", mDidContinue);
        result.put("continueDateTime", mContinueDateTime);
        result.put("exitLocation", mExitLocation);
        result.put("continueLocation", mContinueLocation);
        result.put("opponentName", mOpponentName);
        result.put("opponentGender", mOpponentGender);
        result.put("opponentLevel", mOpponentLevel);
        result.put("opponentWinningStreak", mOpponentStreak);
        result.put("opponentLevelMessage", opponentLevelMessage);
        result.put("opponentGroup", opponentGroup);
        result.put("versionName", mVersionName);
        return result;

    }
}
