package com.duowan.kiwi.tipoff.api;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.duowan.kiwi.tipoff.api.interfaces.ITipOffResultCallback;
import com.duowan.kiwi.tipoff.api.message.ContentMessage;
import com.duowan.kiwi.tipoff.api.tips.ITipOffAdminTipCreator;
import com.duowan.kiwi.tipoff.api.tips.ITipOffAdminTipsModule;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;

import java.util.List;

import app.core.ViewHost;

/**
 * 举报模块，实现各种举报和管理相关的操作
 */
public interface ITipOffModule {
    /**
     * Value passed as tipOffSource to tipOffLiveRoom to record where the report was started.
     */
    interface TipOffSource{
        int LIVE_ROOM = 0;
        int USER_CARD = 1;
    }

    /**
     * 判断是否可举报
     *
     * @return 是否可以举报
     */
    boolean canTipOff(Activity activity);

    /**
     * 举报当前直播间
     *
     * @param activity 用于显示举报 dialog 的 Activity
     * @param presenterUid    被举报主播的uid
     * @return      是否举报成功
     */
    boolean tipOffLiveRoom(Activity activity, int tipOffSource, long presenterUid);

    /**
     * 举报消息
     *
     * @param contentMessage 弹幕
     */
    void tipOffContent(@NonNull ContentMessage contentMessage, ITipOffResultCallback<ContentMessage> onlineResultCallback);

    /**
     * 创建举报模块管理员页面
     */
    ITipOffAdminTipsModule createTipOffAdminTipsModule(ITipOffAdminTipCreator iTipOffAdminTipCreator, int index);

    /**
     * 通过弹幕的坐标获取到弹幕
     *
     * @param x 屏幕点击的x
     * @param y 屏幕点击的y
     */
    List<ViewHost> getBarrageByClickCoordinate(float x, float y);

    /**
     * 根据坐标返回弹幕的信息
     * @param x 屏幕点击的x
     * @param y  屏幕点击的y
     */
    List<ISpeakerBarrage> getFormatBarrageByCoordinate(float x, float y, boolean multiLine);

    /**
     * 截图举报
     */
    void tipOffCaptureBitmap(Activity activity, Bitmap screenshot);
}
