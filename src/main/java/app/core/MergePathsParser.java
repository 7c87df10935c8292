/*
 * Builds a Lottie MergePaths model from a JSON object by reading its name, merge mode and hidden
 * flag.
 */
package app.core;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class MergePathsParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

    public MergePathsParser() {
        super();
    }

    public static MergePaths parse(JsonReader reader) throws IOException {
        String name = null;
        MergePaths.MergePathsMode mode = null;
        boolean hidden = false;

        // Loops over the keys of an object the caller has already opened. Keys may come in any
        // order; a missing key leaves name and mode null and hidden false.
        while(reader.hasNext()) {
            int ind = reader.selectName(MergePathsParser.NAMES);
            switch(ind) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    mode = MergePaths.MergePathsMode.forId(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Unknown keys are skipped along with their values so the reader stays aligned
                    // for the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new MergePaths(name, mode, hidden);
    }
}
