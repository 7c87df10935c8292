/*
 * Runs a self-rescheduling task on the shared post thread that reads the observatory URI from
 * FlutterJNI every two seconds until it is stopped.
 */
package com.dallevex.hybrid.flutter.utils;

import android.text.TextUtils;

import io.flutter.embedding.engine.FlutterJNI;

public class ObservatoryHelper {

    /**
     * Polls the observatory uri every two seconds on the post thread.
     */
    public static final Runnable sPrintObservatoryUri = new Runnable() {
        @Override
        public void run() {
            String uri = FlutterJNI.getObservatoryUri();
            if (!TextUtils.isEmpty(uri)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Observatory listening on ").append(uri);
            }
            // Re-posting unconditionally keeps the loop going whether or not a URI is available
            // yet.
            ThreadCenter.postHandler().postDelayed(this, 2000L);
        }
    };

    public static void start() {
        // Removing first means repeated start calls leave a single pending instance rather than
        // parallel loops.
        ThreadCenter.postHandler().removeCallbacks(sPrintObservatoryUri);
        ThreadCenter.postHandler().post(sPrintObservatoryUri);
    }

    public static void stop() {
        ThreadCenter.postHandler().removeCallbacks(sPrintObservatoryUri);
    }

}
