package com.duowan.biz.wup;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.LiveLaunchRsp;
import com.duowan.HUYA.LiveProxyValue;
import com.duowan.HUYA.WSRedirect;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.wup.api.ILiveLaunchModule;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The launch service keeps the launch reply (guid, proxies); a redirect push (1025305) takes the
 * named addresses out of the kept proxy lists of the two proxy kinds it filters (1 and 5), not others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveLaunchModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    @Test
    public void redirectPushDropsAddressesFromKeptProxies() throws InterruptedException {
        ILiveLaunchModule service = ServiceCenter2.getService(ILiveLaunchModule.class);
        LiveLaunchRsp rsp = new LiveLaunchRsp();
        rsp.sGuid = "0123456789abcdef0123456789abcdef";
        rsp.vProxyList = new ArrayList<>(Arrays.asList(
                new LiveProxyValue(1, new ArrayList<>(Arrays.asList("1.1.1.1", "2.2.2.2"))),
                new LiveProxyValue(3, new ArrayList<>(Arrays.asList("1.1.1.1")))));
        LiveLaunchModule.sLaunchRsp.set(rsp);

        WSRedirect redirect = new WSRedirect();
        redirect.vRemoveIps = new ArrayList<>(Arrays.asList("1.1.1.1"));
        ((IPushWatcher) service).onCastPush(1025305, redirect);

        long deadline = System.currentTimeMillis() + 5000;
        while (LiveLaunchModule.sLaunchRsp.get().vProxyList.get(0).sProxy.size() != 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        LiveLaunchRsp kept = LiveLaunchModule.sLaunchRsp.get();
        assertEquals(Arrays.asList("2.2.2.2"), kept.vProxyList.get(0).sProxy);
        assertEquals(Arrays.asList("1.1.1.1"), kept.vProxyList.get(1).sProxy);
        assertEquals("0123456789abcdef0123456789abcdef", service.getGuid());
    }
}
