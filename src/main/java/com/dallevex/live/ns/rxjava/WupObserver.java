/*
 * RxJava observer whose subscribe, next and complete callbacks do nothing and whose onError only
 * logs the error's string form. Callers can subclass it and override the callbacks they need.
 */
package com.dallevex.live.ns.rxjava;

import com.duowan.auk.util.L;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

import io.reactivex.disposables.Disposable;

public class WupObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {

    }

    @Override
    public void onError(Throwable e) {
        L.error(e.toString());
    }

    @Override
    public void onComplete() {

    }

}
