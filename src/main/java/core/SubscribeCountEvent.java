package core;

/**
 * The anchor's subscriber count as the server answered it.
 */
public class SubscribeCountEvent {
    public final int count;

    public SubscribeCountEvent(int count) {
        this.count = count;
    }
}
