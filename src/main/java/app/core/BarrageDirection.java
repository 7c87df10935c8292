package app.core;

/**
 * Event: the room's barrage direction (BarrageConfig.DIRECTION_FORWARD or DIRECTION_BACKWARD) and
 * its angle in degrees.
 */
public class BarrageDirection {
    public int direction;
    public int angle;

    public BarrageDirection(int direction, int angle) {
        this.direction = direction;
        this.angle = angle;
    }
}
