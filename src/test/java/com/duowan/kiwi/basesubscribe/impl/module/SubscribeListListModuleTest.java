package com.duowan.kiwi.basesubscribe.impl.module;

import static org.junit.Assert.assertEquals;
import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import com.duowan.HUYA.SubScribeListUserRecItemRsp;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.HUYA.UserRecItem;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeListModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Signed out, the subscribe list is not asked for; a fetched list puts the live presenters before the others. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeListListModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void signedOutListFailsNotLogin() throws Exception {
        final CallbackError[] got = new CallbackError[1];
        final CountDownLatch done = new CountDownLatch(1);
        ServiceCenter2.getService(ISubscribeListModule.class).getSubscribeList(new DataCallback<SubScribeListUserRecItemRsp>() {
            @Override
            public void onResponse(SubScribeListUserRecItemRsp data, Object extra) {
            }

            @Override
            public void onError(CallbackError error) {
                got[0] = error;
                done.countDown();
            }
        }, false);
        done.await(5, TimeUnit.SECONDS);
        assertEquals(-2, got[0].getErrorCode());
        assertEquals("not login", got[0].getException());
    }

    @Test
    public void mergedListPutsLiveFirst() {
        ISubscribeListModule module = ServiceCenter2.getService(ISubscribeListModule.class);
        UserRecItem live = new UserRecItem();
        live.lUid = 5L;
        UserBase base = new UserBase();
        base.lUid = 6L;
        SubscriberStat off = new SubscriberStat();
        off.tUserProfile = new UserProfile(base, null, null);
        module.mergeSubscribeList(ServiceCenter2.getService(ILoginModule.class).getUid(),
                new ArrayList<>(Arrays.asList(live)), new ArrayList<>(Arrays.asList(off)));
        List<Object> list = module.getSubscribeList();
        assertEquals(Arrays.<Object>asList(live, off), list);
    }
}
