package app.core;

/**
 * Startable 的空实现。
 */
public class NoopLifecycle implements Startable {

    /**
     * Both methods do nothing, so this can stand in wherever a Startable is required.
     */
    @Override
    public void start() {
        // 用于提供 no-op 实现的占据位置。
    }

    @Override
    public void stop() {
        // 用于提供 no-op 实现的占据位置。
    }
}
