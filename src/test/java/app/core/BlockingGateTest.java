package app.core;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class BlockingGateTest {

    @Test
    public void openingOnceReleasesEveryWaiter() throws Exception {
        final BlockingGate gate = new BlockingGate();
        Thread[] waiters = new Thread[2];
        for (int i = 0; i < waiters.length; i++) {
            waiters[i] = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        gate.block();
                    } catch (InterruptedException ignored) {
                    }
                }
            });
            waiters[i].setDaemon(true);
            waiters[i].start();
        }
        for (Thread waiter : waiters) {
            while (waiter.getState() != Thread.State.WAITING) {
                Thread.sleep(5);
            }
        }
        gate.open();
        for (Thread waiter : waiters) {
            waiter.join(2000);
            assertFalse(waiter.isAlive());
        }
    }
}
