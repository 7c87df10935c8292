/*
 * Plays animated WebP files whose item is already the file path; getFilePath returns it unchanged
 * to AbsWebpView's decoder thread.
 */
package com.duowan.kiwi.ui.widget.webp.depreciate;

import android.content.Context;
import android.util.AttributeSet;

public class FileWebpView extends AbsWebpView<String> {
    public FileWebpView(Context context) {
        super(context);
    }

    public FileWebpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getFilePath(String filepath) {
        return filepath;
    }
}
