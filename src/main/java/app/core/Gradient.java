package app.core;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * Defines a gradient of an arbitrary number of colors.
 */
public class Gradient {

    /**
     * The arrays are held by reference, so writes made by interpolate are visible to whoever
     * passed them in.
     */
    public final float[] stops;
    public final int[]   colors;

    /**
     * @param stops  a <code>float[]</code> of stops
     * @param colors a <code>int[]</code> of colors
     */
    public Gradient(float[] stops, int[] colors) {
        this.stops = stops;
        this.colors = colors;
    }

    /**
     * get colors
     *
     * @return a <code>int[]</code> of colors, representing this <code>Gradient</code>'s colours
     */
    public int[] getColors() {
        return colors;
    }

    /**
     * get stops
     *
     * @return a <code>float[]</code> of stops, representing this <code>Gradient</code>'s
     * stops at the associated colours
     */
    public float[] getStops() {
        return stops;
    }

    /**
     * count
     *
     * @return the number of colors in the <code>Gradient</code>
     */
    public int count() {
        // The count comes from colors only; stops is assumed to be at least as long.
        return colors.length;
    }

    /**
     * interpolate
     * Writes the interpolation between <code>start</code> and <code>end</code> into this gradient.
     *
     * @param start    a <code>Gradient</code> representing the starting colour
     * @param end      a <code>Gradient</code> representing the ending colour
     * @param progress a <code>float</code> representing the interpolation progress.
     * @throws IllegalArgumentException if the color counts of <code>start</code> and <code>end</code> differ.
     */
    public void interpolate(Gradient start, Gradient end, float progress) {
        // Only the color counts are compared. Shorter stops arrays in start, end or this gradient,
        // or a shorter colors array here, throw ArrayIndexOutOfBoundsException during the loop.
        if (start.colors.length != end.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + start.colors.length + " vs " + end.colors.length + ")");
        }
        // The result is written into this gradient's own arrays, so start or end may be this same
        // object.
        for (int i = 0; i < start.colors.length; i++) {
            stops[i] = MiscUtils.lerp(start.stops[i], end.stops[i], progress);
            colors[i] = ColorUtils2.interpolateColor(progress, start.colors[i], end.colors[i]);
        }
    }
}
