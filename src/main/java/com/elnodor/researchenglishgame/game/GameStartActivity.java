/*
 * Lets the player enter a name, shows their score and level, and opens GameCodeShareActivity in
 * random-match mode once the name is valid and a network is present. A tap on the find button and
 * a launch with is_continued set to true follow the same path, except that only the tap resets the
 * stored game id to 0. ButterKnife.bind injects the views in onCreate, so the view fields are null
 * before it runs. Each resume drops the game socket and stores a new random user id.
 */
package com.elnodor.researchenglishgame.game;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnodor.researchenglishgame.R;
import com.elnodor.researchenglishgame.network.GameSocket;
import com.elnodor.researchenglishgame.data.GamePreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.UUID;

/*
This allows the user to set his/her name before finding a game
 */

public class GameStartActivity extends AppCompatActivity {

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.btn_find_random)
    Button btnFindRandom;

    @BindView(R.id.tv_score_val)
    TextView tvScoreVal;

    @BindView(R.id.tv_level_val)
    TextView tvLevelVal;

    @BindView(R.id.ll_main_level)
    LinearLayout llLevel;

    Context context;

    private FirebaseAnalytics analytics;

    public void showToast(String message){

        Toast.makeText(this,message, Toast.LENGTH_SHORT).show();

    }


    /**
     * Bound to the button's click through ButterKnife, which wires it in the generated binding.
     */
    @OnClick(R.id.btn_find_random)
    public void findRandom(){

        if(validateName()) {

            // Resetting the game id marks this as a fresh game; resumeRandomGame leaves the id as
            // it is.
            GamePreferences.setGameId(0);
            GamePreferences.setPlayerOne(true);

            saveName();

            Bundle bundle = new Bundle();
            bundle.putBoolean("finding_random", true);
            logEvent(analytics, "find_random_player", bundle);

            if (isNetworkAvailable()) {

                Intent intent = new Intent(context, GameCodeShareActivity.class);
                intent.putExtra("find_random",true);
                context.startActivity(intent);

            } else {

                showToast("Check Internet connection!");

            }

        }

    }


    /**
     * Trims before checking the length: "  Ann " becomes "Ann" (3) and passes; empty or all-space
     * input gets the enter-name toast; 21 trimmed characters get the length toast; exactly 20
     * passes. Every false return shows a toast first.
     */
    public boolean validateName(){

        String message = "";

        if(etName.getText().toString().trim().length() > 0){

            if(etName.getText().toString().trim().length()<=20) {

                return true;

            }else {

                message = "Name length should be less than 20 characters";

            }

        }else {

            message = "Please enter your name";

        }

        showToast(message);

        return false;


    }

    private void saveName() {
        // Stores the trimmed name, which GameCodeShareActivity reads from GamePreferences for its
        // start_game and find_player payloads.
        GamePreferences.setGameUserName(etName.getText().toString().trim());
    }

    private void updateStats() {

        tvScoreVal.setText(String.valueOf(GamePreferences.getPlayerScore()));
        // The level text comes from the static GameJoinedActivity.getLevelName, not from a stored
        // field here.
        tvLevelVal.setText(GameJoinedActivity.getLevelName());

        if (GamePreferences.getUserGroup().equals("group_control")) {
            llLevel.setVisibility(View.INVISIBLE);
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.game_enter);
        context = this;

        // Must run before updateStats and etName.setText, which use the injected views.
        ButterKnife.bind(this);

        final String name = GamePreferences.getGameUserName();

        updateStats();

        etName.setText(name);

        if (GamePreferences.getGameId() > 0) {

            Log.d("GAME_TRIAL","continue here");

        }

        // Three cases: is_continued true resumes a random match; present but false only logs;
        // absent resets the game id to 0.
        if (getIntent().hasExtra("is_continued")) {

            if (getIntent().getBooleanExtra("is_continued",false)) {

                resumeRandomGame();

            } else {

                Log.d("GAME_TRIAL","Not continued");

            }

        } else {

            Log.d("GAME_TRIAL","Regular game");

            GamePreferences.setGameId(0);

        }

    }

    /**
     * Runs from onCreate without a tap, so an invalid saved name shows a toast at launch and stays
     * on this screen.
     */
    public void resumeRandomGame() {

        if(validateName()) {

            GamePreferences.setPlayerOne(true);

            saveName();

            Bundle bundle = new Bundle();
            bundle.putBoolean("finding_random", true);
            logEvent(analytics, "find_random_player", bundle);

            if (isNetworkAvailable()) {

                Intent intent = new Intent(context, GameCodeShareActivity.class);
                intent.putExtra("find_random",true);
                context.startActivity(intent);

            } else {

                showToast("Check Internet connection!");

            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including when coming back from a match, so each visit drops any
        // socket and gets a new user id.
        GameSocket.disconnect();
        GamePreferences.setUserId(UUID.randomUUID().toString());

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True whenever some network is active, even if it cannot actually reach the server.
        return activeNetworkInfo != null;
    }

    /**
     * Static pass-through, so callers must supply an analytics instance that is not null.
     */
    public static void logEvent(FirebaseAnalytics analytics, String eventName, Bundle bundle) {

        analytics.logEvent(eventName, bundle);


    }

}
