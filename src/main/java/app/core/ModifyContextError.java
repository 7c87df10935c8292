package app.core;

/**
 * A meeting-context change failed; code is the server's wup code, 0 when there is none.
 */
public class ModifyContextError {
    public final EventRecord request;
    public final int code;

    public ModifyContextError(EventRecord request, int code) {
        this.request = request;
        this.code = code;
    }
}
