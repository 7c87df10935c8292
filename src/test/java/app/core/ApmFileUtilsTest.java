package app.core;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApmFileUtilsTest {

    @Test
    public void aPhoneWithOneGibFreeHasSpaceEnough() {
        int oneGibBlocks = (int) ((1L << 30) / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats("/data/apm", oneGibBlocks * 4, oneGibBlocks, oneGibBlocks);
        assertTrue(ApmFileUtils.isSpaceEnough("/data/apm"));
    }
}
