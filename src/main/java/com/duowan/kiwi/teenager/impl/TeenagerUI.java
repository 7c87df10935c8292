/*
 * Runs the teenager-mode screens: a guide dialog suggesting the mode, routing to the teenager
 * homepage and lock screen, and opening web pages to turn the mode on, quit it or reset the
 * password. tryShowGuideDialog is the entry point: shouldShowGuideDialog checks remote config,
 * whether the mode is on and a per-day show counter, then realShowTeenagerModeDialog builds a
 * KiwiDialogTask and queues it, and recordGuideShown updates the counter. dialogState tells other
 * dialogs, through otherLowLevelBizDialogCanShow, whether the guide is settled. guideShown allows
 * at most one show per instance.
 */
package com.duowan.kiwi.teenager.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.dialogtask.DialogPriority;
import com.duowan.kiwi.dialogtask.KiwiDialogTask;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.kiwi.teenager.api.ITeenagerUI;
import com.duowan.kiwi.teenager.api.constant.TeenagerConstant;
import com.duowan.kiwi.teenager.api.event.TeenagerDialogCloseEvent;
import com.duowan.kiwi.teenager.api.event.TeenagerDialogOpenEvent;
import com.duowan.kiwi.teenager.impl.activity.TeenagerLockActivity;
import com.duowan.kiwi.uiWhiteBoxTest.api.UiTestConfig;
import com.duowan.system.AppConstant;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.huyaui.dialog.HuyaDialog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import facebook.drawee.span.EasySpanKt;

import app.core.AppUtils3;
import app.core.DensityUtil2;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.KRouterCore;
import app.core.NewUserUtil;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;
import app.core.TeenagerModeConfig;
import app.core.TimeUtils;

public class TeenagerUI implements ITeenagerUI {

    /**
     * Type last passed to lock(), -1 before the first lock; it lets lock() skip a repeat request
     * while the lock screen is already on top.
     */
    public int lockType = -1;
    /**
     * Delayed retry that enterTeenagerMode schedules when no activity is on top. It is kept so
     * that later calls and quitTeenagerMode can cancel it.
     */
    public Runnable retryEnterTask = null;
    /**
     * Set once a dialog is queued; from then on tryShowGuideDialog returns false for the life of
     * this object.
     */
    public boolean guideShown = false;
    /**
     * 0 before any decision, 1 once a dialog is queued, 2 after it is dismissed or when showing is
     * skipped. Only 2 makes otherLowLevelBizDialogCanShow return true.
     */
    public int dialogState = 0;

    /**
     * Builds the guide dialog task without showing it. The text comes from TeenagerModeConfig,
     * with a string resource used when that text is empty.
     */
    private KiwiDialogTask getTeenagerDialogKiwi(Activity startActivity, @Nullable DialogInterface.OnDismissListener onDismissListener) {
        KiwiDialogTask task = new KiwiDialogTask();

        String contentStr = TeenagerModeConfig.getInstance().getGuideDialogText();
        if (FP.empty(contentStr)) {
            contentStr = startActivity.getString(2131826095);
        }
        // Side length of the arrow image span in the sub-content, 12dp converted to pixels.
        int bitmapSizePx = DensityUtil2.dp2px(12);
        // The show callback runs when the queue really displays the dialog, not when it is queued:
        // it reports the page view, sets KEY_TEENAGERGUIDE_SHOWING in Config and posts
        // TeenagerDialogOpenEvent. The dismiss callback undoes the flag and posts the close event.
        task.onRealShow(() -> {
            ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/youngwindow/app");
            Config.getInstance(BaseApp.gContext).setBoolean(TeenagerConstant.KEY_TEENAGERGUIDE_SHOWING, true);
            ArkUtils.send(new TeenagerDialogOpenEvent());
            return null;
        }).onDismiss(__ -> {
            // Set before the caller's listener runs, so that listener already sees
            // otherLowLevelBizDialogCanShow() as true.
            dialogState = 2;
            if (null != onDismissListener) {
                onDismissListener.onDismiss(__);
            }
            Config.getInstance(BaseApp.gContext).setBoolean(TeenagerConstant.KEY_TEENAGERGUIDE_SHOWING, false);
            ArkUtils.send(new TeenagerDialogCloseEvent());

        }).withTag("TeenagerGuideDialog")
                .withPriority(DialogPriority.TEENAGER_GUIDE)
                .withButtonStyle(HuyaDialog.ButtonStyle.VERTICAL)
                .withPositive(BaseApp.gContext.getString(R.string.youth_mode_OK), new Object[0], () -> {
                    ServiceCenter2.getService(IReportModule.class).event("usr/click/confirm/youngwindow");
                    return Boolean.TRUE;
                }).withCustomize(HuyaDialog.CustomAreaStyle.TOP, (ConstraintLayout constraintLayout) -> {
            // Shows the head image in the top custom area and forces its height to 100dp.
            SimpleDraweeView imageView = constraintLayout.findViewById(R.id.dialog_head_image);
            imageView.setImageResource(R.drawable.teenager_dialog_head);
            imageView.setVisibility(View.VISIBLE);
            int imageHeight = DensityUtil2.dp2px(100);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = imageHeight;
            imageView.setLayoutParams(layoutParams);
            return null;
        }).withContent(contentStr).withAnime(false).cancelTouchOutside(true).withSubContent(
                "%1$s%2$s",
                new Object[]{TextSpanUtils.getColorSpan(R.string.teenager_enter_patriarch_mode, 0xFF666666),
                        EasySpanKt.createSpan(startActivity, Uri.parse("res:///" + R.drawable.uiwatch_floatwindow_arrow),
                                bitmapSizePx,
                                bitmapSizePx)},
                () -> {
                    // The sub-content joins a grey text span and the arrow span through
                    // "%1$s%2$s". A tap reports the click, then opens the open-mode web page
                    // through the component's UI object rather than calling this instance
                    // directly.
                    ServiceCenter2.getService(IReportModule.class).event("usr/click/enter/youngwindow");
                    ServiceCenter2.getService(ITeenagerComponent.class).getUI().goOpenTeenagerPage(startActivity);
                    return null;
                });

        return task;
    }

    /**
     * Starts from the standard dialog, then adds a label image and an empty customize step to the
     * top area, and an 80dp top offset.
     */
    private KiwiDialogTask getTeenagerDialogPitaya(Activity startActivity, @Nullable DialogInterface.OnDismissListener onDismissListener) {
        KiwiDialogTask task = getTeenagerDialogKiwi(startActivity, onDismissListener);
        task.withCustomize(HuyaDialog.CustomAreaStyle.TOP, "res:///" + R.drawable.ic_pitaya_teenager_guide_label, null)
                .withCustomize(HuyaDialog.CustomAreaStyle.TOP, (ConstraintLayout constraintLayout) -> {
                    return null;
                }).withTopOffset(DensityUtil2.dp2px(80));

        return task;
    }

    /**
     * Only in debuggable builds with the debug preference set: it schedules a show 5000 ms later
     * on whatever activity is on top then, and returns true. Otherwise it returns false and
     * schedules nothing.
     */
    private boolean isOpenDebugDelayShow(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        boolean isOpenDebugDelayedShowForceOld = false;
        if (ArkValue.debuggable()) {
            isOpenDebugDelayedShowForceOld = PreferenceManager.getDefaultSharedPreferences(BaseApp.gContext).getBoolean("pref_debug_force_show_PatFaceDialog", false);
        }
        if (isOpenDebugDelayedShowForceOld) {
            BaseApp.runOnMainThreadDelayed(() -> realShowTeenagerModeDialog(getTopActivity(), onDismissListener),
                    5000L);
        }

        return isOpenDebugDelayedShowForceOld;
    }

    /**
     * With a null activity it falls back to the current activity on the stack. It returns false
     * and changes no state when there is none or when the activity is not a FragmentActivity,
     * because showEnqueue needs one.
     */
    private boolean realShowTeenagerModeDialog(@Nullable Activity startActivity, @Nullable DialogInterface.OnDismissListener onDismissListener) {
        if (null == startActivity) {
            Context context = BaseApp.gStack.getCurrentActivity();
            if (null == context) {
                KLog.error("TeenagerUI", "realShowTeenagerModeDialog, topActivity is null");
                return false;
            } else {
                startActivity = AppUtils3.getActivity(context);
            }
        }
        if (!(startActivity instanceof FragmentActivity)) {
            KLog.error("TeenagerUI", "realShowTeenagerModeDialog, context is not activity");
            return  false;
        }

        dialogState = 1;
        KiwiDialogTask dialogTask;
        if (AppConstant.getPitaya()) {
            dialogTask = getTeenagerDialogPitaya(startActivity, onDismissListener);
        } else {
            dialogTask = getTeenagerDialogKiwi(startActivity, onDismissListener);
        }

        // Queuing lets the dialog system decide when to display it, using the TEENAGER_GUIDE
        // priority, so display may come later than this return.
        dialogTask.showEnqueue((FragmentActivity) startActivity);
        guideShown = true;
        return true;
    }

    /**
     * May return null when no activity is tracked; callers check for that.
     */
    public final Activity getTopActivity() {
        Context context = BaseApp.gStack.getCurrentActivity();
        return AppUtils3.getActivity(context);
    }


    @Override
    public void cancelLock() {
        // A null top fails the instanceof check, so the activity is only finished and dropped from
        // the stack when it is the lock screen; otherwise nothing happens.
        Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
        if (activity instanceof TeenagerLockActivity) {
            activity.finish();
            BaseApp.gStack.removeActivity(activity);
        }
    }

    /**
     * {@link #otherLowLevelBizDialogCanShow()}
     */
    @Override
    public void doNotCheckGuideDialog() {
        // Marks the guide as settled so lower-priority dialogs can show, without showing anything
        // or touching the counter.
        dialogState = 2;
    }


    @Override
    public void enterTeenagerMode() {
        // Removing any pending retry first keeps at most one retry queued.
        Runnable existTask = retryEnterTask;
        if (null != existTask) {
            BaseApp.removeRunOnMainThread(existTask);
        }

        Activity topActivity = getTopActivity();
        if (null == topActivity) {
            KLog.error("TeenagerUI", "try enterTeenagerMode, but topActivity is null, delay %s ms", 2000L);
            // The same Runnable is reused by later retries, because the field is not cleared after
            // a successful entry. When it fires it only tries again if the module still reports
            // the mode on, so turning the mode off ends the retries.
            if (null == existTask) {
                existTask = new Runnable() {
                    @Override
                    public void run() {
                        KLog.info("TeenagerUI", "enterTeenagerMode, retry enter");
                        if (ServiceCenter2.getService(ITeenagerComponent.class).getModule().isTeenagerModeOn()) {
                            enterTeenagerMode();
                        }
                    }
                };
                retryEnterTask = existTask;
            }
            BaseApp.runOnMainThreadDelayed(existTask, 2000L);

            return;
        }

        // Route first, then stop the floating video playback.
        KRouterCore.builderFromString("teenager/teenagerHomepage").start(topActivity);

        stopPlayback();
    }

    @Override
    public void goForgetPasswordPage(Context context) {
        // Example: FORGET_PASSWORD plus "timeup" gives an address ending
        // "forget.html?hideShareButton=1&allowRefresh=0&type=timeup", with "&from=xiaolu" appended
        // when getPitaya() is true.
        String url = TeenagerConstant.Url.FORGET_PASSWORD + TeenagerConstant.ActionType.QUIT_LOCK.getType();
        if (AppConstant.getPitaya()) {
            url += "&from=xiaolu";
        }
        openWebPage(context, url, context.getResources().getString(R.string.teenager_mode));
    }

    @Override
    public void goOpenTeenagerPage(Context context) {
        // 开启青少年模式
        String url = TeenagerConstant.Url.OPEN_TEENAGER_MODE;
        if (AppConstant.getPitaya()) {
            url += "&from=xiaolu";
        }
        openWebPage(context, url, context.getResources().getString(R.string.teenager_mode));
    }

    @Override
    public void goQuitGuidePage(Context context) {
        // Short quit page, with the same "quityouth" type that goQuitTeenagerPage sends to the
        // password-entry quit page.
        String url = TeenagerConstant.Url.QUIT_TEENAGER_GUIDE + TeenagerConstant.ActionType.QUIT_TEENAGER_MODE.getType();
        if (AppConstant.getPitaya()) {
            url += "&from=xiaolu";
        }
        openWebPage(context, url, context.getResources().getString(R.string.teenager_mode));
    }

    @Override
    public void goQuitTeenagerPage(Context context) {
        String url = TeenagerConstant.Url.QUIT_TEENAGER_MODE + TeenagerConstant.ActionType.QUIT_TEENAGER_MODE.getType();
        if (AppConstant.getPitaya()) {
            url += "&from=xiaolu";
        }
        openWebPage(context, url, context.getResources().getString(R.string.teenager_mode));
    }

    /**
     * Returns silently when the context does not resolve to an activity; otherwise the springboard
     * service opens the address with the given title.
     */
    public final void openWebPage(Context context, String url, String title) {
        Activity activity = AppUtils3.getActivity(context);
        if (activity == null) {
            return;
        }
        ServiceCenter2.getService(ISpringBoard.class).iStart(
                activity,
                url,
                title
        );
    }

    /**
     * Reads the previous timestamp before overwriting it with now, then resets the counter to 1 on
     * a new day or adds one otherwise. Example: shows at 9:00 and 15:00 on one day leave 2, and
     * the first show next day sets 1.
     */
    public final void recordGuideShown() {
        final long time = Config.getInstance(BaseApp.gContext, TeenagerConstant.CONFIG_KEY).getLong("TeenagerGuideDialog", 0);
        Config.getInstance(BaseApp.gContext, TeenagerConstant.CONFIG_KEY).setLong("TeenagerGuideDialog", System.currentTimeMillis());
        if (!TimeUtils.isSameDay(time)) {  // 说明不是同一天
            Config.getInstance(BaseApp.gContext, TeenagerConstant.CONFIG_KEY).setInt("hyadr_teenager_show_guide_max_count", 1);
        } else {
            int count = Config.getInstance(BaseApp.gContext, TeenagerConstant.CONFIG_KEY).getInt("hyadr_teenager_show_guide_max_count", 0);
            Config.getInstance(BaseApp.gContext, TeenagerConstant.CONFIG_KEY).setInt("hyadr_teenager_show_guide_max_count", count + 1);
        }
    }

    /**
     * True only when TeenagerModeConfig enables the guide, the mode is off, and either the last
     * show was not today or today's count is below the remote limit. Example: with the default
     * limit 1 and one show today, 1 < 1 fails, so it returns false until tomorrow. New users also
     * need isFirstInstallYouthWindowEnabled. The from argument is only logged.
     */
    public final boolean shouldShowGuideDialog(final String from) {
        int maxCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_teenager_show_guide_max_count", 1);
        final long time = Config.getInstance(BaseApp.gContext, TeenagerConstant.CONFIG_KEY).getLong("TeenagerGuideDialog", 0);
        // Stored under the same key name that the remote config uses for the limit, but read from
        // the CONFIG_KEY preferences as a counter.
        int count = Config.getInstance(BaseApp.gContext, TeenagerConstant.CONFIG_KEY).getInt("hyadr_teenager_show_guide_max_count", 0);

        boolean result = TeenagerModeConfig.getInstance().isGuideDialogEnabled() &&
                !ServiceCenter2.getService(ITeenagerComponent.class).getModule().isTeenagerModeOn() && (!TimeUtils.isSameDay(time) || count < maxCount);

        if (NewUserUtil.getInstance().isNewUser() && result) {
            result = TeenagerModeConfig.getInstance().isFirstInstallYouthWindowEnabled();
        }

        KLog.info("TeenagerUI", "shouldShowGuideDialog, from:%s, shouldShow=%s", from, result);

        return result;
    }

    public final void stopPlayback() {
        ServiceCenter2.getService(IFloatingPermissionVideo.class).stop(true);
    }

    public final void stopLiveMedia() {
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
    }

    @Override
    public void lock(int type) {
        // Does nothing, and keeps lockType, when no activity is on top.
        KLog.info("TeenagerUI", "lock, oldType = %s, newType = %s", lockType, type);
        Activity topActivity = getTopActivity();
        if (null == topActivity) {
            KLog.error("TeenagerUI", "try lock, but topActivity is null");

            return;
        }

        // While the lock screen is on top, a repeat of the current type or any request of type 1
        // is ignored. Example: lock(2) over a lock screen of type 3 starts a new lock screen with
        // type 2.
        if (topActivity instanceof TeenagerLockActivity) {
            if (type == lockType || type == 1) {
                return;
            }
        }
        KLog.info("TeenagerUI", "top activity is TeenagerLockActivity");

        // The type travels to the lock screen as the "lockType" extra; it is recorded only after
        // routing, and then live media is stopped.
        KRouterCore.builderFromString("teenager/teenagerLock").withInt("lockType", type).start(topActivity);
        lockType = type;

        stopLiveMedia();
    }

    @Override
    public boolean otherLowLevelBizDialogCanShow() {
        return (dialogState == 2);
    }

    @Override
    public void quitTeenagerMode() {
        // Clearing the field makes the next enterTeenagerMode create a fresh retry. The retry is
        // cancelled even when no activity is on top.
        BaseApp.removeRunOnMainThread(retryEnterTask);
        retryEnterTask = null;
        Activity topActivity = getTopActivity();
        if (null == topActivity) {
            return;
        }
        // Leaves the live room, then routes to the homepage.
        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannelAndView(true);
        RouterHelper.homepage(topActivity, true);
    }


    @Override
    public boolean tryShowGuideDialog() {
        KLog.info("TeenagerUI", "tryShowGuideDialog");
        // Null arguments make realShowTeenagerModeDialog use the current activity and no dismiss
        // listener; the daily reschedule below also calls this overload.
        return tryShowGuideDialog(null, null);
    }

    @Override
    public boolean tryShowGuideDialog(@Nullable Activity startActivity, @Nullable DialogInterface.OnDismissListener onDismissListener) {

        // The white-box test check returns before dialogState is touched, so it stays at its
        // current value.
        if (UiTestConfig.isIsRunningWhiteBoxTest()) {
            return false;
        }

        if (guideShown) {
            KLog.info("TeenagerUI", "has already shown guide dialog, return");
            return false;
        }

        if (shouldShowGuideDialog("tryShowGuideDialog")) {
            final boolean result = realShowTeenagerModeDialog(startActivity, onDismissListener);
            // The counter is only updated when the dialog was actually queued.
            if (result) {
                guideShown = true;
                recordGuideShown();
            }

            return result;
        }

        // Skipping settles the guide so other dialogs may show. When showing during use is
        // enabled, another attempt is scheduled for the moment the next day begins.
        dialogState = 2;
        if (TeenagerModeConfig.getInstance().isGuideDuringUsingEnabled()) {
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    tryShowGuideDialog();
                }
            }, TimeUtils.getMillisUntilTomorrow());

            KLog.info("TeenagerUI", "didn't show dialog, delay %s ms", TimeUtils.getMillisUntilTomorrow());
        }
        KLog.info("TeenagerUI", "shouldShowGuideDialog, result is not");

        return false;
    }
}
