package com.dallevex.hysignal.biz;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.hal.IHal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The push limits follow the dynamic config's tier for this device: the SDK level picks "high",
 * "middle" or "low", and a tier already applied is not applied again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HysignalPushFrequencyConfigTest {

    private DynamicConfigModule mConfigModule;
    private IDynamicConfigResult mOldConfig;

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
        // As the app does at start: the HAL sets up the long link the limits are handed to.
        ServiceCenter2.getService(IHal.class).init(app);
        mConfigModule = (DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class);
        mOldConfig = mConfigModule.mData;
    }

    @After
    public void tearDown() {
        mConfigModule.mData = mOldConfig;
    }

    @Test
    public void sdkLevelPicksTheTierAndAnAppliedTierIsKept() {
        Map<String, String> config = new HashMap<>();
        // Every SDK level below 99 and from 1 on is a "middle" device.
        config.put("hysignal_push_frequency_config", "{\"sdk_int\":[99,1],"
                + "\"high\":{\"hyadr_hysignal_max_message_count\":901},"
                + "\"middle\":{\"hyadr_hysignal_max_message_count\":501,\"hyadr_hysignal_push_frequency\":{\"8006\":\"2\"}},"
                + "\"low\":{\"hyadr_hysignal_max_message_count\":101},"
                + "\"dispatch_time_consuming_threshold\":301}");
        mConfigModule.mData = new DynamicConfigResult(config);

        HysignalPushFrequencyConfig.INSTANCE.updateFrequencyConfig();

        HySignalPushManager manager = HySignalPushManager.getInstance();
        assertEquals(501L, manager.mMaxMessageCount);
        assertEquals(301L, manager.mDispatchTimeConsumingThreshold);

        // The same tier again changes nothing.
        manager.setMaxMessageCount(7L);
        HysignalPushFrequencyConfig.INSTANCE.updateFrequencyConfig();
        assertEquals(7L, manager.mMaxMessageCount);
    }

    @Test
    public void aNewDispatchThresholdIsAppliedWhileTheTierStaysTheSame() {
        Map<String, String> config = new HashMap<>();
        config.put("hysignal_push_frequency_config", "{\"sdk_int\":[99,1],"
                + "\"middle\":{\"hyadr_hysignal_max_message_count\":502},"
                + "\"dispatch_time_consuming_threshold\":401}");
        mConfigModule.mData = new DynamicConfigResult(config);
        HysignalPushFrequencyConfig.INSTANCE.updateFrequencyConfig();

        // Only the top-level threshold changes.
        config.put("hysignal_push_frequency_config", "{\"sdk_int\":[99,1],"
                + "\"middle\":{\"hyadr_hysignal_max_message_count\":502},"
                + "\"dispatch_time_consuming_threshold\":402}");
        mConfigModule.mData = new DynamicConfigResult(config);
        HysignalPushFrequencyConfig.INSTANCE.updateFrequencyConfig();

        assertEquals(402L, HySignalPushManager.getInstance().mDispatchTimeConsumingThreshold);
    }
}
