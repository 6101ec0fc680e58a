/*
 * Stand-in for the Firebase database's value listener: onDataChange gets the data, onCancelled an
 * error.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
