package app.core;

/**
 * Event: the room's barrage depth-of-field (景深) effect switched on or off.
 */
public class Flag {
    public boolean on;

    public Flag(boolean on) {
        this.on = on;
    }
}
