package com.duowan.kiwi.videocontroller.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.floatingvideo.data.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The video tickets as the video pages get them through ServiceCenter2: one ticket per page, kept
 * until the page removes it, apart from the tickets kept per video id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYVideoDataModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void onePageKeepsItsTicketUntilItRemovesIt() {
        IHYVideoDataModule module = ServiceCenter2.getService(IHYVideoDataModule.class);
        assertTrue(module instanceof HYVideoDataModule);
        Activity page = Robolectric.buildActivity(Activity.class).get();

        IHYVideoTicket ticket = module.initVideoTicket(page);
        assertSame(ticket, module.initVideoTicket(page));
        assertSame(ticket, module.getVideoTicket(page));
        IHYVideoTicket byVid = module.initVideoTicket(42L);
        assertNotSame(ticket, byVid);

        module.removeVideoTicket(page);
        assertNull(module.getVideoTicket(page));
        assertSame(byVid, module.getVideoTicket(42L));
        module.clearVideoTickets();
        assertNull(module.getVideoTicket(42L));
    }

    @Test
    public void newDataForTheSameVideoRefreshesTheStepOnCountOfItsItem() {
        IHYVideoTicket ticket = ServiceCenter2.getService(IHYVideoDataModule.class).initVideoTicket(7L);
        Model.VideoShowItem item = new Model.VideoShowItem();
        item.vid = 7L;
        item.mVideoDefinitions = new ArrayList<>();
        item.iStepOnCount = 5;
        ticket.initialVideoInfo(item);
        Model.VideoShowItem fresh = new Model.VideoShowItem();
        fresh.vid = 7L;
        fresh.mVideoDefinitions = new ArrayList<>();
        fresh.iStepOnCount = 4;
        ticket.fetchVideoInfoFromNewData(fresh);
        assertEquals(4, ticket.getHyVideoInfo().iStepOnCount);
    }
}
