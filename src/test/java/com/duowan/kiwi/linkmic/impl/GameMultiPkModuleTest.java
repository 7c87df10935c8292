package com.duowan.kiwi.linkmic.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.MultiPKPanelInfo;
import com.duowan.HUYA.PKTeamInfo;
import com.duowan.HUYA.PKUserInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.linkmic.api.IGameMultiPkModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The multi-presenter PK service: a PK panel push (1090009) puts the room in multi-PK; the room's
 * presenter began it only when first on the left team.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameMultiPkModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    static PKTeamInfo team(long pid) {
        PKTeamInfo team = new PKTeamInfo();
        PKUserInfo user = new PKUserInfo();
        user.lPid = pid;
        team.vMemberInfo = new ArrayList<>();
        team.vMemberInfo.add(user);
        return team;
    }

    static MultiPKPanelInfo panel(long left, long right) {
        MultiPKPanelInfo info = new MultiPKPanelInfo();
        info.tLeftTeam = team(left);
        info.tRightTeam = team(right);
        return info;
    }

    @Test
    public void panelPushPutsTheRoomInMultiPk() {
        IGameMultiPkModule service = ServiceCenter2.getService(IGameMultiPkModule.class);
        long presenter = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        ((IPushWatcher) service).onCastPush(1090009, panel(presenter, presenter + 1));

        assertTrue(service.isMultiPkMode());
        assertTrue(service.isBeginPKPresenter());
    }

    @Test
    public void presenterOnTheRightDidNotBeginIt() {
        IGameMultiPkModule service = ServiceCenter2.getService(IGameMultiPkModule.class);
        long presenter = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        ((IPushWatcher) service).onCastPush(1090009, panel(presenter + 1, presenter));

        assertTrue(service.isMultiPkMode());
        assertFalse(service.isBeginPKPresenter());
    }
}
