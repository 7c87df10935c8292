/*
 * Binds one task row and drives its receive-prize flow. showNormalTask sets the title, icon,
 * awards, tag and tips icons, then uses progress, target and the received flag to pick one of
 * three button states and the matching click action; tasks with the "slotad_task" template send
 * taps to the video-ad module. A receive goes through ReceivePrizeCall, whose main-thread tasks
 * call back onPrizeReceived or reportTaskClick; onPrizeReceived updates the row and starts coin
 * animations through loadFlyImage. Countdown events from the ArkUtils bus update countdownView
 * until unregister is called. Show and click reports go out only when the task's classify lookup
 * succeeds.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.ReceiveUserLevelTaskPrizeReq;
import com.duowan.HUYA.ReceiveUserLevelTaskPrizeRsp;
import com.duowan.HUYA.SlotAd;
import com.duowan.HUYA.UserLevelTaskAdTaskInfo;
import com.duowan.HUYA.UserLevelTaskAttachment;
import com.duowan.HUYA.UserLevelTaskInfo;
import com.duowan.HUYA.UserLevelTaskPrize;
import com.duowan.HUYA.UserLevelTaskTips;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.videoad.api.IHyVideoAdModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.ui.ViewClickProxy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ClickGuard;
import app.core.KRouterCore;
import app.core.ServiceCenter2;
import app.core.AppUtils3;
import app.core.ShowTaskTipsEvent;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * Holder that shows a single normal task.
 */
public class BoxTaskViewHolder extends RecyclerView.ViewHolder {
    static final String TAG = "BoxTaskViewHolder";
    /**
     * Pixels added on each side of cornerIconView's hit rect by expandTouchArea; read from the
     * application context once, when the class loads.
     */
    public static final int touchExpandPx = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.task_list_click_expand_size);
    /**
     * Config with bitmap loading switched off, built once in the static block and used for the tag
     * icon.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig awardImageConfig;
    public SimpleDraweeView taskImageView;
    public CardView adCard;
    public TextView titleView;
    public RecyclerView awardRecycler;
    public SimpleDraweeView receiveImageView;
    public CardView iconCard;
    public TextView countdownView;
    public TextView extraTextView;
    public Fragment fragment;
    public ConstraintLayout contentLayout;
    public KiwiImageView tagIconView;
    /**
     * Run with a null view when this box's countdown reaches zero while countdownView is shown;
     * unregister clears it.
     */
    public View.OnClickListener clickListener = null;
    /**
     * Compared with each countdown event's business id; events for other ids reset countdownView
     * to defaultButtonText.
     */
    public String boxBusinessId = "";
    public String defaultButtonText = "";
    public List<Integer> pendingTaskIds = new ArrayList<>();
    public TextView emptyHintView;
    public KiwiImageView cornerIconView;
    public TextView actionButton;
    public BoxTaskRecycleAdapter.TaskAwardRecycleAdapter awardAdapter;
    public TextView subtitleView;
    /**
     * Also used by startAwardAnim to walk the award views that are currently laid out.
     */
    public LinearLayoutManager awardLayoutManager;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setLoadAsBitmap(false);
        awardImageConfig = builder.build();
    }

    public BoxTaskViewHolder(Fragment fragment, @NonNull View itemView) {
        super(itemView);
        this.fragment = fragment;
        tagIconView = itemView.findViewById(R.id.todaytask_item_iv_award_tag);
        cornerIconView = itemView.findViewById(R.id.todaytask_item_iv_tips);
        // The hit rect is read after each layout, so the enlarged touch area follows the icon's
        // laid-out position.
        cornerIconView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> expandTouchArea(v));

        contentLayout = itemView.findViewById(R.id.todaytask_item_layout_content);
        titleView = itemView.findViewById(R.id.todaytask_item_title);

        subtitleView = itemView.findViewById(R.id.todaytask_item_subtitle);

        awardRecycler = itemView.findViewById(R.id.todaytask_item_award_view);
        awardAdapter = new BoxTaskRecycleAdapter.TaskAwardRecycleAdapter();
        awardLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        awardRecycler.setLayoutManager(awardLayoutManager);
        awardRecycler.setAdapter(awardAdapter);

        receiveImageView = itemView.findViewById(R.id.todaytask_award_receive_img);
        actionButton = itemView.findViewById(R.id.todaytask_item_button);
        iconCard = itemView.findViewById(R.id.todaytask_item_receive_card);
        emptyHintView = itemView.findViewById(R.id.todaytask_item_award_empty_hint);
        taskImageView = itemView.findViewById(R.id.todaytask_item_icon);

        adCard = itemView.findViewById(R.id.todaytask_ad_card);
        countdownView = itemView.findViewById(R.id.todaytask_item_countdown);
        extraTextView = itemView.findViewById(R.id.tv_extra);
    }

    /**
     * Static access to the fragment, used by AwardImageLoadListener for liveness checks, the
     * activity context and resources.
     */
    public static Fragment getFragment(BoxTaskViewHolder holder) {
        return holder.fragment;
    }

    /**
     * Rebinds the row from taskInfo. Because holders are reused, visibilities and the award
     * listener are set again on every call. receiveStartView and receiveEndView only reach the
     * receive click, where they become the coin targets.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void showNormalTask(UserLevelTaskInfo taskInfo, View receiveStartView, View receiveEndView) {
        itemView.setVisibility(View.VISIBLE);
        KLog.info(TAG, "bindTaskView taskInfo:%s", taskInfo);
        // 任务小标题
        titleView.setText(taskInfo.sTitle);

        SlotAd slotAd = null;
        UserLevelTaskAdTaskInfo userLevelTaskAdTaskInfo;
        //图片ICON
        String taskIconUrl = taskInfo.sIcon;
        // A non-empty icon URL is what turns on the ad card and the exposure reports; each report
        // is skipped when no ad data is found.
        if (taskIconUrl != null && !"".equals(taskIconUrl)) {
            ImageLoader.getInstance().displayImage(taskInfo.sIcon, taskImageView, null, null, true);
            //广告曝光数据打点
            slotAd = getAdTaskSlotAd(taskInfo);
            reportAdExposure(slotAd);
            userLevelTaskAdTaskInfo = getAdTaskInfo(taskInfo);
            if (userLevelTaskAdTaskInfo != null) {
                reportAdExposure(userLevelTaskAdTaskInfo.tAd);
            }
            setAdLayoutVisibility(View.VISIBLE);
        } else {
            setAdLayoutVisibility(View.GONE);
        }

        // 任务按钮状态
        if (taskInfo.iProgress < taskInfo.iTarget) {  //未完成
            // Progress below target, for example 3 of 5, means not completed. 5 of 5 with
            // iReceivePrize 0 means waiting to be received. Anything else counts as received. Each
            // branch also sends a show report with its button label.
            setButtonState(BUTTON_STATE_NONCOMPLETED, taskInfo.sTaskText);
            doTaskNotComplete(taskInfo);
            reportTaskShow(taskInfo, "去完成");
        } else if (taskInfo.iReceivePrize == 0) { //已完成  未领取
            setButtonState(BUTTON_STATE_UNRECEIVED, BaseApp.gContext.getString(R.string.receive_task_award));
            bindReceiveClick(taskInfo, receiveStartView, receiveEndView);
            reportTaskShow(taskInfo, "待领取");
        } else { //已完成 已领取
            setButtonState(BUTTON_STATE_RECEIVED, BaseApp.gContext.getString(R.string.had_receive_task_award));
            bindHasReceivedClick(taskInfo);
            reportTaskShow(taskInfo, "已领取");
        }

        // 任务奖励模块
        List<BoxTaskRecycleAdapter.TaskAwardRecycleAdapter.AwardItem> awardData = new ArrayList<>();
        // Prize type 0 gets the name "exp", which startAwardAnim matches to fly coins toward
        // receiveStartView; other types get an empty name. The count is shown as text, so 20
        // becomes "20".
        for (UserLevelTaskPrize userLevelTaskPrize : taskInfo.vPrize) {
            BoxTaskRecycleAdapter.TaskAwardRecycleAdapter.AwardItem awardItem = new BoxTaskRecycleAdapter.TaskAwardRecycleAdapter.AwardItem(
                    userLevelTaskPrize.iPrizeType,
                    userLevelTaskPrize.iPrizeType == 0 ? "exp" : "",
                    String.valueOf(userLevelTaskPrize.lPrizeNum),
                    userLevelTaskPrize.sPrizeIcon);
            ListUtils.add(awardData, awardItem);
        }
        // Removes any listener left on the award adapter by an earlier bind of this reused holder.
        awardAdapter.setOnClickListener(null);
        setAwardDetailInfoList(awardData);

        //角标
        iconCard.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(taskInfo.sTagIcon)) {
            ImageLoader.getInstance().displayImage(taskInfo.sTagIcon, tagIconView, awardImageConfig, null, true);
            tagIconView.setVisibility(View.VISIBLE);
        } else {
            tagIconView.setVisibility(View.GONE);
        }
        // 角标tips开启且标题、内容都非空时展示tips入口
        UserLevelTaskTips userLevelTaskTips = taskInfo.tTips;
        if (userLevelTaskTips == null || userLevelTaskTips.iIsEnabled != 1) {
            cornerIconView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(userLevelTaskTips.sTitle) && !TextUtils.isEmpty(userLevelTaskTips.sBody)) {
            cornerIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's button performs the action button's click, so it runs whatever
                    // listener the current button state bound. When the button shows the received
                    // text, the dialog is given a different string resource as its label.
                    String actionBtnText = actionButton.getText().toString();
                    if (TextUtils.equals(actionBtnText, BaseApp.gContext.getString(R.string.had_receive_task_award))) {
                        actionBtnText = BaseApp.gContext.getString(2131821139);
                    }
                    ArkUtils.send(new ShowTaskTipsEvent(taskInfo.vPrize, taskInfo.tTips.sTitle, taskInfo.tTips.sBody, actionBtnText, v1 -> {
                        actionButton.performClick();
                    }));
                }
            });
            cornerIconView.setVisibility(View.VISIBLE);
        } else {
            cornerIconView.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(null);//去掉整个item的点击
    }

    /**
     * Binds the not-completed button. For "slotad_task", an ad-task attachment (type 2) is
     * preferred over a slot-ad attachment (type 1), and a slot ad whose first ad has an empty id
     * leaves the button unclickable. Other templates route to sTaskAction, and an empty action
     * leaves the button unclickable.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void doTaskNotComplete(final UserLevelTaskInfo taskInfo) {
        String actionUrl = taskInfo.sTaskAction;
        if (isSlotAdTask(taskInfo.sTaskTemplate)) {
            UserLevelTaskAdTaskInfo adTask = getAdTaskInfo(taskInfo);
            SlotAd adTaskSlotAd = getAdTaskSlotAd(taskInfo);
            KLog.info(TAG, " ad task slotAd " + adTaskSlotAd);
            KLog.info(TAG, " adTaskInfo " + adTask);
            //广告点击打点
            if (adTask != null && adTask.tAd != null) {
                // The proxy's callback passes the tapped view and its x, y coordinates on to
                // goAdVideoAwardTask, together with the task id, business id and prizes.
                new ViewClickProxy(actionButton, true, (v, x, y) -> {
                    if (checkNetworkUnavailable()) {
                        return;
                    }
                    ServiceCenter2.getService(IHyVideoAdModule.class).goAdVideoAwardTask(v, x, y, 2, taskInfo.iId, taskInfo.sBizId, adTask, taskInfo.vPrize);
                    reportTaskClick(taskInfo, "去完成", true);
                });
            } else if (adTaskSlotAd != null && !ListUtils.empty(adTaskSlotAd.ads)) {
                // Only the first ad of the slot is used.
                AdInfo adInfo = ListUtils.get(adTaskSlotAd.ads, 0, new AdInfo());
                if (!TextUtils.isEmpty(adInfo.id)) {
                    new ViewClickProxy(actionButton, true, (v, x, y) -> {
                        KLog.info(TAG, "click task slotAd");
                        if (checkNetworkUnavailable()) {
                            return;
                        }
                        ServiceCenter2.getService(IHyVideoAdModule.class).goAdVideoAwardTask(v, x, y, 2, taskInfo.iId, taskInfo.sBizId, adInfo, taskInfo.vPrize);
                        reportTaskClick(taskInfo, "去完成", true);
                    });
                } else {
                    actionButton.setClickable(false);
                }
            }
        } else {
            if (TextUtils.isEmpty(actionUrl)) {
                actionButton.setClickable(false);
            } else {
                actionButton.setOnClickListener(v -> {
                    KLog.info(TAG, "go to complete task actionUrl:%s ", actionUrl);
                    if (checkNetworkUnavailable()) {
                        return;
                    }
                    // Task and business ids are appended with '&'; task 42 of business b adds
                    // "&taskid=42&bizid=b" to sTaskAction.
                    KRouterCore.builderFromString(actionUrl + "&taskid=" + taskInfo.iId + "&bizid=" + taskInfo.sBizId).start(BaseApp.gContext);
                    reportTaskClick(taskInfo, "去完成", true);
                });
            }
        }
    }

    /**
     * Returns the slot ad parsed from the first type 1 attachment. It does so only for the
     * "slotad_task" template and only when the parsed slot holds at least one ad; otherwise it
     * returns null. A later type 1 attachment is never tried.
     */
    @Nullable
    private SlotAd getAdTaskSlotAd(UserLevelTaskInfo taskInfo) {
        if (isSlotAdTask(taskInfo.sTaskTemplate)) {
            if (!ListUtils.empty(taskInfo.vAttachment)) {
                UserLevelTaskAttachment attachment = null;
                for (UserLevelTaskAttachment item : taskInfo.vAttachment) {
                    if (item.iType == 1) {
                        attachment = item;
                        break;
                    }
                }
                if (attachment != null) {
                    SlotAd slotAd = WupHelper.parseJce(attachment.vData, new SlotAd());
                    if (slotAd != null && !ListUtils.empty(slotAd.ads)) {
                        return slotAd;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Drops the countdown callback and business id, then leaves the ArkUtils bus so
     * onCustomBoxCountdown stops being called.
     */
    public void unregister() {
        KLog.info(TAG, "BoxTaskViewHolder unRegister");
        clickListener = null;
        boxBusinessId = "";
        ArkUtils.unregister(this);
    }

    /**
     * true swaps the action button for the receive image; false brings the button back and also
     * hides the countdown.
     */
    public final void setReceiveVisible(boolean visible) {
        if (visible) {
            receiveImageView.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        } else {
            receiveImageView.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.GONE);
        }
    }

    /**
     * A receive tap shows a toast and stops when offline, and is ignored when ClickGuard reports a
     * rapid click; otherwise it sends the receive request.
     */
    public final void bindReceiveClick(final UserLevelTaskInfo taskInfo, final View receiveStartView, final View receiveEndView) {
        actionButton.setOnClickListener(v -> {
            KLog.info(TAG, "go to receive award taskInfo:%s", taskInfo);
            if (checkNetworkUnavailable()) {
                return;
            }

            if (ClickGuard.isRapidClick()) {
                return;
            }

            receivePrize(taskInfo, receiveStartView, receiveEndView);
        });
    }

    /**
     * An empty sPrizeAction leaves the received button unclickable; otherwise a tap opens that
     * action in the activity of the button's context and sends a click report.
     */
    public final void bindHasReceivedClick(final UserLevelTaskInfo taskInfo) {
        String prizeActionUrl = taskInfo.sPrizeAction;
        if (TextUtils.isEmpty(prizeActionUrl)) {
            actionButton.setClickable(false);
        } else {
            actionButton.setOnClickListener(v -> {
                KLog.info(TAG, "hasreceive award actionUrl:%s ", prizeActionUrl);
                if (checkNetworkUnavailable()) {
                    return;
                }

                ServiceCenter2.getService(ISpringBoard.class).iStart(AppUtils3.getActivity(v.getContext()), prizeActionUrl);
                reportTaskClick(taskInfo, "已领取", true);
            });
        }
    }

    /**
     * Grows the hit rect by touchExpandPx on every side and installs it as the parent's touch
     * delegate; a rect of (10, 10, 34, 34) with 8 px becomes (2, 2, 42, 42). A parent holds one
     * delegate, so this replaces any earlier one, and nothing happens when the parent is not a
     * View.
     */
    public void expandTouchArea(View view) {
        final Rect rect = new Rect();
        // 获取View的触摸区域
        view.getHitRect(rect);
        // 上下左右都向外扩展扩展
        rect.top -= touchExpandPx;
        rect.bottom += touchExpandPx;
        rect.left -= touchExpandPx;
        rect.right += touchExpandPx;
        //设置触摸代理
        TouchDelegate touchDelegate = new TouchDelegate(rect, view);
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    /**
     * Same lookup as getAdTaskSlotAd, but for the first type 2 attachment, which must parse to an
     * ad task whose tAd holds at least one ad.
     */
    public final UserLevelTaskAdTaskInfo getAdTaskInfo(UserLevelTaskInfo taskInfo) {
        if (isSlotAdTask(taskInfo.sTaskTemplate)) {
            if (!ListUtils.empty(taskInfo.vAttachment)) {
                UserLevelTaskAttachment attachment = null;
                for (UserLevelTaskAttachment item : taskInfo.vAttachment) {
                    if (item.iType == 2) {
                        attachment = item;
                        break;
                    }
                }
                if (attachment != null) {
                    UserLevelTaskAdTaskInfo adTask = WupHelper.parseJce(attachment.vData, new UserLevelTaskAdTaskInfo());
                    if (adTask != null && adTask.tAd != null && !ListUtils.empty(adTask.tAd.ads)) {
                        return adTask;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Loads iconUrl decoded as ARGB_8888, tied to the fragment; AwardImageLoadListener then flies
     * coins from imageContainer toward clickStartView.
     */
    public final void loadFlyImage(View clickStartView, FrameLayout imageContainer, String iconUrl) {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder<>()
                .setBitmapConfig(Bitmap.Config.ARGB_8888);
        builder.setDecodeOptions(new ImageDecodeOptions(imageDecodeOptionsBuilder));
        IImageLoaderStrategy.ImageDisplayConfig displayConfig = builder.build();
        ImageLoader.getInstance().loaderImage(fragment, iconUrl, displayConfig,
                new AwardImageLoadListener(this, clickStartView, imageContainer));
    }

    /**
     * Exact match on the template code, so null gives false.
     */
    public final boolean isSlotAdTask(String templateCode) {
        return "slotad_task".equals(templateCode);
    }

    /**
     * Returns true after a toast when there is no network; every caller here returns early on
     * true.
     */
    public final boolean checkNetworkUnavailable() {
        if (NetworkUtils.isNetworkAvailable()) {
            return false;
        }
        ToastUtil.showToast("网络已断开");
        return true;
    }

    /**
     * Broadcasts ReceiveTaskAward on the ArkUtils bus once a receive has succeeded.
     */
    public final void notifyReceiveAward() {
        KLog.info(TAG, "notifyReceiveAward ");
        ArkUtils.send(new TreasureBoxCallback.ReceiveTaskAward());
    }

    /**
     * For this box's business id, and only while countdownView is shown: a time of 0 hides the
     * countdown and runs clickListener with a null view, and any other time shows mTimeStr.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCustomBoxCountdown(TreasureBoxCallback.CustomBoxCountdown customBoxCountdown) {
        if (customBoxCountdown == null) {
            return;
        }
        KLog.info(TAG, "onCustomBoxCountdown customBoxCountdown:%s ------ mBoxBusinessId:%s businessId:%s",
                customBoxCountdown, boxBusinessId, customBoxCountdown.mBusinessId);
        if (!TextUtils.equals(boxBusinessId, customBoxCountdown.mBusinessId)) {
            //不是本宝箱产生的事件回调，只更新本宝箱
            if (!TextUtils.equals(countdownView.getText(), defaultButtonText)) {
                countdownView.setText(defaultButtonText);
            }
            KLog.info(TAG, "onCustomBoxCountdown set can not receive");
        } else {
            if (countdownView != null && countdownView.getVisibility() == View.VISIBLE) {
                if (customBoxCountdown.mTime == 0) {
                    countdownView.setVisibility(View.GONE);
                    if (clickListener != null) {
                        clickListener.onClick(null);
                    }
                } else {
                    countdownView.setText(customBoxCountdown.mTimeStr);
                }
            }
        }
    }

    /**
     * The request carries the current user id and the task id; ReceivePrizeCall keeps taskInfo and
     * both target views so that its main-thread tasks can finish the flow.
     */
    public final void receivePrize(UserLevelTaskInfo taskInfo, View receiveStartView, View receiveEndView) {
        ReceiveUserLevelTaskPrizeReq req = new ReceiveUserLevelTaskPrizeReq();
        req.tId = WupHelper.getUserId();
        req.iTaskId = taskInfo.iId;
        new ReceivePrizeCall(this, req, taskInfo, receiveStartView, receiveEndView).execute();
    }

    /**
     * Marks taskInfo itself as received, with progress set to target, so a later showNormalTask
     * with the same object binds the received state. The final report records a successful click
     * on the waiting-to-receive button.
     */
    public void onPrizeReceived(UserLevelTaskInfo taskInfo, View receiveStartView, View receiveEndView, ReceiveUserLevelTaskPrizeRsp response) {
        taskInfo.iReceivePrize = 1;
        taskInfo.iProgress = taskInfo.iTarget;
        KLog.info(TAG, "startAwardAnim task task task");
        startAwardAnim(receiveStartView, receiveEndView);
        final String prizeActionUrl = taskInfo.sPrizeAction;
        setButtonState(BUTTON_STATE_RECEIVED, BaseApp.gContext.getString(R.string.had_receive_task_award));
        notifyReceiveAward();
        if (TextUtils.isEmpty(prizeActionUrl)) {
            actionButton.setClickable(false);
        } else {
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KLog.info(TAG, "hasreceive award actionUrl:%s ", prizeActionUrl);
                    ServiceCenter2.getService(ISpringBoard.class).iStart(AppUtils3.getActivity(v.getContext()), prizeActionUrl);
                    reportTaskClick(taskInfo, "已领取", true);
                }
            });
        }

        reportTaskClick(taskInfo, "待领取", true);
    }

    /**
     * pressBox is sent as both button_type and box_type, and source is always "4".
     */
    public void reportSuccessClick(int taskId, int pressBox) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "taskid", String.valueOf(taskId));
        MapUtils.put(map, "button_type", String.valueOf(pressBox));
        MapUtils.put(map, "box_type", String.valueOf(pressBox));
        MapUtils.put(map, "source", "4");
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/get_success_window", map);
    }

    /**
     * Reports exposure for the slot's first ad only, against taskImageView, and only when that ad
     * has a non-empty id.
     */
    public final void reportAdExposure(SlotAd slotAd) {
        if (slotAd != null && !ListUtils.empty(slotAd.ads)) {
            AdInfo adInfo = ListUtils.get(slotAd.ads, 0, new AdInfo());
            if (!TextUtils.isEmpty(adInfo.id)) {
                ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().exposureAd(adInfo.sdkConf, taskImageView, null, AdType.AD, true, null);
            }
        }
    }

    /**
     * The empty hint is always hidden; an empty award list hides the strip instead.
     */
    public void setAwardDetailInfoList(List<BoxTaskRecycleAdapter.TaskAwardRecycleAdapter.AwardItem> awardList) {
        emptyHintView.setVisibility(View.GONE);
        awardRecycler.setVisibility(ListUtils.empty(awardList) ? View.GONE : View.VISIBLE);
        awardAdapter.setAwardDetailInfoList(awardList);
    }


    public void reportSuccessShow(int taskId) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "taskid", String.valueOf(taskId));
        MapUtils.put(map, "source", "4");
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("show/get_success_window", map);
    }

    /**
     * classify comes from BoxTabTaskInfoHelper by task id; a negative value means the lookup
     * failed, and nothing is reported.
     */
    public final void reportTaskClick(UserLevelTaskInfo taskInfo, String button, boolean isReceiveSuccess) {
        int classify = BoxTabTaskInfoHelper.INSTANCE.getTaskClassify(taskInfo.iId);
        if (classify < 0) {
            KLog.error(TAG, "Find this taskInfo's classify by taskId failed, return.");
            return;
        }
        BoxTaskRecycleAdapter.reportTaskClick(taskInfo.iType, taskInfo.sTitle, taskInfo.iId, button, isReceiveSuccess, classify, taskInfo.iTaskCategory);
    }

    /**
     * Follows the same classify rule as reportTaskClick.
     */
    public final void reportTaskShow(UserLevelTaskInfo taskInfo, String button) {
        int classify = BoxTabTaskInfoHelper.INSTANCE.getTaskClassify(taskInfo.iId);
        if (classify < 0) {
            KLog.error(TAG, "Find this taskInfo's classify by taskId failed, return.");
            return;
        }
        BoxTaskRecycleAdapter.reportTaskShow(taskInfo.iType, taskInfo.sTitle, taskInfo.iId, button, classify, taskInfo.iTaskCategory);
    }

    public void setAdLayoutVisibility(int visibility) {
        if (adCard != null) {
            adCard.setVisibility(visibility);
        }
    }

    /**
     * Shows the receive image in place of the button even when url is empty; only the image load
     * is skipped.
     */
    public void setReceiveImage(String url) {
        KLog.info(TAG, "setReceiveImgBtn url:%s", url);
        setReceiveVisible(true);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, receiveImageView, null, null, true);
        }
    }

    /**
     * state 分为三个状态
     * 1.未完成  2.待领取  3.已领取
     */
    public static final int BUTTON_STATE_NONCOMPLETED = 1;
    /**
     * States 1 and 2 share a text color; any state other than 1 or 2 is drawn as received.
     */
    public static final int BUTTON_STATE_UNRECEIVED = 2;
    public static final int BUTTON_STATE_RECEIVED = 3;

    /**
     * 按钮的背景、文字颜色和文案
     */
    public void setButtonState(int state, String text) {
        // The button is always shown, and the receive image and countdown hidden, before it is
        // styled.
        setReceiveVisible(false);
        switch (state) {
            case BUTTON_STATE_NONCOMPLETED:
                actionButton.setBackgroundResource(R.drawable.task_btn_bg_completed);
                actionButton.setTextColor(BaseApp.gContext.getResources().getColor(2131099912));
                break;
            case BUTTON_STATE_UNRECEIVED:
                actionButton.setBackgroundResource(R.drawable.task_btn_bg_receive);
                actionButton.setTextColor(BaseApp.gContext.getResources().getColor(2131099912));
                break;
            default:
                actionButton.setBackgroundResource(R.drawable.task_btn_bg_received);
                actionButton.setTextColor(BaseApp.gContext.getResources().getColor(R.color.color_333333));
                break;
        }
        // An empty text keeps the button's previous label.
        if (!TextUtils.isEmpty(text)) {
            actionButton.setText(text);
        }
    }

    /**
     * Walks only the award views currently attached to the layout manager, so awards scrolled out
     * of the strip get no coins. "exp" awards fly toward receiveStartView and "hu_feed" awards
     * toward receiveEndView, each starting from its own container.
     */
    public void startAwardAnim(View receiveStartView, View receiveEndView) {
        KLog.info(TAG, "startAwardAnim");
        for (int i = 0; i < awardLayoutManager.getChildCount(); i++) {
            View child = awardLayoutManager.getChildAt(i);
            BoxTaskRecycleAdapter.TaskAwardRecycleAdapter.AwardViewHolder viewHolder = (BoxTaskRecycleAdapter.TaskAwardRecycleAdapter.AwardViewHolder) awardRecycler.getChildViewHolder(child);
            if (viewHolder.item != null && "exp".equals(viewHolder.item.name)) {
                loadFlyImage(receiveStartView, viewHolder.container, viewHolder.item.icon);
            } else if (viewHolder.item != null && "hu_feed".equals(viewHolder.item.name)) {
                loadFlyImage(receiveEndView, viewHolder.container, viewHolder.item.icon);
            }
        }
    }

}
