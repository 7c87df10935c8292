/*
 * Logging contract with debug, info, warning and error levels; only the error call takes a tag of
 * any type and a Throwable.
 */
package app.core;

public interface Logger2 {
    void d(String tag, String msg);

    void e(Object tag, String msg, Throwable throwable);

    void i(String tag, String msg);

    void w(String tag, String msg);
}
