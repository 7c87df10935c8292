package com.dallevex.mtp.mivirix.tinker.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.mtp.mivirix.basic.HotFixSdk;

/**
 * Helpers for the Tinker result and crash handlers.
 */
public class Utils {

    /**
     * The SDK callback's isForeground answers true when the app may be restarted, i.e. it is in
     * the background; without an SDK or callback the app counts as in the foreground.
     */
    public static boolean isInBackground() {
        HotFixSdk sdk = HotFixSdk.getInstance();
        return sdk != null && sdk.getCallback() != null && sdk.getCallback().isForeground();
    }

    /**
     * True if an Xposed bridge frame is on the throwable's stack.
     */
    public static boolean isXposedExists(Throwable thr) {
        for (StackTraceElement element : thr.getStackTrace()) {
            if (element.getClassName().startsWith("de.robv.android.xposed.XposedBridge")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls the listener once, on the next screen-off broadcast, then unregisters itself.
     */
    public static class ScreenState {

        public interface IOnScreenOff {
            void onScreenOff();
        }

        public ScreenState(final Context context, final IOnScreenOff onScreenOffInterface) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                        if (onScreenOffInterface != null) {
                            onScreenOffInterface.onScreenOff();
                        }
                        context.unregisterReceiver(this);
                    }
                }
            }, filter);
        }
    }
}
