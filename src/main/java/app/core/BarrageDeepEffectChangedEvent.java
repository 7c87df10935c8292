package app.core;

/**
 * Event: the room's barrage depth-of-field (景深) effect switched on or off.
 */
public class BarrageDeepEffectChangedEvent {
    public boolean on;

    public BarrageDeepEffectChangedEvent(boolean on) {
        this.on = on;
    }
}
