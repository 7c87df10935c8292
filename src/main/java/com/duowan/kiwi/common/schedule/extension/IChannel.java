package com.duowan.kiwi.common.schedule.extension;

/**
 * A lane of the multi-channel scheduler, selected by availability, free state and priority.
 */
public interface IChannel<E> {

    int getId();

    int getPriority();

    /**
     * Whether this channel can take the item at all, regardless of being busy.
     */
    boolean isAvailable(E item);

    /**
     * return whether this channel is free
     *
     * @return is free to use
     */
    boolean isFree();

    /**
     * channel state from idle to occupied
     */
    void onOccupy();

    /**
     * channel state from occupied to idle
     */
    void onRelease();
}
