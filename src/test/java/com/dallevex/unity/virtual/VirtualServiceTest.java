package com.dallevex.unity.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.unity.service.UnityService;
import com.dallevex.unity.virtual.api.IVirtualService;
import com.duowan.HUYA.WorldNotice;
import com.duowan.U3D.Response;
import com.duowan.U3D.UnityReceivePushSuburiInfo;
import com.duowan.U3D.UnityReceiveResponseInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.ar.impl.unity.plugin.AndroidJavaProxyListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ListenerRegistry;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.UnityManager;

/**
 * The virtual room's push service as UnityManager starts it: a world notice that reaches it is
 * handed through the Unity service to the listeners the Unity side registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class VirtualServiceTest {

    public final List<UnityReceivePushSuburiInfo> pushes = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        UnityManager.getInstance().init(app, null, false);
        UnityService unityService = Robolectric.buildService(UnityService.class).create().get();
        UnityManager.getInstance().getUnityPlayer().connection.onServiceConnected(null, unityService.onBind(new Intent()));
        ListenerRegistry.instance.register(new AndroidJavaProxyListener() {
            @Override
            public void onCastPush(UnityReceivePushSuburiInfo response) {
                pushes.add(response);
            }

            @Override
            public void onResponse(UnityReceiveResponseInfo response) {
            }

            @Override
            public void onUpdateFrame(Response response) {
            }
        });
    }

    @Test
    public void handsAWorldNoticeToUnity() {
        IVirtualService service = ServiceCenter2.getService(IVirtualService.class);
        assertTrue(service instanceof VirtualService);

        ((VirtualService) service).onCastPush(1025516, new WorldNotice().toByteArray());

        assertEquals(1, pushes.size());
        assertEquals(1025516, pushes.get(0).suburi);
        assertEquals("com.duowan.HUYA.WorldNotice", pushes.get(0).rspClass);
    }
}
