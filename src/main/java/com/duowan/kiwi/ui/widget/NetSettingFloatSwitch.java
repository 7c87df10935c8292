/*
 * A setting switch that checks the network before handling a click. Each constructor, after the
 * base constructor has run, installs an intercept listener on the inherited mFloatingSwitch.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.ui.widget.switchs.BaseFloatingSwitch;
import com.duowan.kiwi.ui.widget.switchs.BaseSettingFloatingSwitch;
import com.dallevex.mtp.utils.NetworkUtils;

public class NetSettingFloatSwitch extends BaseSettingFloatingSwitch {

    public NetSettingFloatSwitch(Context context) {
        super(context);
        initInterceptor();
    }

    public NetSettingFloatSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInterceptor();
    }

    public NetSettingFloatSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInterceptor();
    }

    public NetSettingFloatSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInterceptor();
    }

    public final void initInterceptor() {
        mFloatingSwitch.setInterceptListener(new BaseFloatingSwitch.InterceptListener() {
            @Override
            public boolean performClick() {
                // Without a network it shows a toast and returns true, reporting the click as
                // intercepted; with a network it returns false.
                if(!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToastResId(R.string.network_not_connected);
                    return true;
                }
                return false;
            }
        });
    }
}
