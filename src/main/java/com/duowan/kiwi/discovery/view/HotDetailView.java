package com.duowan.kiwi.discovery.view;

import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import ryxq.ItemPresenter;

/**
 * Receives the built list rows for the hot detail screen.
 */
public interface HotDetailView {

    void showLineItems(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> result);
}
