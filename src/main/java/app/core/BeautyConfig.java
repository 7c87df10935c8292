/*
 * Holds process-wide beauty, face-detection and resource URL settings as static Property objects
 * that other code reads and updates. Each one starts from a fixed default, such as beauty on,
 * level 0 and empty strings. The BooleanProperty fields also carry a string name next to their
 * default. Fields without final can have their whole Property instance replaced, not just its
 * value.
 */
package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.Property;

public class BeautyConfig {

    /**
     * Starts as TRUE, while defaultBeautyDisabled below starts as FALSE.
     */
    public static Property<Boolean> beautyEnabled = new Property<Boolean>(Boolean.TRUE);
    public static final Property<Boolean> defaultBeautyDisabled = new Property<Boolean>(Boolean.FALSE);

    public static final Property<Integer> beautyLevel = new Property<>(0);

    public static final BooleanProperty enableOutdoorsBeauty = new BooleanProperty(Boolean.FALSE, "enableOutdoorsBeauty");

    public static Property<String> beautyStyle = new Property<String>("");

    public static final BooleanProperty enableHuyaFaceDetect = new BooleanProperty(Boolean.FALSE, "enableHuyaFaceDetect");

    public static Property<Boolean> faceDetectEnabled = new Property<Boolean>(Boolean.TRUE);

    public static Property<String> beautyUrl = new Property<String>("");

    public static Property<String> beautyResourceUrl = new Property<String>("");

    public static Property<String> beautyLogUrl;

    static {
        new BooleanProperty(Boolean.FALSE, "enableBeautyLog");
        // beautyLogUrl is assigned in this static block, not at its declaration, so it is set when
        // the class initializes.
        beautyLogUrl = new Property<String>("");
        new Property<>(Boolean.FALSE);
    }
}
