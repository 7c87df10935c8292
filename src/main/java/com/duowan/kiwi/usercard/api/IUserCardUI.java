package com.duowan.kiwi.usercard.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.usercard.api.config.UserCardConfig;
import com.duowan.kiwi.usercard.api.listener.OnDismissListener;

/**
 * Shows and dismisses user cards through a FragmentManager, so callers pass the manager that owns
 * the card to both show and dismiss.
 */
public interface IUserCardUI {
    /**
     * Show the user card when the user is click the avatar, with custom ui params
     */
    void showUserCard(FragmentManager fragmentManager, UserCardConfig userCardConfig, OnDismissListener onDismissListener);

    /**
     * Show the user card when the user is click the avatar, but the default ui
     * @param source which define the position of the userCard should be displayed
     */
    void showUserCard(Activity fragmentActivity, long uid, int source);

    /**
     * dismiss the user card
     */
    void dismissUserCard(FragmentManager fragmentManager);

    /**
     * if the user card is show or not
     */
    boolean isUserCardShow(FragmentManager fragmentManager);

    /**
     * for Guardian user card show
     */
    void showGuardianDialog(Context context, long uid, String gName, String faceUrl, String message);
}
