package com.duowan.ark.def;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;

/**
 * 全局网络状态，由 app.core.NetworkModule 在网络广播与页面恢复时刷新
 */
public class Properties {
    /**
     * 可用性变化时另经 ArkUtils 发出 {@link ArkProperties.NetworkAvailableSet}
     */
    public static final DependencyProperty<Boolean> networkAvailable = new DependencyProperty<Boolean>(true) {
        @Override
        public boolean set(Boolean value) {
            Boolean last = get();
            boolean changed = super.set(value);
            if (changed) {
                ArkUtils.send(new ArkProperties.NetworkAvailableSet<>(last, value));
            }
            return changed;
        }
    };
    public static final DependencyProperty<String> networkType = new DependencyProperty<>("");
    public static final DependencyProperty<String> networkStatus = new DependencyProperty<>("");
}
