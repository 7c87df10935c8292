package com.duowan.kiwi.interaction.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoDynamic;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.interaction.api.IAdInInteractionModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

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

/** The in-room ad registers its interaction entry, which stays hidden until an ad query succeeds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdInInteractionModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void adEntryIsRegisteredAndHiddenWithoutAnAd() {
        IAdInInteractionModule module = ServiceCenter2.getService(IAdInInteractionModule.class);
        module.registerInteraction();
        IInteractionConfig config = ServiceCenter2.getService(IInteractionComponent.class).getConfigManager()
                .getInteractionConfig(InteractionComponentType.RTB_AD);

        // the ad service answers no ad, so the entry stays hidden
        module.queryAd();
        assertFalse(module.isVisible());
        assertFalse(config.isVisible());

        interactiveComInfo info = new interactiveComInfo();
        info.tStaticInfo = new interactiveComInfoStatic();
        info.tStaticInfo.sVUrl = InteractionComponentType.RTB_AD.getHostUrl();
        info.tDynInfo = new interactiveComInfoDynamic();
        assertTrue(config.createEntranceView(RuntimeEnvironment.getApplication(), info, false, true) instanceof ComponentView);
        // without static or dynamic info no page is made
        assertNull(config.createFragment(new interactiveComInfo()));
    }
}
