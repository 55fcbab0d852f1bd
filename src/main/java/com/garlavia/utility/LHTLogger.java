/*
 * Formats messages and writes them to Android's log at a chosen level. error and debug build a " -
 * "-joined line from the developer name, the fixed app name, the class, the tag and the message,
 * then add the object's toString on a new line. The print overloads pass text through unchanged,
 * mapping the level constant to the matching Log call.
 */
package com.garlavia.utility;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LHTLogger {
    private static final String APPNAME = "WizardPublication";
    private static final String SEPARATOR = " - ";

    /**
     * For dev "A", class "B", tag "T" and message "m", this logs "A - WizardPublication - B - T -
     * m" under tag T.
     */
    public static void error(String devName, String className, String tag, String message, Object object) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(devName).append(SEPARATOR).append(APPNAME).append(SEPARATOR).append(className).append(SEPARATOR).append(tag).append(SEPARATOR).append(message);
        if (object != null) {
            logBuilder.append("\n").append(object.toString());
        }
        Log.e(tag, logBuilder.toString());
    }

    public static void debug(String devName, String className, String tag, String message, Object object) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(devName).append(SEPARATOR).append(APPNAME).append(SEPARATOR).append(className).append(SEPARATOR).append(tag).append(SEPARATOR).append(message);
        if (object != null) {
            logBuilder.append("\n").append(object.toString());
        }
        Log.d(tag, logBuilder.toString());
    }

    /**
     * Log.ASSERT and any value outside the switch fall through to debug output.
     */
    public static void print(String tag, String message, @LogType int logType) {
        switch (logType) {
            case Log.VERBOSE:
                Log.v(tag, message);
                break;
            case Log.ERROR:
                Log.e(tag, message);
                break;
            case Log.WARN:
                Log.w(tag, message);
                break;
            case Log.INFO:
                Log.i(tag, message);
                break;
            case Log.DEBUG:
            default:
                Log.d(tag, message);
                break;
        }
    }

    /**
     * Same level mapping as the other overload, with the throwable's stack trace appended by Log.
     */
    public static void print(String tag, String message, @LogType int logType, Throwable tr) {
        switch (logType) {
            case Log.VERBOSE:
                Log.v(tag, message, tr);
                break;
            case Log.ERROR:
                Log.e(tag, message, tr);
                break;
            case Log.WARN:
                Log.w(tag, message, tr);
                break;
            case Log.INFO:
                Log.i(tag, message, tr);
                break;
            case Log.DEBUG:
            default:
                Log.d(tag, message, tr);
                break;
        }

    }


    /**
     * Source-retention IntDef that lets lint check that callers pass only these Log level
     * constants; it has no effect at runtime.
     */
    @android.support.annotation.IntDef({Log.DEBUG, Log.ASSERT, Log.ERROR, Log.INFO, Log.VERBOSE, Log.WARN})
    @Retention(RetentionPolicy.SOURCE)
    @interface LogType {
    }

}
