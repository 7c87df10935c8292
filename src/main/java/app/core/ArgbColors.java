/*
 * Converts colour ints between opaque ARGB and bare RGB. Opaque white 0xffffffff serves as an
 * "unset" marker and 0xff777777 as the default grey.
 */
package app.core;

public class ArgbColors {

    public static int toOpaqueWithDefault(int color) {
        return toOpaqueWithFallback(color, 0xff777777);
    }

    public static int toOpaqueWithFallback(int color, int fallback) {
        // Opaque white is treated as unset and replaced by the fallback, so white itself cannot
        // pass through.
        if (color == 0xffffffff) {
            color = fallback;
        }
        return 0xff000000 | color;
    }

    public static int toRgbWithDefaultCleared(int color) {
        // The default grey maps back to the white marker, reversing toOpaqueWithDefault.
        if (color == 0xff777777) {
            return 0xffffffff;
        }
        return color & 0x00ffffff;
    }

    public static int toOpaque(int color) {
        if (color == 0xffffffff) {
            return color;
        } else {
            return 0xff000000 | color;
        }
    }
}
