package com.duowan.pubscreen.api;

import android.content.Context;

/**
 * A text decoration. createSpan may return null, and addSpanToSpannable then skips it. An empty
 * content is replaced by "*".
 */
public interface ISpanDecoration {

    int getLeftMargin();
    int getRightMargin();

    String getContent();

    /**
     * @return span
     */
    Object createSpan(Context context);
}
