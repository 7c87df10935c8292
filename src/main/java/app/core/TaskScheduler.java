/*
 * Submits jobs of the empty marker type Job2 and returns a raw Future.
 */
package app.core;

import java.util.concurrent.Future;

public interface TaskScheduler {
    public static interface Job2 {
    }

    Future submit(Job2 job);
}
