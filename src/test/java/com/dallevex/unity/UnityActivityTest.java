package com.dallevex.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.misc.L;
import com.dallevex.ai.misc.L2;
import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.UserId;
import com.duowan.U3D.UnitySendRequestInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.ar.impl.unity.plugin.U3DRequestInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.core.SdkFacade;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.UnityManager;

/**
 * The Unity game screen as UnityManager.start opens it, once the player service is bound: a new
 * task carrying the caller's extras; the screen then hosts the player (its stand-in) until it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class,
        shadows = {UnityActivityTest.ShadowL.class, UnityActivityTest.ShadowL2.class, UnityActivityTest.ShadowDriver.class})
public class UnityActivityTest {

    /** The AI driver's native libraries aren't on this machine: its classes' setup without loading them. */
    @Implements(L.class)
    public static class ShadowL {
        @Implementation
        protected static void __staticInitializer__() {
            L.mLogImp = L.defaultLogImp();
            L.sLogLevel = Log.INFO;
        }
    }

    @Implements(L2.class)
    public static class ShadowL2 {
        @Implementation
        protected static void __staticInitializer__() {
            L2.mLogImp = L2.defaultLogImp();
            L2.sLogLevel = Log.INFO;
        }
    }

    @Implements(HYDHuyaDriverNative.class)
    public static class ShadowDriver {
        @Implementation
        protected static void __staticInitializer__() {
            HYDHuyaDriverNative.segmentLock = new ReentrantLock();
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void startOpensTheGameScreen() {
        Application app = RuntimeEnvironment.getApplication();
        UnityManager.getInstance().init(app, null, false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> extras = new HashMap<>();
        extras.put("u3d_scene_name", "app");
        extras.put("u3d_app_name", "virtual");

        assertTrue(UnityManager.getInstance().start(host, "app", 0L, new UserId(), extras, false));

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UnityActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("virtual", intent.getStringExtra("u3d_app_name"));

        ActivityController<UnityActivity> screen = Robolectric.buildActivity(UnityActivity.class, intent).setup();
        assertSame(UnityPlayerActivity.mUnityPlayer, ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("virtual", screen.get().appName);
        screen.destroy();
        assertFalse(SdkFacade.instance.active);
    }

    @Test
    public void forwardsARequestWithItsResponseClass() {
        List<UnitySendRequestInfo> sent = new ArrayList<>();
        SdkFacade.instance.registerCallback((IUnityCallback) Proxy.newProxyInstance(IUnityCallback.class.getClassLoader(),
                new Class<?>[]{IUnityCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendRequest")) {
                        sent.add((UnitySendRequestInfo) args[0]);
                    }
                    return null;
                }));
        U3DRequestInfo request = new U3DRequestInfo();
        request.setServant("huyaliveui");
        request.setFuncName("getLivingInfo");
        request.setReqClass("com.duowan.HUYA.GetLivingInfoReq");
        request.setRspClass("com.duowan.HUYA.GetLivingInfoRsp");
        request.setData("{}");

        Robolectric.buildActivity(UnityActivity.class).get().onRequest(request);

        SdkFacade.instance.registerCallback(null);
        assertEquals(1, sent.size());
        assertEquals("com.duowan.HUYA.GetLivingInfoReq", sent.get(0).reqClass);
        assertEquals("com.duowan.HUYA.GetLivingInfoRsp", sent.get(0).rspClass);
    }
}
