package com.duowan.ark.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.data.parser.Parser;
import com.duowan.ark.data.transporter.MemoryTransporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * CacheCenter's blocking read goes through CacheStrategy: memory first, then the file cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheCenterTest {

    static final Parser<byte[], String> UTF8 = new Parser<byte[], String>() {
        @Override
        public String decode(byte[] bytes) {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override
        public byte[] encode(String s) {
            return s.getBytes(StandardCharsets.UTF_8);
        }
    };

    @Test
    public void readCacheReturnsWhatWasWrittenFromMemoryAndFromFile() {
        ArkValue.init(RuntimeEnvironment.getApplication());
        CacheCenter center = new CacheCenter();
        center.write("cache-center-test", 0, 0, "直播间", UTF8);

        assertEquals("直播间", center.readCache("cache-center-test", UTF8).data);
        MemoryTransporter.sCache.evictAll();
        assertEquals("直播间", center.readCache("cache-center-test", UTF8).data);
    }
}
