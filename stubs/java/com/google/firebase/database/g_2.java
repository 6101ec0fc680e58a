/*
 * Stand-in for the Firebase realtime database under its short name: g_2.a() is the database and
 * b() its root, over the same in-memory tree as FirebaseDatabase.
 */
package com.google.firebase.database;

public class g_2 extends FirebaseDatabase {

    private static final g_2 INSTANCE = new g_2();

    public static g_2 a() {
        return INSTANCE;
    }

    public DatabaseReference b() {
        return getReference();
    }
}
