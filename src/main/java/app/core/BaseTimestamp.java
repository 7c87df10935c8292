/*
 * Abstract base that gives subclasses a public, mutable long timestamp.
 */
package app.core;

public abstract class BaseTimestamp {
    public long timestamp;
}
