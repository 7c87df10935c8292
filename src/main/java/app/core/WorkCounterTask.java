/*
 * A BaseWork subclass that adds an atomic integer counter, wip, starting at zero.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public class WorkCounterTask extends BaseWork {
    public final AtomicInteger wip = new AtomicInteger();
}
