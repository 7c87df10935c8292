package com.duowan.kiwi.hybrid.activity.webview.huyaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.common.helper.RouterHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The prop shop as the app opens it (RouterHelper.propShop): the web/prop_shop route starts the
 * page, whose fragment takes the shop url handed on; back with no history closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OakPropShopActivityTest {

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
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void routeOpensTheShopWithItsUrl() {
        String url = "https://hd.mall.example/h5/prop_shop/index.html?rso=7";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.propShop(from, url);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(OakPropShopActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<OakPropShopActivity> controller = Robolectric.buildActivity(OakPropShopActivity.class, intent).setup();
        OakPropShopActivity page = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        OakPropShopFragment shop = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof OakPropShopFragment) {
                shop = (OakPropShopFragment) f;
            }
        }
        assertNotNull(shop);
        assertEquals(url, shop.getArguments().getString("open_url"));

        // nothing to go back to in the shop: back closes the page
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
