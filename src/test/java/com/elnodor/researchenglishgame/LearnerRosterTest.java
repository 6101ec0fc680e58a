/*
 * Checks that LearnerRoster.pickRandom returns a row that keeps the roster's rules: the name
 * starts with "Learner ", the gender is F or M, the level message matches the level (counted from
 * 1), and the group is half the streak's first digit.
 */
package com.elnodor.researchenglishgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class LearnerRosterTest {

    @Test
    public void pickRandomGivesAStoredRow() {
        GameCodeInfo learner = LearnerRoster.getInstance().pickRandom();
        assertTrue(learner.getName(), learner.getName().startsWith("Learner "));
        assertTrue(learner.getGender().equals("F") || learner.getGender().equals("M"));
        assertEquals(Arrays.asList("Beginner", "Intermediate", "Expert").get(learner.getLevel() - 1), learner.getLevelMessage());
        // Integer division: a streak starting with 5 gives group 2, and one starting with 1 gives
        // group 0.
        assertEquals(Integer.parseInt(learner.getWinningStreak().substring(0, 1)) / 2, learner.getGroup());
    }
}
