/*
 * Shows a caller-supplied view as a tips-only alert, centred at its natural size. The constructor
 * passes the background flag to the base and installs the content, and the base class records the
 * alert id.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;

/**
 * 侵权横幅
 */
public class AlertCopyrightLimitView extends AlertFrameView implements AlertBase {
    public AlertCopyrightLimitView(@NonNull Context context, @NonNull View content, boolean needBlackColorBackground) {
        super(context, needBlackColorBackground);
        setContent(content);
    }

    /**
     * Clears existing children first, so each call replaces the content rather than stacking it. A
     * null view leaves the frame empty.
     */
    public final void setContent(View v) {
        removeAllViews();
        if (v != null) {
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            addView(v, layoutParams);
        }
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.TipsOnly;
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
    }

    @Override
    public View getAlert() {
        return AlertCopyrightLimitView.this;
    }
}
