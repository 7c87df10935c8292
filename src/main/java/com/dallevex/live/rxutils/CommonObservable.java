/*
 * Wraps an upstream Observable so each subscriber receives its events through a CommonObserver,
 * which by default forwards every signal unchanged.
 */
package com.dallevex.live.rxutils;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CommonObservable<T> extends Observable<T> {

    public final Observable<T> upstream;

    public CommonObservable(Observable<T> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(new CommonObserver<>(observer));
    }

}
