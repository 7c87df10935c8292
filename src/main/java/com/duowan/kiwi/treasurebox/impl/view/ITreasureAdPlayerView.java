/*
 * Abstracts the view used by the treasure-box ad player: play-finished state, voice icon, detail
 * visibility, elapsed and total time, its activity, dismissal, the player container and the error
 * view.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

public interface ITreasureAdPlayerView {
    void setPlayFinish(boolean isPlayFinish);

    void setVoiceDrawable(@DrawableRes int drawableRes);

    void setAdDetailViewVisible(boolean visible);

    void setTimeText(long playTime, long totalDuration);

    Activity getActivity();

    void dismiss();

    ViewGroup getPlayerContainer();

    View getPlayerErrorView();
}
