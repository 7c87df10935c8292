/*
 * Presents any CompletableSource as a Completable: each subscription hands its observer straight
 * to the source, adding no operators, scheduling or error handling.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class DelegatingCompletable extends Completable {

    public final CompletableSource source;

    public DelegatingCompletable(CompletableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        source.subscribe(s);
    }
}
