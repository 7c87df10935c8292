package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.live.model.StreamInfoPack;
import com.duowan.kiwi.live.multiline.data.MultiLineData;
import com.duowan.kiwi.liveinfo.api.constant.StreamInfoTag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;

/** The stream list that the line panels show carries the playing line and bitrate in their own places. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiLineModuleTest {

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
    public void currentStreamKeepsLineAndBitrateApart() {
        MultiLineModule module = new MultiLineModule(0L);
        module.multiLineData = new MultiLineData(0L);
        module.multiLineData.getLiveInfo().setLineIndex(3);
        module.multiLineData.getLiveInfo().setBitrate(2000);
        module.currentPack = new StreamInfoPack(7L, "main", StreamInfoTag.NORMAL_STREAM.mValue, null, false, false, false, false);

        module.notifyCurrentStreamChanged();
        MultiStreamInfo3 stream = module.uiPacks.get(0);
        assertEquals(3, stream.getLineIndex());
        assertEquals(2000, stream.getQuality());

        // the next change updates the same entry in place
        module.multiLineData.getLiveInfo().setBitrate(500);
        module.notifyCurrentStreamChanged();
        assertEquals(1, module.uiPacks.size());
        assertEquals(500, module.uiPacks.get(0).getQuality());
        assertEquals(3, module.uiPacks.get(0).getLineIndex());
    }

    @Test
    public void releaseWithResetClearsTheCurrentStream() throws InterruptedException {
        MultiLineModule module = new MultiLineModule(0L);
        module.multiLineData = new MultiLineData(0L);
        module.currentPack = new StreamInfoPack(7L, "main", StreamInfoTag.NORMAL_STREAM.mValue, null, false, false, false, false);

        // released while the module's thread is still busy with earlier work: the reset runs
        // after it, before the looper quits
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch busy = new CountDownLatch(1);
        module.post(() -> {
            started.countDown();
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        started.await();
        module.release(true);
        busy.countDown();
        module.handler.getLooper().getThread().join(5000);
        assertNull(module.currentPack);
    }
}
