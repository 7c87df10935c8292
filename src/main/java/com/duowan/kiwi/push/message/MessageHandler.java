/*
 * Turns incoming push entities into in-app alerts or system notifications, and turns clicks on
 * them into navigation and reports. handleMessageReceived checks the entity and runs
 * dispatchEntity on an AsyncTask. handlePushEntity converts the entity to a PushMessage, routes it
 * by pushType to handleForeNotice, sendSubNotify or handleNotice, and then reports receipt.
 * Notification paths end in sendBitmapNotification or sendNormalNotification, whose click
 * PendingIntent comes from createClickIntent. Clicks enter through handleNotificationClick or the
 * alert's positive button, then go to handleClick and performClickAction. The static
 * pendingMessages queue and the foreNoticeAlertShowing flag make fore-notice alerts appear one at
 * a time.
 */
package com.duowan.kiwi.push.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.push.IPushReportHelper;
import com.duowan.kiwi.push.ITeenagerMoudleHelper;
import com.duowan.kiwi.push.PushTransferActivity;
import com.duowan.kiwi.push.bean.PushReportBean;
import com.duowan.kiwi.push.entity.PushMessage;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.system.AppConstant;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.PushReporter;
import app.core.NotificationChannels.ChannelSpec;
import app.core.LaunchHolder;
import app.core.NotifyHelper;
import app.core.NotificationPermissionUtil;
import app.core.LiveInfoBridge;
import app.core.NotificationClickEvent;
import app.core.FakeNotificationManager;
import app.core.ServiceCenter2;
import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.ParseUtil2;

/**
 * 接受到的通知处理中心
 */
public class MessageHandler {

    private static final String TAG = "MessageHandler";

    /**
     * FIFO of fore-notice messages that arrived while an alert was already up. showForeNoticeAlert
     * adds to it, its dismiss listener drains the head, and it is cleared whenever no usable
     * activity exists.
     */
    public static final List<PushMessage> pendingMessages = new ArrayList<>(0);
    /**
     * Post-incremented in createClickIntent so each PendingIntent gets its own request code, which
     * keeps FLAG_UPDATE_CURRENT from rewriting the extras of an earlier notification's intent.
     * Being an int, it wraps to negative after Integer.MAX_VALUE calls.
     */
    public static int requestCodeCounter = 0;
    /**
     * True from the moment an alert is shown until its dismiss listener runs; while it is true,
     * new fore notices are queued instead of shown.
     */
    public static boolean foreNoticeAlertShowing = false;

    /**
     * the msg action is group chat or private chat.
     *
     * @param action the msg action
     * @return true means group chat or private chat.
     */
    public static boolean isFromMsgCenterByAction(@NotNull final String action) {
        return action.contains("/msgcenter") || action.contains("messagecenter");
    }

    //打开，回到前台
    @MainThread
    public static void handleClick(final PushMessage message, int clickType) {
        // With the 32-bit dynamic feature on, the app is brought forward first so the user sees it
        // while startIn32Bit runs. The click itself is deferred to the callback: it runs only on
        // success, and on failure the app is merely brought forward again.
        if (ServiceCenter2.getService(IDynamicResInterceptor.class).get32BitDynamicFeatureIsOpen()) {
            bringAppToFront();
            ServiceCenter2.getService(IDynamicResInterceptor.class).startIn32Bit(isSuccess -> {
                KLog.info(TAG, "handleClick, IDynamicResInterceptor isSuccess= " + isSuccess);
                if (isSuccess) {
                    performClickAction(message, clickType);
                } else {
                    bringAppToFront();
                }
            }, null);
        } else {
            performClickAction(message, clickType);
        }
    }


    /**
     * Runs the click: records the click event, drops null messages, stops at bringing the app
     * forward in teenager mode, then navigates by action and finally reports the click.
     */
    public static void performClickAction(final PushMessage message, final int clickType) {
        // Runs before the null and teenager-mode checks, so the from-push flag and
        // NotificationClickEvent are posted for every click, even one that goes no further.
        dealWithClickEvent();

        if (message == null) {
            KLog.error(TAG, "handleClick not work because message is null");
            return;
        }

        // In teenager mode nothing is navigated or reported; the app is only brought to the front.
        if (ServiceCenter2.getService(ITeenagerMoudleHelper.class).isTeenagerModeOn()) {
            KLog.info(TAG, "handleClick, teenager mode is on, finish");
            bringAppToFront();
            return;
        }

        KLog.info(TAG, "handleClick,click type:%s, message:%s pushid:%s", clickType, message, message.pushID);
        String action = message.action;

        // Three routes: an empty action or one starting with "default" just opens the app; a
        // "push-" action is started without the prefix; any other action is started after its
        // supported pre-actions.
        if (!TextUtils.isEmpty(action) && !action.startsWith("default")) {
            if (action.startsWith("push-")) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "handleClick,action start with push-");
                }
                // replace removes every occurrence, not only the prefix: "push-live?id=1" becomes
                // "live?id=1", but "push-a-push-b" becomes "ab". The stripped target is started
                // with the boolean argument false, unlike the other route.
                final String iStartTarget = action.replace("push-", "");
                ServiceCenter2.getService(ISpringBoard.class).iStart(null, iStartTarget, false, "");
            } else {
                String[] preActions = SpringBoardUriUtils.getHyPreActions(action);

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "handleClick,action is normal, preActionSize: " + (preActions == null ? -1 : preActions.length));
                }

                // Pre-actions run only when the main action itself is supported; they start in
                // array order, and unsupported ones are logged and skipped. The main action below
                // is started in either case.
                if (preActions != null && ServiceCenter2.getService(ISpringBoard.class).isSupportHyAction(action)) {
                    for (String str : preActions) {
                        if (ServiceCenter2.getService(ISpringBoard.class).isSupportHyAction(str)) {
                            ServiceCenter2.getService(ISpringBoard.class).iStart(null, str, true, "");
                        } else {
                            KLog.warn(TAG, "handleClick, un-support preAction: " + str);
                        }
                    }
                }
                ServiceCenter2.getService(ISpringBoard.class).iStart(null, action, true, "");
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "handleClick,action is empty");
            }
            // Passes null, so the splash gets no follow-up intent; when the app is already
            // launched, it is only brought forward instead.
            if (!launchSplashIfNeeded(null)) {
                bringAppToFront();
            }
        }
        PushReportBean reportBean = new PushReportBean
                (message.pushID, message.pushType, message.catalog, message.title, message.alert, message.action, message.imageurl);
        // A pushID of 0 skips the push-helper flag and the usr/click/pushmsg event, but
        // PushReporter.reportClicked below still runs.
        if (message.pushID != 0L) {
            // markPushClickStart is called only when the activity stack has no top context at
            // click time.
            if (BaseApp.gStack.getTopContext() == null) {
                ServiceCenter2.getService(IPushReportHelper.class).markPushClickStart(message.pushID);
            }
            ServiceCenter2.getService(IPushReportHelper.class).setFlag(reportBean);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/pushmsg", reportBean.getReportJson());
        }
        PushReporter.reportClicked(message, clickType, reportBean);
        // click type 0 is a plain notification click
        if (clickType != 0) {
            // Every non-zero click type, such as 3 from the fore-notice alert's positive button,
            // also reports to HuyaPushHelper with the fixed arguments shown.
            KLog.info(TAG, "HuyaPushHelper pushID:%s", message.pushID);
            HuyaPushHelper.reportPushEvent(1, message.pushID, 13);
        }
    }

    /**
     * Marks the display-time helper as coming from a push click and broadcasts
     * NotificationClickEvent through ArkUtils.send.
     */
    public static void dealWithClickEvent() {
        KLog.info(TAG, "dealWithClickEvent");
        ServiceCenter2.getService(IReportToolModule.class).getDisplayTimeHelper().setFromPushClick(true);
        ArkUtils.send(new NotificationClickEvent());
    }

    /*
    弹跳
     */
    public static void handleForeNotice(@NotNull final PushMessage message) {

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[handleForeNotice] message=%s", message);
        }

        // Logged-out users get neither an alert nor a notification for this push type.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[handleForeNotice] user is not login");
            }
            return;
        }

        long subId;
        // A missing or empty subsid becomes "0", which gives subId 0, and 0 never counts as the
        // current channel. If parseLong throws, the notice is dropped entirely, whereas
        // sendSubNotify falls back to 0 and still notifies.
        String subStr = PushHelper.urlParser.getValue("subsid", message.action);
        try {
            subStr = FP.empty(subStr) ? "0" : subStr;
            subId = ParseUtil2.parseLong(subStr, 0L);
        } catch (NumberFormatException e) {
            KLog.error(TAG, "[handleForeNotice] subStr = %s, error", subStr);
            return;
        }

        // LiveInfoModule living status check
        LiveInfoBridge callBridjeOfLiveInfoModule = LiveInfoBridge.getInstance();
        // When the bridge is missing, crashIfDebug is called; if that returns, currentSubId falls
        // back to 0, so no message is suppressed as the current channel.
        if (callBridjeOfLiveInfoModule == null) {
            ArkUtils.crashIfDebug("callBridgeOfLiveInfoModule is NULL!");
        }
        final long currentSubId = callBridjeOfLiveInfoModule == null ? 0L : callBridjeOfLiveInfoModule.getCurrentSubId();
        // Example: subsid=123 while the current sub id is 123 suppresses the notice; subsid=123
        // while on 456, or subsid 0, lets it through.
        final boolean isCurrentChannel = subId == currentSubId && subId != 0L;
        if (isCurrentChannel) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[handleForeNotice] isCurrentChannel");
            }
            return;
        }

        // Foreground here means only that some activity is currently active.
        Activity currentActivity = ArkValue.getCurrentActiveActivity();
        final boolean isForeground = currentActivity != null;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[handleForeNotice] isForeground");
        }

        // The stored setting defaults to true, so alerts are shown unless it was explicitly set to
        // false.
        boolean isNotifyEnable = Config.getInstance(BaseApp.gContext).getBoolean("show_forenotice_notification", true);

        // The alert is posted to the main handler because this method runs on the AsyncTask's
        // background thread when reached from handleMessageReceived, and dialogs must be built on
        // the main thread.
        if (isForeground && isNotifyEnable) {
            BaseApp.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showForeNotice(message);
                }
            });
        } else {
            // Background or disabled alerts fall back to a system notification on the default
            // channel, titled R.string.kiwi when the message has no title. Throwable is caught so
            // a failure does not reach the background task. The PageView event fires only if
            // sending did not throw.
            final String title = TextUtils.isEmpty(message.title) ? BaseApp.gContext.getString(R.string.kiwi) : message.title;
            try {
                sendNormalNotification(title, message, new ChannelSpec("kiwi_default_channel",
                        BaseApp.gContext.getString(R.string.push_default_channel_name), BaseApp.gContext.getString(R.string.push_default_channel_description)));
                ServiceCenter2.getService(IReportModule.class).event("PageView/Activity/Push");
            } catch (Throwable e) {
                KLog.error(TAG, e);
            }
        }
    }

    /**
     * Shared entry for both the first alert and each queued message drained on dismiss.
     */
    public static void showForeNotice(PushMessage message) {
        showForeNoticeAlert(message);
    }

    /**
     * Shows at most one alert at a time: without a live activity the queue is discarded, while an
     * alert is up the message is queued, and otherwise a new dialog is shown.
     */
    public static void showForeNoticeAlert(@NotNull final PushMessage message) {
        Activity currentActivity = ArkValue.getCurrentActiveActivity();
        // The incoming message is not queued in this branch either, so it is lost along with every
        // pending one.
        if (currentActivity == null || currentActivity.isFinishing()) {
            ListUtils.clear(pendingMessages);
        } else {
            if (foreNoticeAlertShowing) {
                ListUtils.add(getPendingMessages(), message);
            } else {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(currentActivity);
                // The builder is marked non-cancelable, so closing goes through the two buttons.
                builder.setCancelable(false);
                builder.setTitle(R.string.kiwi);
                builder.setMessage(message.alert);
                builder.setNegativeButton(R.string.push_fore_notice_cancel);
                builder.setPositiveButton(R.string.push_fore_notice_turn);
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button reuses the full click path with click type 3; any
                        // other button only reports a cancel event.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            MessageHandler.handleClick(message, 3);
                            ServiceCenter2.getService(IReportModule.class).event("Activity/StartPop/Go");
                        } else {
                            ServiceCenter2.getService(IReportModule.class).event("Activity/StartPop/Cancel");
                        }
                    }
                });
                final Dialog dialog = builder.show();
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[showForeNoticeAlert] isShowing=%s", dialog.isShowing());
                }
                ServiceCenter2.getService(IReportModule.class).event("PageView/Activity/StartPop");
                // The flag and the dismiss listener are set after show(); the listener is what
                // clears the flag and chains the next alert.
                foreNoticeAlertShowing = true;
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clears the flag before showing the next one, because showForeNoticeAlert
                        // would otherwise queue it again. Example: B, C and D arrive during alert
                        // A, giving queue [B, C, D]; dismissing A shows B, dismissing B shows C,
                        // and so on.
                        foreNoticeAlertShowing = false;
                        if (!FP.empty(getPendingMessages())) {
                            showForeNotice((PushMessage) ListUtils.remove(getPendingMessages(), 0));
                        }

                    }
                });
            }
        }
    }

    /**
     * Source-retained marker annotations with no members; they document parameters and have no
     * effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MSG_CLICK_TYPE {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MSG_CHANNEL_TYPE {
    }

    /**
     * Shows a notification unless the message is a chat action while the chat screen is on top.
     * Chat actions use the chat channel; all other actions use the subscription channel.
     */
    public static void handleNotice(@NotNull final PushMessage message) {
        final String title;
        if (TextUtils.isEmpty(message.title)) {
            title = BaseApp.gContext.getString(R.string.new_msg);
        } else {
            title = message.title;
        }
        IImComponent imApi = ServiceCenter2.getService(IImComponent.class);
        final boolean isOnTop = imApi.getUiModule().isChatActivityOnTop();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "==handleNotice:%b, %s==", isOnTop, message.action);
        }
        // The suppressed case sends no notification, but the Times/receivePush event below is
        // still reported for it.
        if (isFromMsgCenterByAction(message.action) && isOnTop) {
            KLog.info(TAG, "handleNotice not send,because current is chat activity");
        } else if (isFromMsgCenterByAction(message.action)) {
            KLog.info(TAG, "handleNotice high,because is chat");
            // Both chat and subscription channels pass the extra true argument to ChannelSpec; the
            // default channel used elsewhere does not.
            sendNotificationWithImage(message, title, new ChannelSpec("chat_msg_notice",
                    BaseApp.gContext.getString(R.string.push_chat_msg_channel_name), BaseApp.gContext.getString(R.string.push_chat_msg_channel_description), true));
        } else {
            sendNotificationWithImage(message, title, new ChannelSpec("sub_msg_notice",
                    BaseApp.gContext.getString(R.string.push_sub_msg_channel_name), BaseApp.gContext.getString(R.string.push_sub_msg_channel_description), true));
        }
        ServiceCenter2.getService(IReportModule.class).event("Times/receivePush", BaseApp.gContext.getResources().getString(R.string.send_success));
    }

    // subScr 为有则是订阅消息，根据subsid判断是不是当前房间消息，不是则弹出来
    public static void sendSubNotify(PushMessage message) {
        long subId;
        long currentSubId;
        // Unlike handleForeNotice, there is no login check, and a parse failure falls back to
        // subId 0, so the notification is still sent.
        String subStr = PushHelper.urlParser.getValue("subsid", message.action);
        try {
            subId = ParseUtil2.parseLong(subStr, 0L);
        } catch (NumberFormatException e) {
            subId = 0;
            KLog.error(TAG, e);
        }
        // LiveInfoModule living status check
        LiveInfoBridge callBridjeOfLiveInfoModule = LiveInfoBridge.getInstance();
        if (callBridjeOfLiveInfoModule == null) {
            ArkUtils.crashIfDebug("callBridgeOfLiveInfoModule is NULL!");
        }
        currentSubId = callBridjeOfLiveInfoModule == null ? 0L : callBridjeOfLiveInfoModule.getCurrentSubId();
        // Same rule as the fore notice: suppressed only when subsid is non-zero and equals the
        // current sub id.
        if (subId == currentSubId && subId != 0) {
            KLog.error(TAG, "handleSubNotify not send because subId:%s equals currentSubId:%s", subId, currentSubId);
        } else {
            KLog.info("MessageHandler handleSubNotify sendNotification");
            final String title;
            if (TextUtils.isEmpty(message.title)) {
                title = BaseApp.gContext.getString(R.string.sub_msg);
            } else {
                title = message.title;
            }
            sendNotificationWithImage(message, title, new ChannelSpec("kiwi_default_channel",
                    BaseApp.gContext.getString(R.string.push_default_channel_name), BaseApp.gContext.getString(R.string.push_default_channel_description)));
        }
    }

    /**
     * Loads the image asynchronously; success goes to the bitmap notification and failure to the
     * compact one. Both sizes read the same dimension, so the resize box is square. An exception
     * thrown while setting up is only logged, so no notification is sent and the unread count is
     * not incremented.
     */
    public static void sendNotificationWithImage(final PushMessage message, final String title, final ChannelSpec channelSpec) {
        try {
            int thumbSize = (int) BaseApp.gContext.getResources().getDimension(R.dimen.notification_width);
            int bigThumbSize = (int) BaseApp.gContext.getResources().getDimension(R.dimen.notification_width);
            IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
            builder.setResizeOptions(new ResizeOptions(thumbSize, bigThumbSize));
            IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
            ImageLoader.getInstance().loaderImage(message.imageurl, config, new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    MessageHandler.onBitmapLoaded(bitmap, title, message, channelSpec);
                }

                @Override
                public void onLoadingFail(String s) {
                    MessageHandler.sendNotificationWithoutImage(title, message, channelSpec);
                }
            });
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    public static void onBitmapLoaded(Bitmap bitmap, String title, PushMessage message, ChannelSpec channelSpec) {
        MessageHandler.sendBitmapNotification(bitmap, title, message, channelSpec);
    }

    public static void sendNotificationWithoutImage(String title, PushMessage message, ChannelSpec channelSpec) {
        MessageHandler.sendNormalNotification(title, message, channelSpec);
    }

    /**
     * Builds an explicit intent to PushTransferActivity carrying the message as the "notify_data"
     * extra, a URI form of it as data, and a fixed action. FLAG_IMMUTABLE supplies the mutability
     * flag that newer Android versions require for PendingIntents.
     */
    public static PendingIntent createClickIntent(PushMessage message) {
        KLog.info(TAG, "createIntent message size : " + message.toString().length());
        Intent clickIntent = new Intent(BaseApp.gContext, PushTransferActivity.class);
        clickIntent.putExtra("notify_data", message);
        clickIntent.setData(PushMessage.toUri(message));
        clickIntent.setAction("com.duowan.kiwi.notify_click");
        PendingIntent pendingIntent = PendingIntent.getActivity(BaseApp.gContext, requestCodeCounter++, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return pendingIntent;
    }

    /**
     * Increments the unread count on every branch. A foreground app with forcePopup gets only the
     * in-app fake notification. With permission granted, a system bitmap notification is shown,
     * plus a fake one when the AppConstant flag holds and the app is foreground. Without
     * permission, tryToSendFakeNotification is used.
     */
    public static void sendBitmapNotification(Bitmap bitmap, String title, PushMessage message, ChannelSpec channelSpec) {
        PushHelper.addUnReadCount();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "sendNotificationBitmap,title:%s,message:", title, message);
        }

        if (BaseApp.isForeGround() && message.forcePopup) {
            FakeNotificationManager.getInstance().sendFakeNotification(title, message);
        } else {
            if (NotificationPermissionUtil.isNotificationEnabled(BaseApp.gContext)) {
                NotifyHelper.showBitmapNotificationSafe(title, message.alert, bitmap, createClickIntent(message), channelSpec);
                if (AppConstant.getPitaya() && BaseApp.isForeGround()) {
                    FakeNotificationManager.getInstance().sendFakeNotification(title, message);
                }
            } else {
                FakeNotificationManager.getInstance().tryToSendFakeNotification(title, message);
            }
        }
    }

    /**
     * Mirrors sendBitmapNotification branch for branch but shows a compact notification; changes
     * to one path usually belong in both.
     */
    public static void sendNormalNotification(String title, PushMessage message, ChannelSpec channelSpec) {
        PushHelper.addUnReadCount();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "sendNotifyNormal, title:%s,message:%s", title, message);
        }

        if (BaseApp.isForeGround() && message.forcePopup) {
            FakeNotificationManager.getInstance().sendFakeNotification(title, message);
        } else {

            if (NotificationPermissionUtil.isNotificationEnabled(BaseApp.gContext)) {
                NotifyHelper.showCompactNotification(title, message.alert, false, createClickIntent(message), channelSpec);
                if (AppConstant.getPitaya() && BaseApp.isForeGround()) {
                    FakeNotificationManager.getInstance().sendFakeNotification(title, message);
                }
            } else {
                FakeNotificationManager.getInstance().tryToSendFakeNotification(title, message);
            }
        }
    }

    /**
     * Starts the splash by explicit class name as a new task with CLEAR_TOP, carrying clickIntent
     * as "post_intent" (null from performClickAction). Returns true only when the splash was
     * started.
     */
    public static boolean launchSplashIfNeeded(Intent clickIntent) {
        if (needsAppLaunch()) {
            KLog.info(TAG, "run app if need?go to splash");
            Intent intent = new Intent();
            intent.setClassName(BaseApp.gContext, "com.dallevex.pitaya.SplashActivity");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("post_intent", clickIntent);
            BaseApp.gContext.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    public static boolean needsAppLaunch() {
        boolean status = LaunchHolder.getProxy().isImportantFinished();
        KLog.info(TAG, "runAppIfNeed is launch done?" + status);
        // Launch is needed unless an activity is on the stack and the important launch step has
        // finished. Example: an activity exists but launch is unfinished, so this returns true and
        // the splash starts.
        return !(BaseApp.gStack.getTopContext() != null && status);
    }

    /**
     * A null entity returns without reporting. An unsupported pushType is only logged, but receipt
     * is still reported below.
     */
    public static void handlePushEntity(PushEntity entity, int type, Long pushId) {
        if (entity == null) {
            return;
        }
        final PushMessage message = PushHelper.pushEntityToPushMessage(entity, pushId);
        KLog.info(TAG, "realHandler,push message:" + message);
        switch (message.pushType) {
            case 64:
                KLog.info(TAG, " deliver to handleForeNotice");
                handleForeNotice(message);
                break;
            case 16:
            case 128:
                KLog.info(TAG, " deliver to subNotify");
                sendSubNotify(message);
                break;
            case 1:
            case 256:
                KLog.info(TAG, " deliver to handleNotice");
                handleNotice(message);

                break;
            default:
                KLog.error(TAG, "realHandler go error,not support this type:" + message.pushType);
                break;
        }
        PushReportBean reportBean = new PushReportBean
                (message.pushID, message.pushType, message.catalog, message.title, message.alert, message.action, message.imageurl);

        // Runs after dispatch for every type, unsupported ones included, using the raw entity
        // action rather than the converted one.
        PushReporter.reportReceived(message.traceid, message.catalog, entity.getAction(), type, reportBean);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static void handleMessageReceived(final PushEntity entity, final int type, final long pushid) {
        // Rejects only a null entity, action or alert; empty strings pass through.
        if (entity == null || entity.getAction() == null || entity.getAlert() == null) {
            KLog.error(TAG, "handleMessageReceived error because push entity is empty");
            return;
        }
        KLog.info(TAG, "handleMessageReceived,push type:" + type);
        // The work leaves the calling thread; exceptions are printed, not rethrown, so one bad
        // push does not crash the task. UI work needed later is posted back to the main handler.
        new AsyncTask<PushEntity, Void, Void>() {
            @Override
            public Void doInBackground(PushEntity... params) {
                try {
                    // The entity arrives through execute() and is read back as the first param
                    // (null if absent); the long pushid is boxed to Long here.
                    MessageHandler.dispatchEntity
                        (ArrayUtils2.get(params, 0, null),
                        type, pushid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute(entity);
    }

    public static void dispatchEntity(PushEntity entity, int type, Long pushId) {
        handlePushEntity(entity, type, pushId);
    }

    /**
     * Starts the splash activity named by AppConstant as a launcher-style intent with only
     * NEW_TASK and no CLEAR_TOP; used wherever a click must open the app without navigating.
     */
    public static void bringAppToFront() {
        KLog.info(TAG, "bring current activity to front");
        Intent intent = new Intent();
        intent.setClassName(BaseApp.gContext, AppConstant.getSplashActivity());
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.gContext.startActivity(intent);
    }

    /**
     * Applies the same validation as handleMessageReceived, then handles the click with type 0,
     * which skips the extra HuyaPushHelper report.
     */
    public static void handleNotificationClick(final PushEntity entity, final long pushId) {
        if (entity == null || entity.getAction() == null || entity.getAlert() == null) {
            KLog.error(TAG, "handlerNotificationClick error because push entity is null");
            return;
        }
        KLog.info(TAG, "handlerNotificationClick");
        MessageHandler.handleClick(PushHelper.pushEntityToPushMessage(entity, pushId), 0);
    }

    /**
     * Returns the shared queue itself as a raw List, so callers modify the live queue.
     */
    public static List getPendingMessages() {
        return pendingMessages;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setForeNoticeAlertShowing(boolean foreNoticeAlertShowing) {
        MessageHandler.foreNoticeAlertShowing = foreNoticeAlertShowing;
        return foreNoticeAlertShowing;
    }
}
