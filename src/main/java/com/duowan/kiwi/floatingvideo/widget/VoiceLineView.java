package com.duowan.kiwi.floatingvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One line of the voice-only animation in the floating window.
 */
public class VoiceLineView extends View {

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
