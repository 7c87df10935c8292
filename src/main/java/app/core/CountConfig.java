/*
 * Holds a mutable limit, default 10, and step, default 1.
 */
package app.core;

public class CountConfig {
    public int limit = 10;
    public int step = 1;

    public int getLimit() {
        return limit;
    }

    public int getStep() {
        return step;
    }
}
