/*
 * Stand-in for a Firebase database error under its short name. The in-memory tree never fails a
 * read, so none is made.
 */
package com.google.firebase.database;

public class b_2 {
}
