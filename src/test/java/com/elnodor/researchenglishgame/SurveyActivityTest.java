/*
 * Drives the survey under Robolectric and checks what it stores, using TestSupport to tap views
 * and to read FirebaseDatabase log lines as database writes. The first test goes from
 * SplashActivity to the survey and answers every question. It expects one survey write with all
 * the answers, and then expects a second launch to go straight to GameStartActivity. The second
 * test never picks an age and expects a refusal toast, no started screen and no survey write.
 */
package com.elnodor.researchenglishgame;

import static android.os.Looper.getMainLooper;
import static com.elnodor.researchenglishgame.TestSupport.lastStarted;
import static com.elnodor.researchenglishgame.TestSupport.tap;
import static com.elnodor.researchenglishgame.TestSupport.text;
import static com.elnodor.researchenglishgame.TestSupport.writes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.elnodor.researchenglishgame.data.GamePreferences;
import com.elnodor.researchenglishgame.game.GameStartActivity;
import com.elnodor.researchenglishgame.game.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {

    @Test
    public void completedSurveyIsStoredAndTheNextStartSkipsIt() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // The intent SplashActivity started is reused, so the survey is built with its extras.
        Intent toSurvey = lastStarted();
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, toSurvey).setup().get();
        String playerId = GamePreferences.getGamePlayerId();
        // Opening the survey records one write under surveyOpen for this player before any answer
        // is given. The trailing dash matches a child key that starts with "-".
        assertEquals(1, writes("surveyOpen/" + playerId + "/-").size());

        tap(survey, R.id.ageTextView);
        AlertDialog ages = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 2 of the age list is the entry the next assertion expects to read "18 to 24".
        shadowOf(ages.getListView()).performItemClick(2);
        // The click listener sets the text through the looper, so it is run before the text is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals("18 to 24", text(survey, R.id.ageTextView));

        tap(survey, R.id.levelIntermediate);
        tap(survey, R.id.whyWork);
        tap(survey, R.id.genderFemale);
        tap(survey, R.id.improveYes);
        tap(survey, R.id.relativeNo);
        tap(survey, R.id.getStartedButton);

        assertEquals(GameStartActivity.class.getName(), lastStarted().getComponent().getClassName());
        List<String> stored = writes("survey/" + playerId + "/-");
        assertEquals(1, stored.size());
        // Each answer is matched with contains, so the order of keys in the logged map does not
        // matter; the app version, user id and user group come from no tap.
        for (String answer : new String[]{"level=intermediate", "why=work", "gender=female", "improve=yes",
                "relative=no", "age=18 to 24", "userId=" + playerId, "appVersion=13", "userGroup=group_treatment"}) {
            assertTrue(stored.get(0), stored.get(0).contains(answer));
        }

        // With a stored survey, a new start must skip it and open GameStartActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals(GameStartActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void incompleteSurveyIsRefused() {
        // Built without an intent, and the age is never chosen, so the form stays incomplete even
        // though every radio group has an answer.
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        tap(survey, R.id.levelBeginner);
        tap(survey, R.id.whyFun);
        tap(survey, R.id.genderMale);
        tap(survey, R.id.improveNo);
        tap(survey, R.id.relativeYes);
        tap(survey, R.id.getStartedButton);

        assertEquals("Please enter all the information", ShadowToast.getTextOfLatestToast());
        assertNull(lastStarted());
        // The prefix "survey/" does not match "surveyOpen/", so any open-survey write does not
        // break this check.
        assertTrue(writes("survey/").isEmpty());
    }
}
