/*
 * Reads one shape entry from Lottie JSON into a ShapeLayerModel, matching keys through NAMES and
 * handing the animated values to the float and transform parsers.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeLayerParser {
    /**
     * The position of each key here is the index that selectName returns, so the switch cases
     * below must follow this order: nm 0, c 1, o 2, tr 3, hd 4.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    public static ShapeLayerModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableFloatValue width = null;
        AnimatableFloatValue offset = null;
        AnimatableTransform transform = null;
        boolean hidden = false;

        // Reads the keys of an object the caller has already opened and does not close it, so
        // beginObject and endObject remain the caller's job.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    width = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    transform = TransformParser.parse(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // Keys absent from the JSON leave their fields null, and hidden stays false.
        return new ShapeLayerModel(name, width, offset, transform, hidden);
    }
}
