package com.dallevex.lizard.type.operation.function;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Built-in template functions on plain values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LZFuncBuiltInTest {

    @Test
    public void strOfADivisionByZeroGivesInfinity() {
        assertEquals("Infinity", LZFuncBuiltIn.str(Collections.<Object>singletonList(1.0 / 0), null));
    }

    @Test
    public void lengthCountsAPrimitiveArray() {
        assertEquals(3.0, LZFuncBuiltIn.length(Collections.<Object>singletonList(new int[]{4, 5, 6}), null));
    }
}
