/*
 * Turns presenter lifecycle callbacks into an Rx event stream that subscriptions can be bound to.
 * Each callback pushes its MvpPresenterEvent into a BehaviorSubject. Setup events are pushed after
 * the base hook and teardown events before it. bindToLifecycle reads the latest event and ends the
 * stream at the matching end event from PRESENTER_LIFECYCLE, while bindUntilEvent ends it at one
 * named event.
 */
package com.dallevex.pitaya.mvp.presenter;

import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.dallevex.pitaya.mvp.view.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

public class RxMvpPresenter<V extends MvpView> extends MvpBasePresenter<V> implements LifecycleProvider<MvpPresenterEvent> {
    /**
     * Maps the event current at subscription time to the event that ends the subscription. For
     * example, binding after RESUME ends at PAUSE, and binding after CREATE_VIEW ends at
     * DESTROY_VIEW.
     */
    public static final Function<MvpPresenterEvent, MvpPresenterEvent> PRESENTER_LIFECYCLE =
        event -> {
            switch (event) {
                case CREATE:
                    return MvpPresenterEvent.DESTROY;
                case DESTROY:
                    // Binding after DESTROY has no later event to end on, so it is reported and
                    // null is returned.
                    ArkUtils.crashIfDebug("LintAutoFix", new OutsideLifecycleException("Cannot bind to Fragment lifecycle when outside of it."));
                    return null;
                case CREATE_VIEW:
                    return MvpPresenterEvent.DESTROY_VIEW;
                case START:
                    return MvpPresenterEvent.STOP;
                case RESUME:
                    return MvpPresenterEvent.PAUSE;
                case PAUSE:
                    return MvpPresenterEvent.STOP;
                case STOP:
                    return MvpPresenterEvent.DESTROY;
                case DESTROY_VIEW:
                    return MvpPresenterEvent.DESTROY;
            }
            ArkUtils.crashIfDebug("LintAutoFix", new UnsupportedOperationException("Binding to " + event + " not yet implemented"));
            return null;
        };

    /**
     * Being a BehaviorSubject, it replays the latest event to new subscribers, which is what lets
     * bindToLifecycle know the current stage.
     */
    public final BehaviorSubject<MvpPresenterEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, PRESENTER_LIFECYCLE);
    }

    @Override
    public Observable<MvpPresenterEvent> lifecycle() {
        // hide() hands out a read-only view, so outside callers can observe events but cannot push
        // them.
        return lifecycleSubject.hide();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        lifecycleSubject.onNext(MvpPresenterEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(MvpPresenterEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(MvpPresenterEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(MvpPresenterEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(MvpPresenterEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(MvpPresenterEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(MvpPresenterEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        lifecycleSubject.onNext(MvpPresenterEvent.CREATE_VIEW);
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(MvpPresenterEvent event) {
        // Ends the bound stream at the first emission of exactly this event, regardless of the
        // current stage.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }
}
