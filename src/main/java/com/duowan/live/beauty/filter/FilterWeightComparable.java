/*
 * Orders filter beans by their numeric weight and id strings, which must parse as integers.
 */
package com.duowan.live.beauty.filter;

import com.duowan.live.bean.LiveBeautyFilterConfigBean;

import java.util.Comparator;

public class FilterWeightComparable implements Comparator<LiveBeautyFilterConfigBean> {
    @Override
    public int compare(LiveBeautyFilterConfigBean o1, LiveBeautyFilterConfigBean o2) {
        // 按权重递减排序，权重相同时按 id 递增排序。
        int i = Integer.compare(Integer.parseInt(o1.getWeight()), Integer.parseInt(o2.getWeight()));
        if (i == 0) {
            return Integer.compare(Integer.parseInt(o1.getId()), Integer.parseInt(o2.getId()));
        } else {
            // Negating reverses the weight order: weights 10 and 5 give 1, returned as -1, so 10
            // sorts first.
            return -i;
        }

    }
}
