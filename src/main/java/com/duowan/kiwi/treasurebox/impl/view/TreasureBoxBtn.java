/*
 * Drives a treasure-box interaction button from the status the treasure-box module publishes, and
 * shows one tip bubble beside it. onAttachedToWindow binds to that status and posts each update to
 * the main thread, where onTreasureStatusChanged chooses between hiding, a red-dot or normal box,
 * and a login prompt; onDetachedFromWindow unbinds. Bus events feed the countdown text, the
 * progress and the tip bubbles. In game or match rooms a tip is queued in the popup pipeline under
 * one of four business keys and drawn only when the pipeline posts ShowPipelinePopupEvent; in
 * other rooms it is drawn at once. The bubble's biz key and visibility are shared state: they
 * decide whether a new tip may show and which pipeline item to close.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetLiveBoxInteractionInfoRsp;
import com.duowan.HUYA.PushUserLevelTaskCompleteNotice;
import com.duowan.HUYA.interactiveComInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.interaction.api.constants.IInteractionConstants;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.my.api.IMyModule;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PipelineEvent;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.treasurebox.api.GameLiveTreasureInterface;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.TreasureBoxBtnTipsView;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.core.BindingHelper;
import app.core.OrientationUtil;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class TreasureBoxBtn extends ComponentView {

    public static final String TAG = "TreasureBoxBtn";
    public static final String KEY_LAST_SHOW_USER_SIGN_TIP_DATE = "key_last_show_user_sign_tip_date";
    public static final int DELAY_MILLIS_HIDE_POPUP = 3000;
    /**
     * Config key that stores the activity id recorded on the last button click;
     * hasShownThisNewActivity compares against it to suppress a toast the user has already acted
     * on.
     */
    public static final String LAST_SHOWN_NEW_ACTIVITY_ID = "LAST_SHOWN_NEW_ACTIVITY_ID";
    public static volatile boolean sIsNeed2Sign = true;
    /**
     * The single bubble used by every tip kind. Its biz key records which kind is on screen, and
     * while it is VISIBLE no other tip may show.
     */
    public TreasureBoxBtnTipsView mPopupTipBtn;
    public volatile boolean mSignRequesting = false;
    /**
     * sActId from the latest receive state. It is kept here so that a click can record it as
     * shown.
     */
    public String newActivityId;
    /**
     * Returned when nothing is stored, so an unset store matches only an activity id that is
     * itself "-1".
     */
    public static final String DEFAULT_NEW_ACTIVITY_ID = "-1";

    public TreasureBoxBtn(Context context) {
        this(context, null);
    }

    public TreasureBoxBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureBoxBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        // Starts from a cleared tip and an inactive image, with either an empty title (logged in)
        // or the login prompt (logged out).
        normalBox(true);
        ServiceCenter2.getService(IMyModule.class);
    }

    @Override
    public void initTipPopup() {
        mPopupTipBtn = new TreasureBoxBtnTipsView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin is the button width plus the tip margin, so with right gravity the
        // bubble sits just left of the button, vertically centred.
        layoutParams.rightMargin = IInteractionConstants.DEFAULT_BUTTON_WIDTH + TIP_POPUP_MARGIN;
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        addView(mPopupTipBtn, layoutParams);
        // Hidden until one of the show methods makes it VISIBLE.
        mPopupTipBtn.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ITreasureBoxModule mTreasureBoxModule = ServiceCenter2.getService(ITreasureBoxModule.class);

        // The binder only posts to the main thread, so status changes reach
        // onTreasureStatusChanged on the UI thread whatever thread notifies them.
        mTreasureBoxModule.bindTreasureStatusProperty(this, new ViewBinder<TreasureBoxBtn, Object>() {
            @Override
            public boolean bindView(TreasureBoxBtn treasureBoxBtn, final Object status) {
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onTreasureStatusChanged(status);
                    }
                });
                return false;
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ITreasureBoxModule mTreasureBoxModule = ServiceCenter2.getService(ITreasureBoxModule.class);
        // Undoes the bind made in onAttachedToWindow, so status updates stop once the view leaves
        // the window.
        mTreasureBoxModule.unbindTreasureStatusProperty(this);
        BindingHelper.unbinding(this, OrientationUtil.get());
    }


    /**
     * Picks the look by runtime type: HideTreasureBox hides, TreasureReceiveState restyles and
     * then shows, TreasureUnLogin shows the login prompt. Any other object, null included, is only
     * logged.
     */
    public void onTreasureStatusChanged(Object status) {
        if (status instanceof GameLiveTreasureInterface.HideTreasureBox) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "hide info");
            }
            hide();
        } else if (status instanceof GameLiveTreasureCallback.TreasureReceiveState) {
            handleTreasureReceiveState((GameLiveTreasureCallback.TreasureReceiveState) status);
            show();
        } else if (status instanceof GameLiveTreasureInterface.TreasureUnLogin) {
            unLoginBox();
            show();
        } else {
            KLog.error(TAG, "invalid status : " + status);
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal. Example: with nothing stored the value is "-1",
     * so passing "42" returns false and the toast may show.
     */
    public static boolean hasShownThisNewActivity(String newActivityId) {
        String lastShownNewActivityId = Config.getInstance(ArkValue.gContext).getString(LAST_SHOWN_NEW_ACTIVITY_ID, DEFAULT_NEW_ACTIVITY_ID);
        return TextUtils.equals(lastShownNewActivityId, newActivityId);
    }

    public static void setLastShownNewActivityId(String newActivityId) {
        Config.getInstance(ArkValue.gContext).setString(LAST_SHOWN_NEW_ACTIVITY_ID, newActivityId);
    }

    /**
     * Example: iRedDotNum 3 shows the red dot; iRedDotNum 0 calls normalBox(isFinishToday), which
     * clears the countdown only when today's boxes are finished. The toast shows only when both
     * the text and the id are non-empty and the id is not yet recorded.
     */
    public final void handleTreasureReceiveState(final GameLiveTreasureCallback.TreasureReceiveState state) {
        GetLiveBoxInteractionInfoRsp res = state.response;
        if (res.iRedDotNum > 0) {
            activeBox(res.iRedDotNum);
        } else {
            normalBox(state.isFinishToday);
        }

        // Assigned even when empty; onComponentClick records only a non-empty id.
        newActivityId = res.sActId;
        if (!TextUtils.isEmpty(res.sActToast) && !TextUtils.isEmpty(res.sActId) && !hasShownThisNewActivity(res.sActId)) {
            showResidentTipPopup(res.sActToast);
        }
    }

    /**
     * Clears the tip and the activated image in every case. When logged in, resetTimer true blanks
     * the time and title, and false keeps the running countdown text. When logged out, it always
     * blanks the time and puts the login prompt in the title.
     */
    public void normalBox(boolean resetTimer) {
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();

        clearComponentTip();
        setComponentImageActivated(false);
        if (isLogin) {
            if (resetTimer) {
                setComponentTime(null);
                setComponentTitle("");
            }
        } else {
            setComponentTime(null);
            setComponentTitle(getUnLoginString());
        }
    }

    /**
     * Shows the red dot while keeping the image inactive, so the dot and not the countdown marks
     * the box as ready.
     */
    public void activeBox(int redDotNum) {
        showDotTip();
        setComponentImageActivated(false);
    }

    public final void showDotTip() {
        setComponentTip(ComponentTipType.DotTip, null);
    }

    @NonNull
    public String getUnLoginString() {
        return getResources().getString(R.string.tb_interaction_lottery_login);
    }

    /**
     * 清除掉红点以及文本提示
     */
    public final void clearComponentTip() {
        setComponentTip(ComponentTipType.Invalid, null);
    }

    /**
     * Passes false, but normalBox's logged-out branch resets time and title whatever the flag is.
     */
    public void unLoginBox() {
        normalBox(false);
    }

    @Override
    public void onPagerSelected() {
        
    }

    @Override
    public String getComponentDefaultName(interactiveComInfo info) {
        String name = super.getComponentDefaultName(info);
        if (TextUtils.isEmpty(name)) {
            name = getResources().getString(R.string.treasure_box_btn);
        }
        return name;
    }

    /**
     * Hides the bubble first, then records the current activity id so its toast is not offered
     * again, then notifies the module before the base click handling.
     */
    @Override
    public void onComponentClick() {
        hideTipPopup();
        
        if (!TextUtils.isEmpty(newActivityId)) {
            setLastShownNewActivityId(newActivityId);
        }
        ServiceCenter2.getService(ITreasureBoxModule.class).onClickBtn();
        super.onComponentClick();
    }

    @Override
    public InteractionComponentType getComponentType() {
        return InteractionComponentType.TREASURE_BOX;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLotteryCountdown(TreasureBoxCallback.LotteryCountdown event) {
        final String remain_time = event.formatTime;
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!isLogin) {
            KLog.info(TAG, "no login");
            normalBox(false);
            return;
        }

        if (getVisibility() == View.VISIBLE) {
            if (event.time == 0) {
                hideBottomText();
            } else {
                updateTimeText(remain_time);
            }
        }
    }

    @Override
    public boolean needShowTip() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("treasure_box_bubble_can_show", false);
    }


    /**
     * 更新倒计时文本
     *
     * @param content 倒计时文本内容
     */
    public final void updateTimeText(String content) {
        if (getTipType() != ComponentTipType.TextTip) {
            setComponentImageActivated(true);
            setComponentImageSelected(false);
            setComponentTime(content);
        } else if (!isMobile()) {
            Object treasureStatusObj = ServiceCenter2.getService(ITreasureBoxModule.class).getTreasureStatus();
            if (treasureStatusObj instanceof GameLiveTreasureCallback.TreasureReceiveState) {
                GameLiveTreasureCallback.TreasureReceiveState treasureReceiveState = (GameLiveTreasureCallback.TreasureReceiveState) treasureStatusObj;
                if (treasureReceiveState.response.iRedDotNum > 0) {
                    setComponentTitle(isMobile() ? getResources().getString(R.string.treasure_box_add_action_name) : "");
                } else {
                    setComponentTitle(content);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onPopupDismiss(PipelineEvent.DismissPipelinePopupEvent event) {
        PopupItem popupItem = event.mPopupItem;
        if (popupItem == null) {
            return;
        }

        if (BIZKEY_MISSION.equals(popupItem.getBusinessKey())) {
            // hidePopupForKey closes the bubble only if it is carrying this same key, so
            // dismissing one pipeline item cannot close a bubble shown for another.
            hidePopupForKey(popupItem.getBusinessKey());
        } else if (BIZKEY_NEW.equals(popupItem.getBusinessKey())) {
            hidePopupForKey(popupItem.getBusinessKey());
        } else if (BIZKEY_TIME.equals(popupItem.getBusinessKey())) {
            hidePopupForKey(popupItem.getBusinessKey());
        } else if (BIZKEY_SIGNIN.equals(popupItem.getBusinessKey())) {
            hidePopupForKey(popupItem.getBusinessKey());
        }
    }

    public final void hidePopupForKey(String bizKey) {
        // JceUtil.equals compares the keys; nothing happens if the bubble was never created.
        if (mPopupTipBtn != null && JceUtil.equals(bizKey, mPopupTipBtn.getBizKey())) {
            dismissTipPopup();
        }
    }

    private static final String BIZKEY_MISSION = "feature_interaction_box_mission";
    private static final String BIZKEY_NEW = "feature_interaction_box_new";
    private static final String BIZKEY_TIME = "feature_interaction_box_time";
    private static final String BIZKEY_SIGNIN = "feature_interaction_box_signin";

    public final void closeMissionPopup() {
        // The item carries the same type and business key as the one queued in tryShowPopup, so
        // the pipeline can match it as finished. The close methods run from bubble dismiss
        // listeners and when a granted show cannot be drawn.
        PopupItem item = new PopupItem(13, BIZKEY_MISSION);
        ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopup(item);
    }

    public final void closeNewActivityPopup() {
        PopupItem item = new PopupItem(13, BIZKEY_NEW);
        ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopup(item);
    }

    public final void closeTimePopup() {
        PopupItem item = new PopupItem(13, BIZKEY_TIME);
        ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopup(item);
    }

    public final void closeSigninPopup() {
        PopupItem item = new PopupItem(13, BIZKEY_SIGNIN);
        ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopup(item);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTimeCountdown(TreasureBoxCallback.NewUserCountdown countdown) {
        // A null countdown is ignored; otherwise its rate drives the button progress.
        if (countdown != null) {
            setProgress(countdown.rate);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowPipelinePopup(PipelineEvent.ShowPipelinePopupEvent event) {
        PopupItem popupItem = event.mPopupItem;
        if (popupItem == null) {
            return;
        }
        if (BIZKEY_MISSION.equals(popupItem.getBusinessKey())) {
            showMissionPopup((InteractionEvents.OnInteractionTipPopupShowEvent) popupItem.getData());
        } else if (BIZKEY_NEW.equals(popupItem.getBusinessKey())) {
            showNewActivityPopup((String) popupItem.getData());
        } else if (BIZKEY_TIME.equals(popupItem.getBusinessKey())) {
            showTimePopup();
        } else if (BIZKEY_SIGNIN.equals(popupItem.getBusinessKey())) {
            showSigninPopup();
        }
    }

    @Override
    public boolean checkTipPopCanShow(String tip) {
        // Adds to the base check that the bubble must not already be visible.
        return super.checkTipPopCanShow(tip) && !(mPopupTipBtn != null && mPopupTipBtn.getVisibility() == View.VISIBLE);
    }

    public void showResidentTipPopup(String tip) {
        // Needs a visible button, a hidden bubble, the config switch, a non-empty tip and an
        // active activity. Game and match rooms queue the tip under the new-activity key; other
        // rooms draw it immediately.
        if (getVisibility() == View.VISIBLE && mPopupTipBtn != null && mPopupTipBtn.getVisibility() != View.VISIBLE) {
            if (needShowTip() && !FP.empty(tip) && isActivityActive()) {
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom() || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMatchLiveRoom()) {
                    if (canShowMissionPopup()) {
                        PopupItem item = new PopupItem(13, BIZKEY_NEW);
                        item.setData(tip);
                        ServiceCenter2.getService(IPopupPipelineModule.class).tryShowPopup(item);
                    }
                } else {
                    showNewActivityPopup(tip);
                }
            }
        }
    }

    /**
     * 显示组件tip，显示时间长3秒
     *
     * @return true: 显示ok, false：显示失败
     */
    public boolean showBoxTipPopup(String type, String tip, String btnTip, TreasureBoxBtnTipsView.DismissListener dismissListener) {
        // Text-only variant with no source message, hidden automatically after
        // DELAY_MILLIS_HIDE_POPUP (3000 ms).
        return showBoxTipPopup(type, tip, btnTip, null, DELAY_MILLIS_HIDE_POPUP, dismissListener);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowComponentTipPopup(InteractionEvents.OnInteractionTipPopupShowEvent event) {
        if (event == null) {
            return;
        }
        KLog.info(TAG, "showTipPopup on task completed");
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom() || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMatchLiveRoom()) {
            if (canShowMissionPopup()) {
                //弹到管理中
                PopupItem item = new PopupItem(13, BIZKEY_MISSION);
                item.setData(event);
                ServiceCenter2.getService(IPopupPipelineModule.class).tryShowPopup(item);
            }
        } else {
            showMissionPopup(event);
        }
    }

    public final boolean canShowMissionPopup() {
        // All five conditions must hold; any one failing keeps the tip from being queued.
        return isActivityActive() && getVisibility() == View.VISIBLE && mPopupTipBtn != null && mPopupTipBtn.getVisibility() != View.VISIBLE && needShowTip();
    }

    public final void showMissionPopup(InteractionEvents.OnInteractionTipPopupShowEvent event) {
        // The dismiss listener closes the mission pipeline item, so the pipeline learns that the
        // bubble is gone.
        boolean isShow = showBoxTipPopup(BIZKEY_MISSION, event.mTipTitleTxt, event.mTipBtnTxt, event.mSrcMsg, DELAY_MILLIS_HIDE_POPUP, new TreasureBoxBtnTipsView.DismissListener() {
            @Override
            public void onDismiss() {
                closeMissionPopup();
            }
        });
        // A shown bubble with a source message reports a task-finish page-show with the task type,
        // name and id.
        if (isShow && event.mSrcMsg != null) {
            Map<String, String> props = new HashMap<>();
            MapUtils.put(props, "tasktype", String.valueOf(event.mSrcMsg.iTaskType));
            MapUtils.put(props, "taskname", event.mSrcMsg.sTaskName);
            MapUtils.put(props, "taskid", String.valueOf(event.mSrcMsg.iTaskId));
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/taskfinish/liveroom", props);
        } else {
            // Reached on failure, or on success without a source message. If a mission bubble is
            // on screen, the pipeline item must stay open until that bubble is dismissed, so
            // nothing is closed.
            if (mPopupTipBtn != null && BIZKEY_MISSION.equals(mPopupTipBtn.getBizKey()) && mPopupTipBtn.getVisibility() == View.VISIBLE) {
                return;
            }
            closeMissionPopup();
        }
    }

    /**
     * 显示组件tip
     *
     * @return false：显示失败 true：显示ok
     */
    public boolean showBoxTipPopup(String type, String tip, String btnTip, PushUserLevelTaskCompleteNotice srcMsg, long dismissTime, TreasureBoxBtnTipsView.DismissListener dismissListener) {
        KLog.info(TAG, "ready to  showTipPopup tip:%s btnTxt:%s dismissTime:%s", tip, btnTip, dismissTime);
        if (!(getVisibility() == View.VISIBLE
                && mPopupTipBtn != null
                && mPopupTipBtn.getVisibility() != View.VISIBLE
                && needShowTip())) {
            return false;
        }
        if (FP.empty(tip)) {
            KLog.error(TAG, "tip is null");
            return false;
        }
        if (!FP.empty(tip) && isActivityActive()) {
            KLog.info(TAG, "showTipPopup, tip: %s", tip);
            if (srcMsg == null) {
                mPopupTipBtn.setTipsConfig(tip, "", null, false);
            } else {
                mPopupTipBtn.setTipsConfig(tip, btnTip, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.info(TAG, "mPopupTipBtn click tip: %s", tip);
                        onComponentClick();
                        if (srcMsg != null) {
                            Map<String, String> props = new HashMap<>();
                            MapUtils.put(props, "tasktype", String.valueOf(srcMsg.iTaskType));
                            MapUtils.put(props, "taskname", srcMsg.sTaskName);
                            MapUtils.put(props, "taskid", String.valueOf(srcMsg.iTaskId));
                            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/taskfinish/liveroom", props);

                        }
                    }
                }, true);
            }
            // The key and listener are set before the bubble becomes visible, so a pipeline
            // dismissal or a click can identify it straight away.
            mPopupTipBtn.setBizKey(type);
            mPopupTipBtn.setDismissListener(dismissListener);
            mPopupTipBtn.setVisibility(VISIBLE);
            // Schedules mDelayHidePopupRunnable after dismissTime milliseconds; for example, 3000
            // hides the bubble three seconds after it shows.
            BaseApp.runOnMainThreadDelayed(mDelayHidePopupRunnable, dismissTime);
            return true;
        }
        return false;
    }

    /**
     * 隐藏组件tip
     */
    @Override
    public void hideTipPopup() {
        // Hides the base component tip as well as this view's own bubble.
        super.hideTipPopup();
        dismissTipPopup();
    }

    public final void dismissTipPopup() {
        // Acts only while the activity is active, the view is attached and the bubble is visible.
        // Removing the pending auto-hide stops a stale timer from hiding a bubble shown later.
        if (isActivityActive() && getParent() != null && mPopupTipBtn != null && mPopupTipBtn.getVisibility() == View.VISIBLE) {
            KLog.info(TAG, "hideTipPopup");
            mPopupTipBtn.setVisibility(GONE);
            BaseApp.removeRunOnMainThread(mDelayHidePopupRunnable);
        }
    }

    /**
     * Auto-hide timer. It hides the bubble only if the bubble is still visible when the timer
     * fires.
     */
    public Runnable mDelayHidePopupRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPopupTipBtn != null && mPopupTipBtn.getVisibility() == View.VISIBLE) {
                KLog.info(TAG, "mDelayHidePopupRunnable.run");
                mPopupTipBtn.setVisibility(GONE);
            }
        }
    };

    public void show() {
        // Visibility goes through setButtonVisibility, and the tip methods read it back from
        // getVisibility.
        setButtonVisibility(View.VISIBLE);
    }

    public void hide() {
        setButtonVisibility(View.GONE);
    }


    /**
     * Shows the new-activity toast with no button and no auto-hide timer, so it stays until
     * dismissed. If the preconditions fail, the pipeline item is closed unless a new-activity
     * bubble is already on screen.
     */
    public final void showNewActivityPopup(String tipText) {
        if (!(getVisibility() == View.VISIBLE && mPopupTipBtn != null && mPopupTipBtn.getVisibility() != View.VISIBLE && isActivityActive())) {
            if (mPopupTipBtn == null || !BIZKEY_NEW.equals(mPopupTipBtn.getBizKey()) || mPopupTipBtn.getVisibility() != View.VISIBLE) {
                closeNewActivityPopup();
            }
        } else {
            mPopupTipBtn.setTipsConfig(tipText, "", null, false);
            mPopupTipBtn.setBizKey(BIZKEY_NEW);
            mPopupTipBtn.setDismissListener(new TreasureBoxBtnTipsView.DismissListener() {
                @Override
                public void onDismiss() {
                    closeNewActivityPopup();
                }
            });
            mPopupTipBtn.setVisibility(VISIBLE);
        }
    }

    public final void showTimePopup() {
        // Uses the three-second timed bubble with a fixed message and an acknowledge button. On
        // failure it closes the time item unless a time bubble is still visible.
        if (!showBoxTipPopup(BIZKEY_TIME, getResources().getString(R.string.old_user_lottery_message), BaseApp.gContext.getString(R.string.i_know), new TreasureBoxBtnTipsView.DismissListener() {
            @Override
            public void onDismiss() {
                closeTimePopup();
            }
        })) {
            if (mPopupTipBtn == null || !BIZKEY_TIME.equals(mPopupTipBtn.getBizKey()) || mPopupTipBtn.getVisibility() != View.VISIBLE) {
                closeTimePopup();
            }
        }
    }

    public final void showSigninPopup() {
        // Same flow as showTimePopup, but with the sign-in message and the sign-in pipeline key.
        if (!showBoxTipPopup(BIZKEY_SIGNIN, BaseApp.gContext.getString(R.string.user_signin_message), BaseApp.gContext.getString(R.string.i_know), new TreasureBoxBtnTipsView.DismissListener() {
            @Override
            public void onDismiss() {
                closeSigninPopup();
            }
        })) {
            if (mPopupTipBtn == null || !BIZKEY_SIGNIN.equals(mPopupTipBtn.getBizKey()) || mPopupTipBtn.getVisibility() != View.VISIBLE) {
                closeSigninPopup();
            }
        }
    }

}
