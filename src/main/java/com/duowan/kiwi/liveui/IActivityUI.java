/*
 * Lets a UI piece hand out the Activity it belongs to through one getter.
 */
package com.duowan.kiwi.liveui;

import android.app.Activity;

public interface IActivityUI {

    public Activity getActivity();

}
