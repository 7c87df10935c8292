/*
 * A LinearLayout whose content is the gangup_media_alert_view layout, inflated into itself at
 * construction; all constructors funnel into the last one, so this happens whether the view is
 * created from code or from XML.
 */
package com.duowan.kiwi.gangup.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.duowan.kiwi.gangup.impl.R;

public class GangUpMediaAlertView extends LinearLayout {

    public GangUpMediaAlertView(@NonNull Context context) {
        this(context, null);
    }

    public GangUpMediaAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GangUpMediaAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the layout's views directly as children of this view.
        LayoutInflater.from(context).inflate(R.layout.gangup_media_alert_view, this, true);
    }
}
