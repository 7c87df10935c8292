/*
 * UI-side share contract. It shares directly or through a share board for a live room, for a video
 * identified by refId or MomentInfo, or for any IShareParamsProxy content, and it also covers the
 * screenshot dialogs and the match-ticket card. Every share call requires a ShareReportParam
 * marked @NonNull. Share outcomes come back through KiwiShareListener, while board show, dismiss
 * and platform selection go to OnShareBoardListener2.
 */
package com.duowan.kiwi.base.share.biz.api.api;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.MomentInfo;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.biz.api.model.ShareConfigSwitch;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.facebook.react.bridge.ReadableMap;

import java.util.List;

import app.core.KiwiShareParams;

public interface IShareUI {

    /**
     * Takes ready-made KiwiShareParams, while the other direct-share methods take a target type
     * plus a live-room context, a refId or a MomentInfo.
     */
    void shareToPlatform(@NonNull Activity activity, KiwiShareParams params,@NonNull ShareReportParam shareReportParam, KiwiShareListener listener);

    void shareToPlatform4LiveRoom(KiwiShareType type, @NonNull Activity activity, boolean openAssistGuide, boolean isHyPlayerTv, boolean isPortrait, @NonNull ShareReportParam param, KiwiShareListener listener);

    /**
     * Takes two listeners: shareListener for the share outcome and dialogListener for the board's
     * own events.
     */
    void showShareDialog4LiveRoom(@NonNull FragmentActivity activity, boolean openAssistGuide, boolean isHyPlayerTv, boolean isPortrait, @NonNull ShareReportParam param, KiwiShareListener shareListener, OnShareBoardListener2 dialogListener);

    /**
     * 显示分享奖励卡片
     */
    void showShareMatchTicketDialog(@NonNull FragmentActivity activity, @NonNull ShareReportParam param, ReadableMap map);

    /**
     * Overload identifying the video by refId; the next one takes a MomentInfo instead.
     */
    void shareToPlatform4Video(KiwiShareType type, @NonNull Activity activity, long refId, @NonNull ShareReportParam shareReportParam, KiwiShareListener listener);

    void shareToPlatform4Video(KiwiShareType type, @NonNull Activity activity, @NonNull MomentInfo info, @NonNull ShareReportParam shareReportParam, KiwiShareListener listener);

    void showShareDialog4Video(@NonNull Activity activity, long refId, long authorUid, @NonNull ShareReportParam shareReportParam, KiwiShareListener shareListener, OnShareBoardListener2 dialogListener);

    void showShareDialog4Video(@NonNull FragmentActivity activity, long refId, long authorUid, @NonNull ShareReportParam shareReportParam, @NonNull ShareConfigSwitch shareSwitch, KiwiShareListener shareListener, OnShareBoardListener2 dialogListener);

    void showShareDialog4Video(@NonNull FragmentActivity activity, @NonNull MomentInfo info, @NonNull ShareReportParam shareReportParam,@NonNull ShareConfigSwitch shareSwitch, KiwiShareListener shareListener, OnShareBoardListener2 dialogListener);

    /**
     * @param activity         FragmentActivity
     * @param iShareParamProxy 分享内容
     */

    void showShareDialog4Platform(@NonNull FragmentActivity activity, @NonNull IShareParamsProxy iShareParamProxy, @NonNull ShareReportParam param, @NonNull List<KiwiShareType> platforms, KiwiShareListener shareListener, OnShareBoardListener2 dialogListener);


    /**
     * @param activity         FragmentActivity
     * @param info             分享内容
     * @param iShareParamProxy 分享内容
     */
    void showShareDialog(@NonNull FragmentActivity activity, @NonNull MomentInfo info, @NonNull IShareParamsProxy iShareParamProxy, @NonNull ShareReportParam param, KiwiShareListener shareListener, OnShareBoardListener2 dialogListener);

    /**
     * Same as the MomentInfo overload above without the info argument, so the content comes from
     * iShareParamProxy alone.
     */
    void showShareDialog(@NonNull FragmentActivity activity, @NonNull IShareParamsProxy iShareParamProxy, @NonNull ShareReportParam param, KiwiShareListener shareListener, OnShareBoardListener2 dialogListener);

    /**
     * The three screenshot dialogs differ in their arguments. This one takes a floating-window
     * flag, a theme color and a QR-code flag, while the virtual-room and AR forms take only a
     * statistics string.
     */
    void showScreenShotDialog(@NonNull FragmentActivity activity, boolean isFloatingWindow, String themeColor, boolean showQrCode);

    void showVirtualRoomScreenShotDialog(@NonNull FragmentActivity activity, String statistics);

    void showArScreenShotDialog(@NonNull FragmentActivity activity, String statistics);

    void hideScreenShotDialog();

    void recycleScreenShot();

    /**
     * 隐藏分享弹框
     */
    void hideShareDialog();

    /**
     * 是否显示分享弹框
     */
    boolean isShareDialogVisible();

    /**
     * 是否显示分享奖励卡片
     */
    boolean isShareMatchTicketDialogShowing();
}
