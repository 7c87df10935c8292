package com.duowan.ark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.auk.asignal.MapProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.signal.IASlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignalSlotTest {

    public static class Hello {
    }

    public static class Slots {
        final List<String> calls = new ArrayList<>();

        @IASlot(executorID = 1)
        public void onHello(Hello hello) {
            calls.add(Looper.myLooper() == Looper.getMainLooper() ? "hello@main" : "hello@other");
        }

        @IASlot(mark = "testVolume")
        public void onVolume(PropertySet<Integer> set) {
            calls.add("volume " + set.oldValue + "->" + set.newValue);
        }
    }

    @Test
    public void slotsGetEventsAndPropertyChangesUntilUnregistered() throws Exception {
        Property<Integer> volume = new Property<>(1, "testVolume");
        Slots slots = new Slots();
        ArkUtils.register(slots);

        Thread sender = new Thread(() -> ArkUtils.send(new Hello()));
        sender.start();
        sender.join();
        assertTrue(slots.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        volume.set(2);
        volume.set(2);
        ArkUtils.unregister(slots);
        volume.set(3);
        ArkUtils.send(new Hello());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, slots.calls.size());
        assertEquals("hello@main", slots.calls.get(0));
        assertEquals("volume 1->2", slots.calls.get(1));
    }

    @Test
    public void mapPropertyTakesPutsAfterClear() {
        MapProperty<String, String> map = new MapProperty<>();
        map.put("a", "1");
        map.clear();

        map.put("b", "2");

        assertEquals(1, map.size());
        assertEquals("2", map.get("b"));
    }
}
