/*
 * View parameters for a status view that add an optional gravity on top of the base parameters,
 * applied only to LinearLayout views.
 */
package com.duowan.kiwi.listframe.statusview;

import android.view.View;
import android.widget.LinearLayout;

import com.duowan.kiwi.listline.params.BaseViewParams;

public class StatusViewParams extends BaseViewParams {
    /**
     * Starts at Integer.MIN_VALUE until setGravity2 sets it; setViewInner applies it only when the
     * inherited isValidate accepts it.
     */
    public int gravity = Integer.MIN_VALUE;

    public void setGravity2(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void setViewInner(View mView) {
        super.setViewInner(mView);
        if (isValidate(gravity) && mView instanceof LinearLayout) {
            ((LinearLayout) mView).setGravity(gravity);
        }
    }
}
