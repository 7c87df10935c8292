/*
 * Shows a tip that leads the user to the system notification settings, built around one
 * KiwiTipsView. Tapping the view or either tips-view button runs the listener last passed to
 * setOnClickListener. initView sets that listener to open the settings screen. Tip and button text
 * can come from the kv_tips_text and kv_button_text layout attributes. showNotificationTipsIfNeed
 * shows the tip only while notifications are off.
 */
package com.duowan.kiwi.push;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.kiwiui.widget.KiwiTipsView;

import app.core.AppUtils3;
import app.core.ServiceCenter2;

public class NotificationTipView extends FrameLayout {

    public KiwiTipsView tipsView;
    /**
     * Holds the same listener as the view's own click handler, so a caller who replaces it changes
     * both the view tap and the button taps.
     */
    public OnClickListener listener;

    public NotificationTipView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public NotificationTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NotificationTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        tipsView = KiwiTipsView.buildView(context, R.style.kiwi_Widget_TipsView_Notification, this);
        addView(tipsView);
        // The close and action buttons are not told apart; both forward to the listener.
        tipsView.setButtonClickListener((v, isCloseClick) -> {
            if (listener != null) {
                listener.onClick(NotificationTipView.this);
            }
        });
        setOnClickListener(v -> {
            Activity activity = AppUtils3.getActivity(context);
            ServiceCenter2.getService(IPushModule.class).startNotificationSettingCompact(activity);
        });

        // Index 0 of the result is kv_button_text and index 1 is kv_tips_text, following the order
        // of this array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] {R.attr.kv_button_text, R.attr.kv_tips_text});
        String tipsText = typedArray.getString(1);
        String buttonText = typedArray.getString(0);
        typedArray.recycle();
        // A missing or empty attribute leaves the text the tips view was built with.
        if (!TextUtils.isEmpty(tipsText)) {
            tipsView.setTipsText(tipsText);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            tipsView.setButtonText(buttonText);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        listener = l;
    }

    public void showNotificationTipsIfNeed() {
        boolean isEnabled = ServiceCenter2.getService(IPushModule.class).isNotificationEnabled(getContext());
        setVisibility(isEnabled ? GONE : VISIBLE);
    }

}
