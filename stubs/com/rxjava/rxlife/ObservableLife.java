package com.rxjava.rxlife;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The RxLife library's bound observable (not served): a subscription that ends when its owner is
 * destroyed or its view is detached; events after that don't reach the observer.
 */
public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private final View view;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner, View view) {
        this.upstream = upstream;
        this.owner = owner;
        this.view = view;
    }

    public void subscribe(final Observer<? super T> observer) {
        upstream.subscribe(new Observer<T>() {
            Disposable disposable;
            Runnable unbind;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
                unbind = bind(d);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(@NonNull T t) {
                if (!disposable.isDisposed()) {
                    observer.onNext(t);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                end();
                if (!disposable.isDisposed()) {
                    observer.onError(e);
                }
            }

            @Override
            public void onComplete() {
                end();
                if (!disposable.isDisposed()) {
                    observer.onComplete();
                }
            }

            private void end() {
                if (unbind != null) {
                    AndroidSchedulers.mainThread().scheduleDirect(unbind);
                }
            }
        });
    }

    /**
     * Disposes d when the scope ends; returns what unregisters the scope's listener.
     */
    private Runnable bind(final Disposable d) {
        if (owner != null) {
            final LifecycleEventObserver lifecycleObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    d.dispose();
                }
            };
            Runnable register = () -> {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                } else {
                    owner.getLifecycle().addObserver(lifecycleObserver);
                }
            };
            AndroidSchedulers.mainThread().scheduleDirect(register);
            return () -> owner.getLifecycle().removeObserver(lifecycleObserver);
        }
        if (view != null) {
            final View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    d.dispose();
                }
            };
            view.addOnAttachStateChangeListener(listener);
            return () -> view.removeOnAttachStateChangeListener(listener);
        }
        return null;
    }
}
