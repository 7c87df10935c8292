package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.LoadingView;
import com.duowan.biz.ui.databinding.ListItemEmptyBinding;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.duowan.kiwi.userinfo.widget.ClearableEditText;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Holds typed references to the views of the nickname-editing layout. Every field is non-null
 * because bind() throws before construction if any required view is absent.
 */
public final class FragmentModifyNickNameBinding implements ViewBinding {
    @NonNull
    public final KiwiImageView avatarImage;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final KiwiImageView clearIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final KiwiText hintText;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final NoScrollListView listView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final ClearableEditText nickNameInput;
    @NonNull
    public final View overlayView;
    @NonNull
    public final KiwiButton saveButton;
    @NonNull
    public final PullToRefreshScrollView scrollView;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final KiwiText tipText;
    @NonNull
    public final KiwiText titleText;

    /**
     * Looks up each required child by id. It stops at the first missing one and throws, so a
     * binding is never half-filled.
     */
    @NonNull
    public static FragmentModifyNickNameBinding bind(@NonNull View view) {
        // `id` always holds the id currently being looked up, so the exception below names exactly
        // the view that was not found.
        int id = 2131297483;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131297483);
        if (linearLayout != null) {
            id = 2131297747;
            View findViewById = view.findViewById(2131297747);
            if (findViewById != null) {
                id = 2131297918;
                View findViewById2 = view.findViewById(2131297918);
                if (findViewById2 != null) {
                    // This child is bound as a nested ListItemEmptyBinding, so that sub-layout's
                    // own required views must also exist. Otherwise the nested bind throws before
                    // this method continues.
                    ListItemEmptyBinding bind = ListItemEmptyBinding.bind(findViewById2);
                    id = 2131297969;
                    ClearableEditText clearableEditText = (ClearableEditText) view.findViewById(2131297969);
                    if (clearableEditText != null) {
                        id = 2131299471;
                        KiwiImageView kiwiImageView = (KiwiImageView) view.findViewById(2131299471);
                        if (kiwiImageView != null) {
                            id = 2131300246;
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(2131300246);
                            if (linearLayout2 != null) {
                                id = 2131300306;
                                LoadingView loadingView = (LoadingView) view.findViewById(2131300306);
                                if (loadingView != null) {
                                    id = 2131300816;
                                    KiwiText kiwiText = (KiwiText) view.findViewById(2131300816);
                                    if (kiwiText != null) {
                                        id = 2131300817;
                                        KiwiButton kiwiButton = (KiwiButton) view.findViewById(2131300817);
                                        if (kiwiButton != null) {
                                            id = 2131300818;
                                            View findViewById3 = view.findViewById(2131300818);
                                            if (findViewById3 != null) {
                                                id = 2131300819;
                                                KiwiImageView kiwiImageView2 = (KiwiImageView) view.findViewById(2131300819);
                                                if (kiwiImageView2 != null) {
                                                    id = 2131300820;
                                                    KiwiText kiwiText2 = (KiwiText) view.findViewById(2131300820);
                                                    if (kiwiText2 != null) {
                                                        id = 2131300821;
                                                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(2131300821);
                                                        if (linearLayout3 != null) {
                                                            id = 2131301000;
                                                            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(2131301000);
                                                            if (linearLayout4 != null) {
                                                                id = 2131301373;
                                                                NoScrollListView noScrollListView = (NoScrollListView) view.findViewById(2131301373);
                                                                if (noScrollListView != null) {
                                                                    id = 2131301701;
                                                                    PullToRefreshScrollView pullToRefreshScrollView = (PullToRefreshScrollView) view.findViewById(2131301701);
                                                                    if (pullToRefreshScrollView != null) {
                                                                        id = 2131303106;
                                                                        View findViewById4 = view.findViewById(2131303106);
                                                                        if (findViewById4 != null) {
                                                                            id = 2131303677;
                                                                            KiwiText kiwiText3 = (KiwiText) view.findViewById(2131303677);
                                                                            if (kiwiText3 != null) {
                                                                                // The root is cast to RelativeLayout, so changing
                                                                                // the layout's root tag to another type fails here
                                                                                // with a ClassCastException, not with the
                                                                                // NullPointerException below.
                                                                                return new FragmentModifyNickNameBinding((RelativeLayout) view, linearLayout, findViewById, bind, clearableEditText, kiwiImageView, linearLayout2, loadingView, kiwiText, kiwiButton, findViewById3, kiwiImageView2, kiwiText2, linearLayout3, linearLayout4, noScrollListView, pullToRefreshScrollView, findViewById4, kiwiText3);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // into its resource name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so layout params from the root tag are not resolved against any
     * container.
     */
    @NonNull
    public static FragmentModifyNickNameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentModifyNickNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToParent false, so the returned view is the layout root
        // rather than the parent. bind() relies on that to cast the root and search its children.
        View inflate = layoutInflater.inflate(2131493747, viewGroup, false);
        // Attaching by hand keeps the root passed to bind() correct. With attachToParent true,
        // viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Argument order must match the call in bind(). The nested ListItemEmptyBinding argument is
     * accepted here but no field keeps it.
     */
    public FragmentModifyNickNameBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull ListItemEmptyBinding listItemEmptyBinding, @NonNull ClearableEditText clearableEditText, @NonNull KiwiImageView kiwiImageView, @NonNull LinearLayout linearLayout2, @NonNull LoadingView loadingView, @NonNull KiwiText kiwiText, @NonNull KiwiButton kiwiButton, @NonNull View view2, @NonNull KiwiImageView kiwiImageView2, @NonNull KiwiText kiwiText2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull NoScrollListView noScrollListView, @NonNull PullToRefreshScrollView pullToRefreshScrollView, @NonNull View view3, @NonNull KiwiText kiwiText3) {
        this.rootView = relativeLayout;
        this.headerLayout = linearLayout;
        this.divider = view;
        this.nickNameInput = clearableEditText;
        this.clearIcon = kiwiImageView;
        this.inputLayout = linearLayout2;
        this.loadingView = loadingView;
        this.titleText = kiwiText;
        this.saveButton = kiwiButton;
        this.bottomDivider = view2;
        this.avatarImage = kiwiImageView2;
        this.tipText = kiwiText2;
        this.contentLayout = linearLayout3;
        this.footerLayout = linearLayout4;
        this.listView = noScrollListView;
        this.scrollView = pullToRefreshScrollView;
        this.overlayView = view3;
        this.hintText = kiwiText3;
    }

    /**
     * Returns the same root view that was passed to bind(), typed as the layout's actual root
     * class.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
