package com.duowan.kiwi.listline.params;

import android.view.View;

/**
 * Settings for one view of a list line, applied to the view by setViewInner. Integer.MIN_VALUE
 * marks a setting as unset.
 */
public class BaseViewParams<V extends View> {

    public void setViewInner(V view) {
    }

    public boolean isValidate(int value) {
        return value != Integer.MIN_VALUE;
    }
}
