/*
 * Stand-in for a Firebase database snapshot: exists() tells whether the path that was read holds
 * data.
 */
package com.google.firebase.database;

public class DataSnapshot {

    private final boolean exists;

    DataSnapshot(boolean exists) {
        this.exists = exists;
    }

    public boolean exists() {
        return exists;
    }
}
