/*
 * Declares the match community UI contract: adding, showing, hiding and removing a floating ball
 * view inside a given ViewGroup, popup tips, the publisher and fan label views, the community
 * activity, and a channel-page community view that is shown into a container id and then restored,
 * given back presses and hidden through a FragmentManager. The StartMode and BallFromType enums
 * pair each constant with a fixed int code.
 */
package com.duowan.kiwi.matchcommunity.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.FloatBallNotice;
import com.duowan.kiwi.floatingentrance.api.view.BaseTipView;
import com.duowan.kiwi.matchcommunity.data.FloatingEnterElement;
import com.duowan.kiwi.matchcommunity.data.MatchCommunityExtraData;
import com.duowan.kiwi.matchcommunity.data.PublisherParams;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityInterface;
import com.duowan.kiwi.matchcommunity.floating.IMatchCommunityFloatUI;
import com.duowan.kiwi.matchcommunity.views.IGamePublishDialogFragment;

import java.util.ArrayList;
import java.util.List;

public interface IMatchCommunityUI {
    /**
     * Shared tag string; a view looked up by tag only matches if it was tagged with this same
     * value.
     */
    String BALL_VIEW_TAG = "MatchCommunityBallViewTAG";
    String CHANNEL_PAGE = "ChannelPage";

    IMatchCommunityFloatUI createFloatingView(boolean floatingScreen);

    void removeBallView(ViewGroup localLayout);

    void addBallView(ViewGroup localLayout, IBallShowTipView iBallShowTipView);

    void showBallView(ViewGroup localLayout, List<FloatingEnterElement> floatingEnterElementList);

    void hideBallView(ViewGroup localLayout);

    void onFloatingContainerLayoutChanged(ViewGroup ballContainerView);

    BaseTipView getTipSettingView();

    void clearTipPopup();

    IGamePublishDialogFragment createGamePublishDialogFragment();

    Fragment createGameDefaultFragment();

    boolean isFloatingBallStarted();

    /***
     * 点击浮窗栏目入口
     * @param enterElement 浮窗入口实体类
     */
    void showEntranceDialog(@NonNull ArrayList<FloatingEnterElement> enterElement, float bottomMargin);

    /***
     * 浮标功能初始化
     * @param elements 要初始化的主面板浮窗数据表
     */
    void initBallFloatingView(List<FloatingEnterElement> elements);

    /***
     * 移除所有的浮标功能数据
     */
    void removeBallFloatingView();

    /**
     * @param matchId 赛事id
     * @param matchName 赛事名称
     * @param startMode 启动模式 1：频道页 2：个人中心
     */
    void showMatchCommunityActivity(Long matchId, String matchName, int startMode);

    /**
     * @param matchId 赛事id
     * @param matchName 赛事名称
     * @param startMode 启动模式 1：频道页 2：个人中心
     * @param subUri sub uri
     */
    void showMatchCommunityActivity(Long matchId, String matchName, int startMode, String subUri);

    void showChannelPageMatchCommunity(@IdRes int containerId, FragmentManager fragmentManager, boolean halfScreen, MatchCommunityExtraData extraData);

    void onViewStateRestored(Bundle savedInstanceState, FragmentManager childFragmentManager);

    boolean onChannelPageBackPressed(FragmentManager childFragmentManager);

    void hideChannelPageMatchCommunity(FragmentManager childFragmentManager);

    /**
     * 展示发布器界面，半屏和全屏适用
     *
     * @param activity        需要传入组件所在的Activity，供点击图片预览使用
     * @param publisherParams 相关参数
     */
    void showPublisherView(Activity activity, PublisherParams publisherParams);

    void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity);

    /**
     * 页面跳转Model
     */
    enum StartMode {
        //频道页跳转
        CHANNEL_PAGE(1),
        //个人中心跳转(等同于全屏跳转)
        HOME_PAGE(2);

        /**
         * Returns the same int as the public value field, so either can be read.
         */
        public int getValue() {
            return value;
        }

        /**
         * Int code stored per constant; for StartMode it is the startMode number that
         * showMatchCommunityActivity takes, so passing StartMode.HOME_PAGE.getValue() gives 2.
         */
        public final int value;

        /**
         * Enum constructors are implicitly private, so the only codes are the ones listed above, 1
         * and 2.
         */
        StartMode(int value) {
            this.value = value;
        }
    }

    /***
     * 浮标来自类
     */
    enum BallFromType {
        //左侧浮标
        FLOATING(1),
        //直播间赛事浮标
        GAME(2);

        /**
         * Works like StartMode.getValue: returns the constant's stored code, so GAME gives 2.
         */
        public int getValue() {
            return value;
        }

        /**
         * Final and set once per constant, so a constant's code cannot change after the enum is
         * loaded.
         */
        public final int value;

        /**
         * Assigns the code written in each constant's declaration, FLOATING(1) and GAME(2).
         */
        BallFromType(int value) {
            this.value = value;
        }
    }

    /**
     * 展示FanLabel选择界面
     */
    void showPublisherFansLabelSelectView(Activity ctx, BadgeInfo current, MatchCommunityInterface.OnBadgeSelectListener listener);

    /***
     * 根据信息加载不同的 TipView
     */
    BaseTipView getFloatNoticeView(FloatBallNotice notice);

    /**
     * @param view 显示baseView到MatchCommunityFloatingView
     */
    boolean showPopupTip(BaseTipView view);

    void onStart();

    void onStop();
}
