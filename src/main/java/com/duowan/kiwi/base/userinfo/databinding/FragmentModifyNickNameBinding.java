/*
 * Wraps a layout whose root is a RelativeLayout and exposes seventeen of its descendant views as
 * final fields, so a screen can reach nickNameInput, saveButton, listView, loadingView and the
 * rest without repeated lookups. Both inflate methods create the view tree and hand it to bind.
 * bind runs every findViewById lookup in a fixed order and either builds the instance or throws at
 * the first view that is absent. The constructor sets each field once and nothing reassigns it, so
 * a binding stays tied to the view tree it was built from, which getRoot returns.
 */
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
    /**
     * This is the view passed to bind. Every other field was found by findViewById on it, so each
     * is this view or one of its descendants.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final KiwiText tipText;
    @NonNull
    public final KiwiText titleText;

    /**
     * Looks up each required id in turn, with one null check per lookup, and calls the constructor
     * only when all of them succeed. The local id is overwritten just before each lookup, so when
     * a lookup returns null the throw at the end reads that lookup's id. For example, if
     * headerLayout at 2131297483 is found but the divider lookup at 2131297747 returns null,
     * control leaves the nesting with id = 2131297747 and the message names that resource. A view
     * with a matching id but a different class fails at its cast with ClassCastException instead.
     */
    @NonNull
    public static FragmentModifyNickNameBinding bind(@NonNull View view) {
        // id is set before the first lookup too, so a missing headerLayout is reported with the
        // right id even though no later assignment has run.
        int id = 2131297483;
        LinearLayout headerLayout = (LinearLayout) view.findViewById(2131297483);
        if (headerLayout != null) {
            id = 2131297747;
            View divider = view.findViewById(2131297747);
            if (divider != null) {
                id = 2131297918;
                View emptyView = view.findViewById(2131297918);
                if (emptyView != null) {
                    // The view found here is passed to ListItemEmptyBinding.bind before the next
                    // lookup. Any exception thrown there leaves this method unchanged, before the
                    // remaining ids are checked.
                    ListItemEmptyBinding listItemEmptyBinding = ListItemEmptyBinding.bind(emptyView);
                    id = 2131297969;
                    ClearableEditText nickNameInput = (ClearableEditText) view.findViewById(2131297969);
                    if (nickNameInput != null) {
                        id = 2131299471;
                        KiwiImageView clearIcon = (KiwiImageView) view.findViewById(2131299471);
                        if (clearIcon != null) {
                            id = 2131300246;
                            LinearLayout inputLayout = (LinearLayout) view.findViewById(2131300246);
                            if (inputLayout != null) {
                                id = 2131300306;
                                LoadingView loadingView = (LoadingView) view.findViewById(2131300306);
                                if (loadingView != null) {
                                    id = 2131300816;
                                    KiwiText titleText = (KiwiText) view.findViewById(2131300816);
                                    if (titleText != null) {
                                        id = 2131300817;
                                        KiwiButton saveButton = (KiwiButton) view.findViewById(2131300817);
                                        if (saveButton != null) {
                                            id = 2131300818;
                                            View bottomDivider = view.findViewById(2131300818);
                                            if (bottomDivider != null) {
                                                id = 2131300819;
                                                KiwiImageView avatarImage = (KiwiImageView) view.findViewById(2131300819);
                                                if (avatarImage != null) {
                                                    id = 2131300820;
                                                    KiwiText tipText = (KiwiText) view.findViewById(2131300820);
                                                    if (tipText != null) {
                                                        id = 2131300821;
                                                        LinearLayout contentLayout = (LinearLayout) view.findViewById(2131300821);
                                                        if (contentLayout != null) {
                                                            id = 2131301000;
                                                            LinearLayout footerLayout = (LinearLayout) view.findViewById(2131301000);
                                                            if (footerLayout != null) {
                                                                id = 2131301373;
                                                                NoScrollListView listView = (NoScrollListView) view.findViewById(2131301373);
                                                                if (listView != null) {
                                                                    id = 2131301701;
                                                                    PullToRefreshScrollView scrollView = (PullToRefreshScrollView) view.findViewById(2131301701);
                                                                    if (scrollView != null) {
                                                                        id = 2131303106;
                                                                        View overlayView = view.findViewById(2131303106);
                                                                        if (overlayView != null) {
                                                                            id = 2131303677;
                                                                            KiwiText hintText = (KiwiText) view.findViewById(2131303677);
                                                                            if (hintText != null) {
                                                                                // Reached only when every lookup above returned
                                                                                // non-null. The root is cast to RelativeLayout, so a
                                                                                // root of another class throws ClassCastException
                                                                                // here.
                                                                                return new FragmentModifyNickNameBinding((RelativeLayout) view, headerLayout, divider, listItemEmptyBinding, nickNameInput, clearIcon, inputLayout, loadingView, titleText, saveButton, bottomDivider, avatarImage, tipText, contentLayout, footerLayout, listView, scrollView, overlayView, hintText);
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
        // Reached from any failed null check. getResourceName turns the saved id into the
        // resource's full name for the message, and it throws Resources.NotFoundException itself
        // if that id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no layout params from
     * a parent, and the result is then bound exactly as in the three-argument form.
     */
    @NonNull
    public static FragmentModifyNickNameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, then adds the root to viewGroup itself when
     * attachToParent is true. Passing viewGroup to inflate still lets the root's layout params be
     * built for that parent. With attachToParent true, viewGroup must be non-null or addView
     * throws NullPointerException. The view is attached before bind runs, so if bind throws, the
     * view stays in the parent.
     */
    @NonNull
    public static FragmentModifyNickNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493747, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Stores the given references with no checks of its own. When callers other than bind use it,
     * the nullness annotations are the only guard on the values.
     */
    public FragmentModifyNickNameBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout, @NonNull View divider, @NonNull ListItemEmptyBinding listItemEmptyBinding, @NonNull ClearableEditText nickNameInput, @NonNull KiwiImageView clearIcon, @NonNull LinearLayout inputLayout, @NonNull LoadingView loadingView, @NonNull KiwiText titleText, @NonNull KiwiButton saveButton, @NonNull View bottomDivider, @NonNull KiwiImageView avatarImage, @NonNull KiwiText tipText, @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout, @NonNull NoScrollListView listView, @NonNull PullToRefreshScrollView scrollView, @NonNull View overlayView, @NonNull KiwiText hintText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.nickNameInput = nickNameInput;
        this.clearIcon = clearIcon;
        this.inputLayout = inputLayout;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.bottomDivider = bottomDivider;
        this.avatarImage = avatarImage;
        this.tipText = tipText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.scrollView = scrollView;
        this.overlayView = overlayView;
        this.hintText = hintText;
    }

    /**
     * Returns the same RelativeLayout that bind received, typed narrowly so callers can use
     * RelativeLayout methods without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
