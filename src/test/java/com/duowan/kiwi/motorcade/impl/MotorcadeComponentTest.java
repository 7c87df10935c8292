package com.duowan.kiwi.motorcade.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.motorcade.api.IMotorcadeComponent;
import com.duowan.kiwi.motorcade.impl.fragment.MotorcadeJoinDialogFragment;
import com.duowan.kiwi.motorcade.impl.fragment.MotorcadeMiniAppFragment;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The FM rooms reach the motorcade through its registered component: its UI builds the motorcade panel for a mini-app id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorcadeComponentTest {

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
    public void componentBuildsMotorcadePanel() {
        IMotorcadeComponent component = ServiceCenter2.getService(IMotorcadeComponent.class);
        assertTrue(component.getModule() instanceof MotorcadeModule);
        BaseSlideUpFragment fragment = component.getUI().createMotorcadeFragment("ext-1");
        assertTrue(fragment instanceof MotorcadeMiniAppFragment);
        assertEquals("ext-1", fragment.getArguments().getString(MotorcadeMiniAppFragment.KEY_EXT_UUID));
        assertEquals("MotorcadeMiniAppFragment", component.getUI().getMotorcadeFragmentTag());
    }

    @Test
    public void joinDialogShowOnAGoneManagerLeavesLaterShowsPossible() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        controller.pause().stop().destroy();
        MotorcadeJoinDialogFragment.Companion.isShowing().set(false);
        MotorcadeJoinDialogFragment.Companion.showFragment(manager, null);
        // No dialog was attached, so the shared flag must not block the next join dialog.
        assertFalse(MotorcadeJoinDialogFragment.Companion.isShowing().get());
    }
}
