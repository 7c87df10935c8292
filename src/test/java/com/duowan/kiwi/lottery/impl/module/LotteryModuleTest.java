package com.duowan.kiwi.lottery.impl.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.LotteryAggreData;
import com.duowan.HUYA.LotteryData;
import com.duowan.HUYA.LotteryEndNotice;
import com.duowan.HUYA.LotteryPanel;
import com.duowan.HUYA.UserPackageItemInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.lottery.impl.adapter.TicketOwnListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The room's lottery as ServiceCenter2 hands it out: panel pushes for the room's presenter show the
 * lottery button, pushes for another presenter are dropped, and the end notice of the lottery on
 * screen clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotteryModuleTest {

    private static final long PRESENTER = 1001L;

    @Before
    public void setUp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));

        // The user is in a game room of PRESENTER.
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket ticket = liveInfo.createLiveTicket();
        ticket.setPresenterUid(PRESENTER);
        ticket.setSid(2002L);
        liveInfo.fillLiveInfo(ticket);
        long deadline = System.currentTimeMillis() + 5000;
        while (liveInfo.getLiveInfo().getPresenterUid() != PRESENTER && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void panelPushShowsTheLotteryUntilItsEndNotice() {
        ILotteryModule module = ServiceCenter2.getService(ILotteryModule.class);
        assertTrue(module instanceof LotteryModule);
        LotteryModule lottery = (LotteryModule) module;
        lottery.resetData();

        LotteryPanel panel = panel(PRESENTER, 7L);
        lottery.onCastPush(6285, panel);
        assertSame(panel, lottery.getLotteryData());
        assertTrue(lottery.isLotteryVisible());

        // A panel of another presenter's room does not replace the one on screen.
        lottery.onCastPush(6285, panel(2L, 8L));
        assertSame(panel, lottery.getLotteryData());

        // The end of another lottery leaves it; the end of this one clears it.
        lottery.onCastPush(6288, endNotice(8L));
        assertSame(panel, lottery.getLotteryData());
        lottery.onCastPush(6288, endNotice(7L));
        assertNull(lottery.getLotteryData());
        assertFalse(lottery.isLotteryVisible());
    }

    /**
     * The owned-ticket list is handed the module's ticket list each time it is bound; the same
     * list handed again keeps its rows, and the list itself keeps its tickets.
     */
    @Test
    public void ownedTicketsHandedAgainKeepTheirRows() {
        ArrayList<UserPackageItemInfo> tickets = new ArrayList<>();
        tickets.add(new UserPackageItemInfo());
        tickets.add(new UserPackageItemInfo());
        TicketOwnListAdapter adapter = new TicketOwnListAdapter(RuntimeEnvironment.getApplication());

        adapter.updateTicketList(tickets);
        adapter.updateTicketList(tickets);
        assertEquals(2, adapter.getItemCount());
        assertEquals(2, tickets.size());
    }

    private static LotteryPanel panel(long pid, long lotteryId) {
        LotteryPanel panel = new LotteryPanel();
        panel.iState = 1;
        panel.tData = new LotteryData();
        panel.tData.tAggreData = new LotteryAggreData();
        panel.tData.tAggreData.lPid = pid;
        panel.tData.tAggreData.lLotteryId = lotteryId;
        return panel;
    }

    private static LotteryEndNotice endNotice(long lotteryId) {
        LotteryEndNotice notice = new LotteryEndNotice();
        notice.lLotteryId = lotteryId;
        return notice;
    }
}
