/*
 * Declares what a recommend presenter must offer: merging list line items with a has-more flag,
 * and an isNewSubscribe query.
 */
package com.duowan.biz.subscribe.impl.tab;

import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface IRecommendPresenter {
    void mergeRecommendData(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, boolean hasMore);
    boolean isNewSubscribe();
}
