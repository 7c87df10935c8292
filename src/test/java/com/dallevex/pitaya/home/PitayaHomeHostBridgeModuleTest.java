package com.dallevex.pitaya.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.pitaya.home.model.impl.HomeModelImpl;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.homepage.api.HomeUiStateEvent;
import com.duowan.kiwi.base.homepage.api.IHomeBridgeCallBack;
import com.duowan.kiwi.base.homepage.api.IHomeHostBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * Modules outside the home page hear its life through the home host bridge: each listener once,
 * on the main thread, up to the page's destroy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaHomeHostBridgeModuleTest {

    @Test
    public void listenerHearsHomeLifeUntilDestroy() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        List<HomeUiStateEvent> heard = new ArrayList<>();
        IHomeBridgeCallBack listener = heard::add;
        IHomeHostBridge bridge = ServiceCenter2.getService(IHomeHostBridge.class);
        bridge.registerModelImpl(listener);
        bridge.registerModelImpl(listener);

        HomeModelImpl home = new HomeModelImpl();
        home.notifyLifeEvent(HomeUiStateEvent.ON_CREATE);
        home.notifyLifeEvent(HomeUiStateEvent.ON_DESTROY);
        home.notifyLifeEvent(HomeUiStateEvent.ON_RESUME);
        ShadowLooper.idleMainLooper();
        bridge.unRegisterModelImpl(listener);

        assertEquals(Arrays.asList(HomeUiStateEvent.ON_CREATE, HomeUiStateEvent.ON_DESTROY), heard);
    }
}
