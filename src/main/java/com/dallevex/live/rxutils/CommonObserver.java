/*
 * Pass-through Observer that forwards onSubscribe, onNext, onError and onComplete to the wrapped
 * downstream. Subclasses may override a callback to add behavior, but @CallSuper requires them to
 * call super so the event still reaches downstream.
 */
package com.dallevex.live.rxutils;

import androidx.annotation.CallSuper;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class CommonObserver<T> implements Observer<T> {

    public Observer downStream;

    public CommonObserver(Observer downStream) {
        this.downStream = downStream;
    }

    @CallSuper
    @Override
    public void onComplete() {
        downStream.onComplete();
    }

    @CallSuper
    @Override
    public void onError(Throwable e) {
        downStream.onError(e);
    }

    @CallSuper
    @Override
    public void onNext(@NonNull T t) {
        downStream.onNext(t);
    }

    @CallSuper
    @Override
    public void onSubscribe(Disposable d) {
        downStream.onSubscribe(d);
    }

}
