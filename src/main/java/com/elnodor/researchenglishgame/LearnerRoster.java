/*
 * Builds a fixed roster of 540 learner records in memory and hands one back at random on request.
 * Callers reach the single roster through getInstance, which creates it on first use and fills its
 * list through loadLearners before returning it; pickRandom then draws from that list by index.
 * The list is written in 18 blocks of 30 records: girls first, then boys, and within each gender
 * score group 0, then 1, then 2, each split into Beginner, Intermediate and Expert. Every block
 * pairs one level name with one level number and uses only two score strings, which are tied to
 * its score group.
 */
package com.elnodor.researchenglishgame;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds the roster as a lazily created shared object. Its state is the static reference and the
 * list. The only reader of the list shown here is pickRandom, which needs loadLearners to have
 * filled it first. No constructor is declared, so Java supplies a public no-argument one. An
 * object made through that constructor skips loadLearners and keeps a null list.
 */
public class LearnerRoster {
    /**
     * Shared roster object, null until the first getInstance call. After that call, getInstance
     * keeps returning this same object. The field is public and non-final, so code elsewhere can
     * also read or reassign it, and getInstance accepts whatever non-null value it finds here.
     */
    public static LearnerRoster instance;

    /**
     * Records in insertion order, 540 of them once loadLearners returns. Position in this list is
     * what pickRandom draws on. Every position is equally likely, so the block grouping matters to
     * anyone reading indices but does not change the odds of any single record.
     */
    private ArrayList<GameCodeInfo> learners;

    /**
     * Returns the shared roster, building it only on the first call. That first caller creates the
     * object and loads all 540 records. Every later caller gets the same object back, and nothing
     * is reloaded.
     */
    public static LearnerRoster getInstance(){
        // Construction happens only while the field is null. Once any roster object sits in the
        // field, including one assigned from outside, this branch is skipped and no loading
        // happens here again.
        if(instance == null){
            // The new object is stored in the field before its list is filled. The load call on
            // the next line completes the list before getInstance returns to its caller.
            instance = new LearnerRoster();
            // This call is what makes the returned roster usable. Without it, learners would stay
            // null and the first pickRandom would fail with a NullPointerException at
            // learners.size().
            instance.loadLearners();
        }
        // Returns the same reference on every call after the first, so all callers share one list
        // and the record objects held in it.
        return instance;
    }

    /**
     * Fills the roster by appending 540 records in a fixed order. Each constructor call passes, in
     * order: a display name, a gender letter F or M, an integer score group from 0 to 2, a score
     * string out of 5, a level name, and a level number from 1 to 3. Block k, counting from 0,
     * occupies list indices 30k through 30k + 29. For example, block k = 8 (girls, Expert, score
     * group 2) spans indices 240 to 269.
     */
    private void loadLearners() {
        // A new list replaces any earlier one instead of being appended to. A second call would
        // therefore start over and end at 540 records, not 1080.
        learners = new ArrayList<GameCodeInfo>();

        // Girls

            // Beginner, score group 0
            learners.add(new GameCodeInfo("Learner 1", "F", 0, "1/5", "Beginner", 1));
            // This block, starting with the entry just above, holds Learner 1 to Learner 30 at
            // indices 0 to 29, so each name number equals its index plus one. Its score strings
            // are only 0/5 and 1/5: 16 entries carry 1/5 and 14 carry 0/5. Every entry pairs
            // Beginner with level number 1. pickRandom lands in this block with chance 30/540 =
            // 1/18.
            learners.add(new GameCodeInfo("Learner 2", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 3", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 4", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 5", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 6", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 7", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 8", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 9", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 10", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 11", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 12", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 13", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 14", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 15", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 16", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 17", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 18", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 19", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 20", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 21", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 22", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 23", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 24", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 25", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 26", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 27", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 28", "F", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 29", "F", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 30", "F", 0, "0/5", "Beginner", 1));


            // Intermediate, score group 0
            learners.add(new GameCodeInfo("Learner 31", "F", 0, "0/5", "Intermediate", 2));
            // Learner 31 to Learner 60 sit at indices 30 to 59. Only 0/5 and 1/5 appear again,
            // split 14 entries with 1/5 against 16 with 0/5. Every record pairs Intermediate with
            // level number 2.
            learners.add(new GameCodeInfo("Learner 32", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 33", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 34", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 35", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 36", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 37", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 38", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 39", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 40", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 41", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 42", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 43", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 44", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 45", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 46", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 47", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 48", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 49", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 50", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 51", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 52", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 53", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 54", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 55", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 56", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 57", "F", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 58", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 59", "F", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 60", "F", 0, "0/5", "Intermediate", 2));

            // Expert, score group 0
            learners.add(new GameCodeInfo("Learner 61", "F", 0, "0/5", "Expert", 3));
            // Indices 60 to 89 hold Learner 61 to Learner 90, which closes the girls' score group
            // 0 at 90 records, 30 per level. Here 16 strings read 1/5 and 14 read 0/5. Across all
            // 90 girls in score group 0 that gives 16 + 14 + 16 = 46 of 1/5 and 44 of 0/5. Every
            // entry pairs Expert with level number 3.
            learners.add(new GameCodeInfo("Learner 62", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 63", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 64", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 65", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 66", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 67", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 68", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 69", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 70", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 71", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 72", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 73", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 74", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 75", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 76", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 77", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 78", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 79", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 80", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 81", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 82", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 83", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 84", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 85", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 86", "F", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 87", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 88", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 89", "F", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 90", "F", 0, "0/5", "Expert", 3));


            // Beginner, score group 1
            learners.add(new GameCodeInfo("Learner 91", "F", 1, "2/5", "Beginner", 1));
            // Score group 1 begins at index 90, with Learner 91 just above. The strings move up to
            // 2/5 and 3/5, and no entry in this block uses any other value. The count is 13
            // entries with 3/5 and 17 with 2/5. Beginner is again paired with 1.
            learners.add(new GameCodeInfo("Learner 92", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 93", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 94", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 95", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 96", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 97", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 98", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 99", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 100", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 101", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 102", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 103", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 104", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 105", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 106", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 107", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 108", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 109", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 110", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 111", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 112", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 113", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 114", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 115", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 116", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 117", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 118", "F", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 119", "F", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 120", "F", 1, "3/5", "Beginner", 1));



            // Intermediate, score group 1
            learners.add(new GameCodeInfo("Learner 121", "F", 1, "2/5", "Intermediate", 2));
            // Indices 120 to 149 hold Learner 121 to Learner 150. Of the 30 strings, 15 are 3/5
            // and 15 are 2/5, the only even split among the girls' score group 1 blocks.
            // Intermediate is paired with 2 throughout.
            learners.add(new GameCodeInfo("Learner 122", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 123", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 124", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 125", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 126", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 127", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 128", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 129", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 130", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 131", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 132", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 133", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 134", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 135", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 136", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 137", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 138", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 139", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 140", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 141", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 142", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 143", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 144", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 145", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 146", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 147", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 148", "F", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 149", "F", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 150", "F", 1, "3/5", "Intermediate", 2));

            // Expert, score group 1
            learners.add(new GameCodeInfo("Learner 151", "F", 1, "2/5", "Expert", 3));
            // Indices 150 to 179 close the girls' score group 1. This block has 16 entries with
            // 3/5 and 14 with 2/5. Across the 90 girls in score group 1 that gives 13 + 15 + 16 =
            // 44 of 3/5 and 46 of 2/5.
            learners.add(new GameCodeInfo("Learner 152", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 153", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 154", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 155", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 156", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 157", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 158", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 159", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 160", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 161", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 162", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 163", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 164", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 165", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 166", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 167", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 168", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 169", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 170", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 171", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 172", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 173", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 174", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 175", "F", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 176", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 177", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 178", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 179", "F", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 180", "F", 1, "3/5", "Expert", 3));




            // Beginner, score group 2
            learners.add(new GameCodeInfo("Learner 181", "F", 2, "5/5", "Beginner", 1));
            // Score group 2 starts at index 180, and its strings are only 4/5 and 5/5. This block
            // holds Learner 181 to Learner 210, with 15 entries of 5/5 and 15 of 4/5, each paired
            // Beginner with 1.
            learners.add(new GameCodeInfo("Learner 182", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 183", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 184", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 185", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 186", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 187", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 188", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 189", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 190", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 191", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 192", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 193", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 194", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 195", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 196", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 197", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 198", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 199", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 200", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 201", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 202", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 203", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 204", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 205", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 206", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 207", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 208", "F", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 209", "F", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 210", "F", 2, "4/5", "Beginner", 1));


            // Intermediate, score group 2
            learners.add(new GameCodeInfo("Learner 211", "F", 2, "5/5", "Intermediate", 2));
            // Indices 210 to 239 hold Learner 211 to Learner 240. Here 14 records carry 5/5 and 16
            // carry 4/5, all paired Intermediate with 2.
            learners.add(new GameCodeInfo("Learner 212", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 213", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 214", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 215", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 216", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 217", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 218", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 219", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 220", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 221", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 222", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 223", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 224", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 225", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 226", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 227", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 228", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 229", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 230", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 231", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 232", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 233", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 234", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 235", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 236", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 237", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 238", "F", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 239", "F", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 240", "F", 2, "4/5", "Intermediate", 2));


            // Expert, score group 2
            learners.add(new GameCodeInfo("Learner 241", "F", 2, "4/5", "Expert", 3));
            // Indices 240 to 269 end the girls' half at 270 records, exactly half of the 540, so
            // pickRandom returns an F record with chance 1/2. Here 13 entries are 5/5 and 17 are
            // 4/5. The 90 girls in score group 2 therefore hold 15 + 14 + 13 = 42 of 5/5 and 48 of
            // 4/5.
            learners.add(new GameCodeInfo("Learner 242", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 243", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 244", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 245", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 246", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 247", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 248", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 249", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 250", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 251", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 252", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 253", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 254", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 255", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 256", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 257", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 258", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 259", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 260", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 261", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 262", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 263", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 264", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 265", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 266", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 267", "F", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 268", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 269", "F", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 270", "F", 2, "5/5", "Expert", 3));


    // Boys

            // Beginner, score group 0
            learners.add(new GameCodeInfo("Learner 271", "M", 0, "1/5", "Beginner", 1));
            // The boys' half begins at index 270, with Learner 271 above. From here on, each boys
            // block repeats, entry for entry in list order, the score group, score string and
            // level of the matching girls block; only the gender letter and the names differ. This
            // block follows the pattern of Learner 1 to Learner 30: 16 of 1/5 and 14 of 0/5. A boy
            // at index i matches the girl at index i - 270.
            learners.add(new GameCodeInfo("Learner 272", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 273", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 274", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 275", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 276", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 277", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 278", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 279", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 280", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 281", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 282", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 283", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 284", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 285", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 286", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 287", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 288", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 289", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 290", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 291", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 292", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 293", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 294", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 295", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 296", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 297", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 298", "M", 0, "0/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 299", "M", 0, "1/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 300", "M", 0, "0/5", "Beginner", 1));

            // Intermediate, score group 0
            learners.add(new GameCodeInfo("Learner 301", "M", 0, "0/5", "Intermediate", 2));
            // Indices 300 to 329 mirror the girls' block at indices 30 to 59: 14 of 1/5 and 16 of
            // 0/5, all paired Intermediate with 2. For example, Learner 315 sits at index 314.
            // Subtracting 270 gives index 44, which holds Learner 45, and both carry 0/5.
            learners.add(new GameCodeInfo("Learner 302", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 303", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 304", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 305", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 306", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 307", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 308", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 309", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 310", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 311", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 312", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 313", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 314", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 315", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 316", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 317", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 318", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 319", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 320", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 321", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 322", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 323", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 324", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 325", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 326", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 327", "M", 0, "1/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 328", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 329", "M", 0, "0/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 330", "M", 0, "0/5", "Intermediate", 2));

            // Expert, score group 0
            learners.add(new GameCodeInfo("Learner 331", "M", 0, "0/5", "Expert", 3));
            // Indices 330 to 359 close the boys' score group 0. With 16 of 1/5 here, the boys'
            // score group 0 totals 46 of 1/5 and 44 of 0/5, the same totals as the girls'. Expert
            // is paired with 3 throughout.
            learners.add(new GameCodeInfo("Learner 332", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 333", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 334", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 335", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 336", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 337", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 338", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 339", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 340", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 341", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 342", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 343", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 344", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 345", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 346", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 347", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 348", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 349", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 350", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 351", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 352", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 353", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 354", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 355", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 356", "M", 0, "0/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 357", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 358", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 359", "M", 0, "1/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 360", "M", 0, "0/5", "Expert", 3));



            // Beginner, score group 1
            learners.add(new GameCodeInfo("Learner 361", "M", 1, "2/5", "Beginner", 1));
            // The boys' score group 1 starts at index 360. As in the girls' version, 13 entries
            // are 3/5 and 17 are 2/5. No string outside 2/5 and 3/5 appears.
            learners.add(new GameCodeInfo("Learner 362", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 363", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 364", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 365", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 366", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 367", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 368", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 369", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 370", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 371", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 372", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 373", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 374", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 375", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 376", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 377", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 378", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 379", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 380", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 381", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 382", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 383", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 384", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 385", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 386", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 387", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 388", "M", 1, "3/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 389", "M", 1, "2/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 390", "M", 1, "3/5", "Beginner", 1));

            // Intermediate, score group 1

            learners.add(new GameCodeInfo("Learner 391", "M", 1, "2/5", "Intermediate", 2));
            // Indices 390 to 419 hold 15 of 3/5 and 15 of 2/5, matching Learner 121 to Learner 150
            // position by position. For example, the third entry, Learner 393 at index 392,
            // carries 3/5, just like Learner 123 at index 122.
            learners.add(new GameCodeInfo("Learner 392", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 393", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 394", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 395", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 396", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 397", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 398", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 399", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 400", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 401", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 402", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 403", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 404", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 405", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 406", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 407", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 408", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 409", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 410", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 411", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 412", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 413", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 414", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 415", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 416", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 417", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 418", "M", 1, "3/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 419", "M", 1, "2/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 420", "M", 1, "3/5", "Intermediate", 2));


            // Expert, score group 1
            learners.add(new GameCodeInfo("Learner 421", "M", 1, "2/5", "Expert", 3));
            // Indices 420 to 449 finish the boys' score group 1, with 16 of 3/5 and 14 of 2/5. The
            // 90 boys in this group therefore hold 44 of 3/5, matching the girls.
            learners.add(new GameCodeInfo("Learner 422", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 423", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 424", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 425", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 426", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 427", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 428", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 429", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 430", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 431", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 432", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 433", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 434", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 435", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 436", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 437", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 438", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 439", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 440", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 441", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 442", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 443", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 444", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 445", "M", 1, "2/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 446", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 447", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 448", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 449", "M", 1, "3/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 450", "M", 1, "3/5", "Expert", 3));






            // Beginner, score group 2

            learners.add(new GameCodeInfo("Learner 451", "M", 2, "5/5", "Beginner", 1));
            // The boys' score group 2 starts at index 450 and uses only 4/5 and 5/5. There are 15
            // of each, in the same order as Learner 181 to Learner 210.
            learners.add(new GameCodeInfo("Learner 452", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 453", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 454", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 455", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 456", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 457", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 458", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 459", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 460", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 461", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 462", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 463", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 464", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 465", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 466", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 467", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 468", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 469", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 470", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 471", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 472", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 473", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 474", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 475", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 476", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 477", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 478", "M", 2, "5/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 479", "M", 2, "4/5", "Beginner", 1));
            learners.add(new GameCodeInfo("Learner 480", "M", 2, "4/5", "Beginner", 1));



            // Intermediate, score group 2

            learners.add(new GameCodeInfo("Learner 481", "M", 2, "5/5", "Intermediate", 2));
            // Indices 480 to 509 hold 14 entries with 5/5 and 16 with 4/5, each paired
            // Intermediate with 2.
            learners.add(new GameCodeInfo("Learner 482", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 483", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 484", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 485", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 486", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 487", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 488", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 489", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 490", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 491", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 492", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 493", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 494", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 495", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 496", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 497", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 498", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 499", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 500", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 501", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 502", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 503", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 504", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 505", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 506", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 507", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 508", "M", 2, "5/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 509", "M", 2, "4/5", "Intermediate", 2));
            learners.add(new GameCodeInfo("Learner 510", "M", 2, "4/5", "Intermediate", 2));


            // Expert, score group 2

            learners.add(new GameCodeInfo("Learner 511", "M", 2, "4/5", "Expert", 3));
            // The last block fills indices 510 to 539. In list order, its strings match the girls'
            // Expert score group 2 block: 13 of 5/5 and 17 of 4/5. This holds even though the
            // names below are not in numeric order.
            learners.add(new GameCodeInfo("Learner 512", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 513", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 514", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 515", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 516", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 517", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 518", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 519", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 520", "M", 2, "4/5", "Expert", 3));
            // This entry, named Learner 540, is added eleventh in its block, at index 520, between
            // Learner 520 and Learner 521. It carries 5/5, matching the girl at index 250, Learner
            // 251. pickRandom draws by index, so the position of a name in the list has no effect
            // on how likely a record is to be returned.
            learners.add(new GameCodeInfo("Learner 540", "M", 2, "5/5", "Expert", 3));
            // From this entry to the end, the name number equals the index itself rather than the
            // index plus one. Learner 521 sits at index 521, and Learner 539 sits at index 539.
            learners.add(new GameCodeInfo("Learner 521", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 522", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 523", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 524", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 525", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 526", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 527", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 528", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 529", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 530", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 531", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 532", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 533", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 534", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 535", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 536", "M", 2, "5/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 537", "M", 2, "4/5", "Expert", 3));
            learners.add(new GameCodeInfo("Learner 538", "M", 2, "4/5", "Expert", 3));
            // This is the last append, at index 539, which brings the size to 540. That size is
            // the bound pickRandom passes to nextInt.
            learners.add(new GameCodeInfo("Learner 539", "M", 2, "5/5", "Expert", 3));

    }


    /**
     * Returns one record chosen uniformly from the whole list, each of the 540 with chance 1/540.
     * As a result, any single block comes up with chance 30/540 = 1/18, and any score group or
     * level with 180/540 = 1/3. The roster must have been loaded first, which getInstance
     * provides. The list is left unchanged, so the same record can come back on a later call.
     */
    public  GameCodeInfo pickRandom() {
        // A new java.util.Random is made on every call using its default constructor. No generator
        // state is kept in the roster between calls.
        Random random = new Random();
        // nextInt(size) yields an index from 0 to size - 1, here 0 to 539, so get stays within
        // bounds. Sample draws: 0 gives Learner 1, 269 gives Learner 270 (the last F record), 270
        // gives Learner 271, 520 gives Learner 540, and 539 gives Learner 539. The stored object
        // at that index is returned each time the index comes up.
        return learners.get(random.nextInt(learners.size()));

    }
}
