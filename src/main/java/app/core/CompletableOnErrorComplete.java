/*
 * RxJava Completable operator that subscribes a fresh OnErrorCompleteObserver to the wrapped
 * source on each subscription, passing completion and the upstream Disposable straight through to
 * the downstream observer. When the source errors, the predicate decides whether downstream sees
 * onComplete instead of the error. If the predicate itself throws a non-fatal error, downstream
 * receives a CompositeException holding both the original error and the predicate's.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;

public final class CompletableOnErrorComplete extends Completable {
   public final CompletableSource source;
   public final Predicate<? super Throwable> predicate;

   public CompletableOnErrorComplete(CompletableSource source, Predicate<? super Throwable> predicate) {
      this.source = source;
      this.predicate = predicate;
   }

   @Override
   public void subscribeActual(CompletableObserver observer) {
      this.source.subscribe(new CompletableOnErrorComplete.OnErrorCompleteObserver(observer));
   }

   public final class OnErrorCompleteObserver implements CompletableObserver {
      public final CompletableObserver downstream;

      public OnErrorCompleteObserver(CompletableObserver downstream) {
         this.downstream = downstream;
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable error) {
         boolean shouldComplete;
         try {
            shouldComplete = CompletableOnErrorComplete.this.predicate.test(error);
         } catch(Throwable predicateError) {
            // throwIfFatal rethrows VM-level errors such as OutOfMemoryError instead of wrapping
            // them, so only non-fatal predicate failures reach the CompositeException.
            Exceptions.throwIfFatal(predicateError);
            this.downstream.onError(new CompositeException(new Throwable[]{error, predicateError}));
            // Returning here keeps downstream to a single terminal event.
            return;
         }

         if(shouldComplete) {
            this.downstream.onComplete();
         } else {
            this.downstream.onError(error);
         }

      }

      @Override
      public void onSubscribe(Disposable disposable) {
         this.downstream.onSubscribe(disposable);
      }
   }
}
