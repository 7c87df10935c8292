/*
 * Reads the text-animator part of a Lottie JSON layer with the library's streaming JsonReader.
 * parse walks one object and hands the value under "a" to parseAnimatableTextProperties, which
 * reads "fc" and "sc" as colors and "sw" and "t" as floats into one AnimatableTextProperties.
 * Unknown keys are skipped with their values in both objects, and any field not present stays
 * null.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TextParser {

    /**
     * Built once and reused, since selectName reports a match as its index in these option lists.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of("a");
    public static JsonReader.Options TEXT_PROPERTIES_NAMES = JsonReader.Options.of("fc", "sc", "sw", "t");

    public static AnimatableTextProperties parse(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableTextProperties ePair = null;

        // The reader must sit at the start of an object; beginObject and endObject consume its
        // braces.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    // If "a" appears more than once, the last value wins.
                    ePair = parseAnimatableTextProperties(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // A missing "a" key yields properties whose four values are all null, not a null result.
        if (ePair == null) {
            // Property is empty.
            return new AnimatableTextProperties(null, null, null, null);
        }

        return ePair;
    }

    /**
     * Reads the text's color, stroke, stroke width and tracking values.
     */
    public static AnimatableTextProperties parseAnimatableTextProperties(JsonReader reader,
                                                                       LottieComposition composition) throws IOException {
        AnimatableColorValue color = null;
        AnimatableColorValue stroke = null;
        AnimatableFloatValue strokeWidth = null;
        AnimatableFloatValue tracking = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order fc, sc, sw, t in TEXT_PROPERTIES_NAMES; any other
            // name falls to the default branch.
            switch (reader.selectName(TEXT_PROPERTIES_NAMES)) {
                case 0:
                    color = AnimatableParser.parseColor(reader, composition);
                    break;
                case 1:
                    stroke = AnimatableParser.parseColor(reader, composition);
                    break;
                case 2:
                    strokeWidth = AnimatableParser.parseFloat(reader, composition);
                    break;
                case 3:
                    tracking = AnimatableParser.parseFloat(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new AnimatableTextProperties(color, stroke, strokeWidth, tracking);
    }
}
