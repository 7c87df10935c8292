/*
 * Keeps the data behind a treasure-box task list and drives the claiming of boxes. setWholeBoxInfo
 * copies a page response into banner, card, box and task lists and builds positionViewTypeList, a
 * list of (first position, last position, view type) ranges with a total itemCount, then refreshes
 * the list through AdapterCallback. A claim runs finishLiveBox, then handleFinishResponse, which
 * starts an ad task, posts an award request event, re-queries the page, or passes the failure to
 * dealWithCustomBoxFailed. A biz type 101 failure opens a fans dialog and stores currentExtends
 * and boxInfo, so that onSendGiftItemFinish can repeat the claim after a gift is sent.
 * registerEvents must run before page events reach onGetLiveBoxPageInfoSuccess, and
 * unregisterEvents undoes it.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.AwardLiveBoxRsp;
import com.duowan.HUYA.FinishLiveBoxReq;
import com.duowan.HUYA.FinishLiveBoxRsp;
import com.duowan.HUYA.GetOldUserBackSignRecordReq;
import com.duowan.HUYA.GetOldUserBackSignRecordRsp;
import com.duowan.HUYA.LiveBoxAuthInfo;
import com.duowan.HUYA.LiveBoxBanner;
import com.duowan.HUYA.LiveBoxCard;
import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.HUYA.LiveBoxPannel;
import com.duowan.HUYA.UserLevelTaskInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.R;
import com.duowan.kiwi.treasurebox.impl.TreasureBoxModule;
import com.duowan.kiwi.treasurebox.impl.presenter.CurrentAnchorBadgePresenter;
import com.duowan.kiwi.treasurebox.impl.view.TreasureFansFragmentDialog;
import com.duowan.kiwi.treasurebox.impl.wupfunction.WupFunction;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import com.duowan.kiwi.treasurebox.impl.report.TreasureStatistic;
import app.core.ListUtil;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;

public class BoxTaskInfoManager {
    private static final String TAG = "BoxTaskInfoManager";

    /**
     * Used to refresh the list and to reach a Fragment for the fans dialog; every use is
     * null-checked except the returned Fragment.
     */
    public final AdapterCallback adapterCallback;
    /**
     * Adapter position of the first row of the task module (module type 5). It is only written
     * when that module has rows, so otherwise it keeps its earlier value.
     */
    public int taskModuleStartIndex;
    /**
     * Total row count, equal to the last assigned position plus one; it is 0 when no module
     * produced a row.
     */
    public int itemCount;
    public CurrentAnchorBadgePresenter anchorBadgePresenter;

    /**
     * Each Triple is (first position, last position, view type). Single-row modules have equal
     * first and last positions; only the task module spans several.
     */
    public final List<Triple<Integer, Integer, Integer>> positionViewTypeList = new ArrayList<>();
    public List<LiveBoxBanner> banners = new ArrayList<>();
    public List<LiveBoxCard> cards = new ArrayList<>();
    public List<LiveBoxInfo> boxes = new ArrayList<>();
    public List<UserLevelTaskInfo> userLevelTasks = new ArrayList<>();
    public LiveBoxPannel taskTemplate = null;
    public TreasureBoxCallback.LiveBoxPageInfo pageInfo;
    public GetOldUserBackSignRecordRsp oldUserBackSignRsp;
    public RecyclerView recyclerView;

    /**
     * hasSendGift, currentExtends and boxInfo carry a failed biz type 101 claim through the fans
     * dialog to onSendGiftItemFinish, which consumes and clears them.
     */
    public boolean hasSendGift = false;
    public Map<String, String> currentExtends = null;
    public LiveBoxInfo boxInfo = null;

    /**
     * Handed to the fans dialog. onSelect only reports the button click, and onSendGiftItem raises
     * hasSendGift so that a later onSendGiftItemFinish retries the stored box.
     */
    public TreasureFansFragmentDialog.TreasureFansFragmentDialogCallback fansDialogCallback = new TreasureFansFragmentDialog.TreasureFansFragmentDialogCallback() {
        @Override
        public void onSelect(int bizType, boolean canReceive) {
            // The dialog's biz type value is reported as the task_id parameter.
            reportDoubleTipsClick(bizType, canReceive);
        }

        @Override
        public void onSendGiftItem() {
            KLog.info(BoxTaskInfoManager.TAG, "onSendGiftItem finish");
            hasSendGift = true;
        }
    };

    public BoxTaskInfoManager(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
        // The presenter gets this manager and is bound and unbound together with the event
        // registration.
        anchorBadgePresenter = new CurrentAnchorBadgePresenter(this);
    }

    /**
     * Ignores a null template and one equal to the current one, so an unchanged template never
     * triggers a list refresh.
     */
    public void setBoxTaskTemplate(LiveBoxPannel taskTemplate, boolean needNotifyDataSetChanged) {
        KLog.info(TAG, "setBoxTaskTemplate taskTemplate:%s,needRefresh:%s",
                taskTemplate, needNotifyDataSetChanged);
        if (taskTemplate == null) {
            KLog.error(TAG, "setBoxTaskTemplate is null");
            return;
        }
        if (this.taskTemplate != null && this.taskTemplate.equals(taskTemplate)) {
            KLog.error(TAG, "setBoxTaskTemplate same not refresh");
            return;
        }
        this.taskTemplate = taskTemplate;
        // needNotifyDataSetChanged lets a caller store the template without redrawing, for example
        // before the adapter is attached.
        if (needNotifyDataSetChanged && adapterCallback != null) {
            adapterCallback.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds all list data and the position table from a page response; a null response or one
     * equal to the stored pageInfo leaves everything unchanged.
     */
    public void setWholeBoxInfo(TreasureBoxCallback.LiveBoxPageInfo rsp, boolean needNotifyDataSetChanged) {
        KLog.info(TAG, "setWholeBoxInfo rsp:%s needRefresh：%s", rsp, needNotifyDataSetChanged);
        if (rsp == null) {
            KLog.error(TAG, "setWholeBoxInfo rsp is null");
            return;
        }
        if (pageInfo != null && pageInfo.equals(rsp)) {
            KLog.error(TAG, "setBoxTaskTemplate same not refresh");
            return;
        }
        KLog.info(TAG, "refresh data");
        pageInfo = rsp;
        // Fresh lists are assigned rather than cleared, so a list object taken from these fields
        // earlier keeps its old contents.
        banners = new ArrayList<>();
        if (null != rsp.liveBoxBannerModule && !ListUtil.isEmpty(rsp.liveBoxBannerModule.vBanner)) {
            ListUtils.addAll(banners, rsp.liveBoxBannerModule.vBanner, false);
        }
        cards = new ArrayList<>();
        if (null != rsp.liveBoxCardModule && !ListUtil.isEmpty(rsp.liveBoxCardModule.vCard)) {
            ListUtils.addAll(cards, rsp.liveBoxCardModule.vCard, false);
        }
        boxes = new ArrayList<>();
        if (null != rsp.liveBoxTaskModule && !ListUtil.isEmpty(rsp.liveBoxTaskModule.vBox)) {
            ListUtils.addAll(boxes, rsp.liveBoxTaskModule.vBox, false);
        }

        // The tab task helper is reset and read only when vTabTask is non-empty; otherwise
        // userLevelTasks stays an empty list.
        userLevelTasks = new ArrayList<>();
        if (null != rsp.liveBoxTaskModule && null != rsp.liveBoxTaskModule.tTaskRsp && !ListUtil.isEmpty(rsp.liveBoxTaskModule.tTaskRsp.vTabTask)) {
            BoxTabTaskInfoHelper.INSTANCE.resetBoxTabTaskInfoMap(rsp.liveBoxTaskModule.tTaskRsp.vTabTask);
            userLevelTasks = BoxTabTaskInfoHelper.INSTANCE.saveAllTaskInfoList();
            //tab name map
            BoxTabTaskInfoHelper.INSTANCE.saveAllTabName(rsp.liveBoxTaskModule.tTaskRsp.vTabTask);
        }

        ListUtils.clear(positionViewTypeList);
        // Starts at -1 so that the first row added gets position 0; after the loop it holds the
        // last assigned position.
        int itemAdapterPosition = -1;
        // The order of moduleTypeList decides the row order. The list is iterated directly and
        // each element is unboxed by the switch, so it must be non-null and hold no null entries.
        // Types other than 2 to 8 add no row.
        for (int i = 0; i < rsp.moduleTypeList.size(); i++) {
            Integer moduleType = rsp.moduleTypeList.get(i);
            int type = 0;
            switch (moduleType) {
                case 2: {//固定宝箱列表
                    if (rsp.liveBoxPannelModule != null && !ListUtil.isEmpty(rsp.liveBoxPannelModule.vBox)) {
                        itemAdapterPosition = itemAdapterPosition + 1;
                        type = 1;
                        ListUtils.add(positionViewTypeList, new Triple<>(itemAdapterPosition, itemAdapterPosition, type));
                    }
                    break;
                }
                // The message module always adds one row, with no data check.
                case 3: {//消息展示
                    type = 2;
                    itemAdapterPosition = itemAdapterPosition + 1;
                    ListUtils.add(positionViewTypeList, new Triple<>(itemAdapterPosition, itemAdapterPosition, type));
                    break;
                }
                case 4: {//圆形列表
                    if (!ListUtil.isEmpty(cards)) {
                        type = 3;
                        itemAdapterPosition = itemAdapterPosition + 1;
                        ListUtils.add(positionViewTypeList, new Triple<>(itemAdapterPosition, itemAdapterPosition, type));
                    }
                    break;
                }
                // The task module takes one position per box plus one per user level task.
                // Example: last position 2, 3 boxes and 2 tasks give start 3 and end 3 - 1 + 5 =
                // 7, stored as (3, 7, 4).
                case 5: {//任务宝箱列表
                    if (!ListUtil.isEmpty(boxes) || !ListUtil.isEmpty(userLevelTasks)) {
                        type = 4;
                        taskModuleStartIndex = itemAdapterPosition + 1;
                        itemAdapterPosition = taskModuleStartIndex - 1 + boxes.size() + userLevelTasks.size();
                        ListUtils.add(positionViewTypeList, new Triple<>(taskModuleStartIndex, itemAdapterPosition, type));
                    }
                    break;
                }
                case 6: {// 营收奖励-道具盲盒主会场
                    if (rsp.liveBoxRevenuePrizePanelModule != null &&
                            !ListUtil.isEmpty(rsp.liveBoxRevenuePrizePanelModule.vPanelItem)) {
                        type = 5;
                        itemAdapterPosition = itemAdapterPosition + 1;
                        ListUtils.add(positionViewTypeList, new Triple<>(itemAdapterPosition, itemAdapterPosition, type));
                    }
                    break;
                }
                case 7: { //营收奖励-多层级宝箱模块
                    if (rsp.liveBoxRevenueTimingBoxModule != null &&
                            !ListUtil.isEmpty(rsp.liveBoxRevenueTimingBoxModule.vTimingBox)) {
                        type = 6;
                        itemAdapterPosition = itemAdapterPosition + 1;
                        ListUtils.add(positionViewTypeList, new Triple<>(itemAdapterPosition, itemAdapterPosition, type));
                    }
                    break;
                }
                case 8: { //营收奖励-任务列表
                    if (rsp.liveBoxRevenueTaskModule != null &&
                            !ListUtil.isEmpty(rsp.liveBoxRevenueTaskModule.vTask)) {
                        type = 7;
                        itemAdapterPosition = itemAdapterPosition + 1;
                        ListUtils.add(positionViewTypeList, new Triple<>(itemAdapterPosition, itemAdapterPosition, type));
                    }
                    break;
                }
            }
        }

        KLog.info(TAG, "mPositionViewTypeList :%s", positionViewTypeList);
        // Example: modules 3, 4 and 5 with cards, 3 boxes and no tasks give positions 0, 1 and 2
        // to 4, so itemCount is 5.
        itemCount = itemAdapterPosition + 1;
        if (needNotifyDataSetChanged && adapterCallback != null) {
            adapterCallback.notifyDataSetChanged();
        }
    }

    /**
     * Claims a box's prize through the award request event. On success it plays the animation,
     * posts ReceiveTaskAward, re-queries the page and may report the result. On failure it hands
     * the response's auth info to dealWithCustomBoxFailed.
     */
    public void startAwardAnim(LiveBoxInfo boxInfo, boolean fromNormalBox, BoxTaskRecycleAdapter.ShowAwardAnimCallback showAwardAnimCallback, boolean isReportClickEvent) {
        sendAwardPrizeRequest(boxInfo, new GameLiveTreasureCallback.AwardCustomBoxPrizeRequest.AwardResultCallBack() {
            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onAwardResult(boolean isSuccess, AwardLiveBoxRsp awardLiveBoxRsp) {
                // The prize type defaults to an empty string when the box has no extend map or no
                // revenue_prize_type key.
                String prizeType = "";
                if (boxInfo.mpExtend != null) {
                    prizeType = MapUtils.get(boxInfo.mpExtend, "revenue_prize_type", "");
                }
                int boxId = boxInfo.iId;
                KLog.info(TAG, "startAwardAnim box box boxId:%s isSuccess:%s", boxId, isSuccess);
                if (isSuccess) {
                    if (showAwardAnimCallback != null) {
                        showAwardAnimCallback.playAwardAnim();
                    }
                    notifyReceiveAward();
                    ServiceCenter2.getService(ITreasureBoxModule.class).queryWholeBoxAndTaskInfo();
                    if (isReportClickEvent) {
                        ServiceCenter2.getService(ITreasureBoxModule.class).reportNormalBoxReceiveResult(boxId, true, boxInfo.iResourceType, prizeType);
                    }
                } else {
                    // A failure without a response body ends here, with no toast and no re-query.
                    if (null != awardLiveBoxRsp) {
                        dealWithCustomBoxFailed(awardLiveBoxRsp.tAuth, boxId, awardLiveBoxRsp.mpExtend, boxInfo);
                    }
                }
            }

        });
    }

    /**
     * Only biz type 101 is handled locally: it records the fans-upgrade statistic and opens the
     * fans dialog. Every other biz type is broadcast as an AwardCustomBoxGamePrizeFailed event
     * carrying the box id and auth info.
     */
    public void dealWithCustomBoxFailed(LiveBoxAuthInfo boxAuthInfo, int boxId, Map<String, String> extendsMap, LiveBoxInfo boxInfo) {
        KLog.error(TAG, "dealWithCustomBoxFailed boxAuthInfo%s boxId:%s currentExtends:%s", boxAuthInfo, boxId, extendsMap);
        //这里只需要处理bizType 101
        if (boxInfo.iBizType == 101) {
            TreasureStatistic.INSTANCE.showFansUpgrade();
            if (adapterCallback != null) {
                // getFragment() is dereferenced directly, so the callback must return an attached
                // Fragment here.
                FragmentManager fragmentManager = adapterCallback.getFragment().getFragmentManager();
                if (fragmentManager != null) {
                    // The extends map and box are stored before the dialog opens, so a gift sent
                    // from the dialog can finish this box later through onSendGiftItemFinish.
                    currentExtends = extendsMap;
                    this.boxInfo = boxInfo;
                    TreasureFansFragmentDialog.Companion.showFragment(fragmentManager, boxId, fansDialogCallback);
                    reportDoubleTipsShow(boxId);
                } else {
                    KLog.info(TAG, "FragmentManager is null");
                }
            }
        } else {
            ArkUtils.send(new GameLiveTreasureCallback.AwardCustomBoxGamePrizeFailed(boxId, boxAuthInfo));
        }
    }

    /**
     * Routes a finish response. tAuth.iId == 0 means the claim may proceed, and any other id goes
     * to the failure path. tAuth must be non-null, since it is read without a check.
     */
    public final void handleFinishResponse(FinishLiveBoxRsp rsp, int boxId, LiveBoxInfo boxInfo, boolean needAccessCode, boolean isReportClickEvent) {
        if (null == rsp) {
            return;
        }
        // The box is updated from the response before branching, so every step below sees the
        // updated box.
        TreasureBoxModule.updateBoxInfo(rsp, boxInfo);
        Map<String, String> mpExtend = rsp.mpExtend;
        LiveBoxAuthInfo tAuth = rsp.tAuth;
        if (tAuth.iId == 0) {
            String adTaskId = "";
            if (mpExtend != null) {
                adTaskId = MapUtils.get(mpExtend, "sADTaskId", "");
            }
            // A non-empty sADTaskId switches to an ad task. slotCode falls back to a default ad
            // slot when the response lacks it, and the other getADTask arguments are fixed values.
            if (!FP.empty(adTaskId)) {
                String slotCode = MapUtils.get(rsp.mpExtend, "slotCode", "2019bbxjlsp"); //广告位
                String prizeType = MapUtils.get(rsp.mpExtend, "revenue_prize_type", "");
                ServiceCenter2.getService(ITreasureBoxModule.class).getADTask(slotCode, true, 1, adTaskId, boxId, 2, 0, null, 0);
                if (isReportClickEvent) {
                    ServiceCenter2.getService(ITreasureBoxModule.class).reportNormalBoxReceiveResult(boxId, true, boxInfo.iResourceType, prizeType);
                }
            } else {
                // The award is requested only when the caller asked for it, the box is not biz
                // type 102, and the response reports iBoxStatus 1. Every other case just
                // re-queries the page.
                if (needAccessCode && boxInfo.iBizType != 102 && rsp.iBoxStatus == 1) {
                    sendAwardPrizeRequest(boxInfo, new GameLiveTreasureCallback.AwardCustomBoxPrizeRequest.AwardResultCallBack() {
                        @Override
                        @SuppressLint("AvoidExMethodDefaultNull")
                        public void onAwardResult(boolean isSuccess, AwardLiveBoxRsp awardLiveBoxRsp) {
                            if (isSuccess) {
                                ServiceCenter2.getService(ITreasureBoxModule.class).queryWholeBoxAndTaskInfo();
                            } else {
                                // A failed award request only shows a toast; the page is not
                                // re-queried.
                                ToastUtil.showToast("请稍后再试");
                            }
                        }
                    });

                } else {
                    ServiceCenter2.getService(ITreasureBoxModule.class).queryWholeBoxAndTaskInfo();
                }

            }
        } else {
            dealWithCustomBoxFailed(tAuth, boxId, mpExtend, boxInfo);
        }
    }

    /**
     * 送礼完成后，继续完成之前未领取成功的宝箱
     */
    public void onSendGiftItemFinish(IUserExInfoModel.UserBadge badge) {
        // Acts only after the fans dialog reported a gift. The flag and stored state are cleared
        // after finishLiveBox has received them, so a repeated call does nothing. The badge
        // argument is not read.
        KLog.info(TAG, "onSendGiftItem real finish hasSendGift:%s", hasSendGift);
        if (hasSendGift) {
            hasSendGift = false;
            finishLiveBox(currentExtends, boxInfo, false, false);
            currentExtends = null;
            boxInfo = null;
        }
    }

    /**
     * Reserves the game named in the box extends, then finishes the box. The method is
     * synchronized on this manager. A missing map or box, or a gameId that is not positive, shows
     * the retry toast and stops.
     */
    synchronized public void finishCustomBoxGameAppointment(final Map<String, String> currentExtendsMap, LiveBoxInfo boxInfo, boolean isReportClickEvent) {
        KLog.info(TAG, "finishCustomBoxGameAppointment");
        if (currentExtendsMap == null || boxInfo == null) {
            KLog.error(TAG, "finishCustomBoxGameAppointment  currentExtends is null");
            showRetryToast();
            return;
        }

        // A missing gameId key yields "0", which fails the gameId <= 0 check below.
        String gameIdStr = MapUtils.get(currentExtendsMap, "gameId", "0");
        int gameId = ParseUtil2.parseInt(gameIdStr, 0);
        if (gameId <= 0) {
            KLog.error(TAG, "finishCustomBoxGameAppointment  gameId is error:" + gameId + "  extends:" + currentExtendsMap);
            showRetryToast();
            return;
        }

        // The current live room's game id is passed as a string alongside the box's gameId; the
        // other arguments are fixed source tags and flags.
        ServiceCenter2.getService(IGameDownloadHelper.class).getGameReserveHelper().doGameReserve(BaseApp.gStack.getCurrentActivity(), gameId, "", 0, "treasurechest",
                "", "treasurechest",
                String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId()),
                1, 12, true, null, new DataCallback<Boolean>() {
                    @Override
                    public void onResponse(final Boolean success, Object extra) {
                        // The result is handled on the main thread, where the toast is shown and
                        // the finish request is started.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (success) {
                                    // needAccessCode is false here, so handleFinishResponse will
                                    // not send an award request for this retry.
                                    finishLiveBox(currentExtendsMap, boxInfo, false, isReportClickEvent);
                                } else {
                                    showRetryToast();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull CallbackError error) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                showRetryToast();
                            }
                        });
                    }
                });
    }

    /**
     * Builds and sends a FinishLiveBoxReq for the box; the response is passed on to
     * handleFinishResponse. A null box only logs.
     */
    public void finishLiveBox(final Map<String, String> currentExtends, final LiveBoxInfo boxInfo, final boolean needAccessCode, final boolean isReportClickEvent) {

        if (boxInfo == null) {
            KLog.error(TAG, "finishCustomBoxReal error");
            return;
        }
        final int boxId = boxInfo.iId;
        KLog.info(TAG, "finishCustomBox boxId:%s", boxId);
        FinishLiveBoxReq req = new FinishLiveBoxReq();
        req.tId = WupHelper.getUserId();
        req.iBoxId = boxInfo.iId;
        req.iResourceType = boxInfo.iResourceType;
        req.iFromType = 1;
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // When an extends map is given, the request uses that same map object, so the guid and
        // HuYaUA entries below are also written into the caller's map.
        if (currentExtends != null) {
            req.mpExtend = currentExtends;
        } else {
            req.mpExtend = new HashMap<>();
        }
        MapUtils.put(req.mpExtend, "guid", req.tId.sGuid);
        MapUtils.put(req.mpExtend, "HuYaUA", req.tId.sHuYaUA);
        KLog.info(TAG, "FinishLiveBox req " + req);
        // The prize type is computed before sending, so the error path can report it without
        // reading the box again.
        final String prizeType = boxInfo.mpExtend != null ? MapUtils.get(boxInfo.mpExtend, "revenue_prize_type", "") : "";
        new WupFunction.TreasureBoxUiWupFunction.FinishLiveBox(req) {
            @Override
            public void onResponse(FinishLiveBoxRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "FinishLiveBox onResponse:" + response);
                }
                handleFinishResponse(response, boxId, boxInfo, needAccessCode, isReportClickEvent);
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "FinishLiveBox onError:" + error);
                }
                // On error the page is re-queried so the list shows the server's current state,
                // and a failed result is reported when requested.
                ServiceCenter2.getService(ITreasureBoxModule.class).queryWholeBoxAndTaskInfo();
                if (isReportClickEvent) {
                    ServiceCenter2.getService(ITreasureBoxModule.class).reportNormalBoxReceiveResult(boxId, false, boxInfo.iResourceType, prizeType);
                }
            }
        }.execute();
    }

    public final void showRetryToast() {
        ToastUtil.showToastResId(R.string.try_again_later);
    }

    /**
     * Posts ReceiveTaskAward on the event bus; startAwardAnim calls it after a successful award.
     */
    public final void notifyReceiveAward() {
        KLog.info(TAG, "notifyReceiveAward ");
        ArkUtils.send(new TreasureBoxCallback.ReceiveTaskAward());
    }

    /**
     * The award is not requested here: the event carries the box and the callback to whichever
     * subscriber handles AwardCustomBoxPrizeRequest, and that subscriber reports back through
     * onAwardResult.
     */
    public final void sendAwardPrizeRequest(LiveBoxInfo boxInfo, GameLiveTreasureCallback.AwardCustomBoxPrizeRequest.AwardResultCallBack awardCallBack) {
        ArkUtils.send(new GameLiveTreasureCallback.AwardCustomBoxPrizeRequest(boxInfo, awardCallBack));
    }

    /**
     * 请求老朋友回归老用户详情
     */
    public void requestOldUserBackSign() {
        // Asks for the returning-user sign record of the current room. Only a response with
        // iUserType of at least 3 and a non-empty day award panel is stored, and it is stored on
        // the main thread.
        GetOldUserBackSignRecordReq getOldUserBackSignRecordReq = new GetOldUserBackSignRecordReq();
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        getOldUserBackSignRecordReq.iFrom = 1;
        getOldUserBackSignRecordReq.lRoomId = liveTicket.getRoomid();

        new WupFunction.WupUIFunction.GetOldUserBackSignRecord(getOldUserBackSignRecordReq) {
            @Override
            public void onResponse(GetOldUserBackSignRecordRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                KLog.info(TAG, "handleUserSign GetOldUserBackSignRecord :%s", rsp);
                if (rsp != null && rsp.iUserType >= 3 && rsp.tPannel != null && !ListUtils.empty(rsp.tPannel.vDayAward)) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            setOldUserBackSignRecordRsp(rsp);
                        }
                    });

                } else {
                    // Responses that fail the filter are only logged, so any stored record stays
                    // as it was.
                    KLog.error(TAG, "");
                }
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.error(TAG, "handleUserSign GetOldUserBackSignRecord error error:%s", error);
            }
        }.execute();
    }

    /**
     * 保存老用户回归签到信息，并更新今日签到序号
     */
    public void setOldUserBackSignRecordRsp(GetOldUserBackSignRecordRsp getOldUserBackSignRecordRsp) {
        KLog.info(TAG, "setGetOldUserBackSignRecordRsp getOldUserBackSignRecordRsp:%s", getOldUserBackSignRecordRsp);
        // The same filter as in requestOldUserBackSign is applied, so direct callers are held to
        // the same rules.
        if (getOldUserBackSignRecordRsp == null || getOldUserBackSignRecordRsp.iUserType < 3 || getOldUserBackSignRecordRsp.tPannel == null || ListUtils.empty(getOldUserBackSignRecordRsp.tPannel.vDayAward)) {
            KLog.error(TAG, "setGetOldUserBackSignRecordRsp null or not use");
            return;
        }
        // An equal response is ignored, so the module's today index is not set again for the same
        // data.
        if ((this.oldUserBackSignRsp != null) && this.oldUserBackSignRsp.equals(getOldUserBackSignRecordRsp)) {
            KLog.error(TAG, "setGetOldUserBackSignRecordRsp same not refresh");
            return;
        }
        this.oldUserBackSignRsp = getOldUserBackSignRecordRsp;
        // Forwards today's sign index from the panel to the treasure box module.
        ServiceCenter2.getService(ITreasureBoxModule.class).setTodayUserSignIndex(this.oldUserBackSignRsp.tPannel != null ? this.oldUserBackSignRsp.tPannel.iTodayIdx : 0);
    }

    /**
     * Registers this manager on the event bus, which onGetLiveBoxPageInfoSuccess needs, and binds
     * the badge presenter; unregisterEvents reverses both.
     */
    public void registerEvents() {
        KLog.info(TAG, " ad play view register=====");
        ArkUtils.register(this);
        anchorBadgePresenter.bindBadges();
    }

    /**
     * Reports a fans dialog button click with task_id, and button_name "confirm" when the box can
     * be received, "cancel" otherwise.
     */
    public void reportDoubleTipsClick(int taskId, boolean canReceive) {
        Map<String, String> params = new HashMap<>();
        MapUtils.put(params, "task_id", String.valueOf(taskId));
        MapUtils.put(params, "button_name", canReceive ? "confirm" : "cancel");
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/treasure_double_tips", refInfo, params);
    }

    /**
     * Reports that the fans dialog was shown, with the box id as task_id.
     */
    public void reportDoubleTipsShow(int taskId) {
        Map<String, String> params = new HashMap<>();
        MapUtils.put(params, "task_id", String.valueOf(taskId));
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/treasure_double_tips", refInfo, params);
    }

    public void unregisterEvents() {
        ArkUtils.unregister(this);
        anchorBadgePresenter.unbindBadges();
    }


    /**
     * Page events arrive on the main thread and always refresh the list; duplicate pages are
     * filtered inside setWholeBoxInfo.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetLiveBoxPageInfoSuccess(TreasureBoxCallback.LiveBoxPageInfo liveBoxPageInfo) {
        if (liveBoxPageInfo != null) {
            setWholeBoxInfo(liveBoxPageInfo, true);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by the list's owner: notifyDataSetChanged redraws after data changes, and
     * getFragment supplies the FragmentManager for the fans dialog.
     */
    public interface AdapterCallback {

        public void notifyDataSetChanged();

        public Fragment getFragment();
    }
}
