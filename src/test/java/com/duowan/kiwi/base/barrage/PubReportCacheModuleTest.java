package com.duowan.kiwi.base.barrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.GuildPosNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.data.LiveInfo;
import com.duowan.kiwi.liveinfo.data.LiveTicket;
import de.greenrobot.event.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.DecorationState;
import app.core.MtpSetup;
import app.core.ReportNotice;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The public-screen report and cache modules as the live room gets them through ServiceCenter2:
 * guild position pushes make the viewer a privileged user or not, a report push is posted on the
 * bus; a living room gets one system greeting per clear cycle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PubReportCacheModuleTest {

    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onReportNotice(ReportNotice notice) {
        events.add(notice);
    }

    @Subscribe
    public void onGreeting(DecorationState state) {
        events.add(state);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void guildPositionPushSetsPrivilegeAndReportPushIsPosted() {
        IPubReportModule module = ServiceCenter2.getService(IPubReportModule.class);
        assertTrue(module instanceof PubReportModule);
        IPushWatcher watcher = (IPushWatcher) module;

        watcher.onCastPush(10044, new GuildPosNotice(1L, 2L, 0L, 2L));
        assertTrue(module.isPrivilegeUser());
        watcher.onCastPush(10044, new GuildPosNotice(1L, 2L, 2L, 0L));
        assertFalse(module.isPrivilegeUser());

        ArkUtils.register(this);
        watcher.onCastPush(1025000, null);
        ArkUtils.unregister(this);
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof ReportNotice);
    }

    @Test
    public void livingRoomGetsOneSystemGreeting() {
        IPubCacheModule cache = ServiceCenter2.getService(IPubCacheModule.class);
        assertTrue(cache instanceof PubCacheModule);
        LiveTicket ticket = new LiveTicket();
        ticket.setIsLiving(true);
        ticket.setRoomid(5678L);
        LiveChannelEvent.GetLivingInfoEvent event = new LiveChannelEvent.GetLivingInfoEvent(new LiveInfo(ticket), false, false);

        ArkUtils.register(this);
        ((PubCacheModule) cache).onLivingInfoDispatched(event, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
        ((PubCacheModule) cache).onLivingInfoDispatched(event, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
        ArkUtils.unregister(this);

        assertEquals(1, events.size());
        DecorationState greeting = (DecorationState) events.get(0);
        assertEquals(BaseApp.gContext.getString(R.string.app_greet_format_text, "5678"), greeting.text);
        assertEquals(BaseApp.gContext.getString(R.string.app_system_notice_speaker), greeting.nickname);
    }
}
