/*
 * Gift view that replays its group animation for repeated items. Every start or update inserts the
 * item into a RepeatScheduler bound to this view. The scheduler's FlowRepeatExecutor calls
 * startGroupAnimation and reports a 100 ms interval. The scheduler goes back to lazy mode at start
 * and switches to auto mode only once flash-in ends; cancelAnimation cancels and stops it before
 * the base cancel.
 */
package com.duowan.kiwi.channel.effect.impl.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.duowan.kiwi.common.schedule.assemble.IAssembleWorker;
import com.duowan.kiwi.common.schedule.executor.SimpleExecutor;
import com.duowan.kiwi.common.schedule.scheduler.LazyModeScheduler;

public abstract class AbsRepeatGiftView<E> extends AbsSimpleView<E> {

    public static final long INTERVAL_FETCH_REPEATING = 100L;

    public RepeatScheduler<E> mScheduler;

    public AbsRepeatGiftView(Context context) {
        super(context);

        initViews();
    }

    public AbsRepeatGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public AbsRepeatGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Called from each constructor, so createScheduler runs before subclass field initializers and
     * must not depend on subclass state.
     */
    private void initViews() {
        mScheduler = createScheduler();
    }

    public abstract RepeatScheduler<E> createScheduler();


    @Override
    public void cancelAnimation() {
        mScheduler.cancel();
        // stop the scheduler
        mScheduler.stop();

        super.cancelAnimation();
    }

    @Override
    public void onFlashInAnimationEnd() {
        super.onFlashInAnimationEnd();
        mScheduler.startAutoMode();
    }

    @Override
    public void start(@NonNull E item, IAssembleWorker.WorkerListener<E> listener) {
        // turn back to lazy mode
        mScheduler.turnBackLazyMode();
        // insert first
        mScheduler.insert(item);

        // The item is queued before the base start runs, so it is already waiting when flash-in
        // ends and auto mode begins, even when flash-in completes inside start.
        super.start(item, listener);
    }

    @Override
    public void update(E item) {
        super.update(item);
        mScheduler.insert(item);
    }


    public static class RepeatScheduler<E> extends LazyModeScheduler<AbsRepeatGiftView, E> {

        public RepeatScheduler(AbsRepeatGiftView view) {
            super(view, Integer.MAX_VALUE);
            setExecutor(new FlowRepeatExecutor<E>());
        }
    }

    public static class FlowRepeatExecutor<E> extends SimpleExecutor<AbsRepeatGiftView, E> {

        public FlowRepeatExecutor() {
        }

        @Override
        public long execute(AbsRepeatGiftView view, @NonNull E item) {
            view.startGroupAnimation(item);
            return INTERVAL_FETCH_REPEATING;
        }
    }
}
