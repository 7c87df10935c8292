package com.duowan.biz.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Counts shown with a unit are floored to one decimal, also for counts beyond float precision. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalFormatHelperTest {

    @Before
    public void setUp() {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void largeCountIsFlooredNotRoundedUp() {
        assertEquals("2999.9万", DecimalFormatHelper.formatCountWithUnitFloor(29999999L));
        assertEquals("2999.9万", DecimalFormatHelper.formatCountWithUnitPlain(29999999L));
    }
}
