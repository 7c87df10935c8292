/*
 * Exposes the floating window's display controls and layout values as the floating window manager
 * service. Each call forwards to the FloatingWindowMgr singleton. The three offset getters return
 * that class's static constants, so code outside the package can read them through the interface
 * without touching the view class.
 */
package com.duowan.kiwi.floatingvideo;

import com.duowan.kiwi.floatingvideo.api.IFloatingWindowMgr;
import com.duowan.kiwi.floatingvideo.view.FloatingWindowMgr;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class FloatingVideoWindowWrapperManager extends AbsXService implements IFloatingWindowMgr {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void hideFloatingVideo(boolean is) {
        FloatingWindowMgr.getInstance().hideFloatingVideo(is);
    }

    @Override
    public void showFloatingVideo(boolean is) {
        FloatingWindowMgr.getInstance().showFloatingVideo(is);
    }

    @Override
    public void resetFloatingIfNeed(boolean hide){
        FloatingWindowMgr.getInstance().resetFloatingIfNeed(hide);
    }

    /**
     * Direction and type come back as the raw ints FloatingWindowMgr uses; this class adds no
     * mapping.
     */
    @Override
    public int getCurrentVideoDirection() {
        return FloatingWindowMgr.getInstance().getCurrentVideoDirection();
    }

    @Override
    public int getFloatingCurrentType() {
        return FloatingWindowMgr.getInstance().getFloatingCurrentType();
    }

    @Override
    public LiveRoomType getLiveRoomType() {
        return FloatingWindowMgr.getInstance().getLiveRoomType();
    }

    @Override
    public void setWaterMark(boolean show) {
        FloatingWindowMgr.getInstance().setWaterMark(show);
    }

    /**
     * Forwards the play-status flag unchanged; stopVideoFixed in FloatingVideoWrapperManager calls
     * the same manager method with true before it stops playback.
     */
    @Override
    public void onLivePlayStatusChanged(boolean start) {
        FloatingWindowMgr.getInstance().onLivePlayStatusChanged(start);
    }

    @Override
    public boolean isScaleBigger() {
        return FloatingWindowMgr.getInstance().isScaleBigger();
    }

    /**
     * These getters return constants, so each call gives the same value for every window.
     */
    @Override
    public int getFloatingVideoShadowLen() {
        return FloatingWindowMgr.FLOATING_VIDEO_SHADOW_LEN;
    }

    @Override
    public int getFloatingWindowRightXOffset() {
        return FloatingWindowMgr.FLOATING_WINDOW_RIGHT_X_OFFSET;
    }

    /**
     * Returns FLOATING_WINDOW_MIN_Y_OFFSET as the right-edge minimum vertical offset.
     */
    @Override
    public int getFloatingWindowRightMinYOffset() {
        return FloatingWindowMgr.FLOATING_WINDOW_MIN_Y_OFFSET;
    }
}
