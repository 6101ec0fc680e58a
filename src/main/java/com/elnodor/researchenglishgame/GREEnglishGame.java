/*
 * Sets up process-wide state when the app starts: crash reporting through Fabric with Crashlytics,
 * the shared preferences store used by GamePreferences, and a static handle to this Application
 * that the preferences code falls back on.
 */
package com.elnodor.researchenglishgame;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class GREEnglishGame  extends Application{

    public static final String TAG = GREEnglishGame.class
            .getSimpleName();

    private static GREEnglishGame instance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized GREEnglishGame getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        com.elnodor.researchenglishgame.data.GamePreferences.init(this);
        instance = this;

    }


}
