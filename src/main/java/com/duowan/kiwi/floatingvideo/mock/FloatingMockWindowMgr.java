/*
 * Implements IFloatingWindowMgr as a set of fixed answers with no window behind them. Each method
 * writes its name through KLog.error under TAG. Getters return 0, false or LiveRoomType.GAME_ROOM,
 * and the show, hide, reset and status methods ignore their boolean argument. No state is kept, so
 * showing the video leaves later queries such as isScaleBigger unchanged.
 */
package com.duowan.kiwi.floatingvideo.mock;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.api.IFloatingWindowMgr;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class FloatingMockWindowMgr extends AbsMockXService implements IFloatingWindowMgr {

    public static final String TAG = "FloatingMockWindowMgr";

    /**
     * Direction, type, shadow length and both right-side offsets below all return 0, whatever
     * calls came before.
     */
    @Override
    public int getCurrentVideoDirection() {
        KLog.error(TAG, "getCurrentVideoDirection com.duowan.kiwi.floatingvideo.mock");
        return 0;
    }

    @Override
    public int getFloatingCurrentType() {
        KLog.error(TAG, "getFloatingCurrentType com.duowan.kiwi.floatingvideo.mock");
        return 0;
    }

    @Override
    public int getFloatingVideoShadowLen() {
        KLog.error(TAG, "getFloatingVideoShadowLen com.duowan.kiwi.floatingvideo.mock");
        return 0;
    }

    @Override
    public int getFloatingWindowRightMinYOffset() {
        KLog.error(TAG, "getFloatingWindowRightMinYOffset com.duowan.kiwi.floatingvideo.mock");
        return 0;
    }

    @Override
    public int getFloatingWindowRightXOffset() {
        KLog.error(TAG, "getFloatingWindowRightXOffset com.duowan.kiwi.floatingvideo.mock");
        return 0;
    }

    /**
     * The only getter here whose default is neither 0 nor false: it always reports GAME_ROOM, even
     * after showFloatingVideo or resetFloatingIfNeed.
     */
    @Override
    public LiveRoomType getLiveRoomType() {
        KLog.error(TAG, "getLiveRoomType com.duowan.kiwi.floatingvideo.mock");
        return LiveRoomType.GAME_ROOM;
    }

    @Override
    public void hideFloatingVideo(boolean b) {
        KLog.error(TAG, "hideFloatingVideo com.duowan.kiwi.floatingvideo.mock");
    }

    @Override
    public boolean isScaleBigger() {
        KLog.error(TAG, "isScaleBigger com.duowan.kiwi.floatingvideo.mock");
        return false;
    }

    @Override
    public void onLivePlayStatusChanged(boolean b) {
        KLog.error(TAG, "onLivePlayStatusChanged com.duowan.kiwi.floatingvideo.mock");
    }

    @Override
    public void resetFloatingIfNeed(boolean b) {
        KLog.error(TAG, "resetFloatingIfNeed com.duowan.kiwi.floatingvideo.mock");
    }

    @Override
    public void setWaterMark(boolean b) {
        KLog.error(TAG, "setWaterMark com.duowan.kiwi.floatingvideo.mock");
    }

    /**
     * Nothing is drawn, and the flag b goes unread, like every boolean parameter in this class.
     */
    @Override
    public void showFloatingVideo(boolean b) {
        KLog.error(TAG, "showFloatingVideo com.duowan.kiwi.floatingvideo.mock");
    }
}
