/*
 * FrameLayout base for alert widgets that stores the alert id, the switcher listener and a
 * background flag for subclasses to read. Its AlertBase methods are defaults: no type, no view and
 * no parameter, plus click and refresh hooks that do nothing. Subclasses override what they need.
 * setParams only records the id, and subclasses call it through super before reading mAlertId.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.TypeDef;

public class AlertFrameView extends FrameLayout implements AlertBase {
    public AlertId mAlertId;
    public AlertSwitcherListener mAlertSwitcherListener;
    /**
     * Starts as true; only the constructor that takes the boolean flag changes it.
     */
    public boolean mNeedBlackColorBackground = true;

    public AlertFrameView(@NonNull Context context) {
        super(context);
    }

    public AlertFrameView(Context context, boolean needBlackColorBackground) {
        super(context);
        mNeedBlackColorBackground = needBlackColorBackground;
    }

    public AlertFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TypeDef getAlertType() {
        return null;
    }

    public void onButtonClicked(int index) {
    }

    @Override
    public View getAlert() {
        return null;
    }

    @Override
    public void setParams(AlertId alertId) {
        mAlertId = alertId;
    }

    @Override
    public void setAlertSwitcherListener(AlertSwitcherListener l) {
        mAlertSwitcherListener = l;
    }

    @Override
    public void refreshView(Object object) {

    }

    public AlertParamBase getAlertParam() {
        return null;
    }
}
