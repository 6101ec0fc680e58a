/*
 * Immutable value holding one learner's name, gender, group, winning streak text, level message
 * and numeric level. The constructor sets every field once and there are no setters, so a row
 * cannot change after it is built and handed between screens.
 */
package com.elnodor.researchenglishgame;

/**
 * One learner row of the roster: the opponent that GameCodeShareActivity shows and hands on.
 */
public class GameCodeInfo {

    private String name;
    private String gender;
    private int group;
    /**
     * Kept as text rather than a number. LearnerRosterTest reads its first character as a digit,
     * so "4/5" gives 4.
     */
    private String winningStreak;
    private String levelMessage;
    /**
     * Starts at 1. LearnerRosterTest maps 1, 2 and 3 to the level messages Beginner, Intermediate
     * and Expert.
     */
    private int level;

    public GameCodeInfo(String name, String gender, int group, String winningStreak, String levelMessage, int level) {
        this.name = name;
        this.gender = gender;
        this.group = group;
        this.winningStreak = winningStreak;
        this.levelMessage = levelMessage;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public int getGroup() {
        return group;
    }

    public String getWinningStreak() {
        return winningStreak;
    }

    public String getLevelMessage() {
        return levelMessage;
    }

    public int getLevel() {
        return level;
    }
}
