/*
 * Exposes the gang-up UI to other modules: adding or fetching its fragment, registering
 * interaction, building a media alert view, and showing a change-channel confirmation whose answer
 * comes back through GangUpChangeChannelCallback.
 */
package com.duowan.kiwi.gangup.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

/**
 * 用于暴露轻功能 UI 的接口；
 */
public interface IGangUpUI {

    interface GangUpChangeChannelCallback {
        /**
         * @param isChange 是否点击了切换频道
         */
        void onResult(boolean isChange);
    }

    void addGangUpFragment(FragmentManager fragmentManager, @NotNull int container);

    Fragment getGangUpFragment();

    void registerInteraction();

    View createMediaAlertView(Context context);

    void showConfirmDialog(GangUpChangeChannelCallback callback);

    void forceShowConfirmDialog(GangUpChangeChannelCallback callback);
}
