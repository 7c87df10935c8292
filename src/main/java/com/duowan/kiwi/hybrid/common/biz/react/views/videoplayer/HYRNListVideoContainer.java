/*
 * Wraps the list video container for React Native, remembering the current item's vid and whether
 * playback should start, and keeping mute in step with the shared mute-list state. initPlayInfo
 * records the vid before delegating, start sets the start flag, and release clears it. releaseBy
 * releases but keeps the flag if it was already set or is requested. onDropViewInstance releases,
 * destroys and then zeroes the vid. setMuteStatus turns a status code into writes to
 * MuteListManager and to the inner list video view.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.simple.ListVideoContainer;

import app.core.MuteListManager;

public class HYRNListVideoContainer extends ListVideoContainer implements IRNListLifeCycle {

    public static final String TAG = "HYRNListVideoContainer";

    /**
     * Vid of the last non-null item given to initPlayInfo, reset to 0 when the view is dropped;
     * here it is read only for debug logs.
     */
    public long mLVid;
    /**
     * Set by start and cleared by every release; releaseBy can restore it afterwards.
     */
    public boolean mShouldStart;

    public HYRNListVideoContainer(@NonNull Context context) {
        super(context);
    }

    public HYRNListVideoContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HYRNListVideoContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initPlayInfo(Model.VideoShowItem item) {
        // A null item keeps the previous vid but is still passed on to super.
        if (item != null) {
            mLVid = item.vid;
        }

        super.initPlayInfo(item);
    }

    public void createViewInstance(Context context) {

    }

    public boolean isMute() {
        return MuteListManager.getMuteListMute();
    }

    public void onDropViewInstance() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDropViewInstance " + mLVid);
        }
        // Release runs before destroy, and the vid is zeroed last so the release log still shows
        // it.
        release();
        destroy();
        mLVid = 0;
    }

    @Override
    public void release() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[release]: " + mLVid);
        }
        mShouldStart = false;
        super.release();
    }

    public void releaseBy(boolean shouldStart, String str) {
        // release() clears mShouldStart, so the old value is saved first; e.g. after start (true),
        // releaseBy(false, s) leaves it true, while a view never started with shouldStart false
        // ends up false.
        boolean temp = mShouldStart;
        release();
        mShouldStart = shouldStart || temp;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[releaseBy]: shouldStart " + shouldStart + str);
        }
    }

    @Override
    public void rnPlayInvisible() {
        KLog.info(TAG, "rnPlayInvisible");
        super.rnPlayInvisible();
    }

    @Override
    public void rnPlayVisible() {
        KLog.info(TAG, "rnPlayVisible");
        super.rnPlayVisible();
    }

    @Override
    public void setMute(boolean mute) {

        // The status is read only for logging; the requested mute goes straight to the inner view,
        // and nothing happens if that view is null.
        int muteStatus = getMuteStatus();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[setMute]: " + mLVid + " muteStatus" + muteStatus + " mute: " + mute);
        }
        if (mSimpleListVideoView != null) {
            mSimpleListVideoView.setMute(mute);
        }
    }

    @Override
    public void setMuteStatus(int muteStatus) {
        // The superclass handler runs before the status is turned into a mute change.
        super.setMuteStatus(muteStatus);
        // 0 follows the list's mute state, 1 mutes, any other value unmutes
        switch (muteStatus) {
            case 0: {
                setMute(MuteListManager.getMuteListMute());
               break;
            }
            case 1: {
                // For status 1 the shared list state is updated before this view, so later list
                // lookups also see muted.
                MuteListManager.setMuteState(true, false);
                setMute(true);
                break;
            }
            default: {
                MuteListManager.setMuteState(false, false);
                setMute(false);
                break;
            }
        }
    }

    @Override
    public void start() {

        // The flag is set before super.start, so it is already true while the player starts.
        mShouldStart = true;
        super.start();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[start]: " + mLVid + " isMute: " + isMute());
        }
    }
}
