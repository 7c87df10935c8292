/*
 * Binds views that are inflated straight into a caller-supplied container rather than under a root
 * of their own. inflate adds the layout's content to parent and then binds parent itself. As a
 * result, the container becomes the root, and the four required children are looked up inside it.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class CommonNoPullListFragmentBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final PullToRefreshListView listView;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * commonNopull is the root given to bind; when the binding comes from inflate, that root is
     * the container passed in.
     */
    public CommonNoPullListFragmentBinding(@NonNull View commonNopull, @NonNull LoadingView loadingView,
                                           @NonNull Button button, @NonNull PullToRefreshListView listView,
                                           @NonNull RelativeLayout relativeLayout) {
        this.rootView = commonNopull;
        this.loadingView = loadingView;
        this.button = button;
        this.listView = listView;
        this.relativeLayout = relativeLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonNoPullListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @NonNull ViewGroup parent) {
        // parent is required because the content is attached to it and it becomes the root;
        // without it there is no view to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the content to parent, so bind receives parent rather
        // than anything returned by inflate.
        inflater.inflate(2131493289, parent);
        return bind(parent);
    }

    @NonNull
    public static CommonNoPullListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131300306;
            LoadingView loadingView = rootView.findViewById(2131300306);
            if (loadingView == null) {
                break missingId;
            }

            id = 2131301126;
            Button button = rootView.findViewById(2131301126);
            if (button == null) {
                break missingId;
            }

            id = 2131301721;
            PullToRefreshListView listView = rootView.findViewById(2131301721);
            if (listView == null) {
                break missingId;
            }

            id = 2131301722;
            RelativeLayout relativeLayout = rootView.findViewById(2131301722);
            if (relativeLayout == null) {
                break missingId;
            }

            // rootView is stored as a plain View without a cast, so any container type can serve
            // as the root.
            return new CommonNoPullListFragmentBinding(rootView, loadingView, button, listView, relativeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
