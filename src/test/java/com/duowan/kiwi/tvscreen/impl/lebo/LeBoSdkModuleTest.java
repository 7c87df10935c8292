package com.duowan.kiwi.tvscreen.impl.lebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ComponentEnvHolder;
import app.core.DeviceBrowseListener;
import app.core.LelinkBrowseListener2;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The casting SDK's service: a search started through it reports to the listener the app set, and a refused connection reaches the connect listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeBoSdkModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void browseAndConnectReachTheAppListeners() {
        IleboSdkModule sdk = ServiceCenter2.getService(IleboSdkModule.class);
        sdk.bindSdk(RuntimeEnvironment.getApplication());
        List<List<LelinkServiceInfo>> found = new ArrayList<>();
        sdk.setBrowseResultListener(new DeviceBrowseListener() {
            @Override
            public void onBrowse(int event, List<LelinkServiceInfo> services) {
                found.add(services);
            }
        });
        sdk.startBrowse();
        assertEquals(1, found.size());
        assertNotNull(found.get(0));

        AtomicInteger failures = new AtomicInteger();
        sdk.setConnectListener(new LelinkBrowseListener2() {
            @Override
            public void onServiceUpdate(LelinkServiceInfo serviceInfo, int what, int state) {
                failures.incrementAndGet();
            }

            @Override
            public void onSearchResult(LelinkServiceInfo info, int type) {
            }
        });
        sdk.connect(new LelinkServiceInfo());
        assertEquals(1, failures.get());
        assertFalse(((LeBoSdkModule) sdk).getConnectInfos().size() > 0);
        sdk.unbindSdk();
    }
}
