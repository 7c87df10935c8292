/*
 * Shows a caller-supplied view as the GangUp alert, stretched to fill the frame. The constructor
 * hands the background flag to the base and installs the content, and getAlert returns this frame
 * itself.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;

public class AlertGangUpView extends AlertFrameView implements AlertBase {


    public AlertGangUpView(@NonNull Context context, @NonNull View content, boolean needBlackColorBackground) {
        super(context, needBlackColorBackground);

        setContent(content);
    }

    /**
     * Removes earlier children so each call replaces the content. A null view leaves the frame
     * empty.
     */
    public final void setContent(View v) {
        removeAllViews();
        if(v != null) {
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            addView(v, layoutParams);
        }
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.GangUp;
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
    }

    @Override
    public View getAlert() {
        return AlertGangUpView.this;
    }
}
