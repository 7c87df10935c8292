package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void malformedTextGivesTheCallersDefault() {
        assertEquals(7L, NumberUtils.parseLongOrDefault("abc", 7L));
    }
}
