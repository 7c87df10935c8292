/*
 * Float rect configuration built from an invisible-area flag and, optionally, a position and four
 * edge values.
 */
package app.core;

public class FloatRectConfig {

    public FloatRectConfig(boolean keepInvisibleArea) { }
    public FloatRectConfig(boolean keepInvisibleArea, int horizontalPosition, float l, float t, float r, float b){}
}
