package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The emoticons built into the app (code to name), read by EmoticonUtils before the server
 * packages. The built-in table is not in this tree, so it starts empty and only the packages the
 * emoticon module loads are known.
 */
public class EmoticonDataLoader {

    public static Map<String, String> manualLoadEmoji() {
        return new HashMap<>();
    }
}
