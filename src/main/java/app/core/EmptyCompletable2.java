package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 *
 * A completable that never terminates; subscribers only receive a disposable.
 */
public final class EmptyCompletable2 extends Completable {

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // No other signal follows, so downstream operators wait until they are disposed.
        observer.onSubscribe(EmptyDisposable.NEVER);
    }

    public static final Completable INSTANCE = new EmptyCompletable2();
}
