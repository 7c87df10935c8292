/*
 * Hosts a caller-supplied content view at full size inside an alert frame and reports the
 * WatchTogetherLive alert type. The constructor installs that content right after the superclass
 * is built.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;

public class AlertWatchTogetherLiveView extends AlertFrameView implements AlertBase {

    public AlertWatchTogetherLiveView(@NonNull Context context, @NonNull View contentView, boolean isNeedBlackColorBackground) {
        super(context, isNeedBlackColorBackground);
        setContentView(contentView);
    }

    /**
     * Clears all children first, so only the latest view is shown; a null view leaves the frame
     * empty.
     */
    public final void setContentView(View view) {
        removeAllViews();
        if (null != view) {
            addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.WatchTogetherLive;
    }

    @Override
    public View getAlert() {
        return this;
    }
}
