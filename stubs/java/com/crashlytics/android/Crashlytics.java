/*
 * Stand-in for the crash reporting kit; Fabric.with is handed one.
 */
package com.crashlytics.android;

public class Crashlytics {
}
