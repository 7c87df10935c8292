package app.core;

/**
 * Stand-in for the device-id SDK's string transform, whose native part ("hydeviceid") is not in
 * this build: the input is handed back as it is.
 */
public class StringTransformer {
    public static String transform(String input) {
        return input;
    }
}
