/*
 * Drives the FM room team battle (PK) panel from the PK module's MakeFriendsPKInfo. register
 * requests PK info and, after a short delay, binds to it. Each update goes through updatePKInfoV2,
 * which either resets everything, or shows the panel, restarts the countdown and stores the info.
 * Three pieces of state are shared: pkInfo, the CountDownTimer, and a main-thread Handler whose
 * messages ask the module to reset its info after a battle ends. bindActivity starts or stops a
 * battle, and unbindActivity adds time to it through a duration picker.
 */
package com.duowan.kiwi.fm.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.MakeFriendsPKInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.fm.module.api.IFMModule;
import com.duowan.kiwi.fm.view.IFMRoomPKView;
import com.duowan.kiwi.fm.view.picker.PickPKDurationDialogFragment;
import com.duowan.kiwi.linkmic.api.IGameMultiPkModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.widget.timepicker.IndieOptionsPickerView;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.ServiceCenter2;

public class FMRoomPKPresenter implements IFMRoomPKPresenter {

    /**
     * Starts null. updatePKInfoV2 asks createPKView for a view when an active battle arrives and
     * none is held yet.
     */
    public IFMRoomPKView view;

    /**
     * The last accepted info. Only the active path of updatePKInfoV2 sets it and resetPkState
     * clears it, so null means no battle is being shown.
     */
    public MakeFriendsPKInfo pkInfo = null;

    /**
     * Non-null only while a countdown runs. onFinish and resetPkState set it back to null, and
     * isCountingDown relies on that.
     */
    public CountDownTimer countDownTimer;//pk倒计时

    @Override
    public void register() {
        // Set before posting the delayed bind, so an unregister during the delay makes the
        // runnable skip binding.
        registered = true;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (registered) {
                    bindPKInfo2();
                }
            }
        }, 80);
        // Requests fresh info at once; results reach this presenter through the binding made in
        // bindPKInfo2.
        ServiceCenter2.getService(IFMModule.class).getPKModule().requestPKInfo();
    }

    @Override
    public void unregister() {
        registered = false;
        // Unbinds first, then resets the module's info and the local state. resetPkState(false)
        // stops the timer and any pending reset but leaves the panel's visibility as it is.
        ServiceCenter2.getService(IFMModule.class).getPKModule().unBindPKInfo(this);
        ServiceCenter2.getService(IFMModule.class).getPKModule().resetPKInfo();
        resetPkState(false);
    }


    /**
     * Guards the delayed bind posted by register.
     */
    public boolean registered = false;

    public final void bindPKInfo2() {
        ServiceCenter2.getService(IFMModule.class).getPKModule().bindPKInfo(this, new ViewBinder<FMRoomPKPresenter, MakeFriendsPKInfo>() {
            @Override
            public boolean bindView(FMRoomPKPresenter fmRoomPKPresenter, MakeFriendsPKInfo fmPKInfoRsp) {

                // Null values are dropped here, so a null delivered through this binding never
                // resets the panel.
                if (fmPKInfoRsp == null) {
                    return false;
                }
                updatePKInfoV2(fmPKInfoRsp);
                return false;
            }
        });
    }

    /**
     * 剩余时间分析
     */
    public final void handleRemainingTime(MakeFriendsPKInfo fmPKInfoRsp) {
        // Only status 0 (battle in progress) restarts the countdown. For example, lRemainingSecond
        // 90 becomes a 90000 ms timer. Any other status leaves the timer untouched.
        int status = fmPKInfoRsp.iStatus;
        if (status == 0) {
            long pkRemainSecondTime = fmPKInfoRsp.lRemainingSecond * 1000L;
            startCountdown(pkRemainSecondTime);
        }
    }

    public final boolean isCountingDown() {
        return countDownTimer != null;
    }

    public final void resetPkState(boolean hideView) {
        // Passing null removes every pending message, which cancels any module reset already
        // scheduled.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Only onLiveEnd and updatePKInfoV2 hide the panel; unregister passes false.
        if (hideView && view != null) {
            view.setPKViewVisible(false);
        }
        pkInfo = null;
    }

    @Override
    public void onLiveEnd() {
        resetPkState(true);
    }

    public final void updatePKInfoV2(final MakeFriendsPKInfo pkInfo) {
        if (pkInfo == null) {
            resetPkState(true);
        } else {
            // A new update cancels any reset still scheduled from an earlier ended battle.
            handler.removeCallbacksAndMessages(null);
            int pkStatus = pkInfo.iStatus;
            //如果没开始pk或者pk的主播id和当前房间的主播id不匹配
            if (pkInfo.lPKSessionId == 0 || pkInfo.lPid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() || pkStatus == 1 || pkStatus == 2) {
                // Returning here leaves the timer and pkInfo untouched.
                if (view == null) {
                    return;
                }
                // A toast is shown only if the panel was visible, the info has a session and the
                // room is live. Status 2 always gets its own message; the other inactive cases
                // show a message only to room managers.
                if (view.isPKViewVisible() && pkInfo.lPKSessionId != 0 && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                    if (pkInfo.iStatus == 2) {
                        ToastUtil.showToastResId(2131821892);
                    } else if (ServiceCenter2.getService(IPubReportModule.class).isRoomManager()) {
                        ToastUtil.showToastResId(2131821894);
                    }
                }
                resetPkState(true);
                return;
            }
            if (view == null) {
                view = createPKView();
            }
            // "Just started" means the full span equals the remaining seconds. For example, start
            // 1000, end 1600 and remaining 600 give true, while remaining 599 gives false.
            boolean isBegin = pkInfo.iStatus == 0 && pkInfo.lEndTime - pkInfo.lStartTime == pkInfo.lRemainingSecond;
            view.setPKJustStarted(isBegin);
            applyPKInfo(pkInfo);

            // Here this.pkInfo is still the previous update and pkInfo is the new one.
            // isCountingDown is read after applyPKInfo, which restarts the timer for status 0 and
            // clears it for status 3, so only an in-progress update shows the toast. For example,
            // an end time moving from 1600 to 2200 reports 10 minutes; integer division drops the
            // remainder, so 90 seconds reports 1.
            if (this.pkInfo != null && this.pkInfo.lEndTime < pkInfo.lEndTime) {
                // 结束时间推后时提示延长的分钟数
                if (isCountingDown()) {
                    ToastUtil.showToast("当前团战时长延长" + (pkInfo.lEndTime - this.pkInfo.lEndTime) / 60 + "分钟");
                }
            }

            // pkInfo is stored only on this active path.
            this.pkInfo = pkInfo;
        }
    }

    /**
     * Runs on the main looper. The message content is ignored, and each delivery asks the PK
     * module to reset its info. Messages are sent from applyPKInfo and from the timer's onFinish.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ServiceCenter2.getService(IFMModule.class).getPKModule().resetPKInfo();
        }
    };
    /**
     * Needs a non-null view. It shows the panel, restarts the countdown when the battle is in
     * progress, then renders the info.
     */
    public final void applyPKInfo(MakeFriendsPKInfo pkInfo) {
        view.setPKViewVisible(true);
        handleRemainingTime(pkInfo);
        view.showPKInfo(pkInfo);
        if (pkInfo.iStatus == 3) { //pk结束
            // For an ended battle, the module reset is scheduled after the remaining seconds plus
            // 5000 ms; for example, lRemainingSecond 10 gives 15000 ms. The timer cancelled below
            // can only be one left over from an earlier in-progress update.
            handler.sendEmptyMessageDelayed(0, pkInfo.lRemainingSecond * 1000L + 5000L);
            view.showPKResult(pkInfo);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            view.setCountdownText(BaseApp.gContext.getString(2131821893));
            view.setCountdownWarning(false);
        }
    }

    /**
     * Formats seconds as mm:ss with zero padding. For example, 125 gives 02:05 and 3600 gives
     * 60:00. Minutes are not capped, so 6000 gives 100:00.
     */
    public final void updateCountdownText(int second) {
        int minutes = second / 60;
        int seconds = second % 60;
        StringBuilder sb = new StringBuilder();
        if (minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes);
        sb.append(":");
        if (seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);
        view.setCountdownText(sb.toString());
    }

    public final void showStartPkPicker(Activity activity) {
        showDurationPicker(activity, "团战时长", "开始团战", new IndieOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Maps the picker index to a duration: index 0 gives 600 and index 5 gives 3600.
                // That is 600 per step, the 10 to 60 minute labels counted in seconds.
                int duration = (options1 + 1) * 60 * 10;
                KLog.info("FMRoomPKPresenter", "duration:"+duration);
                ServiceCenter2.getService(IFMModule.class).getPKModule().startPKMode(duration);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * User action that starts or stops a battle. The checks run in order and the first match
     * returns: no network, multi-PK mode active, or a virtual battle running, which is stopped
     * instead.
     */
    @Override
    public void bindActivity(Activity activity) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return;
        }
        if (ServiceCenter2.getService(IGameMultiPkModule.class).isMultiPkMode()) {
            ToastUtil.showToastResId(2131821897);
            return;
        }

        boolean inVirtualPk = ServiceCenter2.getService(IFMModule.class).getPKModule().inVirtualPK();
        KLog.infoFormat("startOrStopPkMode", " inVirtualPk:%s", inVirtualPk);
        if (inVirtualPk) {
            ServiceCenter2.getService(IFMModule.class).getPKModule().stopVirtualPKMode();
            return;
        }
        // With no stored info there is no battle to stop, so the start picker opens.
        if (pkInfo == null) {
            showStartPkPicker(activity);
            return;
        }
        final int status = pkInfo.iStatus;
        if (pkInfo.lPKSessionId == 0 || status == 1 || status == 2) {
            showStartPkPicker(activity);
        } else if (status == 0) { //团战进行中，确认后结束
            // Only the positive button stops the battle; any other button does nothing.
            view.showStopPKConfirmDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ServiceCenter2.getService(IFMModule.class).getPKModule().stopPKMode();
                    }
                }
            });
        } else {
            // Any other status, such as 3, stops the battle without asking.
            ServiceCenter2.getService(IFMModule.class).getPKModule().stopPKMode();
        }
    }

    /**
     * User action that extends a battle. It opens the add-time picker and sends the extra time to
     * either the virtual or the normal battle, depending on what inVirtualPK reports when the user
     * confirms.
     */
    @Override
    public void unbindActivity(Activity activity) {
        showDurationPicker(activity, "团战加时", "继续团战", new IndieOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Uses the same mapping as the start picker: index 0 adds 600 and index 5 adds
                // 3600.
                int score = (options1 + 1) * 60 * 10;
                boolean inVirtualPk = ServiceCenter2.getService(IFMModule.class).getPKModule().inVirtualPK();
                KLog.infoFormat("FMRoomPKPresenter", "addPkDuration:%s  inVirtualPk:%s", score, inVirtualPk);
                if (inVirtualPk) {
                    ServiceCenter2.getService(IFMModule.class).getPKModule().addVirtualPKDuration(score);
                } else {
                    ServiceCenter2.getService(IFMModule.class).getPKModule().addPKDuration(score);
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Any running timer is cancelled first, so only one countdown drives the view at a time. Ticks
     * arrive every 1000 ms.
     */
    public final void startCountdown(long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second. For example, 30400 ms gives 30 and turns the
                // warning on, while 30600 ms gives 31 and leaves it off.
                int seconds = Math.round(millisUntilFinished / 1000.0f);
                if (seconds <= 30) {
                    view.setCountdownWarning(true);
                } else {
                    view.setCountdownWarning(false);
                }
                updateCountdownText(seconds);
            }

            @Override
            public void onFinish() {
                // When the countdown runs out, the module reset is scheduled 60000 ms later, and
                // the panel shows its end text without the warning.
                handler.sendEmptyMessageDelayed(0, 60000);
                view.setCountdownText(BaseApp.gContext.getString(2131821893));
                view.setCountdownWarning(false);
                // Clearing the field makes isCountingDown false, so extension toasts stay off
                // until a new countdown starts.
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    /**
     * Does nothing unless the activity is a FragmentActivity. The six labels map to indexes 0 to
     * 5, which callers turn into durations. The caller's onCancel is not forwarded.
     */
    public void showDurationPicker(Activity activity, String title, String btnContext, IndieOptionsPickerView.OnOptionsSelectListener callBack) {
        if (activity instanceof FragmentActivity) {
            final ArrayList<String> duration = new ArrayList<>(Arrays.asList("10分钟", "20分钟", "30分钟", "40分钟", "50分钟", "60分钟"));

            PickPKDurationDialogFragment.Builder pkBuilder = new PickPKDurationDialogFragment.Builder((FragmentActivity) activity);
            pkBuilder.setData(duration);
            pkBuilder.setListener(new IndieOptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    if (callBack != null) {
                        callBack.onOptionsSelect(options1, options2, options3);
                    }

                }

                @Override
                public void onCancel() {

                }
            });
            pkBuilder.setTitle(title);
            pkBuilder.setConfirmString(btnContext);
            pkBuilder.show();
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns null; updatePKInfoV2 calls it only when no view is held.
     */
    public IFMRoomPKView createPKView() {
        return null;
    }

}
