package com.duowan.kiwi.inputbar.impl.moment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.moment.api.IMomentInputBar;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The moment page's emoticon panel as it gets it through ServiceCenter2: the input bar's smile
 * pager, shown and hidden through the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MomentInputBarTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        FrescoInitUtils.initializeDefault(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void smilePagerIsCreatedAndHiddenThroughTheService() {
        IMomentInputBar momentInputBar = ServiceCenter2.getService(IMomentInputBar.class);
        assertTrue(momentInputBar instanceof MomentInputBar);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = momentInputBar.createSmilePagerContainer(activity);
        assertTrue(container instanceof SmilePagerContainer);
        momentInputBar.setVisible(container, true);
        assertTrue(momentInputBar.isVisible(container));
        momentInputBar.setVisible(container, false);
        assertFalse(momentInputBar.isVisible(container));
    }
}
