package app.core;

/**
 * Bus event of the Unity module: the user's subscribe status for a presenter changed
 * (status 1 subscribed, 0 not), sent by PugcService after a query, subscribe or unsubscribe.
 */
public class SubscribeStatusEvent {
    public final long uid;
    public final int status;

    public SubscribeStatusEvent(long uid, int status) {
        this.uid = uid;
        this.status = status;
    }
}
