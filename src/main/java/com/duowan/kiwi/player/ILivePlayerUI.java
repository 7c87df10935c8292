package com.duowan.kiwi.player;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

/**
 * The view side of the live player (LivePlayerUI).
 */
public interface ILivePlayerUI {
    /**
     * Null when no player view is set.
     */
    View getPlayerView();

    void attachToContainer(ViewGroup container);

    void addPlayerFragment(FragmentManager fragmentManager, int playerContainer, int scaleMode);
}
