/*
 * Stand-in for the Firebase realtime database, which can't be had here: one in-memory tree for the
 * whole process.
 */
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    static final Map<String, Object> ROOT = new LinkedHashMap<>();

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Unlike the real class, works without an initialised FirebaseApp.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
