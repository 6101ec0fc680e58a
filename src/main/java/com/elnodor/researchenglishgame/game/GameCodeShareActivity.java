/*
 * Sets up a two-player match over a Socket.IO connection. After connecting, it either asks the
 * server to create a game and shows the returned eight-character code for sharing, or, when opened
 * with the find_random or is_one_signal extra, asks to be paired straight away. Server replies
 * arrive on the "message" event: start_game_success stores the code and enables the buttons, and
 * player_2_joined shows the opponent and opens GameJoinedActivity four seconds later. Opponent
 * details come from a GameCodeInfo taken from LearnerRoster in onCreate, not from the server. The
 * socket is a static field shared by the listeners and emit, so connectSocket must run before any
 * emit.
 */
package com.elnodor.researchenglishgame.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elnodor.researchenglishgame.GameCodeInfo;
import com.elnodor.researchenglishgame.LearnerRoster;
import com.elnodor.researchenglishgame.R;
import com.elnodor.researchenglishgame.network.GameSocket;
import com.elnodor.researchenglishgame.data.GamePreferences;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCodeShareActivity extends AppCompatActivity {

    /**
     * codeChar1 to codeChar8 each show one character of gameCode, filled in order by showGameCode.
     */
    TextView codeChar1,codeChar2,codeChar3,codeChar4,codeChar5,codeChar6,codeChar7,codeChar8,messageText;
    Button shareCodeButton, findRandomButton;
    LinearLayout shareLayout, opponentDetailLayout,waitingStreakLayout,waitingLevelLayout;
    RelativeLayout messageLayout;
    TextView infoText,opponentText,opponentLevelText, winningStreakText;
    /**
     * Set only when start_game_success arrives; until then it is null. It is the code sent by a
     * find_player request that is not a random match.
     */
    String gameCode;
    Context context;
    /**
     * Starts at 0 and gates the connection-error toast in the connect_error listener.
     */
    int connectErrorCount;

    /**
     * Filled once in onCreate; the opponent fields below are copied out of it and later forwarded
     * as extras to GameJoinedActivity.
     */
    GameCodeInfo gameCodeInfo;
    String opponentName,opponentGender,opponentWinningStreak,opponentLevelMessage;
    int opponentLevel, opponentGroup;
    /**
     * Static, so it is shared across instances; each connectSocket call replaces it with the
     * socket from GameSocket.connect.
     */
    private static Socket socket;
    /**
     * Set by returnToStart so its teardown and navigation happen once even if several errors reach
     * it.
     */
    boolean finished;
    /**
     * Holds the delayed launch of GameJoinedActivity; clearing its callbacks cancels a launch that
     * is still pending.
     */
    Handler handler = new Handler();

    @Override
    public void onBackPressed() {

        // Drops the pending four-second launch, so leaving during the countdown does not still
        // open GameJoinedActivity.
        handler.removeCallbacksAndMessages(null);
        GamePreferences.setPlayerOne(false);

        GameSocket.disconnect();

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_share_code);

        codeChar1 = findViewById(R.id.tv_c1);
        codeChar2 = findViewById(R.id.tv_c2);
        codeChar3 = findViewById(R.id.tv_c3);
        codeChar4 = findViewById(R.id.tv_c4);
        codeChar5 = findViewById(R.id.tv_c5);
        codeChar6 = findViewById(R.id.tv_c6);
        codeChar7 = findViewById(R.id.tv_c7);
        codeChar8 = findViewById(R.id.tv_c8);
        messageText = findViewById(R.id.tv_message);

        shareCodeButton = findViewById(R.id.btn_share_code);
        findRandomButton = findViewById(R.id.btn_find_random);
        messageLayout = findViewById(R.id.ll_message);
        infoText = findViewById(R.id.tv_info_message);
        shareLayout = findViewById(R.id.ll_share);
        opponentDetailLayout = findViewById(R.id.ll_opponent_detail);
        waitingStreakLayout = findViewById(R.id.ll_waiting_streak);
        waitingLevelLayout = findViewById(R.id.ll_waiting_level);

        messageLayout.setVisibility(View.GONE);
        opponentText = findViewById(R.id.tv_opponent);
        opponentLevelText = findViewById(R.id.tv_opponent_level);
        winningStreakText = findViewById(R.id.tv_winning_streak);
        context = this;
        // Both buttons stay disabled until start_game_success has supplied a code, so
        // shareGameCode and find_player never run with a null gameCode from these buttons.
        shareCodeButton.setEnabled(false);
        findRandomButton.setEnabled(false);

        // In the control group the opponent's streak and level rows are hidden but keep their
        // space, since INVISIBLE is used rather than GONE.
        if (GamePreferences.getUserGroup().equals("group_control")) {
            waitingStreakLayout.setVisibility(View.INVISIBLE);
            waitingLevelLayout.setVisibility(View.INVISIBLE);
        }

        shareCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareGameCode();
                messageText.setText(getResources().getString(R.string.waiting_for_player));

            }
        });


        findRandomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Re-reads the intent extras inside emit, so a screen opened for random matching
                // still sends the fixed code rather than gameCode.
                emit("find_player");

            }
        });

        // The status layout replaces the share layout until start_game_success calls
        // showConnectionError(0) to swap them back.
        showStatus(getResources().getString(R.string.fetching_code),null);

        try {

            gameCodeInfo = LearnerRoster.getInstance().pickRandom();

            opponentName = gameCodeInfo.getName();
            opponentGender = gameCodeInfo.getGender();
            opponentLevel = gameCodeInfo.getLevel();
            opponentWinningStreak = gameCodeInfo.getWinningStreak();
            opponentLevelMessage = gameCodeInfo.getLevelMessage();
            opponentGroup = gameCodeInfo.getGroup();

            // Must come before the emit calls below, which use the static socket it assigns. If
            // the URI is rejected, the exception skips both emits and the screen stays on the
            // fetching status.
            connectSocket(opponentLevel);

            // Random and is_one_signal entries skip code creation and ask to be paired; any other
            // entry marks this device as player one and asks the server for a new game.
            if(getIntent().getBooleanExtra("find_random",false) || getIntent().getBooleanExtra("is_one_signal",false)) {

                emit("find_player");

            }else {

                GamePreferences.setPlayerOne(true);
                emit("start_game");

            }

        } catch (URISyntaxException e) {

            e.printStackTrace();

        }


    }

    private void emit(String type){

        try {

            // Only start_game and find_player send anything; any other type falls to default and
            // emits nothing.
            switch (type) {
                case "start_game":

                    JSONObject startGameData = new JSONObject();

                    startGameData.put("name", GamePreferences.getGameUserName());
                    // deckCode is the decimal string of the current epoch milliseconds, so each
                    // start_game request carries a different value.
                    startGameData.put("deckCode", String.valueOf(System.currentTimeMillis()));

                    socket.emit(type,startGameData);

                    break;
                case "find_player":

                    JSONObject findPlayerData = new JSONObject();

                    String gameCodeValue;

                    // The same two extras as in onCreate choose the code: a fixed code for random
                    // matching, otherwise the code this device received in start_game_success.
                    if (getIntent().getBooleanExtra("find_random",false) || getIntent().getBooleanExtra("is_one_signal",false)) {

                        gameCodeValue = "HERMIONE";

                    }else {

                        gameCodeValue = gameCode;

                    }


                    findPlayerData.put("gameCode", gameCodeValue);
                    findPlayerData.put("name", GamePreferences.getGameUserName());

                    socket.emit(type,findPlayerData);


                    showStatus("Finding an opponent for you!", null);


                    break;

                default:
                    break;
            }

        }catch (JSONException e){

            e.printStackTrace();

        }

    }

    /**
     * Passing a null name leaves the opponent label empty, and the detail row is always hidden on
     * this path.
     */
    private void showStatus(String message,String name){

        showStatusWithOpponent(message,name,false, "","");

    }


    /**
     * Always hides the share layout and shows the status layout. The level and streak row is
     * filled and shown only when hasOpponentDetail is true.
     */
    private void showStatusWithOpponent(String message,String name,boolean hasOpponentDetail,String levelMessage,String winningStreak){

        shareLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);

        infoText.setText(message);
        opponentText.setText(name);

        if (hasOpponentDetail) {

            opponentLevelText.setText(levelMessage);
            winningStreakText.setText(winningStreak);

            opponentDetailLayout.setVisibility(View.VISIBLE);

        } else {

            opponentDetailLayout.setVisibility(View.GONE);

        }

    }


    /**
     * Always restores the share layout and hides the status. Only message 1 also shows a toast and
     * leaves through returnToStart; start_game_success passes 0 just to switch the layouts back.
     */
    private void showConnectionError(int message){

        shareLayout.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);

        if (message == 1) {

            // Posting to the main thread keeps the toast and the activity change on the UI thread
            // whichever thread calls this.
            runOnUiThread(new Runnable() {
                public void run() {

                    Toast.makeText(GameCodeShareActivity.this,
                            "Please check your Internet connection and try again",
                            Toast.LENGTH_LONG).show();
                    returnToStart();

                }
            });

        }

    }

    private void connectSocket(int levelRank) throws URISyntaxException {

        // The listeners are chained onto the returned socket, and GameSocket.reconnect runs only
        // after all of them are attached.
        socket = GameSocket.connect(levelRank);

        socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {

            }}).on("message", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {

                Log.d("SocketTest", objects[0].toString());
                // The first argument is cast to JSONObject; Socket.IO client listeners run off the
                // main thread, so every view change below is wrapped in runOnUiThread.
                final JSONObject object = (JSONObject)objects[0];

                try {

                    // Every message must carry code and state.gameCode; if either key is missing,
                    // a JSONException sends the message to the catch and it is ignored.
                    final String code = object.getString("code");

                    JSONObject gameState = object.getJSONObject("state");
                    // The result is discarded; the call only makes a message without state.player1
                    // fail into the catch.
                    gameState.getJSONObject("player1");
                    final String receivedGameCode = gameState.getString("gameCode");

                    switch (code) {

                        case "player_2_joined":

                            runOnUiThread(new Runnable() {
                                public void run() {

                                    Log.d("Joined",object.toString());
                                    shareLayout.setVisibility(View.GONE);
                                    messageLayout.setVisibility(View.VISIBLE);

                                    // With no name from the roster, only a generic label is shown
                                    // and the level and streak row stays as it was.
                                    if(opponentName != null){

                                        showStatusWithOpponent("Playing against", opponentName,true,opponentLevelMessage,opponentWinningStreak);

                                    }else {

                                        opponentText.setText("Opponent");

                                    }

                                    // After 4000 ms the next screen starts with this message's
                                    // cards wrapped as {"cards": ...}, passed as a string under
                                    // game_first_question.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            try {

                                                Intent intent = new Intent(context, GameJoinedActivity.class);
                                                JSONObject firstQuestion = new JSONObject();
                                                // If the message has no cards key, get throws, the
                                                // catch only logs, and no activity is started.
                                                firstQuestion.put("cards",object.get("cards"));

                                                intent.putExtra("opponent_name", opponentName);
                                                intent.putExtra("opponent_level", opponentLevel);
                                                intent.putExtra("opponent_gender", opponentGender);
                                                intent.putExtra("opponent_winning_streak", opponentWinningStreak);
                                                intent.putExtra("opponent_level_message", opponentLevelMessage);
                                                intent.putExtra("opponent_group", opponentGroup);
                                                intent.putExtra("is_from_code_share", true);
                                                intent.putExtra("find_random", getIntent().getBooleanExtra("find_random",false));
                                                intent.putExtra("game_first_question", firstQuestion.toString());
                                                context.startActivity(intent);

                                            } catch (JSONException e) {

                                                e.printStackTrace();

                                            }

                                        }
                                    }, 4000);

                                }
                            });
                            break;
                        case "start_game_success":
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    showConnectionError(0);
                                    messageText.setText(getResources().getString(R.string.share_with_opponent));
                                    // gameCode must be set before showGameCode, which reads its
                                    // first eight characters.
                                    gameCode = receivedGameCode;
                                    showGameCode();
                                }
                            });
                            break;

                        default:
                            break;
                    }

                } catch (JSONException e) {

                    e.printStackTrace();

                }

            }}).on("disconnect", new Emitter.Listener() {

            @Override
            public void call(Object... objects) {
                runOnUiThread(new Runnable() {
                    public void run() {

                    }
                });
            }
        }).on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {

                Log.d("SocketTest", objects[0].toString());

                runOnUiThread(new Runnable() {
                    public void run() {

                        // On the first error the count is 0, so the toast shows and the count
                        // becomes 1. Because the count only grows inside this branch, later errors
                        // find 1 % 10 != 0 and show nothing.
                        if(connectErrorCount % 10 == 0){

                            connectErrorCount = connectErrorCount + 1;
                            showConnectionError(1);

                        }


                    }
                });


            }

        }).on("reconnect_error", new Emitter.Listener() {

            @Override
            public void call(Object... args) {
                Log.d("SocketTest", "Reconnection Error");
            }

        }).on("reconnect_failed", new Emitter.Listener() {

            @Override
            public void call(Object... args) {
                Log.d("SocketTest", "Reconnection failed");
            }
        });

        // Called only after every listener above is registered.
        GameSocket.reconnect();

    }


    /**
     * Needs a gameCode of at least eight characters; a shorter one makes charAt throw
     * StringIndexOutOfBoundsException, and characters after the eighth are not shown.
     */
    private void showGameCode() {

        shareCodeButton.setEnabled(true);
        findRandomButton.setEnabled(true);

        codeChar1.setText(String.valueOf(gameCode.charAt(0)));
        codeChar2.setText(String.valueOf(gameCode.charAt(1)));
        codeChar3.setText(String.valueOf(gameCode.charAt(2)));
        codeChar4.setText(String.valueOf(gameCode.charAt(3)));
        codeChar5.setText(String.valueOf(gameCode.charAt(4)));
        codeChar6.setText(String.valueOf(gameCode.charAt(5)));
        codeChar7.setText(String.valueOf(gameCode.charAt(6)));
        codeChar8.setText(String.valueOf(gameCode.charAt(7)));

    }


    /**
     * Leaves the match flow: it cancels the pending launch, clears the player-one flag, drops the
     * socket and goes back to GameStartActivity.
     */
    private void returnToStart(){

        if (!finished) {

            handler.removeCallbacksAndMessages(null);
            GamePreferences.setPlayerOne(false);

            GameSocket.disconnect();

            // go to the game home
            finish();
            Intent intent = new Intent(this, GameStartActivity.class);
            // NEW_TASK with CLEAR_TASK clears the task, so GameStartActivity becomes its only
            // activity and Back cannot return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            GameSocket.disconnect();
            finished = true;

        }

    }


    /**
     * Opens the system share sheet with the bare code as plain text.
     */
    public void shareGameCode() {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, gameCode);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


}
