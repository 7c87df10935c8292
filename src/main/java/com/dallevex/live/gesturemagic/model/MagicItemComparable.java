/*
 * Orders magic items with the heaviest weight first and breaks ties by ascending item id.
 */
package com.dallevex.live.gesturemagic.model;

import java.util.Comparator;

import app.core.LiveEmoticon;

/**
 * magic item比较器
 */
public class MagicItemComparable implements Comparator<LiveEmoticon> {

    /**
     * @param o1 第一个参数
     * @param o2 第二个参数
     * @return 返回比较结果
     */
    @Override
    public int compare(LiveEmoticon o1, LiveEmoticon o2) {
        int out = 0;
        // Weights 2 and 7 give -(-1) = 1, so the item with weight 7 sorts first. With equal
        // weights, item ids 4 and 9 put 4 first.
        out = -Integer.compare(o1.getWeight(), o2.getWeight());
        if (out == 0) {
            return Integer.compare(o1.getItemId(), o2.getItemId());
        }
        return out;
    }
}
