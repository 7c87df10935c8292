/*
 * Service contract for the live room as a whole: sliding between rooms, joining and leaving, the
 * password and low-system dialogs, and the flags kept across room entries. Its inflate,
 * create-fragment, current-type and switch-check methods mirror ILiveRoomCreator, and
 * registerLiveRoomCreator supplies that creator. Most session flags come as setter and getter
 * pairs, so a value read back is whatever was last set.
 */
package com.duowan.kiwi.liveroom.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.kiwi.liveinfo.api.LiveRoomType;

public interface ILiveRoomModule {


    /**
     * 融合活动房间模式变更
     */
    int DISABLE_SCROLL = 0;
    /**
     * The three slide values form a scale: 0 allows no sliding, 1 adds vertical, 2 adds horizontal
     * on top of vertical.
     */
    int ENABLE_SCROLL_VERTICAL = 1;//允许上下滑动
    int ENABLE_SCROLL_VERTICAL_AND_LANDSCAPE = 2;//允许上下滑动横向滑动

    String CHANNEL_SLIDE_STATUS = "channel_slide_status";

    int getSupportSlideStatus();

    boolean canSlideSwitch();

    void slideSwitch(boolean next);

    /**
     * 针对用户主动离开房间标志位，统一参数到这里
     *
     * @param autoLivingMode true为不重设 LivingMode
     */
    void leaveLive(boolean autoLivingMode);

    void showPwdDialog(FragmentActivity activity, Config config);

    void hidePwdDialog();

    /**
     * KEY, KEY_NEET_STOP_MEDIA, KEY_IS_FROM_FLOATING and CHANNEL_SLIDE_STATUS are shared string
     * keys, so every reader and writer must use these constants rather than retyped literals.
     */
    String KEY = "FromLiveRoomEntrance";

    void joinLive(Context context, Intent intent, TicketParams ticketParams, boolean autoConnectMode);

    void showLowSystemDialog(FragmentActivity activity, DialogInterface.OnClickListener onClickListener);

    Intent getIntent(Context context);

    Class getLiveRoomClass();

    void setAbnormalLeaveMedia(boolean abnormalLeaveMedia);

    boolean isAbnormalLeaveMedia();

    void registerLiveRoomCreator(ILiveRoomCreator creator);

    View inflateLiveRoomView(LiveRoomType liveRoomType);

    Fragment createLiveRoomFragment(LiveRoomType liveRoomType);

    LiveRoomType getCurrentLiveRoomType();

    /**
     * Callbacks implement IFragmentCallBack, whose only method is onAbnormalLeaveMedia; a
     * registered callback should be unregistered when its owner goes away.
     */
    void registerFragmentCallBack(IFragmentCallBack callBack);

    void unRegisterFragmentCallBack(IFragmentCallBack callBack);

    void notifyFragmentCallBack();

    String KEY_NEET_STOP_MEDIA = "key_need_stop_media";

    String KEY_IS_FROM_FLOATING = "key_is_from_floating";

    /**
     * Two spacing constants: entering the living room uses 1500 and going to floating uses 1000,
     * in the same unit.
     */
    long GO_TO_LIVING_ROOM_INTERVAL_TIME = 1500;

    long GO_TO_FLOATING_INTERVAL_TIME = 1000;


    /**
     * 是否需要切换房间
     */
    boolean isNeedSwitch(Activity context, LiveRoomType liveRoomType);

    /**
     * 封面点击开播事件
     */
    void setHomePageFocusTime(long homePageFocusTime);

    //超清限流
    void setHasSuperGamePlayerLimitRate(boolean hasSuperGamePlayerLimitRate);
    boolean hasSuperGamePlayerLimitRate();

    /**
     * Like the other flag pairs here, each setter only stores a value for its matching getter to
     * return.
     */
    void setSameRoom(boolean isSameRoom);
    boolean isSameRoom();

    void setKeepLiveRoomType(boolean keepLiveRoomType);

    boolean isKeepLiveRoomType();


    void setLastJoinChannelTime(long lastJoinChannelTime);

    long getLastJoinChannelTime();

    /**
     * 是否是沉浸直播间
     */
    boolean isImmerseLiveTemplate();

    boolean isLiveRoom(Context context);

    /**
     * 判断是否可以上下滑
     */
    boolean supportSlide();

    /**
     * 判断是否可以左右滑
     */
    boolean supportLandscapeSlide();
}
