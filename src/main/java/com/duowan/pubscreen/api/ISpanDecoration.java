/*
 * A decoration drawn as a text span with left and right margins; getContent falls back to
 * SpanDecorationDefaults.
 */
package com.duowan.pubscreen.api;

import android.content.Context;

import app.core.SpanDecorationDefaults;

public interface ISpanDecoration {

    int getLeftMargin();
    int getRightMargin();

    default String getContent() {
        return SpanDecorationDefaults.getContent(this);
    }

    /**
     * @return span
     */
    Object createSpan(Context context);
}
