/*
 * Base channel that keeps its busy state in a boolean, starting free, which onOccupy clears and
 * onRelease sets; its priority can be changed after construction, and by default it accepts every
 * item.
 */
package com.duowan.kiwi.common.schedule.extension;

public abstract class Channel<E> implements IChannel<E> {

    public final int mId;
    public boolean mFree = true;
    public int mPriority;

    public Channel(int id, int priority) {
        mId = id;
        mPriority = priority;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    @Override
    public boolean isAvailable(E item) {
        return true;
    }

    @Override
    public boolean isFree() {
        return mFree;
    }

    @Override
    public void onOccupy() {
        mFree = false;
    }

    @Override
    public void onRelease() {
        mFree = true;
    }
}
