package com.dallevex.channelsetting.voicechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.channelsetting.R;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.live.cannelsetting.api.IChannelSettingApi;
import com.dallevex.live.dynamicconfig.api.IDynamicConfigService;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.live.feedback.api.IFeedbackInitCallback;
import com.dallevex.live.sdk.HYLiveSdkSDK;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.hal.IHal;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import app.core.ComponentEnvHolder;
import app.core.DefaultHttpTransporter;
import app.core.DynamicResInitAction;
import app.core.HynsWupProtocol;
import app.core.KRouterCore;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VoiceChatLiveRoomActivityTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Requests the setting page makes go to a local server that has nothing for them.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty(WupProtocol.SERVER_PROPERTY);
        server.stop(0);
        LoginProperties.uid.reset();
        LoginProperties.loginState.reset();
    }

    @Test
    public void channelSettingApiOpensTheRoomOnItsSettingPage() {
        Application app = startApp();
        LoginProperties.uid.set(1001L);
        LoginProperties.loginState.set(LoginProperties.LoginState.LoggedIn);

        ServiceCenter.getInstance().getService(IChannelSettingApi.class).goHomePage(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceChatLiveRoomActivity.class.getName(), started.getComponent().getClassName());

        VoiceChatLiveRoomActivity activity = Robolectric.buildActivity(VoiceChatLiveRoomActivity.class, started).setup().get();

        assertFalse(activity.isFinishing());
        assertTrue(String.valueOf(activity.mCurrFragment), activity.mCurrFragment instanceof VoiceChatHomeFragment);
        VoiceChatHomeFragment home = (VoiceChatHomeFragment) activity.mCurrFragment;
        assertTrue(home.isAdded());
        // With no stored title the page fills in the default live name.
        assertEquals(app.getString(2131822728), home.mEtLiveName.get().getText().toString());
        assertNotNull(activity.findViewById(R.id.fragment_container));
    }

    @Test
    public void aLoggedOutUserIsNotLetIntoTheRoom() {
        Application app = startApp();

        VoiceChatLiveRoomActivity activity = Robolectric.buildActivity(VoiceChatLiveRoomActivity.class,
                new Intent(app, VoiceChatLiveRoomActivity.class)).setup().get();

        assertTrue(activity.isFinishing());
        assertNull(activity.mCurrFragment);
    }

    @Test
    public void goLiveLinkStartsTheSdkAndOpensTheRoom() throws InterruptedException {
        startApp(false);
        // The home page registers the dynamic modules (the live SDK's among them) when it has focus.
        DynamicResInitAction.initDynamicResIfNeeded();
        LoginProperties.uid.set(1001L);
        LoginProperties.loginState.set(LoginProperties.LoginState.LoggedIn);

        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KRouterCore.builderForHyAction("openlive").start(from);
        // The SDK starts once its module is found ready, answered on the main thread; the worker
        // that finds it needs real time (Robolectric's SystemClock.sleep only moves its clock).
        for (int i = 0; i < 300 && !HYLiveSdkSDK.getInstance().isInitialized(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(HYLiveSdkSDK.getInstance().isInitialized());
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(VoiceChatLiveRoomActivity.class.getName(), started.getComponent().getClassName());
        // Feedback is set up only in test mode or debuggable builds: the room opens without it.
        VoiceChatLiveRoomActivity activity = Robolectric.buildActivity(VoiceChatLiveRoomActivity.class, started).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(String.valueOf(activity.mCurrFragment), activity.mCurrFragment instanceof VoiceChatHomeFragment);
    }

    /**
     * The live SDK's services start on the ServiceCenter's own thread, ReactService's update
     * manager (a lifecycle owner) among them, each after the one before, up to the last.
     */
    @Test
    public void liveSdkServicesAllStartOnTheServiceCenterThread() throws InterruptedException {
        startApp(false);
        Throwable[] thrown = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                ServiceCenter.getInstance().initServiceAsync();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        }, "ServiceCenter");
        thread.start();
        thread.join();
        assertNull(String.valueOf(thrown[0]), thrown[0]);
    }

    private Application startApp() {
        return startApp(true);
    }

    private Application startApp(boolean liveSdkServices) {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ServiceCenter2.getService(IHal.class).init(app);
        NS.initProtocol(HynsWupProtocol.class, new HynsWupProtocol() {
            {
                setTransporter(new DefaultHttpTransporter());
            }
        });
        if (!liveSdkServices) {
            return app;
        }
        // The live SDK's start sets up dynamic config and feedback this way before a live room opens.
        ServiceCenter.getInstance().getService(IDynamicConfigService.class).init("default");
        ServiceCenter.getInstance().getService(IFeedbackApiService.class).init("test", "", "", "logs", ".xlog",
                new IFeedbackInitCallback() {
                    public String getDeviceId() { return "device"; }
                    public long getUid() { return 1001L; }
                    public int getRoomId() { return 0; }
                    public int getGameId() { return 0; }
                });
        return app;
    }
}
