/*
 * Counts lines by skipping all of the text through a LineNumberReader.
 */
package com.dallevex.lizard.utils;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;

public class StringUtils {
    public static int countLines(String text) {
        LineNumberReader reader = new LineNumberReader(new StringReader(text));
        try {
            reader.skip(Long.MAX_VALUE);
        } catch (IOException e) { e.printStackTrace(); }
        // This counts only line terminators passed, so "a\nb" gives 1.
        return reader.getLineNumber();
    }
}
