package com.duowan.kiwi.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.newapi.HYSDK;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.LivePlayerComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The player services as the room gets them through ServiceCenter2: the live player component
 * starts the media engine through the player module, and the module passes the engine's headset
 * events on to its listeners, replaying the last state to a listener added later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        // As BaseApp does at start: the media engine is given the app's log folder.
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    @Test
    public void playerModulePassesTheEngineHeadsetEventsOn() throws InterruptedException {
        assertTrue(ServiceCenter2.getService(ILivePlayerComponent.class) instanceof LivePlayerComponent);
        IPlayerModule module = ServiceCenter2.getService(IPlayerModule.class);
        assertTrue(module instanceof PlayerModule);

        final List<int[]> early = new CopyOnWriteArrayList<>();
        module.addGlobalListener((headset, bluetooth) -> early.add(new int[]{headset, bluetooth}));

        // The component starts the engine on its own thread.
        waitFor(() -> HYSDK.getInstance().getState() != HYSDK.SDKState.Uninit);
        assertEquals(HYSDK.SDKState.Initing, HYSDK.getInstance().getState());

        // The engine reports a plugged headset to the main-thread handlers; it is sent again until
        // the SDK's handler, registered just after init starts, has taken it. A repeat of the same
        // state is not passed on.
        long deadline = System.currentTimeMillis() + 5000;
        while (early.isEmpty() && System.currentTimeMillis() < deadline) {
            HYMedia.getInstance().sendMainMessage(602, new YCMessage.AudioHeadsetPlug(1));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        HYMedia.getInstance().sendMainMessage(602, new YCMessage.AudioHeadsetPlug(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, early.size());
        assertArrayEquals(new int[]{1, -1}, early.get(0));

        // A listener added afterwards is told the state at once.
        final List<int[]> late = new CopyOnWriteArrayList<>();
        module.addGlobalListener((headset, bluetooth) -> late.add(new int[]{headset, bluetooth}));
        assertEquals(1, late.size());
        assertArrayEquals(new int[]{1, -1}, late.get(0));
    }

    @Test
    public void theLivePlayerComponentStopsInTheUnityProcess() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ActivityManager.RunningAppProcessInfo unity = new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":Unity", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(unity));
        LivePlayerComponent component = new LivePlayerComponent();
        component.onStart();

        component.onStop();
    }
}
