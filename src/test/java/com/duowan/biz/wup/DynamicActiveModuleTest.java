package com.duowan.biz.wup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.wup.api.IDynamicActiveModule;
import com.duowan.biz.wup.wrapper.MActivityConfigWrapper;
import com.duowan.biz.wup.wrapper.MGetActivityInfoRspWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.ComponentEnvHolder;
import app.core.H5ActivityConfigUpdateEvent;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;

/** An activity config a web page hands over (the JS updateConfig's H5ActivityConfigUpdateEvent) is stored and announced. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicActiveModuleTest {

    public static class Listener {
        final CountDownLatch announced = new CountDownLatch(1);
        volatile MGetActivityInfoRspWrapper value;

        @Subscribe
        public void onActivitySet(DynamicActiveModule.ActivitySet<MGetActivityInfoRspWrapper> set) {
            value = set.newValue;
            announced.countDown();
        }
    }

    @Test
    public void webConfigIsStoredAndAnnounced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        assertTrue(ServiceCenter2.getService(IDynamicActiveModule.class) instanceof DynamicActiveModule);

        Listener listener = new Listener();
        ArkUtils.register(listener);
        ArkUtils.send(new H5ActivityConfigUpdateEvent("{\"iId\":7,\"iType\":2,\"sActiveUrl\":\"https://a.example/act\"}"));

        assertTrue(listener.announced.await(5, TimeUnit.SECONDS));
        MActivityConfigWrapper stored = DynamicActiveModule.sActivityInfoWrapper.get().getvActivitys().get(0);
        assertEquals(7, stored.getiId());
        assertEquals("https://a.example/act", stored.getsActiveUrl());
        assertEquals(1, listener.value.getvActivitys().size());
    }
}
