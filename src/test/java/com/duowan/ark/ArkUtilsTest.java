package com.duowan.ark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArkUtilsTest {

    public static class Ping {
        final String name;

        Ping(String name) {
            this.name = name;
        }
    }

    public static class Receiver {
        final List<String> onMain = new ArrayList<>();
        volatile Thread backgroundThread;
        final CountDownLatch background = new CountDownLatch(1);

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onPingMain(Ping ping) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            onMain.add(ping.name);
        }

        @Subscribe(threadMode = ThreadMode.Async)
        public void onPingAsync(Ping ping) {
            backgroundThread = Thread.currentThread();
            background.countDown();
        }
    }

    private final Receiver mReceiver = new Receiver();

    @After
    public void tearDown() {
        ArkUtils.unregister(mReceiver);
    }

    @Test
    public void sentEventReachesSubscriberOnItsThreadUntilUnregistered() throws Exception {
        ArkUtils.register(mReceiver);
        // 注册两次不抛异常，也不重复投递
        ArkUtils.register(mReceiver);

        Thread sender = new Thread(() -> ArkUtils.send(new Ping("first")));
        sender.start();
        sender.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mReceiver.onMain.size());
        assertEquals("first", mReceiver.onMain.get(0));
        assertTrue(mReceiver.background.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), mReceiver.backgroundThread);

        ArkUtils.unregister(mReceiver);
        ArkUtils.call(new Ping("second"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mReceiver.onMain.size());
    }

    @Test
    public void objectWithoutSubscribeMethodsIsIgnored() {
        ArkUtils.register(new Object());
        ArkUtils.send(new Ping("nobody"));
    }
}
