/*
 * Binds a page layout with several direct children and four included sub-layouts, each of which is
 * bound through its own binding class. Both inflate overloads lead to bind. bind looks up each id
 * in a fixed order, and after each include is found it hands that include to the matching nested
 * bind, which can throw its own missing-view exception for ids inside the include. The first
 * missing id at this level ends the labeled block and is reported by resource name. The root
 * ConstraintLayout is exposed as both rootView and contentLayout.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PitayaMyFragmentBinding implements ViewBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView presentText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    // The included layout bindings are bound for validation but not kept.
    public PitayaMyFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView presentText, @NonNull CheckBox checkBox,
            @NonNull ImageView avatarImage, @NonNull ImageView backgroundImage,
            @NonNull TextView nameText,
            @NonNull PitayaMyLayoutFunctionGroupBinding functionGroupLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull PitayaMyLayoutPersonalHeaderBinding viewPagerLayout,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollView,
            @NonNull PitayaMyLayoutStickHeaderBinding walletLayout,
            @NonNull PitayaMyLayoutWalletMasterBinding walletLayout1,
            @NonNull PitayaMyLayoutWalletNormalBinding walletLayout2,
            @NonNull PitayaMyLayoutMasterScoreBinding walletLayout3) {
        // rootView and contentLayout receive the same object from bind, so either field reaches
        // the root.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.presentText = presentText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PitayaMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PitayaMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // after inflation.
        View root = inflater.inflate(2131495181, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PitayaMyFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // Lookups run in order from the text and checkbox down to the last include. The first
        // missing id stops the search, and the ids after it are not checked.
        missingId: {
            id = 2131297592;
            TextView presentText = rootView.findViewById(id);
            if (presentText == null) {
                break missingId;
            }

            id = 2131297593;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131300958;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131300959;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = 2131300966;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131300977;
            // An include is found as a plain View because only its own binding class knows its
            // inner type and children.
            View functionGroupLayout = rootView.findViewById(id);
            if (functionGroupLayout == null) {
                break missingId;
            }
            // A nested bind runs as soon as its include is found. A missing view inside the
            // include throws from that bind and names an id inside the include, not the include id
            // at this level.
            PitayaMyLayoutFunctionGroupBinding binding_functionGroupLayout = PitayaMyLayoutFunctionGroupBinding.bind(functionGroupLayout);

            id = 2131300989;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131301001;
            View viewPagerLayout = rootView.findViewById(id);
            if (viewPagerLayout == null) {
                break missingId;
            }
            PitayaMyLayoutPersonalHeaderBinding binding_viewPagerLayout = PitayaMyLayoutPersonalHeaderBinding.bind(viewPagerLayout);

            // This refresh layout is a child found by id. Unlike the fans list binding, the root
            // here is not the refresh layout.
            id = 2131301022;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root cast happens partway through the lookups. A root that is not a
            // ConstraintLayout throws ClassCastException before the later children are checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131301024;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131301026;
            View walletLayout = rootView.findViewById(id);
            if (walletLayout == null) {
                break missingId;
            }
            PitayaMyLayoutStickHeaderBinding binding_walletLayout = PitayaMyLayoutStickHeaderBinding.bind(walletLayout);

            id = 2131301037;
            View walletLayout1 = rootView.findViewById(id);
            if (walletLayout1 == null) {
                break missingId;
            }
            PitayaMyLayoutWalletMasterBinding binding_walletLayout1 = PitayaMyLayoutWalletMasterBinding.bind(walletLayout1);

            id = 2131301038;
            View walletLayout2 = rootView.findViewById(id);
            if (walletLayout2 == null) {
                break missingId;
            }
            PitayaMyLayoutWalletNormalBinding binding_walletLayout2 = PitayaMyLayoutWalletNormalBinding.bind(walletLayout2);

            id = 2131301499;
            View walletLayout3 = rootView.findViewById(id);
            if (walletLayout3 == null) {
                break missingId;
            }
            PitayaMyLayoutMasterScoreBinding binding_walletLayout3 = PitayaMyLayoutMasterScoreBinding.bind(walletLayout3);

            // contentLayout is passed both as the root argument and as the content layout
            // argument, which is why the two fields are equal. The four nested bindings are passed
            // in but discarded by the constructor.
            return new PitayaMyFragmentBinding(contentLayout, presentText, checkBox,
                    avatarImage, backgroundImage, nameText, binding_functionGroupLayout,
                    recyclerView, binding_viewPagerLayout, refreshLayout, contentLayout,
                    scrollView, binding_walletLayout, binding_walletLayout1, binding_walletLayout2,
                    binding_walletLayout3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
