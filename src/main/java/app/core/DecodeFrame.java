package app.core;

/**
 * One encoded frame slot of DecoderDataPool: filled by setData, handed to CodecDecoder.queueFrame,
 * and emptied by reset when the pool takes it back.
 */
public class DecodeFrame {
    public byte[] data;
    public int size;
    public long pts;
    public long timeStamp;
    public int type;
    public int codecType;
    public boolean used;

    public void setData(byte[] data, int length, long pts, long clocktime, int type, int isEncData, long input_cnt, long baseTime) {
        this.data = data;
        this.size = length;
        this.pts = pts;
        this.timeStamp = clocktime;
        this.type = type;
        this.codecType = isEncData;
        this.used = false;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isEmpty() {
        return data == null;
    }

    public void reset() {
        data = null;
        size = 0;
        pts = 0;
        timeStamp = 0;
        type = -1;
        codecType = 0;
        used = false;
    }
}
