/*
 * Each construction logs an error with a new Throwable, recording the creating call stack.
 */
package app.core;

import android.util.Log;

public class UnityQuitLogger {

    public UnityQuitLogger(){
        Log.e("UnityInfo","new quit ", new Throwable(""));
    }
}
