/*
 * Contract for the presenter that plays a treasure box ad video. It covers setup from a context,
 * an activity and a parent view, and playback start, pause, resume and progress updates. It also
 * covers reset, release and dismissal, click and key handling, button text, and access to the ad
 * info and slot code.
 */
package com.duowan.kiwi.treasurebox.impl.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.AdInfo;
import com.duowan.kiwi.treasurebox.impl.view.ITreasureAdPlayerView;

/**
 * 宝箱广告播放Presenter;
 */
public interface ITreasureAdPlayPresenter {

    void init(Context context);

    void bindActivity(Activity activityParam);

    void attachView(View parentView);

    void addView(View child);

    ITreasureAdPlayerView getPlayerView();

    void onConfigurationChanged();

    void refreshView();

    void start();

    void pause();

    void resume();

    boolean isPlaying();

    AdInfo getAdInfo();

    void updateProgress(boolean isBuffer, long currentPosition, long duration);

    void reset();

    void release();

    /**
     * 关闭广告视频;
     */
    void dismiss();

    void onClickView(View view);

    boolean isKeyHandled(int keyCode);

    void setButtonText(TextView button, String text, boolean targetDraw);

    String getSlotCode();
}
