package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ShortBuffer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PcmMixerTest {

    /**
     * Two loud positive samples mix to a loud positive sample: a full-scale sample with 20000
     * stays at full scale instead of wrapping to a negative one.
     */
    @Test
    public void loudPositiveSamplesMixToALoudPositiveSample() {
        ShortBuffer in = ShortBuffer.wrap(new short[]{32767, 20000});
        ShortBuffer out = ShortBuffer.allocate(1);

        PcmMixer.mixing.mix(in, out);

        assertEquals(32767, out.get(0));
    }
}
