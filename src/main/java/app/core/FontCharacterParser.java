/*
 * Reads one Lottie font character object from a streaming JsonReader into a FontCharacter. Each
 * key is matched against CHARACTER_KEYS: the character, size, width, style and font family are
 * read directly. For the data object, parsing descends into it and passes each entry of its shapes
 * array through ContentParser. Unknown keys are skipped, and any absent field keeps its default of
 * '\0', 0 or null, with an empty shape list.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontCharacterParser {

    /**
     * selectName returns a key's position in this list, so the case numbers in parse depend on
     * this order: 0 is "ch" and 5 is "data".
     */
    public static final JsonReader.Options CHARACTER_KEYS = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonReader.Options DATA_KEYS = JsonReader.Options.of("shapes");

    public static FontCharacter parse(
            JsonReader reader, LottieComposition composition)
            throws IOException {
        List<ShapeGroup> shapes = new ArrayList<>();
        char character = '\0';
        double size = 0;
        double width = 0;
        String style = null;
        String fontFamily = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // A key not in the options yields a value that matches no case, so the default branch
            // skips both its name and its value.
            switch (reader.selectName(CHARACTER_KEYS)) {
                case 0:
                    // Only the first char of the string is kept; an empty string makes charAt
                    // throw.
                    character = reader.nextString().charAt(0);
                    break;
                case 1:
                    size = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    fontFamily = reader.nextString();
                    break;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(DATA_KEYS)) {
                            case 0:
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    // Each shape is cast to ShapeGroup, so a content item of
                                    // another type in this array raises ClassCastException.
                                    shapes.add((ShapeGroup) ContentParser.parse(reader, composition));
                                }
                                reader.endArray();
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new FontCharacter(shapes, character, size, width, style, fontFamily);
    }
}
