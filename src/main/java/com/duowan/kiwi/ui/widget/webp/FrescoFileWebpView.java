/*
 * A webp view whose resource type is a String file path, handed to KiwiWebpView unchanged.
 */
package com.duowan.kiwi.ui.widget.webp;

import android.content.Context;
import android.util.AttributeSet;

public class FrescoFileWebpView extends KiwiWebpView<String> {

    public FrescoFileWebpView(Context context) {
        super(context);
    }

    public FrescoFileWebpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoFileWebpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Identity mapping: the value passed to start is already the path.
     */
    @Override
    public String getFilePath(String filePath) {
        return filePath;
    }
}
