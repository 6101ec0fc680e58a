/*
 * Stand-in for a Firebase database snapshot under its short name: a() tells whether the path that
 * was read holds data.
 */
package com.google.firebase.database;

public class a_2 {

    private final boolean exists;

    a_2(boolean exists) {
        this.exists = exists;
    }

    public boolean a() {
        return exists;
    }
}
