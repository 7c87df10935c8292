/*
 * A Completable that runs a Runnable synchronously when subscribed to, completing when it returns
 * and signalling its exception if it throws.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class RunnableCompletable extends Completable {
    public final Runnable runnable;

    public RunnableCompletable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // An empty disposable lets the observer cancel; once it has cancelled, neither completion
        // nor an error reaches the observer.
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);

        try {
            runnable.run();
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown; any other error goes to the
            // observer, or to RxJava's global error handler once the observer has disposed.
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
            return;
        }

        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
