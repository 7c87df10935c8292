package com.dallevex.sdk.live;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaEventUnmarshallTest {

    @Test
    public void vodExitInfoPayloadReadsBackInWireOrder() {
        byte[] url = "http://vod.local/片段-1.ts".getBytes(StandardCharsets.UTF_8);
        ByteBuffer wire = ByteBuffer.allocate(64 + url.length).order(ByteOrder.LITTLE_ENDIAN);
        wire.putInt(MediaEvent.evtType.MET_VOD_PLAYER_EXIT_INFO).putLong(0x1122334455L).putInt(42000);
        wire.putShort((short) url.length).put(url);
        wire.putInt(3).putLong(188L * 4000).putLong(188L * 20).putInt(90000).putInt(-5).putInt(600000);
        byte[] data = Arrays.copyOf(wire.array(), wire.position());

        MediaEvent.METVODPlayerExitInfo info = new MediaEvent.METVODPlayerExitInfo();
        info.unmarshall(data);

        assertEquals(MediaEvent.evtType.MET_VOD_PLAYER_EXIT_INFO, info.mEvtType);
        assertEquals(0x1122334455L, info.streamId);
        assertEquals(42000, info.playedTime);
        assertEquals("http://vod.local/片段-1.ts", info.vodPlayerTsInfo.tsUrl);
        assertEquals(3, info.vodPlayerTsInfo.tsIndex);
        assertEquals(188L * 4000, info.vodPlayerTsInfo.tsLength);
        assertEquals(188L * 20, info.vodPlayerTsInfo.tsOffset);
        assertEquals(90000, info.vodPlayerTsInfo.firstTsPts);
        assertEquals(-5, info.vodPlayerTsInfo.tsStartTime);
        assertEquals(600000, info.vodPlayerTsInfo.totalTime);
    }

    /** The monitor gets the user's token as its text. */
    @Test
    public void userTokenReachesTheMonitorAsText() {
        MonitorReport.updateUserInfo(1L, "guid", "token-1".getBytes(StandardCharsets.UTF_8), "ua");

        assertEquals("token-1", MonitorReport.mToken);
    }
}
