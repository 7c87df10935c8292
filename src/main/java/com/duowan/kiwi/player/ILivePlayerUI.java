package com.duowan.kiwi.player;

import android.view.View;

/**
 * The view side of the live player (LivePlayerUI).
 */
public interface ILivePlayerUI {
    /**
     * Null when no player view is set.
     */
    View getPlayerView();
}
