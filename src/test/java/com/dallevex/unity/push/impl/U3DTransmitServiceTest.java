package com.dallevex.unity.push.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.hysignal.biz.HySignalPushManager;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.unity.push.api.IPushService;
import com.dallevex.unity.push.api.IU3dPushWatcher;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The unity module's push service as its transmit service starts it: a long-link push reaches the
 * watcher that registered its uri, as raw bytes, and no other uri does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class U3DTransmitServiceTest {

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
    }

    @Test
    public void registeredUriReachesItsWatcher() throws Exception {
        U3DTransmitService transmitService = new U3DTransmitService();
        transmitService.onStart();
        IPushService pushService = transmitService.pushService();

        final List<Integer> uris = new CopyOnWriteArrayList<>();
        final byte[][] got = new byte[1][];
        final CountDownLatch latch = new CountDownLatch(1);
        pushService.regCastProto(new IU3dPushWatcher() {
            @Override
            public void onCastPush(int castProtoId, byte[] data) {
                uris.add(castProtoId);
                got[0] = data;
                latch.countDown();
            }
        }, 1025800);

        byte[] payload = {1, 2, 3};
        HySignalPushManager.getInstance().onPush(new NSLongLinkApi.HySignalMessage(6501, new byte[]{9}, ""));
        HySignalPushManager.getInstance().onPush(new NSLongLinkApi.HySignalMessage(1025800, payload, ""));

        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(1, uris.size());
        assertEquals(1025800, (int) uris.get(0));
        assertArrayEquals(payload, got[0]);
    }
}
