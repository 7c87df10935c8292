/*
 * Orders widgets by weight, highest first, then by ascending id; weights 5 and 3 put the weight-5
 * widget first.
 */
package com.duowan.live.aiwidget.repository;

import com.dallevex.live.beauty.aiwidget.bean.AiWidget;

import java.util.Comparator;

public class AIWeightComparable implements Comparator<AiWidget> {
    @Override
    public int compare(AiWidget aiWidget, AiWidget t1) {
        int compare = -Integer.compare(aiWidget.weight, t1.weight);
        if (compare == 0) {
            compare = Integer.compare(aiWidget.id, t1.id);
        }
        return compare;
    }
}
