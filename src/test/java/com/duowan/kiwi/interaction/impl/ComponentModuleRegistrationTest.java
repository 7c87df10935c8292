package com.duowan.kiwi.interaction.impl;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfigManager;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;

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

/** Starting the room's component module registers the native entries (ad, go-TV, lottery, treasure box) beside the web and React ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComponentModuleRegistrationTest {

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
    public void moduleStartRegistersNativeEntries() {
        assertNotNull(ServiceCenter2.getService(IComponentModule.class));
        IInteractionConfigManager configs = ServiceCenter2.getService(IInteractionComponent.class).getConfigManager();
        assertNotNull(configs.getInteractionConfig(InteractionComponentType.SERVER_WEB));
        assertNotNull(configs.getInteractionConfig(InteractionComponentType.RTB_AD));
        assertNotNull(configs.getInteractionConfig(InteractionComponentType.GO_TV_SHOW));
        assertNotNull(configs.getInteractionConfig(InteractionComponentType.LOTTERY));
        assertNotNull(configs.getInteractionConfig(InteractionComponentType.TREASURE_BOX));
    }
}
