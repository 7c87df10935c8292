/*
 * Represents one queued flow entry: a payload object tagged with one of five type constants, plus
 * a weight that defaults to 0.
 */
package com.duowan.kiwi.channel.effect.api.flow;

import androidx.annotation.IntDef;

import com.duowan.kiwi.channel.effect.api.base.AnimationItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FlowItem extends AnimationItem {
    public static final int SEND_GIFT = 0;
    public static final int VIP_ENTER = 1;
    public static final int FANS_ENTER = 2;
    public static final int ACC_ORDER = 3;
    public static final int FM_FANS_ENTER = 4;

    public int mWeight = 0;

    /**
     * Source-retained, so it only lets lint check the type argument; at runtime any int is
     * accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SEND_GIFT, VIP_ENTER, FANS_ENTER, ACC_ORDER, FM_FANS_ENTER})
    public @interface Type {
    }

    public FlowItem(Object data, @Type int type) {
        super(data, type);
    }

    public int getWeight() {
        return mWeight;
    }

    /**
     * Sets the weight on this item and returns it so the call can be chained onto the constructor.
     */
    public final FlowItem withWeight(int weight) {
        mWeight = weight;
        return this;
    }
}
