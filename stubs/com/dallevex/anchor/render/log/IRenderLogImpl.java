package com.dallevex.anchor.render.log;

/**
 * Stand-in for the anchor render engine's log hook: the logger the engine writes its debug, info,
 * warning and error lines to.
 */
public interface IRenderLogImpl {
    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);
}
