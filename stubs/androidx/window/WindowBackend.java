package androidx.window;

/**
 * Stand-in for androidx.window:window's alpha WindowBackend: the source of window layout and device
 * state that a WindowManager may be given; none is implemented here.
 */
public interface WindowBackend {
}
