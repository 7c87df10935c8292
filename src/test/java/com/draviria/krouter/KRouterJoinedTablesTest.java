package com.draviria.krouter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.fragment.Exchange;
import com.duowan.kiwi.base.fragment.RechargeHuyaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.KRouterCore;
import app.core.RouterInitTask;

/** Class routes of the route tables joined in this round, resolved as RouterInitTask sets the router up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KRouterJoinedTablesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
    }

    @Test
    public void payTableResolvesTheBuiltPayPages() {
        // Exchange and RechargeHuyaFragment declare these paths (@RouterPath type 1)
        assertEquals(Exchange.class, KRouterCore.getInstance().getPageClass("pay/exchange"));
        assertEquals(RechargeHuyaFragment.class, KRouterCore.getInstance().getPageClass("pay/rechargeHuya"));
    }
}
