package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

/**
 * The RxLife library (not served): ties a subscription to a lifecycle owner (disposed when it is
 * destroyed) or to a view (disposed when it leaves its window).
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> as(final LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner, null);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> as(final View view) {
        return upstream -> new ObservableLife<>(upstream, null, view);
    }
}
