/*
 * Drives many BadgeAnimatorSpan instances from one ValueAnimator: a single update listener
 * forwards each animated int to every registered span's updateFrame. The copy-on-write list lets
 * spans be added or removed while an update iterates, because each iteration walks a snapshot.
 */
package com.duowan.live.common.viphead;

import android.animation.ValueAnimator;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.CrashSafeListUtil;

public class SpanAnimator extends ValueAnimator {

    /**
     * Once the list holds more than MAX spans, addSpan drops the oldest before appending, so the
     * list peaks at MAX + 1, which is 1025.
     */
    public static int MAX = 1024;
    public CopyOnWriteArrayList<BadgeAnimatorSpan> mSpans = null;

    public ValueAnimator.AnimatorUpdateListener mListener = null;

    /**
     * Does what ValueAnimator.ofInt does, but returns this subclass so that the span list and
     * listener exist.
     */
    public static SpanAnimator ofInt(int... values) {
        SpanAnimator anim = new SpanAnimator();
        anim.setIntValues(values);
        return anim;
    }

    public SpanAnimator() {
        mSpans = new CopyOnWriteArrayList<>();
        SpanAnimator.this
                .addUpdateListener(mListener = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Iterator<BadgeAnimatorSpan> iterator = mSpans.iterator();

                        while (iterator.hasNext()) {
                            BadgeAnimatorSpan span = iterator.next();
                            span.updateFrame((Integer) animation.getAnimatedValue());
                        }
                    }
                });
    }

    public void addSpan(BadgeAnimatorSpan span) {
        if(mSpans.size() > MAX) {
            CrashSafeListUtil.remove(mSpans, 0);
        }
        CrashSafeListUtil.add(mSpans, span);
    }

    public void removeAll() {
        CrashSafeListUtil.clear(mSpans);
    }

    public void removeSpan(BadgeAnimatorSpan span) {
        CrashSafeListUtil.remove(mSpans, span);
    }

}
