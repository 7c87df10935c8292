package com.dallevex.live.leaf.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LeafTaskHelperTest {

    @After
    public void reset() {
        LeafProcessorProperties.leafOpenTaskName.reset();
    }

    /** An engine effect counts as open once a task name differs from the property's default. */
    @Test
    public void openTaskNameOpensLeafTask() {
        assertFalse(LeafTaskHelper.isOpenLeafTask());

        LeafProcessorProperties.leafOpenTaskName.set("face_cartoon");

        assertTrue(LeafTaskHelper.isOpenLeafTask());
    }
}
