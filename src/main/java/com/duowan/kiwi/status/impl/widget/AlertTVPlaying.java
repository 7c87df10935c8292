/*
 * Wraps a TVScreenView as the alert shown while video plays on a TV screen, forwarding TVStatus
 * updates from refreshView to it. setVisibility tells the screen view when the alert becomes
 * visible, and hides it whenever the alert is made invisible or gone.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.TypeDef;
import com.duowan.kiwi.tvscreen.api.TVScreenView;
import com.duowan.kiwi.tvscreen.tvplay.TVStatus;

public class AlertTVPlaying extends AlertFrameView implements AlertBase {

    public TVScreenView mTVScreenView;

    public AlertTVPlaying(@NonNull Context context, boolean listenNetBarChange) {
        super(context, listenNetBarChange);
        initLayout(context);
    }

    public AlertTVPlaying(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public AlertTVPlaying(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public final void initLayout(Context context) {
        LayoutInflater.from(context).inflate(2131493061, this, true);
        mTVScreenView = findViewById(R.id.tv_screen_view);
    }

    @Override
    public View getAlert() {
        return this;
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.TvScreenPlaying;
    }

    @Override
    public void refreshView(Object o) {
        // Anything other than a TVStatus, including null, is ignored.
        if (!(o instanceof TVStatus)) {
            return;
        }
        TVStatus status = (TVStatus) o;
        mTVScreenView.refreshView(status);
    }

    @Override
    public void setParams(AlertId alertId) {
        super.setParams(alertId);
    }

    @Override
    public void setVisibility(int visibility) {
        // Reports only on a change from not visible to VISIBLE, so repeated VISIBLE calls report
        // once.
        if (getVisibility() != VISIBLE && visibility == VISIBLE) {
            mTVScreenView.reportOnAlertShow();
        }
        // Hides the screen view before the alert's own visibility changes.
        if (visibility == INVISIBLE || visibility == GONE) {
            mTVScreenView.hide();
        }
        super.setVisibility(visibility);
    }
}
