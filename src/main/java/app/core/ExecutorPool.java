/*
 * Routes tasks by key to one of two single-thread executors, so tasks whose keys land on the same
 * index run one at a time in submit order.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorPool
{
    public static final ExecutorService[] executors;
    public static AtomicInteger           counter;

    static {
        ExecutorPool.counter = new AtomicInteger(0);
        // Ordering holds only within one executor; tasks on the two executors can run at the same
        // time.
        executors = new ExecutorService[2];
        for (int i = 0; i < 2; ++i) {
            ExecutorPool.executors[i] = Executors.newSingleThreadExecutor(new anetwork.channel.entity.b());
        }
    }
    
    public static AtomicInteger getCounter() {
        return ExecutorPool.counter;
    }

    // Picks one of the two single-thread executors by key
    public static void execute(final int key, final Runnable runnable) {
    	// Math.abs keeps negative keys in range: -3 % 2 is -1, which gives index 1, and 4 gives
    	// index 0.
    	final int index = Math.abs(key % 2);
        ExecutorPool.executors[index].submit(runnable);
    }
}
