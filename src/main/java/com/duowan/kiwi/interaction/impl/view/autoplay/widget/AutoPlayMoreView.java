/*
 * A component button whose default name is fixed; it keeps all ComponentView behaviour and only
 * overrides the default-name lookup.
 */
package com.duowan.kiwi.interaction.impl.view.autoplay.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;

public class AutoPlayMoreView extends ComponentView {

    public AutoPlayMoreView(Context context) {
        super(context);
    }

    public AutoPlayMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPlayMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getComponentDefaultName(interactiveComInfo interactiveComInfo) {
        // The component info argument is ignored, so every instance gets the same localized string
        // from the app's resources.
        return getContext().getString(2131821354);
    }
}
