/*
 * Declares the UI side of reporting. It has factories for the portrait barrage fragment and the
 * admin pager page. It opens windows and dialogs when a barrage is clicked in landscape, vertical
 * or AR views. It keeps a showing flag through a setter and getter pair of the same name, and can
 * show a user message through a FragmentManager.
 */
package com.duowan.kiwi.tipoff.api;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.tipoff.api.fragment.PagerTabNode;
import com.duowan.kiwi.tipoff.api.message.UserMessage;
import com.duowan.kiwi.ui.channelpage.fragment.BaseAnimFragment;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;

import app.core.ViewHost;

/**
 * ITipOffUI 控制举报相关的 UI
 */
public interface ITipOffUI {
    /**
     * These are the tab positions in the admin pager: mute is at 0 and reported is at 1.
     */
    interface PageAdminIndex {
        int MUTE_INDEX = 0;
        int REPORTED_INDEX = 1;
    }

    /**
     * 竖屏的点击弹幕举报用这个Fragment
     */
    BaseAnimFragment createPortraitFragment(boolean phoneLiveMute);

    /**
     * 创建举报模块管理员页面
     */
    PagerTabNode createPageFragment();

    void showLandscapeBarrageClickWindow(@NonNull ViewHost view,
                                                @NonNull View anchor,
                                                String nickName,
                                                int uid);

    boolean showVerticalChatTextClickDialog(ISpeakerBarrage barrage, String msg, int barrageType);

    boolean showARChatTextClickDialog(ISpeakerBarrage barrage, String msg, int barrageType);

    /**
     * 设置弹幕举报界面是否在显示
     */
    void tipOffBarrageIsShowing(boolean flag);

    /**
     * 判断弹幕的举报界面是否在显示
     */
    boolean tipOffBarrageIsShowing();

    void show(FragmentManager fragmentManager, UserMessage userMessage);
}
