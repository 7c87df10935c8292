/*
 * Pairs an enabled flag, false at construction and never set by this class, with an AtomicInteger
 * that setCounter overwrites.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicCounter {
    public boolean enabled;
    public AtomicInteger counter;

    public AtomicCounter() {
        enabled = false;
        counter = new AtomicInteger();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCounter(int cnt) {
        counter.set(cnt);
    }


}
