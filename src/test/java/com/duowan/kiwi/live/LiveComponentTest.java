package com.duowan.kiwi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiLineModule;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.model.StreamInfoPack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.MtpSetup;
import app.core.MultiLineInfo;
import app.core.MultiLineModuleImpl;
import app.core.MultiStreamInfo2;
import app.core.MultiStreamSettingInfo;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The live component as the room gets it through ServiceCenter2: its multi-line module takes a
 * stream's lines and picks the line and bitrate the stream data says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        // As BaseApp does at start: the player engine is given the app's log folder.
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    private static MultiLineInfo line(int index, boolean master) {
        MultiLineInfo info = new MultiLineInfo();
        info.setLineIndex(index);
        info.setIsMaster(master ? 1 : 0);
        info.setIsMultiStream(1);
        info.setCdnType("TX");
        info.setStreamName("stream-" + index);
        info.setFlvUrl("https://flv" + index + ".example.com/src");
        info.setFlvAntiCode("anti");
        return info;
    }

    @Test
    public void multiLineModulePicksTheLineAndBitrateTheStreamSays() throws InterruptedException {
        ILiveComponent component = ServiceCenter2.getService(ILiveComponent.class);
        assertTrue(component instanceof LiveComponent);
        IMultiLineModule module = component.getMultiLineModule();
        assertTrue(module instanceof MultiLineModuleImpl);

        // Lines 2 and 5, line 5 the master; three bitrates, the server's default (wifi too) 2000.
        List<MultiBitrateInfo> bitrates = new ArrayList<>(Arrays.asList(
                new MultiBitrateInfo(4000, -1, "蓝光4M", 0, 0),
                new MultiBitrateInfo(2000, -1, "超清", 0, 0),
                new MultiBitrateInfo(500, -1, "流畅", 0, 0)));
        MultiStreamInfo2 info = new MultiStreamInfo2(1001L, 2002L, 2002L,
                new MultiStreamSettingInfo(0L, 4000, "原画", 0, 0),
                new ArrayList<>(Arrays.asList(line(2, false), line(5, true))));
        info.setBitrateList(bitrates);
        info.setDefaultBitrate(2000);
        info.setDefaultWifiBitrate(2000);
        StreamInfoPack pack = new StreamInfoPack(1L, "main", 0, info, true, false, false, false);

        module.setMultiLiveInfo(pack);
        long deadline = System.currentTimeMillis() + 5000;
        while (module.getLiveInfo().getLineIndex() != 5 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        assertEquals(5, module.getLineIndex());
        assertEquals(2000, module.getLiveInfo().getBitrate());
        assertTrue(module.hasValidLine());
        assertTrue(module.currentLineContainBitrate(5, 4000));
    }
}
