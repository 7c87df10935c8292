/*
 * Entry points for the live flow. It opens the go-live screen and returns to the room, swaps the
 * shared ILiveApiOption, and shows popups by data or by type. It also runs a delay popup with its
 * matching close call, and reads the top navigation fragment tag.
 */
package com.duowan.live.room.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.PresenterPopData;
import com.dallevex.live.room.api.ILiveApiOption;

import java.util.List;
import java.util.Map;

import app.core.MixStreamInfo;

public interface ILiveService {

    /**
     * 跳转到开播界面
     *
     * @param context 上下文
     */
    void goLive(Context context);

    /**
     * 跳转到开播界面
     *
     * @param context 上下文
     * @param videoType 视频类型
     * @param title 标题
     */
    void goLive(Context context, int videoType, String title);

    void backToLiveRoom(Context context);

    /**
     * Paired with getLiveApiOption, which reads the option back.
     */
    void setLiveApiOption(ILiveApiOption option);

    ILiveApiOption getLiveApiOption();

    /**
     * 显示弹窗
     */
    void showPopups(Activity activity, PresenterPopData data);

    /**
     * 显示弹窗
     */
    void showPopups(int type, Activity activity);

    /**
     * dismissDelay is handed through as the delay before the popup hides; closeLiveDelayPopups is
     * the matching call that closes it.
     */
    void showLiveDelayPopups(Activity activity, final int dismissDelay);

    void closeLiveDelayPopups();

    Map<String, String> setLinkInputItems(List<MixStreamInfo> list, boolean enable);

    /**
     * 设置链接主播显示的用户信息
     *
     * @param activity 上下文
     */
    void showSettingTitle(FragmentActivity activity);

    /**
     * 获取导航栈顶元素的tag
     */
    String getTopFragment();
}
