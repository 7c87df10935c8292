/*
 * Converts color channels between the sRGB transfer curve and linear light, and blends two packed
 * ARGB ints with RGB mixed in linear light and alpha mixed directly.
 */
package app.core;

public class ColorUtils2 {
    /**
     * Input and output are in 0..1; values at or below 0.04045 use the linear segment of the sRGB
     * curve.
     */
    public static float toLinear(float channel) {
        return channel <= 0.04045f
                ? channel / 12.92f
                : (float) Math.pow((channel + 0.055f) / 1.055f, 2.4f);
    }

    public static float toSrgb(float channel) {
        return channel <= 0.0031308f
                ? channel * 12.92f
                : (float) (1.055f * Math.pow(channel, 1 / 2.4f) - 0.055f);
    }

    public static int interpolateColor(float fraction, int startValue, int endValue) {
        if (startValue == endValue) {
            return startValue;
        }
        float startAlpha = (startValue >> 24 & 0xff) / 255f;
        float startRed = toLinear((startValue >> 16 & 0xff) / 255f);
        float startGreen = toLinear((startValue >> 8 & 0xff) / 255f);
        float startBlue = toLinear((startValue & 0xff) / 255f);

        float endAlpha = (endValue >> 24 & 0xff) / 255f;
        float endRed = toLinear((endValue >> 16 & 0xff) / 255f);
        float endGreen = toLinear((endValue >> 8 & 0xff) / 255f);
        float endBlue = toLinear((endValue & 0xff) / 255f);

        // Black to opaque white at fraction 0.5: each linear channel is 0.5, toSrgb gives about
        // 0.7354, times 255 rounds to 188, so the result is 0xFFBCBCBC rather than 0xFF808080.
        int r = Math.round(toSrgb(startRed + fraction * (endRed - startRed)) * 255f);
        int g = Math.round(toSrgb(startGreen + fraction * (endGreen - startGreen)) * 255f);
        int b = Math.round(toSrgb(startBlue + fraction * (endBlue - startBlue)) * 255f);
        int a = Math.round((startAlpha + fraction * (endAlpha - startAlpha)) * 255f);
        return a << 24 | r << 16 | g << 8 | b;
    }
}
