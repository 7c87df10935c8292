package com.duowan.kiwi.badge;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.HUYA.TeamMedalInfo;
import com.duowan.HUYA.UserTeamMedalInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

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

/** Upgrading the team medal's level also changes the medal picture built from its prefix. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchBadgeModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void upgradedLevelGoesIntoTheMedalUrl() {
        IMatchBadgeModule module = ServiceCenter2.getService(IMatchBadgeModule.class);
        UserTeamMedalInfo medal = new UserTeamMedalInfo();
        medal.tTeamMedalInfo = new TeamMedalInfo(77L, "team", "", "https://medal.example/<ua>_<level>.png");
        medal.lLevel = 3;
        module.updateCurrentUserTeamMedalInfo(medal);

        module.upgradeLevel(5);

        assertEquals(5, module.getCurrentLevel());
        assertEquals("https://medal.example/77_5.png", module.parseTeamMedalUrl(module.getCurrentUserTeamMedalInfo()));
    }
}
