package com.duowan.kiwi.gotv.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.OnTVAwardItem;
import com.duowan.HUYA.OnTVData;
import com.duowan.HUYA.OnTVGameInfo;
import com.duowan.HUYA.OnTVPanel;
import com.duowan.HUYA.OnTVSettingInfo;
import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.api.IGoTVUI;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.BarrageConfig;
import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The go-TV component as the app looks it up: its panel fragment and its interaction entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoTVComponentTest {

    private IGoTVComponent component;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        BarrageConfig.context = app;
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        component = ServiceCenter2.getService(IGoTVComponent.class);
    }

    @Test
    public void componentHandsOutTheShowModuleAndOnePanelUi() {
        assertTrue(component instanceof GoTVComponent);
        assertSame(ServiceCenter2.getService(IGoTVShowModule.class), component.getModule());
        IGoTVUI ui = component.getUI();
        assertSame(ui, component.getUI());
        assertTrue(ui.getFragment() instanceof GoTVShowFragment);
    }

    @Test
    public void interactionEntryNamesTheComponentBeforeHandingOutThePanel() {
        component.getUI().registerInteraction();
        IInteractionConfig config = ServiceCenter2.getService(IInteractionComponent.class).getConfigManager()
                .getInteractionConfig(InteractionComponentType.GO_TV_SHOW);

        interactiveComInfo info = new interactiveComInfo();
        info.tStaticInfo = new interactiveComInfoStatic();
        info.tStaticInfo.iComID = 77;
        info.tStaticInfo.sComName = "gotv";
        assertTrue(config.createFragment(info) instanceof GoTVShowFragment);
        assertEquals(77, component.getModule().getComId());
        assertEquals("gotv", component.getModule().getComName());

        // without static info the names stay as they were
        assertTrue(config.createFragment(new interactiveComInfo()) instanceof GoTVShowFragment);
        assertEquals(77, component.getModule().getComId());
    }

    @Test
    public void panelFragmentShowsItsModeViews() {
        // a quiet panel as the server sends it (award item filled) replaces what an earlier push left
        OnTVPanel panel = new OnTVPanel();
        panel.tInfo = new OnTVGameInfo();
        panel.tInfo.tData = new OnTVData();
        panel.tInfo.tSettingInfo = new OnTVSettingInfo();
        panel.tInfo.tSettingInfo.tAward = new OnTVAwardItem();
        ((IPushWatcher) component.getModule()).onCastPush(6295, panel);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        GoTVShowFragment fragment = (GoTVShowFragment) component.getUI().getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertNotNull(fragment.mGoTVShowBarrageModeView);
        assertNotNull(fragment.mGoTVShowSendGiftView);
        assertNotNull(fragment.mGoTVShowResultView);
        // closing the page detaches the views, so they stop listening to the module
        controller.pause().stop().destroy();
    }
}
