/*
 * View contract whose single method returns an Activity.
 */
package com.duowan.kiwi.gambling.api.view;

import android.app.Activity;

public interface IGamblingTipView {
    Activity getValidActivity();
}
