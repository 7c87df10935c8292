/*
 * Lets a view receive a list of line items to display.
 */
package com.duowan.kiwi.discovery.view;

import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface HotDetailView {

    void showLineItems(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> result);
}
