/*
 * Stand-in for the Firebase realtime database, which can't be had here: one in-memory tree for the
 * whole process. The code reaches it both as FirebaseDatabase / DatabaseReference and under the
 * short names g_2.a().b(); both spellings share this tree.
 */
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    static final Map<String, Object> ROOT = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return g_2.a();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
