package com.dallevex.live.hyext.common.download;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYExtDownloadMgrTest {

    @Test
    public void downloadSpeedIsKilobytesPerSecondAndMegabytesFrom1024Up() {
        HYExtDownloadMgr mgr = new HYExtDownloadMgr();
        // 2048 bytes in 500 ms
        assertEquals("4.0Kb/s", mgr.getDownloadSpeed(0L, 2048L, 1000L, 1500L));
        // 2 MiB in one second
        assertEquals("2.00Mb/s", mgr.getDownloadSpeed(0L, 2L * 1024 * 1024, 1000L, 2000L));
        // a count going backwards reads as no speed
        assertEquals("0Kb/s", mgr.getDownloadSpeed(4096L, 2048L, 1000L, 2000L));
    }
}
