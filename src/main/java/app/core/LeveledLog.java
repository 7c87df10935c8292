package app.core;

import android.util.Log;

/**
 * Log manager with a level threshold for debug, verbose, info, warning and error level log calls.
 */
public class LeveledLog {

    // the higher value, the more severe
    public static  int level;
    /**
     * Formats a warning level message with arguments if the current level allows it; nothing is printed.
     * @param string format of the string
     * @param args arguments to format
     */
    public static void warnFormat(String TAG, String string, Object... args){
        // Levels gate from low to high: warn is printed only at level 0, while error passes up to
        // level 4.
        if(level > 0){
            return;
        }
        if(args.length > 0){
            // Formatting only runs when arguments are given, so a lone string with "%" is not
            // parsed; a bad format still throws.
            string = String.format(string, args);
        }
    }
    /**
     * Formats an info level message with arguments if the current level allows it; nothing is printed.
     * @param string format of the string
     * @param args arguments to format
     */
    public static void infoFormat(String TAG, String string, Object... args){
        if(level > 2){
            return;
        }
        if(args.length > 0){
            string = String.format(string, args);
        }

    }
    /**
     * Verbose level entry; only checks the current level, nothing is printed.
     * @param string the string
     */
    public static void verbose(String TAG,String string){
        if(level > 2){
            return;
        }

    }
    /**
     * Formats a debug level message with arguments if the current level allows it; nothing is printed.
     * @param string format of the string
     * @param args arguments to format
     */
    public static void debugFormat(String TAG,String string, Object... args){
        if(level > 1){
            return;
        }
        if(args.length > 0){
            string = String.format(string, args);
        }
    }

    /**
     * Print an error level log if the current level allows it
     * @param string the string to print
     */
    public static void error(String TAG, String string){
        if(level > 4){
            return;
        }
        // This is the only method here that writes to the Android log.
        Log.e(TAG, string);
    }


    /**
     * Debug level entry; only checks the current level, nothing is printed.
     * @param string the string
     */
    public static void debug(String TAG ,String string){
        if(level > 1){
            return;
        }
    }

}
