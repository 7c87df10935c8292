package com.duowan.live.channelsetting.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class LiveConfigDataTest {

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /**
     * A room password is kept as the md5 of the wrapped text, the one it replaces stays readable
     * as the last one until the change is applied.
     */
    @Test
    public void passwordIsHashedAndTheLastOneKept() throws Exception {
        LiveConfigData data = new LiveConfigData();
        data.setPassword("1234");
        data.refreshLastMode();

        data.setPassword("5678");

        assertEquals(md5("HUYA5678LIVE"), data.getPassword());
        assertEquals(md5("HUYA1234LIVE"), data.getLastPassword());
        assertEquals("5678", data.getPasswordDecode());

        data.refreshLastMode();
        assertEquals(md5("HUYA5678LIVE"), data.getLastPassword());
    }

    /** A new mode leaves the applied one as the last mode; a reset goes back to free for both. */
    @Test
    public void modeChangeKeepsTheAppliedMode() {
        LiveConfigData data = new LiveConfigData();
        data.setMode(LiveConfigData.ModeType.Encryption);

        assertEquals(LiveConfigData.ModeType.Encryption, data.getMode());
        assertEquals(LiveConfigData.ModeType.FREE, data.getLastMode());

        data.refreshLastMode();
        data.setPassword("1234");
        data.reInitLastMode();

        assertEquals(LiveConfigData.ModeType.FREE, data.getMode());
        assertEquals(LiveConfigData.ModeType.FREE, data.getLastMode());
        assertEquals("", data.getPassword());
        assertEquals("", data.getLastPassword());
    }
}
