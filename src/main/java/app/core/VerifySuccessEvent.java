package app.core;

/**
 * Sent when a third-party verification of a pay order has passed; data carries what the verify
 * page answered (a map with "cacode" and "sessionid" for a Verifier).
 */
public class VerifySuccessEvent {
    public final Object data;

    public VerifySuccessEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
