/*
 * Binds a list layout whose root is a SmartRefreshLayout and whose one required child is a
 * RecyclerView. The root is exposed both as rootView and as refreshLayout, so both fields always
 * hold the same object. bind performs a single lookup and throws a NullPointerException naming the
 * resource when the list is missing.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PitayaMyFansFragmentBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SmartRefreshLayout rootView;

    public PitayaMyFansFragmentBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PitayaMyFansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaMyFansFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131495180, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PitayaMyFansFragmentBinding bind(@NonNull View rootView) {
        // With only one child to find, the missing-view check throws directly rather than using a
        // labeled block and a tracked id.
        RecyclerView recyclerView = rootView.findViewById(2131301980);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(2131301980);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // No lookup is needed for refreshLayout because the root is the refresh layout. A root of
        // any other type throws ClassCastException here.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        return new PitayaMyFansFragmentBinding((SmartRefreshLayout) rootView, recyclerView,
                refreshLayout);
    }
}
