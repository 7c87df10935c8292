package com.duowan.kiwi.ui.widget.switchs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关; {@link #checkSilently(boolean)} 改变状态时不通知 OnCheckedChangeListener (用于回显服务端状态)。
 */
public class PitayaSwitch extends SwitchCompat {

    @Nullable
    private OnCheckedChangeListener listener;

    public PitayaSwitch(Context context) {
        super(context);
    }

    public PitayaSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PitayaSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void checkSilently(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
