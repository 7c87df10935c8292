package app.core;

import java.util.Map;

public class OptionsEntry {
    // the arguments are not kept
    public OptionsEntry(Map<String, String> options, long thumbDocId) {
    }

}
