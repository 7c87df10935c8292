/*
 * Accepts float position, bounds and RGB color values from callers.
 */
package app.core;

public interface FloatPointSink {

    void setPosition(float x, float y);

    void setBounds(float width, float height, float x, float y);

    void setColor(float r, float g, float b);
}
