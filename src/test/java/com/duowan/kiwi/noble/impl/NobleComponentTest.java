package com.duowan.kiwi.noble.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.NobleInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.noble.impl.download.item.FlowPetResDownloadItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The noble service, reached through its component: noble validity and the flow-pet files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NobleComponentTest {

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
    public void nobleIsInUseOnlyUntilItsValidDate() {
        INobleInfo module = ServiceCenter2.getService(INobleComponent.class).getModule();
        NobleInfo info = new NobleInfo();
        info.iNobleLevel = 4;
        info.lValidDate = System.currentTimeMillis() / 1000 + 3600;
        assertTrue(module.isNobleJustUseInGetNobleInfo(info));

        info.lValidDate = System.currentTimeMillis() / 1000 - 1;
        assertFalse(module.isNobleJustUseInGetNobleInfo(info));

        info.iNobleLevel = 7;
        info.lValidDate = System.currentTimeMillis() / 1000 + 3600;
        assertFalse(module.isNobleJustUseInGetNobleInfo(info));
    }

    @Test
    public void weekRankFlowPetIsTheUnzippedFileOfItsRank() throws Exception {
        FlowPetResDownloadItem.setUrl("https://res.example/noble/flowpet.zip");
        File pet = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new FlowPetResDownloadItem(), "flowpet_3_1.mp4");
        assertTrue(pet.getParentFile().isDirectory() || pet.getParentFile().mkdirs());
        assertTrue(pet.exists() || pet.createNewFile());

        INobleInfo module = ServiceCenter2.getService(INobleComponent.class).getModule();
        assertEquals(pet.getAbsolutePath(), module.getWeekRankFlowPetDir(3, 1));
        assertNull(module.getWeekRankFlowPetDir(3, 2));
    }
}
