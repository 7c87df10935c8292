package com.duowan.kiwi.passage.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.passage.api.IPassageComponent;
import com.duowan.kiwi.passage.api.IPassageUI;
import com.duowan.kiwi.passage.api.view.IPassageContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

/** The room's passage carousel: created hidden and empty in the room's view, and hidden again (listener told) when the live page is switched while it is resumed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassageComponentTest {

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
    public void pageSwitchHidesCarousel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        final List<Boolean> changes = new ArrayList<>();
        IPassageContainer container = ServiceCenter2.getService(IPassageComponent.class).getUI().createPassageContainer(parent, new IPassageUI.OnPassageChangedListener() {
            @Override
            public void onVisibleChanged(boolean visible) {
                changes.add(visible);
            }
        }, null);
        assertEquals(1, parent.getChildCount());
        assertFalse(container.isVisible());
        assertEquals(0, container.getHeight());

        ArkUtils.send(new ILiveCommonEvent.OnChangeLivePageSelected(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", changes.toString());

        container.onResume();
        ArkUtils.send(new ILiveCommonEvent.OnChangeLivePageSelected(2));
        shadowOf(Looper.getMainLooper()).idle();
        container.onPause();
        assertEquals("[false]", changes.toString());
    }
}
