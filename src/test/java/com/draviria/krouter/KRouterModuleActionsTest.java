package com.draviria.krouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.live.hyaction.OpenHDRModeAction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.pitaya.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KRouterModuleActionsTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        // a fresh router, set up as the app's RouterInitTask does
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @After
    public void tearDown() {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().setBeginLiving(true);
    }

    @Test
    public void hdrActionLoadsTheStreamInfoInitializerAndRefusesWhenTheLiveHasEnded() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // on Wi-Fi, so the 2G/3G consent check lets it through
        ConnectivityManager cm = (ConnectivityManager) from.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // the live has ended
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().setBeginLiving(false);

        // openhdrmode is registered by Streaminfo$$impl's action initializer, loaded on first use
        new KRBuilder(Uri.parse("kiwi://action?hyaction=openhdrmode&lineIndex=1")).start(from);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(KRouterCore.instance.hyActionRouterMap.get("openhdrmode") instanceof OpenHDRModeAction);
        // the live has ended, so the switch is refused with the end-of-live toast
        assertEquals(from.getString(R.string.playable_error_endlive), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
