/*
 * Splash screen that makes sure a stable player id is stored, then asks Firebase Realtime Database
 * whether a record exists under survey/<player id> to choose the next screen. The id is built once
 * from an install time and the device maker and model, hashed with SHA-256, and kept in
 * GamePreferences; later launches reuse it. Routing starts from both onCreate and onResume, and
 * the single-value listener is what starts the next activity and finishes this one.
 */
package com.elnodor.researchenglishgame.game;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elnodor.researchenglishgame.R;
import com.elnodor.researchenglishgame.SurveyActivity;
import com.elnodor.researchenglishgame.data.GamePreferences;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends AppCompatActivity {

    Context context;

    /**
     * Returns 64 lowercase hex characters: BigInteger(1, hash) reads the digest as a positive
     * number, and %064x zero-pads it, so a digest starting with a zero byte still gives 64
     * characters. If SHA-256 is unavailable, the input is returned unchanged.
     */
    private String sha256(String base) {
        try{
            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                digest.update(base.getBytes(StandardCharsets.UTF_8));

            }

            byte[] hash = digest.digest();

            base = String.format("%064x", new BigInteger(1, hash));

        }
        catch(NoSuchAlgorithmException ex){
            ex.printStackTrace();
            return base;
        }

        return base;
    }


    private FirebaseAnalytics analytics;

    private boolean isOnline(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null);
    }

    /**
     * Computes and stores an id only when the stored one is empty, so later calls keep the first
     * id, then always starts routing.
     */
    private void ensureGamePlayerId() {

        Log.d("SPLASH_ACTIVITY","signInSilently()");

        if (GamePreferences.getGamePlayerId().equals("")) {

            String deviceId = computeDeviceId();

            GamePreferences.setGamePlayerId(deviceId);

        }

        routeToNextScreen();

    }

    /**
     * Uses the first install time of a fixed package name from the PackageManager. If that package
     * is absent, the current time is used instead, which makes the result differ each time it is
     * computed.
     */
    private String computeDeviceId() {

        long timeStamp;

        try {

            PackageInfo pInfo = getPackageManager().getPackageInfo("com.whatsapp", 0);
            timeStamp = pInfo.firstInstallTime;

        } catch (PackageManager.NameNotFoundException unlikely) {

            timeStamp = System.currentTimeMillis();
            unlikely.printStackTrace();

        }

        // Parts are joined with no separator, as time, maker, model, before hashing.
        String deviceId = String.valueOf(timeStamp) + Build.MANUFACTURER + Build.MODEL;

        return sha256(deviceId);

    }

    public void showToast(String message){

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Offline, only a toast appears and no screen is started. Online, the boolean read from the
     * returned snapshot picks the screen: true goes to GameStartActivity, false to SurveyActivity,
     * and the splash finishes.
     */
    public void routeToNextScreen(){

        if(isOnline()){

            // A single-value listener fires once with the current data and then detaches itself.
            FirebaseDatabase.getInstance().getReference().child("survey").child(GamePreferences.getGamePlayerId()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // onCreate and onResume both route; the first answer starts the next screen.
                    if (isFinishing()) {
                        return;
                    }

                    // Routing depends only on whether any value exists under survey/<player id>,
                    // not on what that value holds.
                    if (dataSnapshot.exists()) {

                        startActivity(new Intent(SplashActivity.this, GameStartActivity.class));


                    } else {

                        startActivity(new Intent(SplashActivity.this, SurveyActivity.class));

                    }
                    finish();

                }

                // On a cancelled read nothing happens, so the splash stays on screen with no
                // message.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }

            });

        }else {

            showToast("Please check internet connection");

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The database answer arrives asynchronously, so routing started here completes only after
        // onCreate has returned and the layout is set.
        ensureGamePlayerId();

        setContentView(R.layout.activity_splash);
        //Firebase
        analytics = FirebaseAnalytics.getInstance(this);

        context = this;

        GamePreferences.getGameUserName();

    }

    @Override
    public void onResume() {

        // Also runs on every resume, so a splash left offline routes again when it comes back to
        // the front.
        ensureGamePlayerId();

        super.onResume();

    }

}
