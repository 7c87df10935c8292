package com.dallevex.lizard.sdk.download;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Template configs read from a template URI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LZTplConfigTest {

    @Test
    public void percentWidthStillGivesAConfig() {
        LZTplConfig config = LZTplConfig.createWithUri(Uri.parse("lizard://tpl?_name=user_sign&_ver=1&_width=100%25&_height=50"));

        assertEquals("user_sign", config.name);
    }
}
