package com.elnodor.researchenglishgame;

import a.a.a.a.c_2;

import android.app.Application;

public class GREEnglishGame  extends Application{

    public static final String TAG = GREEnglishGame.class
            .getSimpleName();

    private static GREEnglishGame instance;

    public static synchronized GREEnglishGame getInstance() {
        // Null until onCreate reaches the assignment below, and init runs first. GamePreferences
        // falls back to this instance when init was never called.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        c_2.a(this, new com.a.a.a_2());
        com.elnodor.researchenglishgame.data.GamePreferences.init(this);
        instance = this;

    }


}
