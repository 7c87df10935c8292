package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatTest {

    @Test
    public void aPartialSecondRoundedUpToSixtyCarriesIntoTheMinute() {
        assertEquals("01:00", TimeFormat.formatDuration(59500));
    }
}
