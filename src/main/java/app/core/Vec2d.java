/*
 * Mutable pair of double coordinates, x and y, set by the constructor.
 */
package app.core;

public class Vec2d {
    public double x;
    public double y;

    public Vec2d(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
