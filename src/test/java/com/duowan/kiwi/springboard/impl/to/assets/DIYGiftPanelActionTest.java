package com.duowan.kiwi.springboard.impl.to.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.draviria.krouter.KRBuilder;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.DiyPanelEvent;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/** The springboard's hy-actions, loaded by the router on first use: the DIY gift route asks for that gift's panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DIYGiftPanelActionTest {

    private final List<DiyPanelEvent> events = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onDiyPanel(DiyPanelEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Test
    public void diyGiftRouteAsksForThePanelOfThatGift() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        new KRBuilder(Uri.parse("kiwi://action?hyaction=diygift&giftid=20369")).start(from);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(KRouterCore.instance.hyActionRouterMap.get("diygift") instanceof DIYGiftPanelAction);
        assertEquals(1, events.size());
        assertEquals(20369, events.get(0).propId);
    }
}
