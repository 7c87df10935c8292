/*
 * Models a channel as a numbered floor with a gravity value worked out from the payload it
 * carries. The priority is derived from the floor on every call. load asks the subclass for the
 * gravity and unload resets it to GRAVITY_NONE. The listener hears only real changes.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.channel;

import com.duowan.kiwi.common.schedule.extension.Channel;

/**
 * 电梯模型，用以抽象实现一套通道机制
 */
public abstract class Elevator<E> extends Channel<E> {

    /**
     * 不发生重力效应
     */
    public static final int GRAVITY_NONE = Integer.MIN_VALUE;
    /**
     * 重力效应
     */
    public int mGravity;

    /**
     * 电梯楼层
     */
    public int mPosition;

    /**
     * 调整电梯楼层
     *
     * @param position 电梯楼层
     */
    public void setPosition(int position) {
        // Priority follows position, so changing the floor also changes priority with no further
        // call.
        this.mPosition = position;
    }

    /**
     * 获取电梯楼层
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * 电梯优先级和楼层成负相关，1号电梯>2号电梯>3号电梯...
     */
    @Override
    public int getPriority() {
        // Example: floor 1 gives -1 and floor 3 gives -3, so floor 1 ranks higher.
        return -mPosition;
    }

    public Elevator(int position) {
        super(position, 0);
        mPosition = position;
        // The field is set directly, so a new elevator starts empty without notifying any
        // listener.
        mGravity = GRAVITY_NONE;
    }

    public int getGravity() {
        return mGravity;
    }

    public void load(E payload) {
        setGravity(calculateGravity(payload));
    }

    public abstract int calculateGravity(E payload);

    public void unload() {
        // Unloading reports Integer.MIN_VALUE to the listener unless the gravity was already none.
        setGravity(GRAVITY_NONE);
    }

    private void setGravity(int gravity) {
        // Loading two items of equal gravity, say weight 5 twice, notifies only once.
        if (mGravity == gravity) {
            return;
        }
        mGravity = gravity;
        if (mGravityListener != null) {
            this.mGravityListener.onGravityChanged(gravity);
        }
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    public GravityListener mGravityListener;

    public void setGravityListener(GravityListener gravityListener) {
        this.mGravityListener = gravityListener;
    }

    public interface GravityListener {
        /**
         * 电梯重力效应改变
         * @param newGravity 新的电梯重力值
         */
        void onGravityChanged(int newGravity);
    }
}
