/*
 * Holds an untyped payload with an integer type tag; getItem casts the payload unchecked to
 * whatever type the caller assigns it to, so a wrong type fails only there.
 */
package com.duowan.kiwi.channel.effect.api.base;

public abstract class AnimationItem {

    public final Object mItem;
    public int mType;

    public AnimationItem(Object item, int type) {
        mItem = item;
        mType = type;
    }

    public <T> T getItem() {
        return (T) mItem;
    }

    public int getType() {
        return mType;
    }

}
