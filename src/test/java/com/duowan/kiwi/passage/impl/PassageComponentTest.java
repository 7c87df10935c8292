package com.duowan.kiwi.passage.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.passage.api.IPassageComponent;
import com.duowan.kiwi.passage.api.IPassageUI;
import com.duowan.kiwi.passage.api.view.AbsPassageItemView;
import com.duowan.kiwi.passage.api.view.IPassageContainer;
import com.duowan.kiwi.passage.api.view.PassageItem;
import com.duowan.kiwi.ui.widget.DotMark;
import com.dallevex.pitaya.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The room's passage carousel: created hidden and empty in the room's view, and hidden again (listener told) when the live page is switched while it is resumed; with two items its dots show and follow the rotating page. */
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

    @Test
    public void twoItemsShowDotsThatFollowThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        IPassageContainer container = ServiceCenter2.getService(IPassageComponent.class).getUI().createPassageContainer(parent, null, null);
        container.addItemView(new PassageItem(new ItemView(container), 1, 2));
        container.addItemView(new PassageItem(new ItemView(container), 2, 1));
        assertTrue(container.isVisible());

        DotMark dots = parent.findViewById(R.id.view_passage_component_dot);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(2, dots.getChildCount());
        assertEquals(R.drawable.passage_dot_selected, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.passage_dot_normal, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());

        // The carousel turns to the next item after 3 seconds and the selected dot moves with it.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(1, dots.getCurrentIndex());
        assertEquals(R.drawable.passage_dot_normal, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.passage_dot_selected, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
        container.onDestroy();
    }

    private static class ItemView extends AbsPassageItemView {
        ItemView(IPassageContainer container) {
            super(container);
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDestroy() {
        }
    }
}
