/*
 * Binds the accompany_boss_guide layout, whose root is a FrameLayout. inflate builds the tree and
 * hands the root to bind. bind looks up each child by id and either builds the binding from all of
 * them or throws a NullPointerException naming the first missing view. Fields are final and set
 * once by the constructor.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.FlowLayout;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class AccompanyBossGuideBinding implements ViewBinding {
    /**
     * Root of the layout and the value returned by getRoot. It is not looked up by id, so only its
     * class matters, and bind's cast requires a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final KiwiImageView ivHeading;

    @NonNull
    public final KiwiImageView ivBossBanner;

    @NonNull
    public final FlowLayout fmBossGuideDeco;

    @NonNull
    public final KiwiText agName;

    @NonNull
    public final KiwiImageView ivBossTip;

    @NonNull
    public final KiwiText tvBossPrice;

    @NonNull
    public final KiwiText tvBossSeat;

    @NonNull
    public final KiwiText tvBossTime;

    @NonNull
    public final ConstraintLayout layoutTopView;

    @NonNull
    public final ConstraintLayout uusContainer;

    @NonNull
    public final KiwiText tvLiveBtn;

    /**
     * Stores each argument unchanged, with no null checks beyond the annotations. The several
     * KiwiText and KiwiImageView parameters must come in the same order bind uses, or views are
     * silently bound to the wrong fields.
     */
    public AccompanyBossGuideBinding(@NonNull FrameLayout rootView, @NonNull KiwiImageView ivHeading,
            @NonNull KiwiImageView ivBossBanner, @NonNull FlowLayout fmBossGuideDeco,
            @NonNull KiwiText agName, @NonNull KiwiImageView ivBossTip,
            @NonNull KiwiText tvBossPrice, @NonNull KiwiText tvBossSeat,
            @NonNull KiwiText tvBossTime, @NonNull ConstraintLayout layoutTopView,
            @NonNull ConstraintLayout uusContainer, @NonNull KiwiText tvLiveBtn) {
        this.rootView = rootView;
        this.ivHeading = ivHeading;
        this.ivBossBanner = ivBossBanner;
        this.fmBossGuideDeco = fmBossGuideDeco;
        this.agName = agName;
        this.ivBossTip = ivBossTip;
        this.tvBossPrice = tvBossPrice;
        this.tvBossSeat = tvBossSeat;
        this.tvBossTime = tvBossTime;
        this.layoutTopView = layoutTopView;
        this.uusContainer = uusContainer;
        this.tvLiveBtn = tvLiveBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout attributes produce no LayoutParams, so the caller must
     * supply them when attaching the root.
     */
    @NonNull
    public static AccompanyBossGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccompanyBossGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and then added manually, so attachToParent true requires a non-null
        // parent. Any failure in bind happens after the root is already added.
        View root = inflater.inflate(R.layout.accompany_boss_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccompanyBossGuideBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, its last value names the lookup
        // that failed.
        int id;
        missingId: {
            // Each id is assigned before its lookup. For example, if the tvBossSeat lookup returns
            // null, id still holds the value set just before it, and the message names that
            // resource. Lookups run in ascending id order.
            id = 2131296420;
            KiwiImageView ivHeading = (KiwiImageView) rootView.findViewById(id);
            if (ivHeading == null)  { break missingId; }
            id = 2131296421;
            KiwiImageView ivBossBanner = (KiwiImageView) rootView.findViewById(id);
            if (ivBossBanner == null)  { break missingId; }
            id = 2131296422;
            FlowLayout fmBossGuideDeco = (FlowLayout) rootView.findViewById(id);
            if (fmBossGuideDeco == null)  { break missingId; }
            id = 2131296423;
            KiwiText agName = (KiwiText) rootView.findViewById(id);
            if (agName == null)  { break missingId; }
            id = 2131296424;
            KiwiImageView ivBossTip = (KiwiImageView) rootView.findViewById(id);
            if (ivBossTip == null)  { break missingId; }
            id = 2131296425;
            KiwiText tvBossPrice = (KiwiText) rootView.findViewById(id);
            if (tvBossPrice == null)  { break missingId; }
            id = 2131296426;
            KiwiText tvBossSeat = (KiwiText) rootView.findViewById(id);
            if (tvBossSeat == null)  { break missingId; }
            id = 2131296427;
            KiwiText tvBossTime = (KiwiText) rootView.findViewById(id);
            if (tvBossTime == null)  { break missingId; }
            id = 2131296428;
            ConstraintLayout layoutTopView = (ConstraintLayout) rootView.findViewById(id);
            if (layoutTopView == null)  { break missingId; }
            // A view found with this id but of another class fails at the cast with
            // ClassCastException, not at the null check.
            id = 2131298834;
            ConstraintLayout uusContainer = (ConstraintLayout) rootView.findViewById(id);
            if (uusContainer == null)  { break missingId; }
            id = 2131301294;
            KiwiText tvLiveBtn = (KiwiText) rootView.findViewById(id);
            if (tvLiveBtn == null)  { break missingId; }
            // Reached only when all eleven lookups succeed. Casting the root to FrameLayout throws
            // ClassCastException if the layout root is of another class.
            return new AccompanyBossGuideBinding((FrameLayout) rootView, ivHeading, ivBossBanner,
                fmBossGuideDeco, agName, ivBossTip, tvBossPrice, tvBossSeat,
                tvBossTime, layoutTopView, uusContainer, tvLiveBtn);
        }
        // Reached only through a break; the numeric id is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
