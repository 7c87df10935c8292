/*
 * Pairs an observer with one extra data object, holding the observer only weakly so that keeping
 * the wrapper does not stop the observer from being collected.
 */
package com.duowan.kiwi.barrage.api.item;

import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class ExtraObjectWrapper<CONTENT> {
    //对 IBarrageObserver 使用弱引用，额外数据保存在 mData
    public WeakReference<IBarrageObserver<CONTENT>> mTargetRef;
    public Object mData;


    public ExtraObjectWrapper(@NotNull IBarrageObserver<CONTENT> observer, Object data) {
        // mTargetRef.get() returns null once the observer has been collected, so readers must
        // check the result before using it.
        this.mTargetRef = new WeakReference<>(observer);
        this.mData = data;
    }
}
