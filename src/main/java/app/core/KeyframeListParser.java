/*
 * Reads one animated property from a streaming JSON reader and returns its keyframes. Only the "k"
 * entry is used and every other name is skipped. Its value may be a single static value, an array
 * of numbers forming one static value, or an array of keyframe objects, each handed to
 * KeyframeParser. setEndFrames then links each keyframe's end to the next keyframe's start and
 * drops a trailing keyframe that served only to supply that start. A string in place of the object
 * is reported as an unsupported expression and yields an empty list.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.KeyframeParser;
import com.airbnb.lottie.parser.ValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeListParser {

    /**
     * selectName returns 0 for "k" and a negative index for any other name, which the default
     * branch skips.
     */
    public static JsonReader.Options KEYFRAMES_KEY = JsonReader.Options.of("k");

    public static <T> List<Keyframe<T>> parse(
            JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser, boolean multiDimensional)
            throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        // Returns before reading the string, so the reader still points at that token when the
        // caller resumes.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAMES_KEY)) {
                case 0:
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        // The array is opened before peeking, so in the numeric case
                        // KeyframeParser must consume every number for endArray to find the
                        // closing bracket.
                        reader.beginArray();
                        if (reader.peek() == JsonReader.Token.NUMBER) {
                            // For properties in which the static value is an array of numbers.
                            keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
                        } else {
                            // Otherwise each element is a keyframe object, parsed with the
                            // animated flag set until the array ends.
                            while (reader.hasNext()) {
                                keyframes.add(
                                        KeyframeParser.parse(
                                                reader, composition, scale, valueParser, true, multiDimensional));
                            }
                        }
                        reader.endArray();
                    } else {
                        // A non-array value, such as a lone number, becomes one static keyframe.
                        keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Runs only after all keyframes are collected, since each keyframe's end comes from its
        // successor.
        setEndFrames(keyframes);
        return keyframes;
    }

    /**
     * Mutates the given list in place: fills end frames and missing end values, and may remove the
     * last element.
     */
    public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        int size = keyframes.size();
        // Stops one short of the end because the last keyframe has no successor; start frames 0,
        // 10, 20 give end frames 10 and 20 to the first two.
        for (int i = 0; i < size - 1; i++) {
            // In the json, the keyframes only contain their starting frame and the next frame exists
            // in the next keyframe's startFrame variable. Here, we connect the keyframes together.
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            // An end value already present is kept; a PathKeyframe has createPath called again
            // once its end value is filled.
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }

        // The loop above does nothing for sizes 0 and 1; this guard stops get(-1) on an empty
        // list.
        if (size == 0) {
            return;
        }
        Keyframe<?> lastKeyframe = keyframes.get(size - 1);
        // A lone keyframe is always kept; with start frames 0, 10, 20 and the last lacking an end
        // value, that last one is removed and two remain.
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null)
                && keyframes.size() > 1) {
            // The only purpose the last keyframe has is to provide the end/start value of the previous
            // keyframe.
            keyframes.remove(lastKeyframe);
        }
    }
}
