package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The smiles built into the anchor app, read once by DefaultSmile: code to asset name, Chinese
 * name to asset name, and text replacements. The built-in tables are not in this tree, so they
 * start empty and only the emoticon packages that EmoticonManager loads are known; the maps stay
 * mutable because DefaultSmile adds replacements at run time.
 */
public class SmileMapLoader {

    public static Map<String, String> manualLoad() {
        return new HashMap<>();
    }

    public static Map<String, String> manualLoadChinese() {
        return new HashMap<>();
    }

    public static Map<String, String> manualLoadString() {
        return new HashMap<>();
    }
}
