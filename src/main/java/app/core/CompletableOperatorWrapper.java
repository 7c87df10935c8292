/*
 * Applies a CompletableOperator to each subscribing observer, then subscribes the wrapped source
 * with the observer it returns. The operator therefore sits between the source and the downstream.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableOperator;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CompletableOperatorWrapper extends Completable {
    public final CompletableSource source;
    public final CompletableOperator transformer;

    public CompletableOperatorWrapper(CompletableSource source, CompletableOperator transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        try {
            CompletableObserver o = this.transformer.apply(s);
            this.source.subscribe(o);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }

    }
}
