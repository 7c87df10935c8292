/*
 * Orders tags by weight, highest first, then by ascending tab id; two weight-2 tags with tab ids 7
 * and 4 sort 4 first.
 */
package com.duowan.live.aiwidget.repository;

import com.duowan.live.aiwidget.model.TagWidget;

import java.util.Comparator;

public class TagWeightComparable implements Comparator<TagWidget> {
    @Override
    public int compare(TagWidget tagWidget, TagWidget t1) {
        int compare = -Integer.compare(tagWidget.weight, t1.weight);
        if (compare == 0) {
            compare = Integer.compare(tagWidget.tabId, t1.tabId);
        }
        return compare;
    }
}
