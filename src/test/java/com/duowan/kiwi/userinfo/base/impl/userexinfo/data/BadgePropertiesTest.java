package com.duowan.kiwi.userinfo.base.impl.userexinfo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.BadgeInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The badge store: the user's badge list from the server sets the highest level; wearing a badge
 * picks it from the list by presenter, and an id not in the list wears none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgePropertiesTest {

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

    static BadgeInfo badge(long presenter, int level) {
        BadgeInfo info = new BadgeInfo();
        info.lBadgeId = presenter;
        info.iBadgeLevel = level;
        return info;
    }

    @Test
    public void badgeListSetsTopLevelAndWornBadge() {
        IBadgePropertiesModule service = ServiceCenter2.getService(IBadgePropertiesModule.class);

        service.setupBadgeList(Arrays.asList(badge(11L, 3), badge(22L, 7), badge(33L, 5)));

        assertEquals(Integer.valueOf(7), service.getBadgeListMaxLevel());
        assertEquals(3, service.getBadgeList().size());
        assertEquals(7, service.setUsingBadge(22L).level);
        assertEquals(22L, service.getUsingBadge().id);
    }

    @Test
    public void badgeNotInListWearsNone() {
        IBadgePropertiesModule service = ServiceCenter2.getService(IBadgePropertiesModule.class);
        service.setupBadgeList(Arrays.asList(badge(11L, 3)));
        service.setUsingBadge(11L);

        assertNull(service.setUsingBadge(99L));
        assertNull(service.getUsingBadge());
    }
}
