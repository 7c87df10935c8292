/*
 * Callback that receives the target view, whether to show a red dot, and the tip text.
 */
package com.duowan.kiwi.base.homepage.api;

import android.view.View;

/**
 * 新人礼包View
 *
 */
public interface INewUserGiftCallback {

    void onGetTargetView(View newUserGiftView, boolean showRedDot, String showTips);
}
