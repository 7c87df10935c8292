package app.core;

import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.dallevex.hydecoder.HYCStatEvent;
import com.dallevex.hydecoder.HYCodecCore;
import com.dallevex.hydecoder.api.HYCVideoDecoder;
import com.dallevex.sdk.newapi.HYPlayer.HYVodStreamConfig;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A video player set up offline applies its cache limit once the network comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        shadows = {HyVodPlayerTest.ShadowDecoder.class, HyVodPlayerTest.ShadowStatEvent.class, HyVodPlayerTest.ShadowCodecCore.class})
public class HyVodPlayerTest {

    /** The decoder's native library isn't on this machine: its classes load without it. */
    @Implements(HYCVideoDecoder.class)
    public static class ShadowDecoder {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(HYCStatEvent.class)
    public static class ShadowStatEvent {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(HYCodecCore.class)
    public static class ShadowCodecCore {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Test
    public void networkBackAppliesTheCacheLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        HyVodPlayer player = new HyVodPlayer(app, false, false, false, false, 0, 0, 0, 0, null);
        HYVodStreamConfig config = (HYVodStreamConfig) player.vodPlayer.getStreamConfig();
        config.setMaxCacheTimeInMs(-1);
        player.vodPlayer.setStreamConfig(config);

        ArkUtils.send(new ArkProperties.NetworkAvailableSet<>(false, true));
        long deadline = System.currentTimeMillis() + 5000;
        while (maxCacheTime(player) == -1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertNotEquals(-1, maxCacheTime(player));
        player.release();
    }

    private static int maxCacheTime(HyVodPlayer player) {
        return ((HYVodStreamConfig) player.vodPlayer.getStreamConfig()).getMaxCacheTimeInMs();
    }
}
