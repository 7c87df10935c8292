/*
 * Declares the UI-binding operations of the game center: filling download, reservation, action and
 * welfare buttons with their progress bars, writing extra text such as dates and countdowns,
 * handling action clicks, and showing or hiding the appointment bubble.
 */
package com.duowan.kiwi.gamecenter.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.GameCenter.GameCardDetail;
import com.duowan.GameCenter.GameCardInfo;
import com.duowan.GameCenter.GameResourceInfo;
import com.duowan.GameCenter.GameWelfareInfo;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.IClickBtnReserveListener;
import com.duowan.kiwi.gamecenter.api.callback.OnBubbleDialogDismissListener;
import com.dallevex.kiwiui.widget.KiwiImageView;

import org.jetbrains.annotations.Nullable;

/**
 * Callers get an implementation from IGameCenterModule.getUIBinder; the methods take the widgets
 * to fill plus the GameCenter data to show in them.
 */
public interface IGameCenterUi {

    /**
     * 作用：判断是否需要显示 时间字样
     *
     * @param detailInfo
     * @return
     */
    boolean needBindTime(@Nullable GameCardDetail detailInfo);

    /**
     * 作用：游戏中心详情页 下载按钮文案、状态和交互处理
     */
    void bindDownloadBtn(final TextView btn, final ProgressBar progressBar, final GameResourceInfo resource, final AppDownloadInfo appDownloadInfo, boolean needCatchTime);

    /**
     * 作用：游戏中心列表 获取预约按钮跟下载按钮
     *
     * @param tvAction 行动按钮
     * @param pbLoad   进度条
     * @param data     这是一个GameCardInfo类
     */
    void bindAppointmentBtn(TextView tvAction, ProgressBar pbLoad, GameCardInfo data);

    /**
     * 作用：新版游戏中心卡片 下载按钮文案、状态和交互处理
     */
    void bindGameCardActionBtn(final TextView tvAction, final ProgressBar pbLoad, final GameCardDetail info, final AppDownloadInfo appDownloadInfo);

    /**
     * 作用：游戏中心列表 获取游戏额外信息
     *
     * @param tvExtra
     * @param data
     */
    void bindGameCardExtra(TextView tvExtra, GameCardDetail data);

    /**
     * 作用：游戏中心列表 显示预约日期
     *
     * @param gameAppointmentExtra
     * @param sYearLable
     */
    void bindGameAppointmentExtra(TextView gameAppointmentExtra, int sYearLable);

    /**
     * 作用：游戏中心列表 显示下载时间
     *
     * @param gameAppointmentExtra
     * @param sYearLable
     */
    void bindGameDownloadExtra(TextView gameAppointmentExtra, int sYearLable);

    /***
     * 替换预约和下载 按钮
     */
    void bindGamePopupActionBtn(
            final TextView tvAction,
            final ProgressBar pbLoad,
            final GameCardDetail gameDetail,
            final AppDownloadInfo appDownloadInfo,
            final KiwiImageView downloadIcon,
            final boolean isCasting);

    /**
     * 云游戏液化按钮
     *
     * @param btn
     * @param gameDetail
     */
    boolean bindGameCardWell(View btn, GameCardDetail gameDetail);

    /**
     * Both the target view and the welfare data may be null, so implementations must accept a
     * missing view or missing data.
     */
    void bindWelfareBtn(@Nullable  TextView mOtherView, @Nullable  GameWelfareInfo welfareDetail);

    /**
     * Writes countdown text for a welfare item into the given TextView.
     */
    void bindCountdownExtra(final TextView gameCountDownExtra, GameWelfareInfo welfareDetail);

    /**
     * Returns an int count of welfare entries for a card.
     */
    int getWelfareCount(GameCardDetail detail);

    /**
     * Handles a tap on a card's action button, with source and position strings for reporting and
     * a listener for reservation clicks.
     */
    void onActionBtnClick(TextView actionBtn, GameCardDetail detail, String inFrom, String position, String parent
            , IClickBtnReserveListener listener, String vTraceId);

    /**
     * Same as the overload above, with an added vid.
     */
    void onActionBtnClick(TextView tvAction, GameCardDetail detail, String clickPage, String position, String source
            , IClickBtnReserveListener listener, String vTraceId, long vid);

    /**
     * Shows the appointment bubble for a GamePushInfo anchored to a view and returns a boolean;
     * the listener is told when it is dismissed.
     */
    boolean showAppointmentGameInfo(Context context, View v, GamePushInfo data, OnBubbleDialogDismissListener listener);

    /**
     * Counterpart of showAppointmentGameInfo.
     */
    void hideAppointmentGameInfo();

    /**
     * Same signature as IGameCenterModule.enterGameCenterDetail.
     */
    void enterGameCenterDetail(Activity activity, String gameId, int position, String url, int isAppoint, String jumpId);
}
