/*
 * Creates one instance when the class loads and hands out that same object from getInstance.
 */
package app.core;

/**
 * Java 单例实现
 */
public class InstanceHolder extends BaseSingleton {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

    public static InstanceHolder getInstance() {
        return INSTANCE;
    }
}
