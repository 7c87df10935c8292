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

    /** Sets the view the player draws in; null clears it. */
    void setPlayerView(View view);

    /** The player view's current scale, 1 when there is no view. */
    float getScale();

    /** Removes the player fragment from the container; true when one was removed. */
    boolean removePlayerFragment(FragmentManager fragmentManager, int playerContainer);

    void attachToContainer(ViewGroup container);

    void addPlayerFragment(FragmentManager fragmentManager, int playerContainer, int scaleMode);

    /**
     * True while the player view is not scaled (scale 1).
     */
    boolean isFullScreen();

    /**
     * Scales the player view by value about the side that gravity names.
     */
    void setScaleWithMode(float value, int gravity);
}
