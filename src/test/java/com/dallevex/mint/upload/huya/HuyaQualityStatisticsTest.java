package com.dallevex.mint.upload.huya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.sdk.newapi.internal.HYPublisherImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The upload speed reported every 3 s is the growth of the sending channel's byte counter over
 * that tick, also right after the sending mode changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuyaQualityStatisticsTest {

    /** Channel 103 has already sent 3,000,000 bytes and sends 30,000 more each time it is read. */
    static class CountingPublisher extends HYPublisherImp {
        int sent = 3000000;

        @Override
        public int getRunningData(int type) {
            if (type == 103) {
                sent += 30000;
                return sent;
            }
            return 0;
        }
    }

    @Test
    public void speedAfterModeChangeCountsOnlyTheNewTick() throws Exception {
        BlockingQueue<Integer> speeds = new ArrayBlockingQueue<>(10);
        HuyaQualityStatistics statistics = new HuyaQualityStatistics();
        statistics.setListener((lossRate, uploadSpeed, isBadSending, netState) -> speeds.offer(uploadSpeed));
        statistics.setBadSending(true);
        statistics.start(new CountingPublisher());
        try {
            Integer speed = speeds.poll(10, TimeUnit.SECONDS);
            assertTrue(speed != null);
            assertEquals(10000, (int) speed);
        } finally {
            statistics.stop();
        }
    }
}
