/*
 * Builds a Completable that relays a source's signals while running caller-supplied hooks at
 * subscribe, error, completion, after-termination, finally and disposal. subscribeActual wraps
 * each downstream observer in a LifecycleObserver and subscribes it to the source. That observer
 * then hands itself downstream as the Disposable. Hook failures go to the downstream or to
 * RxJavaPlugins.onError instead of escaping. The upstream field is the shared state: once
 * onSubscribe sets it to DISPOSED after a failed hook, later terminal signals are not forwarded.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class CompletableLifecycle extends Completable {

    public final CompletableSource source;
    public final Consumer<? super Disposable> onSubscribe;
    public final Consumer<? super Throwable> onError;
    public final ThrowingRunnable2 onComplete;
    public final ThrowingRunnable2 onAfterTerminate;
    public final ThrowingRunnable2 onFinally;
    public final ThrowingRunnable2 onDispose;

    public CompletableLifecycle(CompletableSource source, Consumer<? super Disposable> onSubscribe, Consumer<? super Throwable> onError, ThrowingRunnable2 onComplete, ThrowingRunnable2 onAfterTerminate, ThrowingRunnable2 onFinally, ThrowingRunnable2 onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onFinally = onFinally;
        this.onDispose = onDispose;
    }

    /**
     * One instance per subscriber; upstream stays null until onSubscribe accepts a Disposable, so
     * dispose and isDisposed need onSubscribe to have run first.
     */
    public final class LifecycleObserver implements CompletableObserver,Disposable{
        public final CompletableObserver downstream;
        public Disposable upstream;

        public LifecycleObserver(CompletableObserver observer)
        {
            this.downstream = observer;
        }

        public void runFinally() {
            try {
                onFinally.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // onDispose runs before the upstream is disposed, and its failure is only reported
            // globally, so disposal still goes ahead.
            try {
                onDispose.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }

            // If either hook throws, the downstream gets onError in place of onComplete, and the
            // method returns before runFinally.
            try {
                onComplete.run();
                onAfterTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onComplete();

            runFinally();
        }

        @Override
        public void onError(Throwable e) {
            // A DISPOSED upstream means the downstream already got an error from the failed
            // subscribe hook, so this one goes to the global handler.
            if (upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(e);
                return;
            }

            // A hook failure is merged with the source error in a CompositeException so the
            // downstream sees both; runFinally follows in either case.
            try {
                onError.accept(e);
                onAfterTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                e = new CompositeException(e, ex);
            }

            downstream.onError(e);

            runFinally();
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                // If the hook throws, the incoming Disposable is cut off, upstream is marked
                // DISPOSED, and EmptyDisposable.error hands the downstream an empty Disposable
                // followed by the error.
                onSubscribe.accept(d);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d.dispose();

                upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(ex, downstream);

                return;
            }

            // validate accepts d only when no upstream is set yet, guarding against a second
            // subscription.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }
    }


    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new LifecycleObserver(observer));
    }
}
