/*
 * Holds the current NobleInfo in one observable property that views can bind to or unbind from
 * through BindingHelper, alongside plain get and set access to the same value.
 */
package com.duowan.kiwi.noble.impl.data;

import com.duowan.HUYA.NobleInfo;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;

import app.core.BindingHelper;

public class NobleProperties {

    /**
     * Starts as null, so getCurrentNobleInfo returns null until setCurrentNobleInfo has been
     * called.
     */
    public DependencyProperty<NobleInfo> currentNobleInfo = new DependencyProperty<>(null);

    public <V> void bindNobleInfo(V v, ViewBinder<V, NobleInfo> binder) {
        BindingHelper.bindingView(v, currentNobleInfo, binder);
    }

    public NobleInfo getCurrentNobleInfo() {
        return currentNobleInfo.get();
    }

    public void setCurrentNobleInfo(NobleInfo currentNobleInfo) {
        this.currentNobleInfo.set(currentNobleInfo);
    }

    public <V> void unBindNobleInfo(V v) {
        BindingHelper.unbinding(v, currentNobleInfo);
    }
}
