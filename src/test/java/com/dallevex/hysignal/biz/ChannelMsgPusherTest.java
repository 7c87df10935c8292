package com.dallevex.hysignal.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.base.transmit.api.JoinChannelListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The channel pusher as the room gets it through ServiceCenter2: a failed join is tried again,
 * after 1 s, 5 s and 10 s, before the caller is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelMsgPusherTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void failedJoinIsRetriedThreeTimesBeforeTheCallerHears() {
        IChannelMsgPusher pusher = ServiceCenter2.getService(IChannelMsgPusher.class);
        assertTrue(pusher instanceof ChannelMsgPusher);
        pusher.setHandler(new Handler(Looper.getMainLooper()));
        final List<String> heard = new ArrayList<>();
        JoinChannelListener listener = new JoinChannelListener() {
            @Override
            public void onJoinSucceed() {
                heard.add("succeed");
            }

            @Override
            public void onJoinFailed() {
                heard.add("failed");
            }

            @Override
            public void onJoinPasswordSucceed() {
                heard.add("passwordSucceed");
            }

            @Override
            public void onJoinPasswordFailed() {
                heard.add("passwordFailed");
            }
        };

        // pid 0 is refused by the push manager at once, so every try fails.
        pusher.joinChannel(0, "pw", listener);
        ChannelMsgPusher impl = (ChannelMsgPusher) pusher;
        assertEquals(1, impl.mTryTimes.get());

        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(2, impl.mTryTimes.get());
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(3, impl.mTryTimes.get());
        assertTrue(heard.isEmpty());

        ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
        assertEquals(1, heard.size());
        assertEquals("failed", heard.get(0));
        // The state is reset, so no further try is pending.
        assertEquals(0, impl.mTryTimes.get());
        assertEquals(0, impl.mPresenterUid);
    }
}
