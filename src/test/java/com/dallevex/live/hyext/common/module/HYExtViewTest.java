package com.dallevex.live.hyext.common.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.HyExtSubViewEvent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYExtViewTest {

    /** Receives sub-view requests the way the live room's extension manager does. */
    public static class SubViewSlots {
        final List<HyExtSubViewEvent> events = new ArrayList<>();

        @IASlot(executorID = 1)
        public void onHYExtSubViewEvent(HyExtSubViewEvent event) {
            events.add(event);
        }
    }

    private final SubViewSlots slots = new SubViewSlots();

    @After
    public void tearDown() {
        SignalCenter.unregister(slots);
    }

    @Test
    public void showSubViewAsksForTheNamedSubView() {
        SignalCenter.register(slots);
        // a loaded extension: the react instance's extras carry its ExtMain
        HYExtView view = new HYExtView(new ReactApplicationContext(RuntimeEnvironment.getApplication()), null) {
            @Override
            public ExtMain getExtInfo() {
                ExtMain extMain = new ExtMain();
                extMain.extUuid = "ext1";
                return extMain;
            }
        };
        final List<Object> resolved = new ArrayList<>();
        view.showSubView(JavaOnlyMap.of("subViewId", "ext1_3"), new PromiseImpl(new Callback() {
            @Override
            public void invoke(Object... args) {
                resolved.add(args.length);
            }
        }, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, resolved.size());
        assertEquals(1, slots.events.size());
        assertEquals("showSubView", slots.events.get(0).action);
        assertEquals("ext1_3", slots.events.get(0).subExtUuid);
    }
}
