/*
 * Extends BaseTask2 with a shared atomic integer, wip, which starts at zero.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public class TaskCounter extends BaseTask2 {

    public final AtomicInteger wip = new AtomicInteger();

}
