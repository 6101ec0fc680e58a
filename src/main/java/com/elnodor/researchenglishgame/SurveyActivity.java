/*
 * Shows an entry survey and records it in the Firebase Realtime Database. Opening the screen
 * pushes a timestamped entry under "surveyOpen/<playerId>". Tapping the start button checks the
 * network and then checks that every question is answered. It reads each chosen radio button's tag
 * and the selected age, opens GameStartActivity, and pushes the answers under "survey/<playerId>".
 * Both database paths are keyed by the player id held in GamePreferences.
 */
package com.elnodor.researchenglishgame;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnodor.researchenglishgame.data.GamePreferences;
import com.elnodor.researchenglishgame.game.GameStartActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class SurveyActivity extends AppCompatActivity {

    /**
     * Set on every start tap, even if validation then fails. Sent with the survey record.
     */
    String userGroup;
    @BindView(R.id.levelRadioGroup)
    RadioGroup levelRadioGroup;
    @BindView(R.id.whyRadioGroup)
    RadioGroup whyRadioGroup;
    @BindView(R.id.genderRadioGroup)
    RadioGroup genderRadioGroup;
    @BindView(R.id.ageSpinner)
    Spinner ageSpinner;
    @BindView(R.id.ageTextView)
    TextView ageTextView;
    @BindView(R.id.improveVocabRadioGroup)
    RadioGroup improveVocabRadioGroup;
    @BindView(R.id.relativeRadioGroup)
    RadioGroup relativeRadioGroup;

    Context context;

    /**
     * Counts the network as present whenever the system reports an active network at all. Whether
     * that network is actually connected is not checked.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_survey);
        ButterKnife.bind(this);

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference();
        // push() adds a new child with a generated key on each call. Every time the screen is
        // created, a separate open event is stored rather than one being overwritten.
        DatabaseReference surveyOpenEvent = databaseReference.child("surveyOpen").
                child(GamePreferences.getGamePlayerId()).push();

        Map<String,Object> surveyMap = new HashMap<>();
        // Stored as a number here, while the survey record below stores its timestamp as a string.
        surveyMap.put("timeStamp",System.currentTimeMillis());
        surveyOpenEvent.updateChildren(surveyMap);

        // The text view stands in for the spinner, so tapping it opens the spinner's dropdown.
        ageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageSpinner.performClick();
            }
        });

        ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies only non-empty items into the text view, so choosing a blank entry leaves
                // the previous age visible.
                if (!adapterView.getItemAtPosition(i).toString().equals("")) {
                    ageTextView.setText(adapterView.getItemAtPosition(i).toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick(R.id.getStartedButton)
    public void startGame(){
        if (isNetworkAvailable()) {
            // Saved before the answers are checked, so the group persists in preferences even when
            // the toast below is shown.
            userGroup = "group_treatment";
            GamePreferences.setUserGroup(userGroup);
            // A RadioGroup returns View.NO_ID when no button is checked. Spinner position 0 counts as no
            // answer, as does an empty item.
            if (levelRadioGroup.getCheckedRadioButtonId() == View.NO_ID || whyRadioGroup.getCheckedRadioButtonId() == View.NO_ID
                    || genderRadioGroup.getCheckedRadioButtonId() == View.NO_ID
                    || improveVocabRadioGroup.getCheckedRadioButtonId() == View.NO_ID
                    || relativeRadioGroup.getCheckedRadioButtonId() == View.NO_ID
                    || ageSpinner.getSelectedItem() == null
                    || ageSpinner.getSelectedItem().equals("")
                    || ageSpinner.getSelectedItemPosition() == 0){
                Toast.makeText(this, "Please enter all the information", Toast.LENGTH_LONG).show();
            } else {
                // Each radio button's tag holds the value that is stored. A button without a tag
                // would throw here.
                String level = findViewById(levelRadioGroup.getCheckedRadioButtonId()).getTag().toString();
                String why = findViewById(whyRadioGroup.getCheckedRadioButtonId()).getTag().toString();
                String gender = findViewById(genderRadioGroup.getCheckedRadioButtonId()).getTag().toString();
                String improveVocab = findViewById(improveVocabRadioGroup.getCheckedRadioButtonId()).getTag().toString();
                String relative = findViewById(relativeRadioGroup.getCheckedRadioButtonId()).getTag().toString();
                String age = ageSpinner.getSelectedItem().toString();

                // The new activity is started before the survey is written. This activity is not
                // finished, so the write below still runs and the user can come back to this
                // screen.
                startActivity(new Intent(context, GameStartActivity.class));


                FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
                DatabaseReference databaseReference = firebaseDatabase.getReference();
                // Each completed submission adds a new record. Submitting twice stores two entries
                // for the same player.
                DatabaseReference surveyEvent = databaseReference.child("survey").
                        child(GamePreferences.getGamePlayerId()).push();

                Map<String, Object> surveyMap = new HashMap<>();
                surveyMap.put("level", level);
                surveyMap.put("why", why);
                surveyMap.put("gender", gender);
                surveyMap.put("age", age);
                surveyMap.put("relative", relative);
                surveyMap.put("improve", improveVocab);
                surveyMap.put("userId", GamePreferences.getGamePlayerId());
                surveyMap.put("appVersion", String.valueOf(13));
                surveyMap.put("userGroup", userGroup);
                // Converted to a string, unlike the number stored in the surveyOpen event.
                surveyMap.put("timeStamp", String.valueOf(System.currentTimeMillis()));
                surveyEvent.updateChildren(surveyMap);
            }
        } else {
            showToast("Please check your internet connection");
        }

    }
}
