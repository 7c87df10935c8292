/*
 * Wraps a CompletableSource so that the downstream observer is let go once the sequence ends or is
 * disposed. subscribeActual wraps each observer in a WrapperObserver, which hands itself
 * downstream as the Disposable. Terminal events set downstream to null before passing the event
 * on, so the observer can be garbage-collected even while upstream still holds the wrapper, and a
 * repeated terminal event does nothing.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * A {@link Completable} that drops its reference to the downstream {@link CompletableObserver}
 * once it is disposed or terminated.
 */
public final class CompletableWrapper extends Completable {

    public final CompletableSource source;

    public CompletableWrapper(CompletableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final CompletableObserver observer) {
        source.subscribe(new WrapperObserver(observer));
    }

    public static final class WrapperObserver implements CompletableObserver, Disposable {
        public CompletableObserver downstream;
        public Disposable upstream;

        public WrapperObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second onSubscribe while upstream is already set: it disposes the
            // new Disposable and reports a protocol violation.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {

            // Setting upstream to DISPOSED makes isDisposed return true after termination.
            this.upstream = DisposableHelper.DISPOSED;
            CompletableObserver observer = this.downstream;
            if (observer != null) {
                this.downstream = null;
                observer.onError(e);
            }
        }

        @Override
        public void onComplete() {

            this.upstream = DisposableHelper.DISPOSED;
            CompletableObserver observer = this.downstream;
            if (observer != null) {
                this.downstream = null;
                observer.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Once downstream is null, a terminal event arriving after dispose is dropped.
            downstream = null;
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
