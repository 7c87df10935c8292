package com.dallevex.hysignal.biz;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.hysignal.HySignalImpl;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The experiment groups the server assigns, posted on the bus, reach the long link's push control. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HysignalDynamicModuleTest {

    @Test
    public void experimentGroupsReachTheLongLink() {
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
        ServiceCenter2.getService(IHysignalDynamicModule.class);

        ArkUtils.send(new DynamicConfigResult.ExperimentResult(Collections.singletonMap("exp_push_merge", "groupB")));

        HySignalImpl signal = (HySignalImpl) NS.get(NSPushControlApi.class);
        assertEquals("groupB", signal.experimentConfig.get("exp_push_merge"));
    }
}
