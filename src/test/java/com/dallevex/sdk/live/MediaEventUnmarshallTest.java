package com.dallevex.sdk.live;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.sdk.live.yyproto.HPMarshaller;
import com.dallevex.sdk.live.yyproto.MediaByteBufferPool;
import com.dallevex.sdk.live.yyproto.MshBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaEventUnmarshallTest {

    @Test
    public void vodExitInfoPayloadFromPooledBufferReadsBackInWireOrder() {
        HPMarshaller payload = new HPMarshaller() {
            @Override
            public byte[] marshall() {
                pushInt(MediaEvent.evtType.MET_VOD_PLAYER_EXIT_INFO);
                pushInt64(0x1122334455L);
                pushInt(42000);
                pushString16("http://vod.local/片段-1.ts");
                pushInt(3);
                pushInt64(188L * 4000);
                pushInt64(188L * 20);
                pushInt(90000);
                pushInt(-5);
                pushInt(600000);
                return super.marshall();
            }
        };
        // an 8-byte pooled buffer has to grow several times while the payload is pushed
        MshBuffer buffer = new MshBuffer(8, MediaByteBufferPool.get());
        byte[] data = payload.HPmarshall(buffer);
        buffer.freeBuffer();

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
}
