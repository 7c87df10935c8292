package com.duowan.biz.wup;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The UA filter that notices carry to pick the clients they are shown on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WupUAMatcherTest {

    @Test
    public void anEmptyChannelFieldMatchesEveryChannel() {
        assertEquals(1, WupUAMatcher.INSTANCE.uAFilterMatch("adr&10.1.0&official", "adr:10.0.0~:"));
    }
}
