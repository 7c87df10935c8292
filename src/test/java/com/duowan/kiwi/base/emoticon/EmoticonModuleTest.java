package com.duowan.kiwi.base.emoticon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;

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

/**
 * The emoticon service handed out by the service center (the IM emoji bar reads its keys): it is
 * the emoticon module itself, reached alike through IEmoticonComponent, and text without any
 * emoticon code is cut into no emoticons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmoticonModuleTest {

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
    public void serviceCenterHandsOutTheEmoticonModule() {
        IEmoticonModule module = ServiceCenter2.getService(IEmoticonModule.class);
        assertTrue(module instanceof EmoticonModule);
        assertSame(module, ServiceCenter2.getService(IEmoticonComponent.class).getModule());
        assertNotNull(module.getAllKeys());
        assertTrue(module.slash(RuntimeEnvironment.getApplication(), "no emoticon [here] /{", 20).isEmpty());
        assertFalse(module.hasSmile("no emoticon here"));
    }
}
