/*
 * Contract through which a list presenter adds rows, reads the row count, turns paging on or off,
 * and asks for the empty or error states.
 */
package com.duowan.kiwi.listline;

import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface BaseRecycView {

    public void append(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, boolean demand);

    public int getCount();

    public void notifyDataSetChanged();

    public void setIncreasable(boolean increasable);

    public void showDataEmpty();

    public void showLoadError();

    public void showNetError();

}
