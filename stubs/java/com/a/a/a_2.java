/*
 * Stand-in for the crash reporting kit under its short name; c_2.a is handed one.
 */
package com.a.a;

public class a_2 {
}
