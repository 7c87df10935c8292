/*
 * Provides PCM strategies that read 16-bit samples from one ShortBuffer and write to another,
 * advancing both positions. channelDuplicate turns mono into stereo, mixing folds interleaved
 * pairs into one sample, and passthrough copies.
 */
package app.core;

import java.nio.ShortBuffer;

public interface PcmMixer {

    void mix(ShortBuffer inBuffer, ShortBuffer outBuffer);

    /**
     * 单声道扩混为双声道
     */
    PcmMixer channelDuplicate = new PcmMixer() {
        @Override
        public void mix(ShortBuffer inBuffer, ShortBuffer outBuffer) {
            // Example: 100 input samples and 150 output slots give 75 reads and 150 writes.
            int remainSamples = Math.min(inBuffer.remaining(), outBuffer.remaining() / 2);
            for (int i = 0; i < remainSamples; i++) {
                short input = inBuffer.get();
                outBuffer.put(input);
                outBuffer.put(input);
            }
        }
    };

    /**
     * Mixing algorithm: ((a >= 0x8000 && b >= 0x8000) ? 2*(a+b) - (a*b)/0x8000 -0xffff :
     * (a*b)/0x8000).
     */
    PcmMixer mixing = new PcmMixer() {
        @Override
        public void mix(ShortBuffer inBuffer, ShortBuffer outBuffer) {
            int remainSamples = Math.min(inBuffer.remaining() / 2, outBuffer.remaining());
            for (int i = 0; i < remainSamples; i++) {
                // Shifted to the range 0..65535. Two zero inputs give 2×65536 − 32768 − 65535 =
                // 32769, written as 1; only the upper end is clamped.
                int a = inBuffer.get() + 32768;
                int b = inBuffer.get() + 32768;
                int ret = (a < 32768 || b < 32768) ? a * b / 32768 : (int) (2L * (a + b) - (long) a * b / 32768 - 65535);
                // do some limit
                if (ret > 65535) {
                    ret = 65535;
                }
                outBuffer.put((short) (ret - 32768));
            }
        }
    };

    PcmMixer passthrough = new PcmMixer() {
        @Override
        public void mix(ShortBuffer inBuffer, ShortBuffer outBuffer) {
            outBuffer.put(inBuffer);
        }
    };

}
