package app.core;

/**
 * Processes the captured PCM of the voice chat push in place: scales 16-bit samples by the
 * anchor's sound gain (LiveProperties.changeAudio: 1.0 open, 0.0 closed), clipping to the 16-bit
 * range.
 */
public class AudioProcessor {

    /**
     * @param data      16-bit PCM
     * @param size      bytes of data to process
     * @param gain      factor applied to each sample; 1.0 leaves the data as it is
     * @param bigEndian byte order of the samples (a guess at the last flag; the capture gives
     *                  little-endian PCM, as the caller passes false)
     */
    public void process(byte[] data, int size, float gain, boolean bigEndian) {
        if (data == null || gain == 1.0f) {
            return;
        }
        int end = Math.min(size, data.length) & ~1;
        for (int i = 0; i < end; i += 2) {
            int lo = bigEndian ? data[i + 1] : data[i];
            int hi = bigEndian ? data[i] : data[i + 1];
            int sample = (short) ((hi << 8) | (lo & 0xff));
            int scaled = Math.round(sample * gain);
            if (scaled > Short.MAX_VALUE) {
                scaled = Short.MAX_VALUE;
            } else if (scaled < Short.MIN_VALUE) {
                scaled = Short.MIN_VALUE;
            }
            byte newLo = (byte) (scaled & 0xff);
            byte newHi = (byte) ((scaled >> 8) & 0xff);
            if (bigEndian) {
                data[i] = newHi;
                data[i + 1] = newLo;
            } else {
                data[i] = newLo;
                data[i + 1] = newHi;
            }
        }
    }
}
