/*
 * Drives the download manager's appointment tab: it requests the user's game reserve list, turns
 * the entries into download and appointment rows, and reacts to clicks on them. request creates an
 * AppointmentListCallback whose main-thread runnable fills downloadItems, appointmentItems and the
 * inherited mListDataComponent. Reserving and cancelling go through the game reserve helper. Each
 * result, back on the main thread, sets reserveType on the entry and redraws only its row via
 * updateItemOfAppointment and refreshItemState. The presenter is on the event bus from
 * onViewCreated to onDestroyView, so login reloads happen only in that span.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.GameCenter.MyGameReserveListDetail;
import com.duowan.GameCenter.MyGameReserveListResp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.impl.R;
import com.duowan.kiwi.gamecenter.impl.view.GameCenterNormalDialog;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemAppointmentComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemComponent;
import com.duowan.kiwi.gamecenter.impl.viewcomponent.DownloadMgrItemGroupComponent;
import com.duowan.kiwi.gamecenter.impl.wupfunction.WupFunction;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.listframe.IBaseListView;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.dallevex.mtp.data.exception.DataException;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.core.ClickGuard;
import app.core.ComponentTypeKeys;
import app.core.GameDownloadReporter;
import app.core.ImageConfigConstants;
import app.core.ItemClickCallback;
import app.core.LoginResult;
import app.core.MapUtils;
import app.core.ReactGameCenterHelper;
import app.core.ReserveDownloadInfoFactory;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class DownloadManagerAppointmentTabPresenter extends DownloadManagerBasePresenter {
    public static String TAG = "DownloadManagerAppointmentTabPresenter";

    /**
     * Download rows built from reserveType 1 entries, plus rows moved here by addDownloadListItem;
     * they are shown under the first group header.
     */
    public final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> downloadItems = new ArrayList<>();
    /**
     * Appointment rows in display order. refreshItemState turns an index in this list into a list
     * position, so this order must match mListDataComponent.
     */
    public final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> appointmentItems = new ArrayList<>();

    /**
     * One click handler shared by every appointment row; it dispatches on the tag of the clicked
     * view.
     */
    public final DownloadMgrItemAppointmentComponent.ComponentParams appointmentItemEvent = new AppointmentItemClickListener(this);

    public int mFrom;
    /**
     * Mode 1 makes an empty tab fall back to guess-you-like suggestions; any other value shows the
     * empty tip.
     */
    public int mTabMode;

    public DownloadManagerAppointmentTabPresenter(IDownloadMgrListView iBaseListView, int from, int tabMode, String initFrom) {
        super(iBaseListView, initFrom);
        mFrom = from;
        mTabMode = tabMode;
    }

    // Gives the list callbacks of this package access to the list view.
    IBaseListView getBaseListView() {
        return mIBaseListView;
    }

    @Override
    public int getFrom() {
        return mFrom;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ArkUtils.unregister(this);
    }

    /**
     * A login reloads the whole list. The event arrives only while the presenter is registered,
     * between onViewCreated and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogin(LoginResult event) {
        request(RefreshListener.RefreshMode.REPLACE_ALL);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String initFrom) {
        super.onViewCreated(view, savedInstanceState, initFrom);
        // Pairs with the unregister in onDestroyView; without this registration onLogin is never
        // called.
        ArkUtils.register(this);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        mIBaseListView.startRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
    }

    /**
     * A null detail is ignored. The long baseGameId is narrowed to int for the helper, and the
     * outcome goes to CancelResultCallback, which resets the row on success.
     */
    public final void cancelReserve(final MyGameReserveListDetail detail) {
        if (detail == null) {
            return;
        }
        ServiceCenter2.getService(IGameDownloadHelper.class).getGameReserveHelper().doCancelGameReserve(detail.gameId, (int) detail.baseGameId, detail.appId, new CancelResultCallback(this, detail));
    }

    /**
     * Builds one appointment row for an entry, or returns null for a null entry. The gift tag,
     * name width, subtitle, icon and action button all come from the detail, which is also stored
     * in the row's bundle for later lookups.
     */
    public LineItem<DownloadMgrItemAppointmentComponent.ViewObject, DownloadMgrItemAppointmentComponent.ComponentParams> getAppointmentListItem(MyGameReserveListDetail detail) {
        if (detail == null) {
            return null;
        }
        DownloadMgrItemAppointmentComponent.ViewObject mViewObject = new DownloadMgrItemAppointmentComponent.ViewObject();

        int welfareCnt = detail.welfareCount;
        KLog.info(TAG,"getAppointmentListItem welfareCount " + welfareCnt);
        int couponHaveNotReceiveCnt = detail.canReceivedCouponCnt;
        // With no coupons and no gifts the tag is hidden and the name may take 11 ems; otherwise
        // the tag is shown and the name is held to 8 ems to leave room for it.
        if(couponHaveNotReceiveCnt <=0 && welfareCnt <=0) {

            //隐藏所有标签
            mViewObject.mTvGameNameParams.mMaxEms = 11;
            mViewObject.mTvGameGiftParams.setVisibility(View.GONE);

        }else {

            mViewObject.mTvGameGiftParams.setVisibility(View.VISIBLE);

            // Coupons take precedence over gifts: with 2 coupons and 5 gifts the tag shows the
            // coupon count 2 with coupon styling, and the gift count is not shown.
            if(couponHaveNotReceiveCnt > 0) {

                //有优惠券优先提示优惠券
                mViewObject.mTvGameGiftParams.setText(String.format(Locale.getDefault(), "%d优惠券", couponHaveNotReceiveCnt));
                mViewObject.mTvGameGiftParams.setBackgroundResource(2131231429);
                mViewObject.mTvGameGiftParams.setTextColor(BaseApp.gContext.getResources().getColor(2131100024));
                Drawable drawable = BaseApp.gContext.getResources().getDrawable(2131235424);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mViewObject.mTvGameGiftParams.setCompoundDrawables(drawable, null, null, null);

            }else {

                //有礼包提示礼包
                mViewObject.mTvGameGiftParams.setText(String.format(Locale.getDefault(), "%d礼包", welfareCnt));
                mViewObject.mTvGameGiftParams.setBackgroundResource(2131231431);
                mViewObject.mTvGameGiftParams.setTextColor(BaseApp.gContext.getResources().getColor(2131100023));
                Drawable drawable = BaseApp.gContext.getResources().getDrawable(2131235425);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mViewObject.mTvGameGiftParams.setCompoundDrawables(drawable, null, null, null);
            }

            mViewObject.mTvGameNameParams.mMaxEms = 8;

        }

        mViewObject.mTvGameNameParams.setText(detail.gameName);
        // The dynamic info text is used when present; otherwise the game brief becomes the
        // subtitle.
        if (!TextUtils.isEmpty(detail.dynamicInfoText)) {
            mViewObject.mTvGameFromParams.setText(detail.dynamicInfoText);
        } else {
            mViewObject.mTvGameFromParams.setText(detail.gameBrief);
        }
        mViewObject.mImageParams.mImageUrl = detail.gameIcon;
        mViewObject.mImageParams.config = ((ImageConfigConstants.DisplayConfigs) null).staticPaddedConfig;

        mViewObject.mRootLayoutParams.setClickable(true);

        mViewObject.mBtnActionParams.setClickable(true);
        // reserveType 0 shows the reserve button and any other value shows the already-reserved
        // look. A list rebuild passes only type 2 entries here; type 0 is drawn later by
        // refreshItemState after a cancel.
        if (detail.reserveType == 0) {
            mViewObject.mBtnActionParams.setBackgroundResource(R.drawable.bg_download_mgr_reserved);
            mViewObject.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131100023));
            mViewObject.mBtnActionParams.setText(R.string.game_center_download_manager_text_reserve);
        } else  {
            mViewObject.mBtnActionParams.setBackgroundResource(R.drawable.bg_download_mgr_already_appointment);
            mViewObject.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131100492));
            mViewObject.mBtnActionParams.setText(R.string.game_center_download_manager_group_appointment);
        }

        // Try-play is hidden and not clickable on appointment rows built here.
        mViewObject.mBtnTryPlayParams.setClickable(false);
        mViewObject.mBtnTryPlayParams.setVisibility(View.GONE);

        // The click listener, addDownloadListItem and updateItemOfAppointment read the detail back
        // from this bundle to learn which game a row belongs to.
        setGameReserveListDetailInfo(mViewObject.mExtraBundle, detail);

        return new LineItemBuilder<DownloadMgrItemAppointmentComponent.ViewObject,
                DownloadMgrItemAppointmentComponent.ComponentParams>()
                .setLineViewType(DownloadMgrItemAppointmentComponent.class)
                .setViewObject(mViewObject)
                .setLineEvent(appointmentItemEvent).build();
    }

    /**
     * When a download starts for a game that sits in the appointment group, moves its row to the
     * download group and republishes the whole list. If no appointment row has the game's id,
     * nothing changes.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void addDownloadListItem(LocalGameInfo localdownloadItem, AppDownloadInfo downloadInfo) {
        LineItem targetLineItem = null;
        MyGameReserveListDetail gameDetail = null;

        for (int i = 0; i < appointmentItems.size(); i++) {
            LineItem lineItem = ListUtils.get(appointmentItems, i, null);
            // Skips null rows, rows without a view object, rows of another view type, and rows
            // whose bundle holds no detail.
            if (lineItem == null || null == lineItem.getLineItem() || !ComponentTypeKeys.isViewTypeOf(DownloadMgrItemAppointmentComponent.class, lineItem)) {
                continue;
            }

            DownloadMgrItemAppointmentComponent.ViewObject durationObject = (DownloadMgrItemAppointmentComponent.ViewObject) lineItem.getLineItem();

            MyGameReserveListDetail info = getGameReserveListDetailInfo(durationObject.mExtraBundle);
            if (info == null) {
                continue;
            }

            // There is no break, so if several rows share the gameId, the last one is the row that
            // gets moved.
            if (info.gameId == localdownloadItem.gameId) {
                targetLineItem = lineItem;
                gameDetail = info;
            }
        }
        if (targetLineItem != null) {
            //刷新预约tab中的游戏  改为下载进行中状态
            ListUtils.remove(appointmentItems, targetLineItem);

            if (gameDetail != null) {
                LineItem<DownloadMgrItemComponent.ViewObject, DownloadMgrItemComponent.ItemParams> lineItem = getListItem(localdownloadItem, downloadInfo,
                        gameDetail.canReceivedCouponCnt, gameDetail.welfareCount, 0, gameDetail);
                if (lineItem != null) {
                    ListUtils.add(downloadItems, lineItem);
                }
            }
            // Rebuilds the list in the same shape the response runnable uses, download group
            // first, so the index-to-position mapping in refreshItemState stays valid.
            List dataList = new ArrayList<>();
            if (downloadItems.size() > 0) {
                LineItem<DownloadMgrItemGroupComponent.ViewObject, ItemClickCallback> groupLineItem = getListItemGroup(R.string.game_center_download_manager_group_download_ing);
                ListUtils.add(dataList, groupLineItem);
                ListUtils.addAll(dataList, downloadItems, false);
            }
            if (appointmentItems.size() > 0) {
                LineItem<DownloadMgrItemGroupComponent.ViewObject, ItemClickCallback> groupLineItem = getListItemGroup(R.string.game_center_download_manager_group_appointment);
                ListUtils.add(dataList, groupLineItem);
                ListUtils.addAll(dataList, appointmentItems, false);
            }

            // If both groups ended up empty, the view is left untouched; otherwise the shared list
            // is replaced and shown in REPLACE_ALL mode.
            if (dataList.size() > 0) {
                ListUtils.clear(mListDataComponent);
                ListUtils.addAll(mListDataComponent, dataList, false);
                mIBaseListView.setHasMore(false);
                mIBaseListView.endRefresh(mListDataComponent, RefreshListener.RefreshMode.REPLACE_ALL);
            }
        }
    }

    @Override
    public void removeDownloadItem(LocalGameInfo localdownloadItem, int position) {
    }

    /**
     * Redraws a single appointment row after its reserveType changed, given the row's index in
     * appointmentItems; a null detail or view object does nothing.
     */
    public void refreshItemState(DownloadMgrItemAppointmentComponent.ViewObject viewObject, MyGameReserveListDetail detail, int position) {
        if (detail == null || viewObject == null) {
            return;
        }
        if (detail.reserveType == 0) {
            viewObject.mBtnActionParams.setBackgroundResource(R.drawable.bg_download_mgr_reserved);
            viewObject.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131101620));
            viewObject.mBtnActionParams.setText(R.string.game_center_download_manager_text_reserve);
        } else  {
            viewObject.mBtnActionParams.setBackgroundResource(R.drawable.bg_download_mgr_already_appointment);
            viewObject.mBtnActionParams.setTextColor(BaseApp.gContext.getResources().getColor(2131100492));
            viewObject.mBtnActionParams.setText(R.string.game_center_download_manager_group_appointment);
        }

        setGameReserveListDetailInfo(viewObject.mExtraBundle, detail);

        // Turns the index into a list position by skipping the rows above it. With 3 download
        // rows, index 0 becomes 0 + 2 + 3 = 5 (download header, three downloads, appointment
        // header); with no download rows it becomes 0 + 1, just past the appointment header.
        if (downloadItems.size() > 0) {
            //有下载中的
            position = position + (2 + downloadItems.size());
        } else {
            position = position + 1;
        }

        // Clamped to the last list entry, so an index past the end is not passed on to
        // notifyItemChanged.
        if (position >= mIBaseListView.getDataSource().size()) {
            position = mIBaseListView.getDataSource().size() - 1;
        }

        mIBaseListView.notifyItemChanged(position, "update");
    }

    /**
     * Finds the first appointment row whose stored detail has the same gameId and redraws it. Rows
     * are matched by id, not by object identity, and a game with no row leaves the list unchanged.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateItemOfAppointment(MyGameReserveListDetail detail) {
        for (int i = 0; i < appointmentItems.size(); i++) {
            LineItem lineItem = ListUtils.get(appointmentItems, i, null);
            if (lineItem == null || null == lineItem.getLineItem() || !ComponentTypeKeys.isViewTypeOf(DownloadMgrItemAppointmentComponent.class, lineItem)) {
                continue;
            }

            DownloadMgrItemAppointmentComponent.ViewObject durationObject = (DownloadMgrItemAppointmentComponent.ViewObject) lineItem.getLineItem();

            MyGameReserveListDetail info = getGameReserveListDetailInfo(durationObject.mExtraBundle);
            if (info == null) {
                continue;
            }

            if (info.gameId == detail.gameId) {
                //找到该游戏
                refreshItemState(durationObject, detail, i);
                break;
            }
        }
    }

    /**
     * Handles the outcome of a reserve request: a response is moved to the main thread, while an
     * error only shows a failure toast.
     */
    private static class ReserveResultCallback extends DataCallback<Boolean> {

        private final AppointmentItemClickListener listener;

        private final MyGameReserveListDetail gameDetail;

        public ReserveResultCallback(AppointmentItemClickListener listener, MyGameReserveListDetail gameDetail) {
            this.listener = listener;
            this.gameDetail = gameDetail;
        }

        @Override
        public void onResponse(Boolean success, Object extra) {
            ThreadUtils.runOnMainThread(new ReserveResultRunnable(this, success));
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            ToastUtil.showToast("预约失败");
        }
    }

    private static class ReserveResultRunnable implements Runnable {
        private final ReserveResultCallback callback;
        private final Boolean success;

        public ReserveResultRunnable(ReserveResultCallback callback, Boolean success) {
            this.callback = callback;
            this.success = success;
        }

        @Override
        public void run() {
            // On success the entry is marked reserved (type 2) and its row is redrawn; a false
            // result only shows the failure toast.
            if (success) {
                MyGameReserveListDetail gameDetail = callback.gameDetail;
                gameDetail.reserveType = 2;
                callback.listener.owner.updateItemOfAppointment(gameDetail);
            } else {
                ToastUtil.showToast("预约失败");
            }
        }
    }

    /**
     * Routes clicks on appointment rows by the tag of the clicked view and reads the row's game
     * from the extra bundle; it returns true when it handled the click.
     */
    private static class AppointmentItemClickListener extends DownloadMgrItemAppointmentComponent.ComponentParams {
        private final DownloadManagerAppointmentTabPresenter owner;

        public AppointmentItemClickListener(DownloadManagerAppointmentTabPresenter owner) {
            this.owner = owner;
        }

        @Override
        public boolean clickCallback(Activity activity, View view, String richDataTag, @NonNull Bundle extraInfo, int position) {
            if (richDataTag.equals("DownloadMgrItemAppointmentComponent-ROOT_LAYOUT")) {
                // A click that ClickGuard reports as rapid within a 500 ms window is consumed
                // without any action.
                if (ClickGuard.isRapidClick(500)) {
                    // 快速点击
                    return true;
                }
                MyGameReserveListDetail gameDetail = owner.getGameReserveListDetailInfo(extraInfo);
                // A non-zero gameUid opens the game's community page. Otherwise the game center
                // detail page opens and the click is reported with the coupon and gift counts.
                if (gameDetail != null && gameDetail.gameUid != 0) {
                    RouterHelper.jumpToGameCommunityModule(gameDetail.gameUid, 0, "downloadmanagement", 0L, 0L);
                    return true;
                }
                if (gameDetail != null) {
                    int gameId = gameDetail.gameId;
                    int baseGameId = (int) gameDetail.baseGameId;
                    String gameName = gameDetail.gameName;
                    ReactGameCenterHelper.openGameCenterDetailFull(activity, "downloadmanagement", gameId, gameName, 0, "", owner.mInitFrom, "");

                    int couponCnt = owner.getCouponCnt(extraInfo);
                    int welfareCnt = owner.getWelfareCnt(extraInfo);
                    owner.reportClickEvent(couponCnt,welfareCnt, "nothing", gameId, baseGameId, gameName, "other", "reserved");

                }
                return true;
            } else if (richDataTag.equals("DownloadMgrItemAppointmentComponent-BTN_ACTION")) {
                MyGameReserveListDetail gameDetail = owner.getGameReserveListDetailInfo(extraInfo);
                if (gameDetail == null) {
                    return true;
                }

                // Both a stored detail and a live activity are required, because the cancel dialog
                // is built on the list view's activity; without them the click is consumed
                // silently.
                if (owner.mIBaseListView.getActivity() == null) {
                    return true;
                }

                // Type 0 starts a reservation whose result ReserveResultCallback applies. Type 2
                // asks for confirmation first. Any other type does nothing but still consumes the
                // click.
                if (gameDetail.reserveType == 0) {
                    ServiceCenter2.getService(IGameDownloadHelper.class).getGameReserveHelper().doGameReserve(activity, gameDetail.gameId, gameDetail.gameName, (int) gameDetail.baseGameId,
                            "downloadmanagement", "", "downloadmanagement", "0", 1, 8, true, null, new ReserveResultCallback(this, gameDetail));

                    int couponCnt = owner.getCouponCnt(extraInfo);
                    int welfareCnt = owner.getWelfareCnt(extraInfo);
                    owner.reportClickEvent(couponCnt,welfareCnt, "reserve", owner.getGameReserveListDetailInfo(extraInfo), "other", "reserved");

                } else if (gameDetail.reserveType == 2) {
                    final int gameId = gameDetail.gameId;

                    GameCenterNormalDialog.Builder builder = new GameCenterNormalDialog.Builder(owner.mIBaseListView.getActivity());
                    builder.setMessage(R.string.game_center_download_manager_text_cancel_appointment_tip);
                    GameCenterNormalDialog.Builder reportBuilder = builder.negative(R.string.game_center_download_manager_text_cancel,
                            2131099885)
                            .positive(R.string.app_private_notify_no, 2131100409);


                    // The dialog listener performs the cancellation only on the positive button;
                    // the statistics below record the click and the popup being shown.
                    reportBuilder.setOnClickListener(new CancelReserveDialogListener(this, gameDetail));
                    GameCenterNormalDialog dialog = reportBuilder.build();
                    dialog.show();

                    HashMap<String, String> reportMap = new HashMap<>();
                    MapUtils.put(reportMap, "gameid", String.valueOf(gameId));
                    GameDownloadReporter.realReportToStatics("usr/click/cancelbooking/gamecenter", reportMap);

                    GameDownloadReporter.realReportToStatics("sys/pageshow/cancelbooking-popup/appointment-page/gc-download-management", reportMap);

                    int couponCnt = owner.getCouponCnt(extraInfo);
                    int welfareCnt = owner.getWelfareCnt(extraInfo);
                    owner.reportClickEvent(couponCnt,welfareCnt, "cancelreservation", owner.getGameReserveListDetailInfo(extraInfo), "other", "reserved");
                }
                return true;
            } else if (richDataTag.equals("DownloadMgrItemAppointmentComponent-BTN_TRY_PLAY")) {
                MyGameReserveListDetail gameDetail = owner.getGameReserveListDetailInfo(extraInfo);
                if (gameDetail == null) {
                    return true;
                }

                AppDownloadInfo downloadInfo = GameDownloadObjectUtil.transformation(ReserveDownloadInfoFactory.createDownloadInfo(gameDetail));

                if (gameDetail.reserveType == 0) {
                    downloadInfo.setStatus(8);
                } else {
                    downloadInfo.setStatus(7);
                }
            }

            // Tags other than the row body and the action button reach this point and report the
            // click as not handled.
            return false;
        }
    }

    /**
     * Answers the cancel-reservation dialog: the positive button cancels and reports
     * cancelsuccess, the negative button reports notcancel, and any other button does nothing.
     */
    private static class CancelReserveDialogListener implements DialogInterface.OnClickListener {
        private final AppointmentItemClickListener listener;
        private final MyGameReserveListDetail detail;

        public CancelReserveDialogListener(AppointmentItemClickListener listener, MyGameReserveListDetail detail) {
            this.listener = listener;
            this.detail = detail;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                listener.owner.cancelReserve(detail);
                HashMap<String, String> reportMap = new HashMap<>();
                MapUtils.put(reportMap, "gameid", String.valueOf(detail.gameId));
                MapUtils.put(reportMap, "area", "cancelsuccess");
                GameDownloadReporter.realReportToStatics("usr/click/cancelbooking-popup/appointment-page/gc-download-management", reportMap);
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                HashMap<String, String> reportMap = new HashMap<>();
                MapUtils.put(reportMap, "gameid", String.valueOf(detail.gameId));
                MapUtils.put(reportMap, "area", "notcancel");
                GameDownloadReporter.realReportToStatics("usr/click/cancelbooking-popup/appointment-page/gc-download-management", reportMap);
            }
        }
    }

    /**
     * Handles the outcome of a cancel request: responses move to the main thread, while errors
     * show a failure toast and log the error text, or a fixed fallback when the error is null.
     */
    private static class CancelResultCallback extends DataCallback<Boolean> {

        private final DownloadManagerAppointmentTabPresenter owner;

        private final MyGameReserveListDetail gameDetail;

        public CancelResultCallback(DownloadManagerAppointmentTabPresenter owner, MyGameReserveListDetail gameDetail) {
            this.owner = owner;
            this.gameDetail = gameDetail;
        }

        @Override
        public void onResponse(Boolean success, Object extra) {
            com.duowan.ark.util.thread.ThreadUtils.runOnMainThread(new CancelResultRunnable(this, success));
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            String msg;
            if (error != null) {
                msg = error.toString();
            } else {
                msg = "onError";
            }
            ToastUtil.showToast("取消预约失败");
            KLog.error(TAG, msg);
        }
    }

    private static class CancelResultRunnable implements Runnable {
        private final CancelResultCallback callback;

        private final Boolean success;

        public CancelResultRunnable(CancelResultCallback callback, Boolean success) {
            this.callback = callback;
            this.success = success;
        }

        @Override
        public void run() {
            // Only an explicit true resets the entry to type 0 and redraws its row; false or null
            // leaves the row shown as reserved, with no message.
            if (success != null && success) {
                MyGameReserveListDetail gameDetail = callback.gameDetail;
                gameDetail.reserveType = 0;
                callback.owner.updateItemOfAppointment(gameDetail);
            }
        }
    }

    /**
     * Sends the reserve-list request and bridges its results to the given DataCallback. Responses
     * pass through with their cache flag. Errors become error code 0 with the exception message,
     * or a fixed text when the exception is null.
     */
    private void getAppointmentList(DataCallback<MyGameReserveListResp> callback) {
        (new WupFunction.GameDownloadUiWupFunction.myGameReserveList() {
            @Override
            public void onResponse(MyGameReserveListResp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(TAG, "MyGameReserveListResp " + response);
                callback.onResponseInner(response, isFromCache);
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                if (error != null) {
                    KLog.error(TAG, "myGameReserveList callback : " + error.getMessage());
                    callback.onErrorInner(0, error.getMessage(), isFromCache);
                } else {
                    KLog.error(TAG, "myGameReserveList callback : null ");
                    callback.onErrorInner(0, "onError", isFromCache);
                }
            }
        }).execute();
    }

    @Override
    public void request(RefreshListener.RefreshMode refreshMode) {
        // Each request gets its own callback, so the refresh mode stays tied to the request that
        // produced the response.
        getAppointmentList(new AppointmentListCallback(this, refreshMode));
    }

    public final void refreshGuessYouLike(RefreshListener.RefreshMode refreshMode) {
        // Guess-you-like is requested with type 2, the same value GuessYouLikeResponseRunnable
        // passes when it builds suggestion rows.
        getGuessYouLikeList(2, new GuessYouLikeCallback(this, refreshMode));
    }

    @Override
    public int getTabIndex() {
        // Tab index 1 identifies this tab in every red-dot event that the list callbacks post.
        return 1;
    }
}
