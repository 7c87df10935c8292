package com.duowan.kiwi.gotv.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.OnTVData;
import com.duowan.HUYA.OnTVGameInfo;
import com.duowan.HUYA.OnTVPanel;
import com.duowan.HUYA.OnTVSettingInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;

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

/** The on-TV show service, as the app registers it: panel and data pushes of the room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoTVShowModuleTest {

    private IGoTVShowModule module;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        module = ServiceCenter2.getService(IGoTVShowModule.class);
        // a panel without a session clears what an earlier push left
        push(6295, panel(0, 0, 0));
    }

    private void push(int uri, Object data) {
        ((IPushWatcher) module).onCastPush(uri, data);
    }

    private static OnTVPanel panel(int state, long tvId, int barrageNum) {
        OnTVPanel panel = new OnTVPanel();
        panel.iState = state;
        panel.tInfo = new OnTVGameInfo();
        panel.tInfo.lOnTVId = tvId;
        panel.tInfo.tData = new OnTVData();
        panel.tInfo.tData.lOnTVId = tvId;
        panel.tInfo.tData.iBarrageNum = barrageNum;
        panel.tInfo.tSettingInfo = new OnTVSettingInfo();
        return panel;
    }

    @Test
    public void panelPushStartsSessionAndDataOfOtherTvIsIgnored() {
        assertTrue(module instanceof GoTVShowModule);
        push(6295, panel(1, 42L, 7));
        assertEquals(1, module.getOnTVStatus());
        assertEquals(42L, module.getCurrOnTVId());
        assertEquals(7, module.getAnchorBarrageNumberReceived());

        OnTVData other = new OnTVData();
        other.lOnTVId = 43L;
        other.iBarrageNum = 99;
        push(6296, other);
        assertEquals(7, module.getAnchorBarrageNumberReceived());

        OnTVData same = new OnTVData();
        same.lOnTVId = 42L;
        same.iBarrageNum = 9;
        push(6296, same);
        assertEquals(9, module.getAnchorBarrageNumberReceived());
    }

    @Test
    public void tipStaysPinnedOnlyWhileItsRoundRuns() {
        push(6295, panel(1, 42L, 0));
        assertTrue(module.needFloating(42L));
        assertFalse(module.needFloating(43L));
        push(6295, panel(0, 0L, 0));
        assertFalse(module.needFloating(42L));
    }
}
