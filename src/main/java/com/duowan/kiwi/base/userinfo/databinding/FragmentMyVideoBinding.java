/*
 * Binds a layout whose root is a LinearLayout to five required child views: a LoadingView, a
 * KiwiText, a Button, a PullToRefreshListView and a FrameLayout. inflate creates the tree and
 * calls bind. bind checks each id in order and either builds the instance or throws with the name
 * of the first missing view. getRoot hands back the root.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentMyVideoBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final KiwiText emptyText;
    @NonNull
    public final PullToRefreshListView listView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final LinearLayout rootView;

    /**
     * id is updated before each lookup, so the final throw names the view that was absent. The
     * found views map to fields by position: the KiwiText becomes emptyText, the Button becomes
     * actionButton, the PullToRefreshListView becomes listView and the FrameLayout becomes
     * containerLayout.
     */
    @NonNull
    public static FragmentMyVideoBinding bind(@NonNull View view) {
        int id = 2131300306;
        LoadingView loadingView = (LoadingView) view.findViewById(2131300306);
        if (loadingView != null) {
            id = 2131301101;
            KiwiText kiwiText = (KiwiText) view.findViewById(2131301101);
            if (kiwiText != null) {
                id = 2131301126;
                Button button = (Button) view.findViewById(2131301126);
                if (button != null) {
                    id = 2131301721;
                    PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) view.findViewById(2131301721);
                    if (pullToRefreshListView != null) {
                        id = 2131301722;
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(2131301722);
                        if (frameLayout != null) {
                            // The root must be a LinearLayout. Any other class throws
                            // ClassCastException at this cast.
                            return new FragmentMyVideoBinding((LinearLayout) view, loadingView, kiwiText, button, pullToRefreshListView, frameLayout);
                        }
                    }
                }
            }
        }
        // getResourceName converts the id of the failed lookup into a readable resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true and a null viewGroup, addView throws NullPointerException. The root
     * is added before bind, so it stays attached even if bind throws.
     */
    @NonNull
    public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493754, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameter names follow the view types, so the field each view lands in is fixed only by the
     * assignments below.
     */
    public FragmentMyVideoBinding(@NonNull LinearLayout linearLayout, @NonNull LoadingView loadingView, @NonNull KiwiText kiwiText, @NonNull Button button, @NonNull PullToRefreshListView pullToRefreshListView, @NonNull FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.loadingView = loadingView;
        this.emptyText = kiwiText;
        this.actionButton = button;
        this.listView = pullToRefreshListView;
        this.containerLayout = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
