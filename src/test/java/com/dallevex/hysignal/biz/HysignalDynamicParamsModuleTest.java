package com.dallevex.hysignal.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicParamsModule;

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

/** Per-request transport settings follow the dynamic config posted on the bus; "default" covers other names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HysignalDynamicParamsModuleTest {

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
    public void configChoosesChannelPerCgiAndDefault() {
        IHysignalDynamicParamsModule params = ServiceCenter2.getService(IHysignalDynamicParamsModule.class);
        // before any config: http first, then the long link
        assertEquals(3, params.getChannelSelect("/live/getInfo"));
        Map<String, String> config = new HashMap<>();
        config.put("hyadr_hysignal_task_channelselect", "{\"default\":\"1\",\"/live/getInfo\":\"2\"}");
        config.put("hyadr_hysignal_task_limitflow", "{\"/live/getInfo\":\"1\"}");
        config.put("hyadr_hysignal_task_retrycount", "{\"/live/getInfo\":\"5\"}");
        ArkUtils.send(new DynamicConfigResult(config));

        assertEquals(2, params.getChannelSelect("/live/getInfo"));
        assertEquals(1, params.getChannelSelect("/other"));
        assertTrue(params.getLimitFlow("/live/getInfo"));
        assertFalse(params.getLimitFlow("/other"));
        assertEquals(5, params.getRetryCount("/live/getInfo", 2));
        assertEquals(2, params.getRetryCount("/other", 2));
    }
}
