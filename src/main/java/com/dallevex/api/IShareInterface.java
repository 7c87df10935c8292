/*
 * Declares share operations (a dialog or a fragment shown through a FragmentManager, plus a share
 * count) and a nested Callback that starts a timeout animation.
 */
package com.dallevex.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface IShareInterface {



    void showShareDialog(FragmentManager fragmentManager, final Activity activity);

    void showShareFragment(FragmentManager fragmentManager, final Context context);

    int getShareCount();

    /**
     * 主播退出分享时的回调事件
     */
    public interface Callback {

        public void startTimeoutAnimation();
    }
}
