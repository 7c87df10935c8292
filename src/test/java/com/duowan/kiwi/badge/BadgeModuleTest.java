package com.duowan.kiwi.badge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.SuperFansPopWindows;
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

/** The badge service lets a super-fans notice float once, until two newer notices push it out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgeModuleTest {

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

    private static SuperFansPopWindows notice(long uid) {
        SuperFansPopWindows notice = new SuperFansPopWindows();
        notice.lUid = uid;
        notice.lPid = 900L;
        notice.sTitle = "super fans " + uid;
        return notice;
    }

    @Test
    public void superFansNoticeFloatsOnceWhileRemembered() {
        IBadgeInfo badge = ServiceCenter2.getService(IBadgeInfo.class);
        long base = System.nanoTime();
        assertTrue(badge.canSuperFansNoticeFloating(notice(base)));
        assertFalse(badge.canSuperFansNoticeFloating(notice(base)));

        assertTrue(badge.canSuperFansNoticeFloating(notice(base + 1)));
        assertTrue(badge.canSuperFansNoticeFloating(notice(base + 2)));
        assertTrue(badge.canSuperFansNoticeFloating(notice(base)));
    }
}
