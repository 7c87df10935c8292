/*
 * Appends a shared, atomically incremented counter to strings, with getInstance always returning
 * the single holder instance.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceGenerator {
    public AtomicInteger counter = new AtomicInteger(0);

    public static SequenceGenerator getInstance() {
        return SingletonHolder2.getInstance();
    }

    // Lazily initialised holder for the shared instance
    public static class SingletonHolder2 {
        public static final SequenceGenerator INSTANCE = new SequenceGenerator();

        public static SequenceGenerator getInstance() {
            return INSTANCE;
        }
    }

    /**
     * On a fresh counter the first call yields "url:1", the next "url:2".
     */
    public String appendSequence(String url) {
        return url + ":" + counter.incrementAndGet();
    }
}
