package com.duowan.kiwi.tvscreen.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.tvscreen.api.ITVScreenModule;
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent;
import com.duowan.kiwi.tvscreen.state.TVState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/** The TV screen service as the app registers it: cancelling the verify dialog marks the verification failed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TVScreenModuleTest {

    private final List<TVScreenEvent.UpdateChannelPageTvTips> events = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onTips(TVScreenEvent.UpdateChannelPageTvTips event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Test
    public void verifyCancelSetsVerifyError() {
        ITVScreenModule module = ServiceCenter2.getService(ITVScreenModule.class);
        module.setCurrentState(TVState.INSTALLING);

        module.onVerifyDialogCancel();

        assertEquals(TVState.VERIFY_ERROR, module.getCurrentState());
        assertEquals(1, events.size());
    }
}
