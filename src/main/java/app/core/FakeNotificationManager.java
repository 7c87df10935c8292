/*
 * Routes push messages into one of two fake-notification floating windows, gated by two flags read
 * from dynamic config when the instance is built. sendFakeNotification targets the in-app window
 * and checks only its own flag. tryToSendFakeNotification targets the overlay window and also
 * needs overlay permission and the app in the foreground. Both paths copy the title, alert, action
 * and image url into a PushFloatingBean, attach the full message, and hand the bean to the
 * matching window manager.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.push.entity.PushMessage;
import com.duowan.kiwi.push.fakepush.PushAppFloatingWindowMgr;
import com.duowan.kiwi.push.fakepush.PushFloatingBean;

public class FakeNotificationManager {

    public static FakeNotificationManager instance;

    public boolean floatingWindowEnabled = true;  //悬浮窗假通知 是否生效
    public boolean appFloatingWindowEnabled = true; //APP内悬浮窗假通知 是否生效

    public static FakeNotificationManager getInstance() {
        if (instance == null) {
            instance = new FakeNotificationManager();
        }
        return instance;
    }

    public FakeNotificationManager() {
        // Both flags default to true when the config has no value for the key, and they are read
        // once, at construction.
        floatingWindowEnabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("huya_push_fake_float_window", true);
        appFloatingWindowEnabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("huya_app_push_fake_float_window", true);
        KLog.info("FakeNotificationManager", "FakeNotificationManager init, isFloatingWindowEnable:%s", floatingWindowEnabled);
        KLog.info("FakeNotificationManager", "FakeNotificationManager init, isAppFakeFloatingWindowEnable:%s", appFloatingWindowEnabled);
    }

    public void sendFakeNotification(@NonNull String title, @NonNull PushMessage message) {
        KLog.info("FakeNotificationManager", "sendFakeNotification");
        if (appFloatingWindowEnabled) {
            sendToAppFakeFloatingWindow(title, message);
        }
    }

    public void tryToSendFakeNotification(@NonNull String title, @NonNull PushMessage message) {
        KLog.info("FakeNotificationManager", "tryToSendFakeNotification");
        // If any of the three checks fails, the message is dropped with only a log line, with no
        // fallback to the in-app window.
        if (floatingWindowEnabled && OverlayPermissionHelper.getInstance().hasOverlayPermission(BaseApp.gContext)
                && BaseApp.isForeGround()) {
            sendToFloatingWindow(title, message);
        } else {
            KLog.info("FakeNotificationManager", "tryToSendFakeNotification not work");
        }
    }

    /**
     * Static, so it shows the window without consulting the flags or permission checks; callers
     * that skip tryToSendFakeNotification bypass them.
     */
    public static void sendToFloatingWindow(String title, PushMessage message) {
        KLog.info("FakeNotificationManager", "sendToFloatingWindow");
        PushFloatingBean bean = new PushFloatingBean();
        bean.setTitle(title);
        bean.setContent(message.alert);
        bean.setAction(message.action);
        bean.setImage(message.imageurl);
        bean.setPushMessage(message);
        PushFloatingWindowManager.getInstance(BaseApp.gContext).showPushFloatingWindow(bean);
    }

    public static void sendToAppFakeFloatingWindow(String title, PushMessage message) {
        KLog.info("FakeNotificationManager", "sendToAppFakeFloatingWindow");
        PushFloatingBean bean = new PushFloatingBean();
        bean.setTitle(title);
        bean.setContent(message.alert);
        bean.setAction(message.action);
        bean.setImage(message.imageurl);
        bean.setPushMessage(message);
        PushAppFloatingWindowMgr.INSTANCE.showPushAppFakeFloatingWindow(bean);
    }
}
