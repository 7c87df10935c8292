package com.duowan.kiwi.basesubscribe.impl.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.extension.Reg;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.event.CloseLivePushEvent;
import com.duowan.kiwi.basesubscribe.api.event.OpenLivePushEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.hy.component.im.api.IRelation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.Subscribe;

import app.core.GiftMessage2;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.SubscribeSearch;

/**
 * The subscription module as the app gets it through ServiceCenter2: the user's subscriptions
 * make the search pool, a matched nick gives its row back, and live push and unsubscribe events
 * change the rows the search hands out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeBaseModuleTest {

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

    private static SubscriberStat stat(long uid, String nick) {
        UserProfile profile = new UserProfile();
        profile.tUserBase = new UserBase();
        profile.tUserBase.lUid = uid;
        profile.tUserBase.sNickName = nick;
        profile.tPresenterBase = new PresenterBase();
        SubscriberStat stat = new SubscriberStat();
        stat.tUserProfile = profile;
        stat.bSubscribedTo = true;
        stat.iRelation = IRelation.SUBSCRIBE_TO;
        return stat;
    }

    @Test
    public void subscriptionsMakeTheSearchPoolAndEventsUpdateTheirRows() {
        ISubscribeBaseModule module = ServiceCenter2.getService(ISubscribeBaseModule.class);
        assertTrue(module instanceof SubscribeBaseModule);
        SubscribeSearch search = ((SubscribeBaseModule) module).getSubscribeSearch();
        ArrayList<SubscriberStat> stats = new ArrayList<>();
        stats.add(stat(11L, "alpha"));
        stats.add(stat(22L, "beta"));
        search.buildAllGameSearchPool(stats);
        assertEquals(2, search.getSearchCacheData().length);

        List<Reg> found = search.searchCategoryInner(Collections.singletonList("beta"));
        assertEquals(1, found.size());
        Reg beta = found.get(0);
        assertEquals(22L, beta.uid);

        ArkUtils.send(new CloseLivePushEvent(22L, true, 0));
        assertTrue(IRelation.RelationType.isCloseLivePush(beta.relation));
        ArkUtils.send(new OpenLivePushEvent(22L, true, 0));
        assertFalse(IRelation.RelationType.isCloseLivePush(beta.relation));

        ArkUtils.send(new SubscribeCallback.UnSubscribeAnchorSuccess(22L, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(beta.bSubscribedTo);
        assertTrue(search.searchCategoryInner(Collections.singletonList("alpha")).get(0).bSubscribedTo);
    }

    private final List<SubscribeCallback.ShowSubscribeTip> tips = new ArrayList<>();

    @Subscribe
    public void onShowSubscribeTip(SubscribeCallback.ShowSubscribeTip tip) {
        tips.add(tip);
    }

    @Test
    public void giftToTheRoomPresenterShowsTheSubscribeTipAfterTheStatusArrives() throws InterruptedException {
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket ticket = liveInfo.createLiveTicket();
        ticket.setPresenterUid(3003L);
        liveInfo.fillLiveInfo(ticket);
        SubscribeLivingTipModule tipModule = (SubscribeLivingTipModule) ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeLivingTipModule();
        // the room timer is queued once the tip module has seen the room's presenter
        long deadline = System.currentTimeMillis() + 5000;
        while (!tipModule.timerHandler.hasMessages(4) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        ArkUtils.register(this);
        try {
            ArkUtils.send(new SubscribeCallback.SubscribeAnchorStatusSuccess(3003L, 0, 0));
            GiftMessage2 gift = new GiftMessage2();
            gift.presenterUid = 3003L;
            ArkUtils.send(gift);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, tips.size());
            assertEquals(3, tips.get(0).sType);
        } finally {
            ArkUtils.unregister(this);
        }
    }
}
