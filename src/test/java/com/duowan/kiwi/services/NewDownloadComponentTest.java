package com.duowan.kiwi.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.INewDownloadComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The registered download service asks both of its downloaders about a task. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewDownloadComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void unknownTaskIsNeitherKnownNorRunningAndHasNoProgress() {
        INewDownloadComponent component = ServiceCenter2.getService(INewDownloadComponent.class);
        assertTrue(component instanceof NewDownloadComponent);

        assertFalse(component.isTaskExist("no-such-task"));
        assertFalse(component.isTaskRunning("no-such-task"));
        assertArrayEquals(new long[]{0, 0}, component.getTaskProgress("no-such-task"));
    }
}
