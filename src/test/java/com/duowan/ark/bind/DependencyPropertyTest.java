package com.duowan.ark.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.kiwi.liveinfo.data.LiveTicket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.LiveInfoHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DependencyPropertyTest {

    static class Recorder extends DependencyProperty.Observer<String> {
        final List<String> values = new ArrayList<>();

        @Override
        public void onPropChange(String value) {
            values.add(value);
        }
    }

    @Test
    public void boundListenerSeesEachNewValueOnce() {
        DependencyProperty<String> property = new DependencyProperty<>("init");
        Recorder recorder = new Recorder();

        property.getEntity().bind(recorder);
        assertTrue(property.set("a"));
        assertFalse(property.set("a"));
        property.set("b");
        property.getEntity().unbind(recorder);
        property.set("c");

        assertEquals(Arrays.asList("init", "a", "b"), recorder.values);
        assertEquals("c", property.get());
    }

    @Test
    public void changeFromOtherThreadArrivesOnObserverLooper() throws Exception {
        DependencyProperty<String> property = new DependencyProperty<>();
        Recorder recorder = new Recorder();
        property.subscribe(recorder);

        Thread setter = new Thread(() -> property.set("x"));
        setter.start();
        setter.join();
        assertTrue(recorder.values.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("x"), recorder.values);
    }

    @Test
    public void removedObserverSkipsPendingChangeWhenConfigured() throws Exception {
        DependencyProperty.deliverPropChangeEvenRemoved = false;
        try {
            DependencyProperty<String> property = new DependencyProperty<>();
            Recorder recorder = new Recorder();
            property.subscribe(recorder);

            Thread setter = new Thread(() -> property.set("x"));
            setter.start();
            setter.join();
            property.unsubscribe(recorder);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(recorder.values.isEmpty());
        } finally {
            DependencyProperty.deliverPropChangeEvenRemoved = true;
        }
    }

    /**
     * Entering a second room: the room's views, paused while the info is reset, get the new
     * anchor's name on the main thread although the live info module fills it on a worker.
     */
    @Test
    public void secondRoomFilledOnAWorkerReachesTheBoundViewOnTheMainThread() throws Exception {
        LiveInfoHolder holder = new LiveInfoHolder();
        List<String> names = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        holder.getLiveInfo().bindingPresenterName(this, new ViewBinder<Object, String>() {
            @Override
            public boolean bindView(Object view, String name) {
                names.add(name);
                threads.add(Thread.currentThread());
                return false;
            }
        });
        holder.fillLiveInfo(room("first"));
        holder.resetData();

        Thread worker = new Thread(() -> holder.fillLiveInfo(room("second")));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("second", names.get(names.size() - 1));
        for (Thread thread : threads) {
            assertEquals(Looper.getMainLooper().getThread(), thread);
        }
    }

    private static LiveTicket room(String anchorName) {
        LiveTicket ticket = new LiveTicket();
        ticket.setPresenterName(anchorName);
        return ticket;
    }
}
