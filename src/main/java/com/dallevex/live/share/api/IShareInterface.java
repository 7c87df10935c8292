/*
 * Share entry points: panels opened from a FragmentManager with a Context or an Activity, a share
 * count that can be read and added to, live-share tips and close handling, and registration of an
 * IShareCallback.
 */
package com.dallevex.live.share.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface IShareInterface {

    void showLivingShare(FragmentManager fragmentManager, Context context);

    void showShare(FragmentManager fragmentManager, Activity activity);

    int getShareCount();

    void addShare(int count);

    void showLivingShareTips();

    void onLivingShareClose();

    void setCallback(IShareCallback callback);

    /**
     * Separate callback that starts a timeout animation and shows a tip text with an int argument.
     */
    interface Callback {
        void startTimeoutAnimation();

        void showMoreBtnTips(String tip, int i);
    }
}
