/*
 * Orders gesture groups with the heaviest weight first and breaks ties by ascending tag id.
 */
package com.dallevex.live.gesturemagic.model;

import java.util.Comparator;

import app.core.GestureGroup;

public class GestureGroupComparable implements Comparator<GestureGroup> {

    /**
     * 按权重降序排列，权重越大越靠前；权重相同时按iTagId升序
     */
    @Override
    public int compare(GestureGroup o1, GestureGroup o2) {
        int out = 0;
        // Negating the result reverses the order: weights 5 and 3 compare to 1, so the result is
        // -1 and weight 5 sorts first.
        out = -Integer.compare(o1.getWeight(), o2.getWeight());
        if (out == 0) {
            return Integer.compare(o1.getTagId(), o2.getTagId());
        }
        return out;
    }
}
