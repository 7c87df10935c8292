/*
 * Switch that calls a listener only when setChecked really changes the state, and that applies
 * custom thumb and track drawables when constructed. setCheckedUI changes the state without
 * notifying the listener.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Switch;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.R;
import com.dallevex.mtp.utils.DensityUtil;

public class SwitchEx extends Switch {
    public OnCheckedStatusChangedListener mOnCheckedStatusChangedListener;

    @Override
    public void setChecked(boolean checked) {
        // The previous state is compared, so setChecked(true) on an already checked switch
        // notifies nothing. User taps reach this override through toggle, so they notify too.
        boolean prevChecked = isChecked();
        super.setChecked(checked);
        if (prevChecked != checked && null != mOnCheckedStatusChangedListener) {
            mOnCheckedStatusChangedListener.onCheckedStatusChanged(checked);
        }
    }

    public void setCheckedUI(boolean checked) {
        // Going straight to the superclass skips the listener, which suits syncing the UI from
        // stored state.
        super.setChecked(checked);
    }

    public final void initResources() {
        // In the layout editor preview the custom resources are skipped.
        if (isInEditMode()) {
            return;
        }
        // Only API 16 and up gets the custom look; older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setThumbResource(R.drawable.setting_switch_thumb);
            setTrackResource(R.drawable.setting_switch_track);
            // The 10dp padding is converted to pixels.
            setThumbTextPadding(DensityUtil.dip2px(BaseApp.gContext, 10));
        }
    }

    public void setOnCheckedStatusChangedListener(OnCheckedStatusChangedListener listener) {
        mOnCheckedStatusChangedListener = listener;
    }

    public interface OnCheckedStatusChangedListener {
        void onCheckedStatusChanged(boolean status);
    }

    public SwitchEx(Context context) {
        super(context);
        initResources();
    }

    public SwitchEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public SwitchEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources();
    }
}
