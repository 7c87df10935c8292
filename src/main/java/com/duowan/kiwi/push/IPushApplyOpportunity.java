/*
 * Declares checks for whether push prompting is limited or available, plus callbacks for
 * subscription and floating-window closing.
 */
package com.duowan.kiwi.push;

import android.app.Activity;

public interface IPushApplyOpportunity {

    boolean isPushLimited();

    boolean isApplyAvailable();

    void onSubscribed(Activity acitivy);

    void onSubscribed(Activity activity, String roomIds);

    void onFloatingWindowClosed();
}
