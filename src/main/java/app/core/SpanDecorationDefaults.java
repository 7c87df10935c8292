/*
 * Default content for a span decoration: always "*", whatever decoration is passed.
 */
package app.core;

import com.duowan.pubscreen.api.ISpanDecoration;

public final class SpanDecorationDefaults {
    public static String getContent(ISpanDecoration context) {
        return "*";
    }
}
