/*
 * Builds mix-stream IDs from a uid and a single session timestamp, taken the first time the shared
 * instance makes an ID.
 */
package app.core;

import java.util.Locale;

/**
 * 串流id生成器
 */
public class MixStreamIdGenerator {
    public long sessionTimestamp = 0;
    public static MixStreamIdGenerator getInstance() {
        return MixStreamIdGenerator.SingletonHolder2.INSTANCE;
    }
    public static class SingletonHolder2 {
        public static MixStreamIdGenerator INSTANCE = new MixStreamIdGenerator();
    }
    public String getSeatMixId(String uid) {
        ensureTimestamp();
        return String.format(Locale.US, "%s-seat-mix-%d", uid, sessionTimestamp);
    }
    /**
     * For uid "42" and sessionTimestamp 5 this gives "42-smooth-mix-5" or "42-low-latency-mix-5";
     * Locale.US keeps the number in ASCII digits.
     */
    public String getMixStreamId(boolean smoothMode, String uid) {
        ensureTimestamp();
        return smoothMode ? String.format(Locale.US, "%s-smooth-mix-%d", uid, sessionTimestamp) : String.format(Locale.US, "%s-low-latency-mix-%d", uid, sessionTimestamp);
    }
    /**
     * The timestamp is set only while it is 0, so this class never changes it afterwards and every
     * later ID shares it.
     */
    public final void ensureTimestamp() {
        if (sessionTimestamp == 0) {
            sessionTimestamp = System.currentTimeMillis();
        }
    }
}
