package com.duowan.kiwi.meeting.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.HUYA.TransferLiveRoomState;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.meeting.api.IMeetingComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.TransferModuleImpl;

/** The meeting (FM room) component as the app gets it from ServiceCenter2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        // As the app does at start: the services started with the component use the MTP network utils.
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void endOfTheLiveClearsThePendingRoomTransfer() throws Exception {
        IMeetingComponent component = ServiceCenter2.getService(IMeetingComponent.class);
        assertTrue(component instanceof MeetingComponent);
        assertTrue(component.getMeetingModule() instanceof FMRoomModule);
        assertTrue(component.getTransferModule() instanceof TransferModuleImpl);

        final List<TransferLiveRoomState> shown = new ArrayList<>();
        Object view = new Object();
        component.getTransferModule().bindTransferLiveRoomState(view, new ViewBinder<Object, TransferLiveRoomState>() {
            @Override
            public boolean bindView(Object v, TransferLiveRoomState state) {
                synchronized (shown) {
                    shown.add(state);
                }
                return false;
            }
        });
        // A bound view gets the current value at once: no transfer yet.
        assertEquals(1, shown.size());
        assertNull(shown.get(0));
        TransferLiveRoomState state = new TransferLiveRoomState();
        state.lTargetUid = 88L;
        component.getTransferModule().setTransferState(state);

        ArkUtils.send(new LiveChannelEvent.OnLiveEnd(88L, 0));
        for (int i = 0; i < 200; i++) {
            synchronized (shown) {
                if (shown.size() >= 3) {
                    break;
                }
            }
            Thread.sleep(20);
            // Bound views are told on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        synchronized (shown) {
            assertEquals(3, shown.size());
            assertSame(state, shown.get(1));
            assertNull(shown.get(2));
        }
        component.getTransferModule().unBindTransferLiveRoomState(view);
    }

    @Test
    public void micGuideShownIsKept() {
        IMeetingComponent component = ServiceCenter2.getService(IMeetingComponent.class);
        component.getMeetingModule().setShowMicGuide(true);
        assertTrue(component.getMeetingModule().hasShowMicGuide());
        component.getMeetingModule().setShowMicGuide(false);
        assertEquals(false, component.getMeetingModule().hasShowMicGuide());
    }
}
