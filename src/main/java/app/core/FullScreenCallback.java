package app.core;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface FullScreenCallback {
    /**
     * 屏幕属性回调
     *
     * @param notchProperty 屏幕属性
     */
    void onNotchPropertyCallback(NotchProperty notchProperty);
}
