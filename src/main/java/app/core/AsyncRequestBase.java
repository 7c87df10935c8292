package app.core;

/**
 * Base of the app's requests sent without waiting for an answer; blocking says whether the caller
 * waits for the request to finish.
 */
public class AsyncRequestBase {
    public final boolean blocking;

    public AsyncRequestBase(boolean blocking) {
        this.blocking = blocking;
    }
}
