/*
 * Runs one player's side of a two-player word game over a Socket.IO connection. The player joins
 * with an eight-character code, or arrives with cards already dealt, then picks word cards to
 * challenge the opponent, answers the opponent's questions against a shrinking countdown, and sees
 * per-question results and a final report. Server messages arrive on the socket's thread, are
 * dispatched by their "code" field, and handed to the UI thread, where small helpers swap which
 * screen layout is visible. Progress lives in shared fields: questionCount and the two running
 * totals come from server state and drive the timer, the next-round branch and the final winner
 * check. Round steps and screen exits write GameEventLog entries to the Firebase Realtime
 * Database. bindViews must run first because it both binds the views and opens the socket.
 */
package com.elnodor.researchenglishgame.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.elnodor.researchenglishgame.R;
import com.elnodor.researchenglishgame.data.GameEventLog;
import com.elnodor.researchenglishgame.data.GamePreferences;
import com.elnodor.researchenglishgame.network.GameSocket;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own TextWatcher for the eight code fields and as the click listener for the word,
 * answer, next-round, home, exit and continue cards. The three exit buttons get separate listeners
 * that open the exit dialog.
 */
public class GameJoinedActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener {

    /**
     * Views for the four dealt cards; bindViews also gathers them into wordViews and meaningViews,
     * so index i of those arrays matches entry i of a server cards array.
     */
    TextView wordView1, wordView2, wordView3, wordView4, meaningView1, meaningView2, meaningView3, meaningView4;
    CardView wordCard1, wordCard2, wordCard3, wordCard4;
    TextView reportOpponentLevel, reportOpponentWinStreak, responsePlayer, responseOpponent, wordView, meaningView, playerNameView, playerScoreView, playerPointsView, playerFinalView, opponentNameView, opponentScoreView, opponentPointsView, opponentFinalView;
    LinearLayout attackLayout, reportStreakLayout, reportLevelLayout, waitingStreakLayout, waitingLevelLayout;

    LinearLayout wordRow1, wordRow2, wordRow3, wordRow4, wordRow5, reportLayout;
    TextView reportWordView1, reportWordView2, reportWordView3, reportWordView4, reportWordView5;
    TextView reportMeaningView1, reportMeaningView2, reportMeaningView3, reportMeaningView4, reportMeaningView5;
    TextView resultMessageView;
    LinkedHashMap<String, ArrayList<String>> wordGroups;
    /**
     * Flat lists of alternating word and description entries, two per answered question.
     * showResultDetails appends to them and showReport turns each pair into one report row.
     */
    ArrayList<String> correctWords, wrongWords;
    TextView timerView;
    ImageView timerIcon;
    CardView nextRoundCard;
    RelativeLayout scoreLayout, messageLayout;
    TextView infoMessageView, opponentLabelView, homeView;
    LinearLayout meaningToWordLayout;
    Button joinGameButton;

    CardView answerCard1, answerCard2, answerCard3, answerCard4;
    TextView answerView1, answerView2, answerView3, answerView4;
    TextView meaningsView, categoryView, questionCountView;
    ScrollView enterCodeScroll;
    Context context;
    EditText codeInput1, codeInput2, codeInput3, codeInput4, codeInput5, codeInput6, codeInput7, codeInput8;
    /**
     * Static, so a new activity instance overwrites the reference held for a previous one. onClick
     * checks socket.connected() before acting on most taps.
     */
    private static Socket socket;
    // Code entered to join a game
    String gameCode;
    /**
     * Static, so it is shared by every instance of this activity. sendSocketEvent cancels it when
     * an answer is submitted, and returnToStart when the screen is left.
     */
    private static CountDownTimer questionTimer;

    /**
     * leaving keeps returnToStart to a single run. answered is set true when word cards are shown
     * and false when a question opens; the timer submits an empty answer only while it is false.
     */
    boolean leaving, answered;
    String playerName, opponentName;

    /**
     * The player's cards from the latest result state; the next-round card deals them again while
     * fewer than five questions are done.
     */
    JSONArray playerCards;
    /**
     * The server's questionsCount from the latest result, zero until the first one arrives. It
     * sets the timer length, the progress bar, the question label and the branch the next-round
     * card takes.
     */
    int questionCount;

    /**
     * Countdown for the first question, 80 seconds; startQuestionTimer subtracts ten seconds for
     * every completed question.
     */
    private final int roundTimeMillis = 80000;

    FrameLayout progressLeft, progressRight;

    // Buttons that open the exit dialog
    Button chooseWordExitButton, answerExitButton;

    CardView resultExitButton;
    TextView winningStreakView;
    TextView opponentWinStreakLabel, opponentLevelLabel, opponentLevelView;
    /**
     * Created on the main thread, so its delayed runnables run there. It carries the two-second
     * leave redirects and the report delay, and the exit dialog clears all of its pending
     * callbacks.
     */
    Handler handler = new Handler();

    private FirebaseAnalytics analytics;
    private boolean findRandom = false;

    private int gameRound;
    private String opponentGender;
    private int opponentLevel;
    private String opponentWinningStreak;
    //variable where the resulting opponent level message is stored
    private String opponentLevelMessage;
    private int opponentGroup;

    /**
     * Timestamps and flags copied into each GameEventLog. logRoundEnd clears several of them after
     * building its log, so the saved entry keeps the values while the next one starts from zero.
     */
    private long questionShownAt, answerSubmittedAt, lastQuestionTime;
    private boolean playerCorrect, playerWrong;
    private int questionIndex;
    private boolean isOngoing, isFinished;
    private long answerStartTime, answerEndTime, questionStartTime;


    /**
     * Running totals as reported by the server. showResultDetails shows the old values beside the
     * new ones before overwriting them, and the final report compares them to pick the winner.
     */
    private int playerRoundPoints, opponentRoundPoints;


    int reconnectCount = 0;

    /**
     * Built in bindViews so server arrays can be written into views by index; they hold four views
     * each.
     */
    TextView[] wordViews, meaningViews, answerViews;

    /**
     * Clickability is only removed while a network is reported; without one the cards keep
     * whatever state they had.
     */
    private void disableAnswerCards() {
        if (isNetworkAvailable())  /* Gets network connectivity status from phone*/ {
            answerCard1.setClickable(false);
            answerCard2.setClickable(false);
            answerCard3.setClickable(false);
            answerCard4.setClickable(false);
        }
    }

    /**
     * Paired with disableWordCards when a card is selected, and the reverse pair runs on submit,
     * so the two card sets swap clickability at each step.
     */
    private void enableAnswerCards() {
        answerCard1.setClickable(true);
        answerCard2.setClickable(true);
        answerCard3.setClickable(true);
        answerCard4.setClickable(true);
    }

    // Creates the game socket and registers its event listeners
    private void connectSocket() {
        // All listeners are chained onto the socket returned here, and GameSocket.reconnect is
        // called only after the last one is attached.
        socket = GameSocket.connect(opponentLevel);
        socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("SOCKET_Con", "connected");
            }
        }).on("message", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("SocketTest", args[0].toString());
                // The payload is cast to JSONObject; a missing "code" or a malformed state is
                // caught and printed. The listener runs on the socket's own thread, so every
                // branch posts its view work through runOnUiThread.
                final JSONObject json = (JSONObject) args[0];
                try {
                    // Use this string to identify the type of message passed from the server
                    switch (json.getString("code")) {
                        case "join_game_success":
                        case "player_2_joined":
                            // Card dealing begins from either success join of room or connection of player 2
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideKeyboard();
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        JSONObject gameState = json.getJSONObject("state");
                                        JSONObject player1 = gameState.getJSONObject("player1");
                                        JSONObject player2 = gameState.getJSONObject("player2");
                                        String player2Name = player2.getString("name");
                                        String player1Name = player1.getString("name");
                                        if (!GamePreferences.isPlayerOne()) opponentName = player1Name;
                                        jsonObject.put("cards", json.get("cards"));
                                        showDealtCards(jsonObject);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            break;
                        // Server sends the question this player has to answer
                        case "ask_question":
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject gameState = json.getJSONObject("state");
                                        // Chooses this player's own entry, player1 or player2 by
                                        // the stored flag. Its currentState.question holds the
                                        // title and the options array that showQuestion reads.
                                        String playerKey = "player2";
                                        if (GamePreferences.isPlayerOne()) {
                                            playerKey = "player1";
                                        }
                                        playerName = gameState.getJSONObject(playerKey).getString("name");
                                        JSONObject question = gameState.getJSONObject(playerKey).getJSONObject("currentState").getJSONObject("question");
                                        showQuestion(question);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            break;
                        // Server acknowledges that you selected a card
                        case "select_question_card_success":
                            // Server acknowledges successful answer submission
                        case "submit_answer_success":
                            // Both acknowledgements switch to the waiting screen. A blank gameCode
                            // in the returned state is taken as the opponent having left: the
                            // leave message shows and returnToStart runs two seconds later.
                            // Otherwise the waiting message shows together with the opponent's
                            // level and streak.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showWaitingScreen();
                                    try {
                                        JSONObject gameState = json.getJSONObject("state");
                                        JSONObject player1 = gameState.getJSONObject("player1");
                                        JSONObject player2 = gameState.getJSONObject("player2");
                                        String player2Name = player2.getString("name");
                                        String player1Name = player1.getString("name");
                                        String gameCode = gameState.getString("gameCode");
                                        Log.d("Game State", gameState.toString());
                                        if (gameCode.equals("")) {
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.d("SocketTest", "Code blank");
                                                    returnToStart();
                                                }
                                            }, 2000);
                                            showWaitingScreen();
                                            showInfoMessage(opponentName + " left the game", "", false);
                                        } else {
                                            if (GamePreferences.isPlayerOne()) {
                                                showInfoMessage("Waiting for", opponentName, true);

                                            } else {
                                                showInfoMessage("Waiting for", opponentName, true);

                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                            break;
                        // Result of the answered question
                        case "show_answer_response":
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("DISPSCORE", "Answer Response");
                                    // false here lets showResultDetails record the word pair and
                                    // fill the score columns.
                                    showRoundResult(json, false);


                                }
                            });
                            break;
                        // Server acknowledges end of game
                        case "game_over":
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("DISPSCORE", "GAME OVEr");
                                    // true keeps the word lists and the score columns as they
                                    // were, while the totals are still stored for the final
                                    // report.
                                    showRoundResult(json, true);
                                }
                            });
                            break;
                        // The entered game code was rejected
                        case "invalid_game_code":
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the UI thread, as Toast requires; the code fields
                                    // keep their text so the player can correct it.
                                    Toast.makeText(context, "Please check the code that you entered! It is either invalid or expired.", Toast.LENGTH_LONG).show();
                                }
                            });
                            break;
                        //Player Disconnected and left
                        case "player_disconnected":
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Same handling as a blank gameCode: the leave message shows
                                    // at once and the return to the start screen follows two
                                    // seconds later, unless the exit dialog clears the handler
                                    // first.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            returnToStart();
                                        }
                                    }, 2000);
                                    showWaitingScreen();
                                    showInfoMessage(opponentName + " left the game", "", false);
                                }
                            });
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 2000);

                    }
                });
            }
        }).on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d("SocketTest", args[0].toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // reconnectCount starts at 0, so the first connect error passes the check,
                        // shows the toast and leaves the screen. The count is only incremented
                        // inside this check, so later errors do nothing here, and returnToStart's
                        // leaving flag would stop a second exit anyway.
                        if (reconnectCount % 10 == 0) {
                            reconnectCount++;
                            Toast.makeText(context, "Please check your Internet connection and try again", Toast.LENGTH_LONG).show();
                            returnToStart();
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
        }).on("reconnect_attempt", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

            }
        });
        // Called only after every listener above is registered.
        GameSocket.reconnect();
    }

    private void returnToStart() {
        // leaving makes this body run only once. It can be reached from several delayed handlers
        // as well as from the exit dialog, the home and exit cards and a connect error.
        if (!leaving) {
            // Cancelling the static timer first stops a pending onFinish from submitting an answer
            // after the screen has gone.
            if (questionTimer != null) {
                questionTimer.cancel();
            }
            finish();
            Intent intent = new Intent(GameJoinedActivity.this, GameStartActivity.class);
            // NEW_TASK with CLEAR_TASK drops the back stack, so Back from the start screen cannot
            // return to this finished game.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // The socket is disconnected after the start screen is launched. All callers run on
            // the main thread, so setting leaving last still blocks every later call.
            GameSocket.disconnect();
            leaving = true;
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection at all; a non-null one counts as available
        // whatever its state.
        if (cm.getActiveNetworkInfo() == null) {
            return false;
        } else {
            return true;
        }
    }

    // The left frame takes leftAmount's share of the total, the right frame the rest up to rightAmount
    private void setProgressWeights(FrameLayout leftProgress, FrameLayout rightProgress, int leftAmount, int rightAmount) {
        LinearLayout.LayoutParams leftParams, rightParams;
        leftParams = (LinearLayout.LayoutParams) leftProgress.getLayoutParams();
        rightParams = (LinearLayout.LayoutParams) rightProgress.getLayoutParams();

        // Weights are integer percentages of the total. For question two, startQuestionTimer
        // passes 2 and 5: the total is 7, the left weight is 200/7 = 28 and the right weight is
        // 300/7 = 42.
        int progressTotal = leftAmount + rightAmount;

        // A zero total would divide by zero, so that case draws an empty bar with all weight on
        // the right.
        if (progressTotal != 0) {
            leftParams.weight = (leftAmount * 100) / progressTotal;
            leftProgress.setLayoutParams(leftParams);

            rightParams.weight = ((rightAmount - leftAmount) * 100) / progressTotal;
            rightProgress.setLayoutParams(rightParams);
        } else {

            leftParams.weight = 0;
            leftProgress.setLayoutParams(leftParams);

            rightParams.weight = 100;
            rightProgress.setLayoutParams(rightParams);
        }
    }

    /**
     * Logs an event to Firebase Analytics.
     */

    public static void logAnalyticsEvent(FirebaseAnalytics analytics, String eventName,
                                         Bundle bundle) {
        // Static, so callers pass in the instance that onCreate created.
        analytics.logEvent(eventName, bundle);
    }

    private void sendSocketEvent(String event, String word, String meaning) {
        try {

            // For select_question_card the meaning argument is sent as the card's category; every
            // caller passes "words". Any event name not listed here does nothing.
            switch (event) {
                case "join_game":
                    // Sends the stored user name and the code read by readEnteredCode; the server
                    // answers with join_game_success or invalid_game_code.
                    JSONObject gameCodeObject = new JSONObject();
                    try {
                        gameCodeObject.put("name", GamePreferences.getGameUserName());
                        gameCodeObject.put("gameCode", gameCode);
                        socket.emit(event, gameCodeObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "select_question_card":

                    // Word cards are locked and answer cards unlocked before the emit, so while a
                    // network is up a second tap cannot send another selection.
                    disableWordCards();
                    enableAnswerCards();
                    JSONObject selectCardData = new JSONObject();
                    selectCardData.put("isPlayer1", GamePreferences.isPlayerOne());
                    selectCardData.put("title", word);
                    selectCardData.put("category", meaning);

                    socket.emit(event, selectCardData);
                    break;
                case "submit_answer":

                    // The submit time is recorded for the event log and the static timer is
                    // cancelled, so its onFinish cannot send a second, empty answer for the same
                    // question.
                    disableAnswerCards();
                    answerSubmittedAt = System.currentTimeMillis();
                    enableWordCards();
                    if (questionTimer != null) {
                        questionTimer.cancel();
                    }
                    JSONObject submitAnswerData = new JSONObject();
                    submitAnswerData.put("answer", word);
                    submitAnswerData.put("isPlayer1", GamePreferences.isPlayerOne());
                    socket.emit(event, submitAnswerData);

                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the waiting message passes showScore true, which also fills in the opponent's level
     * message and winning streak from the intent.
     */
    private void showInfoMessage(String infoMessage, String name, boolean showScore) {
        infoMessageView.setText(infoMessage);
        opponentLabelView.setText(name);
        if (showScore) {
            opponentLevelView.setText(opponentLevelMessage);
            winningStreakView.setText(opponentWinningStreak);
        }
    }

    /**
     * Deals the cards kept from the last result. Setting answered to true keeps the timer from
     * auto-submitting, and the game start time is only stamped while questionCount is still 0.
     */
    private void showWordCards(JSONArray cards) {
        if (cards != null) {
            showWordSelection();
            answered = true;
            if (questionCount == 0) {
                questionStartTime = System.currentTimeMillis();
            }

            try {
                // Each card needs a title and a description; the view arrays hold four entries, so
                // the array is expected to have at most four cards.
                for (int i = 0; i < cards.length(); i++) {
                    JSONObject card = cards.getJSONObject(i);
                    String title = card.getString("title");
                    String description = card.getString("description");
                    wordViews[i].setText(title);
                    meaningViews[i].setText(description);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used for the first deal, either from a socket join message or from the intent in onCreate;
     * it always restamps the game start time.
     */
    private void showDealtCards(JSONObject object) {
        showWordSelection();
        questionStartTime = System.currentTimeMillis();
        try {
            JSONArray cards = object.getJSONArray("cards");
            for (int i = 0; i < cards.length(); i++) {
                JSONObject card = cards.getJSONObject(i);
                String title = card.getString("title");
                String description = card.getString("description");
                wordViews[i].setText(title);
                meaningViews[i].setText(description);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works out which state entry belongs to this player and which to the opponent, then hands
     * names, the valid card, both isValid flags and both point totals to showResultDetails.
     */
    private void showRoundResult(JSONObject object, boolean isGameOver) {
        String playerName, opponentName;
        JSONObject currentPlayer, currentOpponent;
        boolean playerResult, opponentResult;
        try {
            JSONObject gameState = object.getJSONObject("state");

            JSONObject player1 = gameState.getJSONObject("player1");
            JSONObject player2 = gameState.getJSONObject("player2");

            String player2Name = player2.getString("name");
            String player1Name = player1.getString("name");

            // Player one keeps the stored opponent name; player two overwrites it with player1's
            // name from the state.
            opponentName = this.opponentName;
            if (GamePreferences.isPlayerOne()) {
                playerName = player1Name;
                currentPlayer = player1;
                currentOpponent = player2;
            } else {
                opponentName = player1Name;
                playerName = player2Name;
                currentPlayer = player2;
                currentOpponent = player1;
            }

            JSONObject playerState = currentPlayer.getJSONObject("currentState");
            JSONObject opponentState = currentOpponent.getJSONObject("currentState");
            JSONObject validCard = playerState.getJSONObject("validCard");

            playerResult = playerState.getBoolean("isValid");
            opponentResult = opponentState.getBoolean("isValid");
            // Stored for the next-round card, which deals these cards again through showWordCards.
            playerCards = playerState.getJSONArray("cards");


            // Read before showResultDetails, which copies it into questionIndex and checks it
            // against 6 before adding word pairs.
            questionCount = gameState.getInt("questionsCount");
            showResultDetails(isGameOver, playerName, opponentName, validCard.getString("title"), validCard.getString("description"), playerResult, opponentResult, currentPlayer.getInt("points"), currentOpponent.getInt("points"));

        } catch (JSONException e) {
            // A state without the expected fields is ignored
        }

    }

    /**
     * Switches to the round screen and fills it. The valid card's word and description are
     * recorded in correctWords or wrongWords depending on this player's result, for the final
     * report.
     */
    private void showResultDetails(boolean isGameOver, String playerName, String opponentName, String playerCard, String description, boolean playerResult, boolean opponentResult, int playerScore, int opponentScore) {
        showRoundScreen();
        // Copies the count into the field that the event logs carry as the question index.
        questionIndex = questionCount;
        reportOpponentLevel.setText(opponentLevelMessage);
        reportOpponentWinStreak.setText(opponentWinningStreak);
        if (playerResult) {
            playerCorrect = true;
            playerWrong = false;
            responsePlayer.setText(getResources().getString(R.string.player_right));
            if (!isGameOver) {
                // The check against 6 limits the lists to pairs from results reported before a
                // sixth question; showReport has room for only five rows.
                if (questionCount < 6) {
                    correctWords.add(playerCard);
                    correctWords.add(description);
                }
            }
        } else {
            playerCorrect = false;
            playerWrong = true;
            responsePlayer.setText(getResources().getString(R.string.player_wrong));
            if (!isGameOver) {
                if (questionCount < 6) {
                    wrongWords.add(playerCard);
                    wrongWords.add(description);
                }
            }
        }
        if (opponentResult) {
            responseOpponent.setText(String.format(getResources().getString(R.string.opponent_right), opponentName));
        } else {
            responseOpponent.setText(String.format(getResources().getString(R.string.opponent_wrong), opponentName));
        }
        wordView.setText(playerCard);
        meaningView.setText(description);
        playerNameView.setText(playerName);
        opponentNameView.setText(opponentName);
        // Before the totals are overwritten, the score column shows the previous total, the points
        // column shows 1 or 0 for this question and the final column shows the new total. A
        // previous 2 with a right answer and a server total of 3 reads 2, 1, 3.
        if (!isGameOver) {
            playerScoreView.setText(String.valueOf(playerRoundPoints));
            opponentScoreView.setText(String.valueOf(opponentRoundPoints));

            playerPointsView.setText(String.valueOf(playerResult ? 1 : 0));
            opponentPointsView.setText(String.valueOf(opponentResult ? 1 : 0));

            playerFinalView.setText(String.valueOf(playerScore));
            opponentFinalView.setText(String.valueOf(opponentScore));
        }
        // Stored after display, so the next call shows these as the previous totals.
        playerRoundPoints = playerScore;
        opponentRoundPoints = opponentScore;
        reportOpponentLevel.setText(opponentLevelMessage);
        opponentWinStreakLabel.setText(opponentWinningStreak);

        // Keeps the name resolved above, which the final report and the waiting message reuse.
        this.opponentName = opponentName;
        opponentLevelLabel.setText(this.opponentName + "'s Overall Level: ");
        opponentWinStreakLabel.setText(this.opponentName + "'s Wins in last 5 Games: ");
    }

    /**
     * The countdown starts before the title and options are filled in, so the time limit runs even
     * if the question JSON is incomplete.
     */
    private void showQuestion(JSONObject question) {
        showAnswerScreen();
        answered = false;
        questionShownAt = System.currentTimeMillis();
        startQuestionTimer();
        try {
            // The title and options fill the answer screen; each answer card later sends its own
            // option text as the answer.
            categoryView.setText(opponentName + " challenged you!");
            meaningsView.setText(question.getString("title"));
            JSONArray options = question.getJSONArray("options");
            for (int i = 0; i < options.length(); i++) {
                // The options array is expected to have at most four entries, one per answer view.
                answerViews[i].setText(options.getString(i));
            }
        } catch (JSONException e) {
            // A question without the expected fields is shown as far as it could be read
        }

    }

    /**
     * Hides the game sections and fills the report rows. Each pair from the two lists becomes one
     * row, using the word and meaning views in pairs.
     */
    private void showReport(String result) {
        scoreLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        attackLayout.setVisibility(View.GONE);
        meaningToWordLayout.setVisibility(View.GONE);

        enterCodeScroll.setVisibility(View.GONE);
        reportLayout.setVisibility(View.VISIBLE);
        TextView[] textViews = {reportWordView1, reportMeaningView1, reportWordView2, reportMeaningView2, reportWordView3, reportMeaningView3, reportWordView4, reportMeaningView4, reportWordView5, reportMeaningView5};
        LinearLayout[] linearLayouts = {wordRow1, wordRow2, wordRow3, wordRow4, wordRow5};
        resultMessageView.setText(result);
        // viewCounter steps through the ten text views two at a time and rowCounter through the
        // five rows. Two wrong pairs and three correct pairs give red rows one and two and green
        // rows three to five; more than five pairs in total would run past the arrays.
        int viewCounter = 0;
        int rowCounter = 0;
        int i = 0;
        int j = 0;
        Log.d("DISPSCORE", "R " + correctWords.toString());
        for (String w : wrongWords) {
            Log.d("DISPSCORE", "W " + w);
        }
        for (String r : correctWords) {
            Log.d("DISPSCORE", "R " + r);
        }
        // Wrong words fill the first rows, the correct ones follow
        while (i < wrongWords.size()) {
            linearLayouts[rowCounter].setBackground(getResources().getDrawable(R.drawable.background_red));
            int i2 = i * 2;
            Log.d("DISPSCORE", "2i " + i2);
            int k = i2 + 1;
            Log.d("DISPSCORE", "2i+1 " + k);
            textViews[viewCounter].setText(wrongWords.get(i));
            textViews[viewCounter + 1].setText(wrongWords.get(i + 1));
            i += 2;
            viewCounter += 2;
            rowCounter++;
        }
        Log.d("DISPSCORE", "i " + i);

        // Continues from the row where the wrong pairs stopped, so the correct pairs fill the rows
        // that follow.
        while (j < correctWords.size()) {
            int j2 = rowCounter * 2;
            Log.d("DISPSCORE", "2j " + j2);
            int k = j2 + 1;
            Log.d("DISPSCORE", "2j+1 " + k);
            linearLayouts[rowCounter].setBackground(getResources().getDrawable(R.drawable.background_green));
            textViews[viewCounter].setText(correctWords.get(j));
            textViews[viewCounter + 1].setText(correctWords.get(j + 1));
            j += 2;
            viewCounter += 2;
            rowCounter++;
        }

    }

    /**
     * Static and reads only the stored player score, so it needs no activity instance.
     */
    public static String getLevelName() {
        long currentScore = GamePreferences.getPlayerScore();
        // Scores up to 200 give "Beginner", up to 400 "Intermediate" and anything above gives
        // "Expert". So 400 is still "Intermediate" and 401 is "Expert".
        if (currentScore <= 200) {
            return "Beginner";
        } else if (currentScore <= 400) {
            return "Intermediate";
        } else {
            return "Expert";
        }
    }

    /**
     * Binds every view, wires the exit buttons and the index arrays, applies the control-group
     * layout, then opens the socket and sets the click listeners last, so socket callbacks only
     * ever touch bound views.
     */
    private void bindViews() {
        reportOpponentLevel = findViewById(R.id.tv_report_opponent_level);
        winningStreakView = findViewById(R.id.tv_winning_streak);
        opponentWinStreakLabel = findViewById(R.id.tv_opponent_win_streak_label);
        opponentLevelLabel = findViewById(R.id.tv_opponent_level_label);
        opponentLevelView = findViewById(R.id.tv_opponent_level);

        wordView1 = findViewById(R.id.tv_word1);
        wordView2 = findViewById(R.id.tv_word2);
        wordView3 = findViewById(R.id.tv_word3);
        wordView4 = findViewById(R.id.tv_word4);
        meaningView1 = findViewById(R.id.tv_meaning1);
        meaningView2 = findViewById(R.id.tv_meaning2);
        meaningView3 = findViewById(R.id.tv_meaning3);
        meaningView4 = findViewById(R.id.tv_meaning4);
        wordCard1 = findViewById(R.id.cv_word1);
        wordCard2 = findViewById(R.id.cv_word2);
        wordCard3 = findViewById(R.id.cv_word3);
        wordCard4 = findViewById(R.id.cv_word4);
        attackLayout = findViewById(R.id.ll_attack);
        reportStreakLayout = findViewById(R.id.ll_report_streak);
        waitingStreakLayout = findViewById(R.id.ll_waiting_streak);
        reportLevelLayout = findViewById(R.id.ll_report_level);
        waitingLevelLayout = findViewById(R.id.ll_waiting_level);

        infoMessageView = findViewById(R.id.tv_info_message);
        homeView = findViewById(R.id.tv_home);
        opponentLabelView = findViewById(R.id.tv_opponent);
        reportOpponentWinStreak = findViewById(R.id.tv_report_opponent_win_streak);
        responsePlayer = findViewById(R.id.tv_response_player);
        responseOpponent = findViewById(R.id.tv_response_opponent);
        wordView = findViewById(R.id.tv_word);
        meaningView = findViewById(R.id.tv_meaning);
        playerNameView = findViewById(R.id.tv_player_name);
        playerScoreView = findViewById(R.id.tv_player_score);
        playerPointsView = findViewById(R.id.tv_player_points);
        playerFinalView = findViewById(R.id.tv_player_final);
        opponentNameView = findViewById(R.id.tv_opponent_name);
        opponentScoreView = findViewById(R.id.tv_opponent_score);
        opponentPointsView = findViewById(R.id.tv_opponent_points);
        opponentFinalView = findViewById(R.id.tv_opponent_final);
        nextRoundCard = findViewById(R.id.cv_next_round);
        scoreLayout = findViewById(R.id.rl_score);
        messageLayout = findViewById(R.id.ll_message);

        meaningToWordLayout = findViewById(R.id.ll_meaning_to_word);
        answerCard1 = findViewById(R.id.cv_answer1);
        answerCard2 = findViewById(R.id.cv_answer2);
        answerCard3 = findViewById(R.id.cv_answer3);
        answerCard4 = findViewById(R.id.cv_answer4);
        answerView1 = findViewById(R.id.tv_answer1);
        answerView2 = findViewById(R.id.tv_answer2);
        answerView3 = findViewById(R.id.tv_answer3);
        answerView4 = findViewById(R.id.tv_answer4);
        meaningsView = findViewById(R.id.tv_meanings);
        categoryView = findViewById(R.id.tv_category);
        questionCountView = findViewById(R.id.tv_question_count);

        enterCodeScroll = findViewById(R.id.sv_enter_code);
        codeInput1 = findViewById(R.id.et_ec_c1);
        codeInput2 = findViewById(R.id.et_ec_c2);
        codeInput3 = findViewById(R.id.et_ec_c3);
        codeInput4 = findViewById(R.id.et_ec_c4);
        codeInput5 = findViewById(R.id.et_ec_c5);
        codeInput6 = findViewById(R.id.et_ec_c6);
        codeInput7 = findViewById(R.id.et_ec_c7);
        codeInput8 = findViewById(R.id.et_ec_c8);
        joinGameButton = findViewById(R.id.btn_ec_join_game);
        wordRow1 = findViewById(R.id.ll_w1);
        wordRow2 = findViewById(R.id.ll_w2);
        wordRow3 = findViewById(R.id.ll_w3);
        wordRow4 = findViewById(R.id.ll_w4);
        wordRow5 = findViewById(R.id.ll_w5);
        reportLayout = findViewById(R.id.ll_report);
        reportWordView1 = findViewById(R.id.tv_w1);
        reportWordView2 = findViewById(R.id.tv_w2);
        reportWordView3 = findViewById(R.id.tv_w3);
        reportWordView4 = findViewById(R.id.tv_w4);
        reportWordView5 = findViewById(R.id.tv_w5);

        reportMeaningView1 = findViewById(R.id.tv_m1);
        reportMeaningView2 = findViewById(R.id.tv_m2);
        reportMeaningView3 = findViewById(R.id.tv_m3);
        reportMeaningView4 = findViewById(R.id.tv_m4);
        reportMeaningView5 = findViewById(R.id.tv_m5);
        resultMessageView = findViewById(R.id.tv_result_message);

        resultExitButton = findViewById(R.id.resultExitButton);


        gameExitCard = findViewById(R.id.cvGameExit);
        gameContinueCard = findViewById(R.id.gameContinueCV);

        wordGroups = new LinkedHashMap<>();
        timerView = findViewById(R.id.tv_timer);
        timerIcon = findViewById(R.id.iv_timer);
        progressLeft = findViewById(R.id.progressLhsFrameLayout);
        progressRight = findViewById(R.id.progressRhsFrameLayout);

        chooseWordExitButton = findViewById(R.id.chooseWordExitBtn);
        answerExitButton = findViewById(R.id.answerExitBtn);

        // All three exit buttons route to onBackPressed, so every way out of a game goes through
        // the confirm dialog.
        chooseWordExitButton.setVisibility(View.VISIBLE);
        answerExitButton.setVisibility(View.VISIBLE);
        resultExitButton.setVisibility(View.VISIBLE);
        chooseWordExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        answerExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        resultExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        wordViews = new TextView[]{wordView1, wordView2, wordView3, wordView4};
        meaningViews = new TextView[]{meaningView1, meaningView2, meaningView3, meaningView4};
        answerViews = new TextView[]{answerView1, answerView2, answerView3, answerView4};
        correctWords = new ArrayList<>();
        wrongWords = new ArrayList<>();


        // Players in the control group get the opponent streak and level rows hidden on both the
        // report and the waiting screens. INVISIBLE keeps the space they take in the layout.
        if (GamePreferences.getUserGroup().equals("group_control")) {

            reportStreakLayout.setVisibility(View.INVISIBLE);
            waitingStreakLayout.setVisibility(View.INVISIBLE);
            reportLevelLayout.setVisibility(View.INVISIBLE);
            waitingLevelLayout.setVisibility(View.INVISIBLE);

        }

        // Connecting here depends on opponentLevel having already been read from the intent in
        // onCreate.
        connectSocket();
        setListeners();


    }

    /**
     * Every card and code field shares this activity as its listener, so onClick and onTextChanged
     * tell them apart by view id and by the focused field.
     */
    private void setListeners() {
        nextRoundCard.setOnClickListener(this);
        wordCard1.setOnClickListener(this);
        wordCard2.setOnClickListener(this);
        wordCard3.setOnClickListener(this);
        wordCard4.setOnClickListener(this);
        answerCard1.setOnClickListener(this);
        answerCard2.setOnClickListener(this);
        answerCard3.setOnClickListener(this);
        answerCard4.setOnClickListener(this);
        homeView.setOnClickListener(this);
        gameExitCard.setOnClickListener(this);
        gameContinueCard.setOnClickListener(this);
        codeInput1.addTextChangedListener(this);
        codeInput2.addTextChangedListener(this);
        codeInput3.addTextChangedListener(this);
        codeInput4.addTextChangedListener(this);
        codeInput5.addTextChangedListener(this);
        codeInput6.addTextChangedListener(this);
        codeInput7.addTextChangedListener(this);
        codeInput8.addTextChangedListener(this);

        joinGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // readEnteredCode skips empty fields, so the length check passes only when the
                // fields hold at least eight characters between them; eight single-character
                // fields give exactly eight.
                gameCode = readEnteredCode();
                if (gameCode.length() > 7) {
                    sendSocketEvent("join_game", "", "");
                } else {
                    Toast.makeText(context, "Code should be 4 letters and 4 digits!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // Moves the focus to the next code field once a character was typed
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whichever field has focus after a change is taken as the one typed into; once it holds
        // text, focus moves to the next view to the right, and nothing happens at the last field.
        EditText editText = (EditText) getCurrentFocus();
        if (editText != null) {
            if (editText.getText().length() > 0) {
                View nextField = editText.focusSearch(View.FOCUS_RIGHT);
                if (nextField != null) {
                    nextField.requestFocus();
                }
            }
        }
    }

    /**
     * Joins the trimmed text of the eight fields in order, skipping empty ones, so a gap does not
     * leave a space in the code.
     */
    private String readEnteredCode() {
        StringBuilder builder = new StringBuilder();
        if (!codeInput1.getText().toString().trim().isEmpty()) {
            builder.append(codeInput1.getText().toString().trim());
        }
        if (!codeInput2.getText().toString().trim().isEmpty()) {
            builder.append(codeInput2.getText().toString().trim());
        }
        if (!codeInput3.getText().toString().trim().isEmpty()) {
            builder.append(codeInput3.getText().toString().trim());
        }
        if (!codeInput4.getText().toString().trim().isEmpty()) {
            builder.append(codeInput4.getText().toString().trim());
        }
        if (!codeInput5.getText().toString().trim().isEmpty()) {
            builder.append(codeInput5.getText().toString().trim());
        }
        if (!codeInput6.getText().toString().trim().isEmpty()) {
            builder.append(codeInput6.getText().toString().trim());
        }
        if (!codeInput7.getText().toString().trim().isEmpty()) {
            builder.append(codeInput7.getText().toString().trim());
        }
        if (!codeInput8.getText().toString().trim().isEmpty()) {
            builder.append(codeInput8.getText().toString().trim());
        }

        return builder.toString();
    }

    /**
     * This and the other show* helpers pick the visible section by toggling the same set of
     * layouts; onBackPressed reads which one is visible to choose the log mode.
     */
    private void showWordSelection() {
        scoreLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        attackLayout.setVisibility(View.VISIBLE);
        meaningToWordLayout.setVisibility(View.GONE);
        enterCodeScroll.setVisibility(View.GONE);
        reportLayout.setVisibility(View.GONE);
    }

    private void showWaitingScreen() {
        scoreLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        attackLayout.setVisibility(View.GONE);
        meaningToWordLayout.setVisibility(View.GONE);
        enterCodeScroll.setVisibility(View.GONE);
        reportLayout.setVisibility(View.GONE);
    }

    /**
     * Reuses the waiting screen with a report message and no score, while the next-round handler
     * delays the report.
     */
    private void showReportPending() {
        showWaitingScreen();
        showInfoMessage("Please wait while we generate game report", "", false);
    }

    private void showRoundScreen() {
        scoreLayout.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
        attackLayout.setVisibility(View.GONE);
        meaningToWordLayout.setVisibility(View.GONE);
        enterCodeScroll.setVisibility(View.GONE);
    }


    /**
     * Called once per countdown tick, so the icon is visible for one second and hidden the next.
     */
    private void toggleTimerIcon() {
        if (timerIcon.getVisibility() == View.VISIBLE) {
            timerIcon.setVisibility(View.INVISIBLE);
        } else {
            timerIcon.setVisibility(View.VISIBLE);
        }
    }

    // Each further question gets ten seconds less; an unanswered question is submitted empty
    private void startQuestionTimer() {
        // The label and bar use questionCount + 1, so the first question shows 1 of 5. The limit
        // is 80 s at questionCount 0, 70 s at 1 and 40 s at 4.
        questionCountView.setText(String.format("Question %d of 5", questionCount + 1));
        setProgressWeights(progressLeft, progressRight, questionCount + 1, 5);
        questionTimer = new CountDownTimer(roundTimeMillis - questionCount * 10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 9 999 ms left shows as 9.
                long secondsUntilFinished = millisUntilFinished / 1000;
                timerView.setText(String.valueOf(secondsUntilFinished));
                toggleTimerIcon();

            }

            @Override
            public void onFinish() {
                // Only a question still open sends an empty answer on timeout. A manual submit
                // already cancels the timer, and answered guards the case where word cards are
                // showing.
                if (!answered) {
                    sendSocketEvent("submit_answer", "", "words");
                }
            }
        }.start();
    }

    private void showAnswerScreen() {
        scoreLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        attackLayout.setVisibility(View.GONE);
        meaningToWordLayout.setVisibility(View.VISIBLE);
        enterCodeScroll.setVisibility(View.GONE);
        reportLayout.setVisibility(View.GONE);
    }

    /**
     * Mirrors disableAnswerCards: clickability is only removed while a network is reported.
     */
    private void disableWordCards() {
        if (isNetworkAvailable())  /* Gets network connectivity status from phone*/ {
            wordCard1.setClickable(false);
            wordCard2.setClickable(false);
            wordCard3.setClickable(false);
            wordCard4.setClickable(false);
        }
    }

    private void enableWordCards() {
        wordCard1.setClickable(true);
        wordCard2.setClickable(true);
        wordCard3.setClickable(true);
        wordCard4.setClickable(true);
    }

    /**
     * A win adds a bonus of five to the score being added: score 3 with a win adds 8, a loss or a
     * tie adds 3. The streak is updated either way, then the new stored total is written to the
     * database.
     */
    public void addRoundScore(int score, int roundPoints, boolean won) {
        long currentScore, bonusPoints;
        currentScore = GamePreferences.getPlayerScore();
        if (won) {
            bonusPoints = score + 5;
            GamePreferences.updateWinningStreak(true);

        } else {
            bonusPoints = score;
            GamePreferences.updateWinningStreak(false);
        }

        GamePreferences.setPlayerScore(currentScore + bonusPoints);
        syncPlayerScore();
    }


    /**
     * push() creates a new child with a generated key under this player's gameLogs entry, so every
     * call adds a separate log.
     */
    public void saveGameLog(GameEventLog gameEventLog) {
        FirebaseDatabase.getInstance().getReference().child("gameLogs").child(GamePreferences.getGamePlayerId()).push().updateChildren(gameEventLog.toMap());
    }

    /**
     * Logs a screen being left or the game ending. mode fills one field of the log and the other
     * mode field stays empty; logRoundEnd fills them the other way round.
     */
    public void logRoundStart(String mode) {
        answerEndTime = System.currentTimeMillis();

        isOngoing = true;
        isFinished = false;
        answerStartTime = 0;
        answerEndTime = System.currentTimeMillis();

        // When the fifth question has been counted, the time is stamped as the last-question time.
        if (questionCount == 5) {
            lastQuestionTime = System.currentTimeMillis();
        }
        saveGameLog(new GameEventLog(questionStartTime, lastQuestionTime, GamePreferences.getGamePlayerId(), 0, gameRound, opponentName, opponentGender, questionIndex, questionShownAt, answerSubmittedAt, playerCorrect, playerWrong, isOngoing, answerEndTime, isFinished, answerStartTime, mode, "", opponentLevel, opponentWinningStreak, opponentLevelMessage, opponentGroup));
    }

    /**
     * Logs the end of a step. "GR" also clears the question data before logging and moves
     * gameRound on after the log is built, so the saved entry keeps the old round number.
     */
    public void logRoundEnd(String mode) {
        if (mode.matches("GR")) {
            questionShownAt = 0;
            answerSubmittedAt = 0;
            playerCorrect = false;
            playerWrong = false;
        }
        if (questionCount == 5) {
            lastQuestionTime = System.currentTimeMillis();
        }

        isOngoing = false;
        isFinished = true;
        answerStartTime = System.currentTimeMillis();
        answerEndTime = 0;
        // Built before the resets below, so the entry carries this step's timestamps while the
        // next log starts at zero.
        GameEventLog gameEventLog = new GameEventLog(questionStartTime, lastQuestionTime, GamePreferences.getGamePlayerId(), 0, gameRound, opponentName, opponentGender, questionIndex, questionShownAt, answerSubmittedAt, playerCorrect, playerWrong, isOngoing, answerEndTime, isFinished, answerStartTime, "", mode, opponentLevel, opponentWinningStreak, opponentLevelMessage, opponentGroup);
        answerSubmittedAt = 0;
        questionShownAt = 0;
        answerStartTime = 0;
        if (mode.matches("GR")) {
            ++gameRound;
        }
        saveGameLog(gameEventLog);

    }


    /**
     * Only the playerScore child is updated, so other data under this player's entry is left as it
     * is.
     */
    public void syncPlayerScore() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("playerScores").child(GamePreferences.getGamePlayerId());
        Map<String, Object> postUpdate = new HashMap<>();
        postUpdate.put("playerScore", GamePreferences.getPlayerScore());
        databaseReference.updateChildren(postUpdate);
    }

    /**
     * Logs the report as finished, bumps the stored game id and opens the start screen with
     * is_continued. This activity is not finished and the socket is not disconnected here.
     */
    public void continueGame() {
        logRoundEnd("GR");
        GamePreferences.setGameId(GamePreferences.getGameId() + 1);
        Intent gameActivityIntent = new Intent(GameJoinedActivity.this, GameStartActivity.class);
        gameActivityIntent.putExtra("is_continued", true);
        startActivity(gameActivityIntent);

    }


    /**
     * The keyboard is tied to the focused view's window, so nothing is done when no view has
     * focus.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) GameJoinedActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(GameJoinedActivity.this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Every exit path goes through this dialog; Keep on playing just closes it and leaves all game
     * state as it is.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you really want to exit?").setTitle("End game?");

        //Setting message manually and performing action on button click
        builder.setPositiveButton("Keep on playing", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'Keep on playing' Button
            }
        });
        builder.setNegativeButton("Exit game", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'Exit game' Button: logs the screen that was left
                handler.removeCallbacksAndMessages(null);
                // Pending callbacks were removed just above, so neither a delayed leave redirect
                // nor the delayed report can run after exit. The player-one flag and the game id
                // reset, so the next game starts from defaults.
                GamePreferences.setPlayerOne(false);
                // Checked in this order and only the first visible layout is logged: Q for word
                // choice, W for waiting, QR for the round result, A for answering and GR for the
                // report.
                if (attackLayout.getVisibility() == View.VISIBLE) {
                    logRoundStart("Q");
                } else if (messageLayout.getVisibility() == View.VISIBLE) {
                    logRoundStart("W");
                } else if (scoreLayout.getVisibility() == View.VISIBLE) {
                    logRoundStart("QR");
                } else if (meaningToWordLayout.getVisibility() == View.VISIBLE) {
                    logRoundStart("A");
                } else if (reportLayout.getVisibility() == View.VISIBLE) {
                    logRoundStart("GR");
                }
                GamePreferences.setGameId(0);
                returnToStart();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    ///Layouts for game results
    CardView gameExitCard, gameContinueCard;

    @Override
    public void onClick(View v) {
        // Clicks act only while socket.connected() returns true, or leave the game through home or exit.
        // Otherwise only the toast below is shown.
        if (socket.connected() || v.getId() == R.id.tv_home || v.getId() == R.id.cvGameExit) {
            // Each word card sends its own title as the selection and each answer card its own
            // option text; the meaning argument is always "words".
            switch (v.getId()) {
                case R.id.gameContinueCV:
                    continueGame();
                    break;
                case R.id.cv_word1:

                    sendSocketEvent("select_question_card", wordView1.getText().toString(), "words");
                    break;
                case R.id.cv_word2:

                    sendSocketEvent("select_question_card", wordView2.getText().toString(), "words");
                    break;
                case R.id.cv_word3:

                    sendSocketEvent("select_question_card", wordView3.getText().toString(), "words");
                    break;
                case R.id.cv_word4:

                    sendSocketEvent("select_question_card", wordView4.getText().toString(), "words");
                    break;
                case R.id.cv_answer1:
                    sendSocketEvent("submit_answer", answerView1.getText().toString(), "words");
                    break;
                case R.id.cv_answer2:
                    sendSocketEvent("submit_answer", answerView2.getText().toString(), "words");
                    break;
                case R.id.cv_answer3:
                    sendSocketEvent("submit_answer", answerView3.getText().toString(), "words");
                    break;
                case R.id.cv_answer4:
                    sendSocketEvent("submit_answer", answerView4.getText().toString(), "words");
                    break;

                case R.id.cv_next_round:

                    // Fewer than five questions: the count goes to analytics, the result step is
                    // logged and the saved cards are dealt again for the next pick.
                    if (questionCount < 5) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("question_count", questionCount);
                        logAnalyticsEvent(analytics, "questions_answered", bundle);
                        logRoundEnd("QR");
                        showWordCards(playerCards);
                    } else if (questionCount == 5) {
                        showWaitingScreen();
                        showReportPending();
                        logRoundEnd("QR");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        boolean won = false;
                                        // The winner comes from the stored totals: 3 against 2
                                        // shows You won! and adds 3 + 5 = 8 to the stored score,
                                        // while a tie adds the score with no bonus.
                                        if (playerRoundPoints > opponentRoundPoints) {
                                            showReport("You won!");
                                            won = true;
                                        } else if (playerRoundPoints < opponentRoundPoints) {
                                            showReport(opponentName + " won!");
                                            won = false;
                                        } else {
                                            showReport("It's a tie!");
                                            won = false;
                                        }
                                        // Only the player's own total is added to the stored
                                        // score, and the finish count is updated after it.
                                        addRoundScore(playerRoundPoints, opponentRoundPoints, won);
                                        homeView.setVisibility(View.VISIBLE);
                                        GamePreferences.updateGameFinishCount();
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("game_finished", true);
                                        logAnalyticsEvent(analytics, "game_finished", bundle);
                                    }
                                }, 2000);
                            }
                        }, 1500);
                    }
                    break;
                // Home and exit both log the game as finished and go back to the start screen;
                // onClick lets them through even when the socket is down.
                case R.id.tv_home:
                    logRoundStart("GR");
                    returnToStart();
                    break;
                case R.id.cvGameExit:
                    logRoundStart("GR");
                    returnToStart();
                    break;


            }
        } else {
            Toast.makeText(this, "Waiting for network connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.game_choose_word);
        // Opponent details are copied only when the intent carries opponent_name; otherwise
        // opponentLevel stays 0 when bindViews connects the socket.
        if (getIntent().hasExtra("opponent_name")) {
            opponentName = getIntent().getStringExtra("opponent_name");
            opponentLevel = getIntent().getIntExtra("opponent_level", -1);
            opponentGender = getIntent().getStringExtra("opponent_gender");
            opponentWinningStreak = getIntent().getStringExtra("opponent_winning_streak");
            opponentLevelMessage = getIntent().getStringExtra("opponent_level_message");
            opponentGroup = getIntent().getIntExtra("opponent_group", -1);
            GamePreferences.setLastAchievement(opponentLevel);
        }
        // bindViews also connects the socket, with the opponent level read above when a new
        // socket is made.
        bindViews();
        // The stored game id becomes the round number written to every event log.
        gameRound = GamePreferences.getGameId();
        findRandom = getIntent().getBooleanExtra("find_random", false);
        // When the game came from a shared code, the first deal arrives as a JSON string with a
        // "cards" key and is shown at once, without waiting for a socket message.
        if (getIntent().getBooleanExtra("is_from_code_share", false)) {
            String data = getIntent().getStringExtra("game_first_question");
            try {
                JSONObject object = new JSONObject(data);
                showDealtCards(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Read by the join and error toasts, which run only from clicks or posted socket callbacks
        // after onCreate has returned.
        context = this;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
