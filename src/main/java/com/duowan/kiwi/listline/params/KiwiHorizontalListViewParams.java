/*
 * Holds a RecyclerView adapter and layout manager for a KiwiHorizontalListView and attaches them
 * in bindViewInner, after the base class's binding. Neither object goes through the Parcel,
 * because writeToParcel and the Parcel constructor only pass through to the base class. A copy
 * rebuilt from a parcel therefore has both fields null.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.ui.widget.KiwiHorizontalListView;

import app.core.ItemClickCallback;

public class KiwiHorizontalListViewParams extends BaseViewParams<KiwiHorizontalListView> implements Parcelable {
    public static final Creator<KiwiHorizontalListViewParams> CREATOR = new Creator<KiwiHorizontalListViewParams>() {
        @Override
        public KiwiHorizontalListViewParams createFromParcel(Parcel in) {
            return new KiwiHorizontalListViewParams(in);
        }

        @Override
        public KiwiHorizontalListViewParams[] newArray(int size) {
            return new KiwiHorizontalListViewParams[size];
        }
    };

    /**
     * Null leaves the view's existing adapter untouched on bind, and layoutManager behaves the
     * same way.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    public KiwiHorizontalListViewParams() {
        super();
    }

    public KiwiHorizontalListViewParams(Parcel in) {
        super(in);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    @Override
    public void bindViewInner(Activity activity, KiwiHorizontalListView view, ItemClickCallback listener,
                              @NonNull Bundle params, int position) {
        super.bindViewInner(activity, view, listener, params, position);
        // The adapter is applied before the layout manager, and each is skipped when not set.
        if (adapter != null) {
            view.setAdapter(adapter);
        }
        if (layoutManager != null) {
            view.setLayoutManager(layoutManager);
        }

    }
}
