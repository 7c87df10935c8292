package app.core;

/**
 * Event: the speed factor of the room's barrage (1 is normal speed).
 */
public class BarrageSpeed {
    public float speed;

    public BarrageSpeed(float speed) {
        this.speed = speed;
    }
}
