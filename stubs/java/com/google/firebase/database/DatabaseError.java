/*
 * Stand-in for a Firebase database error. The in-memory tree never fails a read, so none is made.
 */
package com.google.firebase.database;

public class DatabaseError {
}
