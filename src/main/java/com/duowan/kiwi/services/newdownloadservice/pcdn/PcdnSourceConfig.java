/*
 * Two maps from a string key to lists of strings, one named regex and one named full_match. Both
 * stay null until filled, and @Keep preserves the field names.
 */
package com.duowan.kiwi.services.newdownloadservice.pcdn;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

@Keep
public class PcdnSourceConfig {
    public Map<String, List<String>> regex = null;
    public Map<String, List<String>> full_match = null;

    @Override
    public String toString() {
        return "PcdnSourceConfig{" +
                "regex=" + regex +
                ", full_match=" + full_match +
                '}';
    }
}
