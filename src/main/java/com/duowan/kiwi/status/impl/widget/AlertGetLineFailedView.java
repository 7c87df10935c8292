/*
 * Shows a caller-supplied view as the GET_LINE_FAILED alert, stretched to fill the frame. The
 * constructor passes the background flag to the base and installs the content, and getAlert
 * returns this frame.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;

/**
 * 拿线失败的内容界面
 */
public class AlertGetLineFailedView  extends AlertFrameView implements AlertBase {

    public AlertGetLineFailedView(@NonNull Context context, @NonNull View content, boolean needBlackColorBackground) {
        super(context, needBlackColorBackground);

        setContent(content);
    }

    /**
     * Clears previous children so content is replaced, never stacked. A null view leaves the frame
     * empty.
     */
    public final void setContent(View v) {
        removeAllViews();
        if(v != null ) {
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            addView(v, layoutParams);
        }
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.GET_LINE_FAILED;
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
    }

    @Override
    public View getAlert() {
        return AlertGetLineFailedView.this;
    }
}
