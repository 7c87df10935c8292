package com.dallevex.mint.upload.api.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoBitrateHelperTest {

    private final List<int[]> updates = new ArrayList<>();
    private final IAutoBitrate listener = (cur, min, max, change) -> updates.add(new int[]{cur, min, max, change ? 1 : 0});

    @Test
    public void lowersTheBandOnlyAfterRepeatedDrops() {
        AutoBitrateHelper helper = new AutoBitrateHelper(500, 2000);
        helper.setListener(listener);
        helper.setAutoBitrate(1000, 0.2f);
        assertEquals(800, helper.mConfig.minCodeRate);

        // the measured rate sits at the bottom of the band, which counts as one drop
        assertEquals(800, helper.updateAutoBitrate(800));
        helper.onAutoDown(10);
        assertTrue(updates.isEmpty());

        helper.onAutoDown(10);
        assertEquals(1, updates.size());
        int[] last = updates.get(0);
        assertEquals(1, last[3]);
        assertTrue(last[0] < 800);
        assertTrue(last[1] >= 500);
    }

    @Test
    public void measuredRateIsKeptInsideTheBand() {
        AutoBitrateHelper helper = new AutoBitrateHelper(500, 2000);
        helper.setAutoBitrate(1000, 0.2f);
        assertEquals(800, helper.updateAutoBitrate(100));
        assertEquals(1000, helper.updateAutoBitrate(5000));
        assertEquals(900, helper.updateAutoBitrate(900));
    }

    @Test
    public void stepDownToTheFloorDoesNotRaiseTheRate() {
        // limits 600..1000 are closer than the 500 gap, so the band after the step spans both
        AutoBitrateHelper helper = new AutoBitrateHelper(600, 1000);
        helper.setListener(listener);
        helper.setAutoBitrate(800, 0.2f);
        assertEquals(650, helper.updateAutoBitrate(650));
        helper.onAutoDown(10);
        helper.onAutoDown(10);

        assertEquals(1, updates.size());
        int[] last = updates.get(0);
        assertEquals(600, last[0]);
        assertEquals(600, last[1]);
        assertEquals(1000, last[2]);
    }
}
