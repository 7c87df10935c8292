package app.core;

public class ScreenBrightness {
    /**
     * A value of -1 means no brightness has been stored yet.
     */
    public static float brightness = -1.0f;

    public static float getBrightness() {
        return brightness;
    }

    public static void setBrightness(float f) {
        brightness = f;
    }
}
