/*
 * Stand-in for the Firebase database's one-time read listener under its short name: a(a_2) gets
 * the data, a(b_2) an error.
 */
package com.google.firebase.database;

public interface p {

    void a(a_2 dataSnapshot);

    void a(b_2 databaseError);
}
