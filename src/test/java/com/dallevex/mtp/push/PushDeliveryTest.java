package com.dallevex.mtp.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.thirdparty.HuaweiPushService;
import com.dallevex.mtp.pushsvc.thirdparty.PushXiaomiPushReceiver;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.push.message.PushCallback;
import com.dallevex.pitaya.launch.ImageLoaderInitAction;
import com.huawei.hms.push.RemoteMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.HuyaPushManager;
import app.core.PushDBHelper;
import app.core.PushManager2;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * What a vendor push channel delivers reaches the app's push callback: the vendor receiver hands it
 * to PushDispatcher, which broadcasts it to the registered YYPushReceiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushDeliveryTest {

    final List<PushEntity> pushes = new ArrayList<>();
    final List<Long> pushIds = new ArrayList<>();
    final List<PushEnum> channels = new ArrayList<>();
    final List<byte[]> tokens = new ArrayList<>();
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // What HuyaPushManager.initSdk registers for the app.
        PushManager2.getInstance().addAppReceiver(new ComponentName(context.getPackageName(), YYPushReceiver.class.getName()));
        HuyaPushManager.getInstance().callback = new RecordingCallback();
    }

    @After
    public void tearDown() {
        PushManager2.getInstance().appReceivers.clear();
        PushManager2.getInstance().dbHelper = null;
        HuyaPushManager.getInstance().callback = null;
    }

    void deliver(String content) {
        MiPushMessage message = new MiPushMessage();
        message.content = content;
        new PushXiaomiPushReceiver().onReceivePassThroughMessage(context, message);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void vendorMessageReachesTheAppCallback() {
        deliver("{\"msgid\":41,\"pushid\":7,\"payload\":\"{\\\"title\\\":\\\"Live now\\\",\\\"action\\\":\\\"open://room\\\"}\"}");

        assertEquals(1, pushes.size());
        assertEquals("Live now", pushes.get(0).getTitle());
        assertEquals("open://room", pushes.get(0).getAction());
        assertEquals(Long.valueOf(7), pushIds.get(0));
        assertEquals(PushEnum.XIAOMI, channels.get(0));
    }

    @Test
    public void huaweiDataMessageReachesTheAppCallback() {
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return (Application) context;
            }

            @Override
            public Context getApplicationContext() {
                return context;
            }
        });
        RemoteMessage message = new RemoteMessage();
        message.data = "{\"msgid\":44,\"pushid\":10,\"payload\":\"{\\\"title\\\":\\\"Live now\\\"}\"}";
        new HuaweiPushService().onMessageReceived(message);
        ShadowLooper.idleMainLooper();

        assertEquals(1, pushes.size());
        assertEquals("Live now", pushes.get(0).getTitle());
        assertEquals(PushEnum.HUAWEI, channels.get(0));
    }

    @Test
    public void aRepeatedMessageIdIsDeliveredOnce() {
        PushManager2.getInstance().dbHelper = new PushDBHelper(context);
        String content = "{\"msgid\":42,\"pushid\":8,\"payload\":\"{\\\"title\\\":\\\"once\\\"}\"}";

        deliver(content);
        deliver(content);

        assertEquals(1, pushes.size());
    }

    @Test
    public void registeredVendorTokenReachesTheAppCallback() {
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.command = "register";
        result.resultCode = 0;
        result.commandArguments = Collections.singletonList("reg-token-1");
        new PushXiaomiPushReceiver().onReceiveRegisterResult(context, result);
        ShadowLooper.idleMainLooper();

        assertEquals(1, tokens.size());
        assertArrayEquals("reg-token-1".getBytes(), tokens.get(0));
        assertEquals(PushEnum.XIAOMI, channels.get(0));
    }

    @Test
    public void failedRegistrationHandsOnNoToken() {
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.command = "register";
        result.resultCode = 70000001;
        result.commandArguments = Collections.singletonList("ignored");
        new PushXiaomiPushReceiver().onReceiveRegisterResult(context, result);
        ShadowLooper.idleMainLooper();

        assertTrue(tokens.isEmpty());
    }

    /**
     * A pass-through message that RemoteService forwards (its implicit broadcast to the app key)
     * reaches YYPushReceiver, and the app's callback has MessageHandler post its notification.
     */
    @Test
    public void forwardedMessagePostsItsNotificationThroughTheAppCallback() throws Exception {
        BaseApp.gContext = (Application) context;
        ArkValue.init((Application) context);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry((Application) context));
        new ImageLoaderInitAction(context).run();
        PushManager2.getInstance().appReceivers.clear();
        // the callback that PushHelper.initPushSdk sets (its start needs the long link)
        HuyaPushManager.getInstance().setCallback(new PushCallback());

        Intent custom = new Intent()
                .putExtra("PushMessageType", "PushCustomMessage")
                .putExtra("MsgType", "Xiaomi")
                .putExtra("MsgID", 43L)
                .putExtra("PushID", 9L)
                .putExtra("ChannelType", 1)
                .putExtra("payload", "{\"type\":1,\"title\":\"Live now\",\"alert\":\"Come in\",\"action\":\"?hyaction=messagecenter\"}".getBytes());
        Robolectric.buildService(RemoteService.class, custom).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // MessageHandler dispatches off the main thread
        for (int i = 0; i < 50 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Live now", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Come in", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /**
     * Two notifications that RemoteService pops up: a tap on the older one still carries its own
     * payload.
     */
    @Test
    public void tapOnTheOlderNotificationCarriesItsOwnPayload() {
        RemoteService service = Robolectric.buildService(RemoteService.class).create().get();
        service.onStartCommand(popup("first"), 0, 1);
        service.onStartCommand(popup("second"), 0, 2);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification older = shadowOf(manager).getNotification(1);
        Intent tap = shadowOf(older.contentIntent).getSavedIntent();
        assertArrayEquals("first".getBytes(), tap.getByteArrayExtra("NotificationPayload"));
    }

    Intent popup(String payload) {
        return new Intent()
                .putExtra("PushNotificationCmdType", "PushNotificationCmdOnly")
                .putExtra("PushNotificationArgTitle", "Live now")
                .putExtra("PushNotificationArgText", "Come in")
                .putExtra("PushNotificationArgPayload", payload.getBytes())
                .putExtra("PushNotificationExtraIntent", new Intent().putExtra("PushNotificationMsgID", 1L));
    }

    class RecordingCallback implements IHuyaPushCallback {
        @Override
        public void onPushReceived(PushEntity m, PushEnum t, long pushId) {
            pushes.add(m);
            channels.add(t);
            pushIds.add(pushId);
        }

        @Override
        public void onTokenReceived(PushEnum pushType, byte[] token, boolean needBind, Context context) {
            channels.add(pushType);
            tokens.add(token);
        }

        @Override
        public void onNotificationClicked(long msgId, long pushId, PushEntity entity, Context context, PushEnum pushType) {
        }

        @Override
        public void onNotificationArrived(long msgId, long pushId, PushEntity entity, Context context, PushEnum pushType) {
        }

        @Override
        public void onAppBindRes(int code, String extra, Context appCallerObj) {
        }

        @Override
        public void onAppUnbindRes(int code, String extra, Context appCallerObj) {
        }
    }
}
