package com.duowan.kiwi.treasurebox.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxComponent;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.impl.fragment.PortraitBoxListFragmentNew;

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

/** The treasure box joins the room's interaction panel: its entry hands the component's page out and tells the module which component it is. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreasureBoxComponentTest {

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
    public void interactionEntryHandsOutTreasurePage() {
        ServiceCenter2.getService(ITreasureBoxComponent.class).getUI().registerInteraction();
        IInteractionConfig config = ServiceCenter2.getService(IInteractionComponent.class).getConfigManager()
                .getInteractionConfig(InteractionComponentType.TREASURE_BOX);
        assertNotNull(config);

        interactiveComInfo info = new interactiveComInfo();
        info.tStaticInfo = new interactiveComInfoStatic();
        info.tStaticInfo.iComID = 7;
        info.tStaticInfo.sComName = "宝箱";
        assertTrue(config.createFragment(info) instanceof PortraitBoxListFragmentNew);

        ITreasureBoxModule module = ServiceCenter2.getService(ITreasureBoxModule.class);
        assertEquals(7, module.getComId());
        assertEquals("宝箱", module.getComName());
    }
}
