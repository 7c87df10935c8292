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

    /**
     * The last measured upload speed in Mbps; -1 means none has been measured yet.
     */
    public static float speed = -1.0f;

    public static float getSpeed() {
        return speed;
    }

    public static void saveSpeed(float f) {
        speed = f;
    }
}
