/*
 * Binds the children of the item_barrage_count_land layout to typed final fields. Its flow matches
 * ItemBarrageCountBinding: inflate produces the root and passes it to bind, and bind looks up each
 * child by id before constructing. This layout carries three barriers, and its root must be a
 * RoundConstraintLayout, stored as both rootView and contentLayout. The shared views use the same
 * id numbers as ItemBarrageCountBinding, and the last barrier uses that binding's barrier id. Any
 * absent child ends construction with a NullPointerException that names the missing resource.
 */
package com.duowan.kiwi.barragecount.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.barragecount.impl.R;
import com.duowan.kiwi.ui.RoundConstraintLayout;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.ScaleTextView;
import com.duowan.kiwi.ui.widget.TextProgressBar;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemBarrageCountLandBinding implements ViewBinding {
    @NonNull
    public final Barrier middleBarrier;

    @NonNull
    public final RoundConstraintLayout rootView;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final KiwiAnimationView animationView;

    /**
     * When built by bind, this is the same object as rootView.
     */
    @NonNull
    public final RoundConstraintLayout contentLayout;

    @NonNull
    public final ScaleTextView countTextView;

    @NonNull
    public final Group countViewGroup;

    @NonNull
    public final KiwiImageView iconImageView;

    @NonNull
    public final TextProgressBar progressBar;

    @NonNull
    public final KiwiText progressTextView;

    @NonNull
    public final KiwiText remarkTextView;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final KiwiText secondaryTextView;

    /**
     * Arguments are positional and differ from the field declaration order. The three Barrier
     * parameters sit side by side, so swapping them still compiles.
     */
    public ItemBarrageCountLandBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull Barrier topBarrier, @NonNull Barrier middleBarrier,
            @NonNull Barrier bottomBarrier, @NonNull KiwiAnimationView animationView,
            @NonNull RoundConstraintLayout contentLayout, @NonNull Group countViewGroup,
            @NonNull KiwiImageView iconImageView, @NonNull TextProgressBar progressBar,
            @NonNull KiwiText progressTextView, @NonNull ScaleTextView countTextView,
            @NonNull KiwiText remarkTextView, @NonNull KiwiText secondaryTextView) {
        this.rootView = rootView;
        this.topBarrier = topBarrier;
        this.middleBarrier = middleBarrier;
        this.bottomBarrier = bottomBarrier;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.countViewGroup = countViewGroup;
        this.iconImageView = iconImageView;
        this.progressBar = progressBar;
        this.progressTextView = progressTextView;
        this.countTextView = countTextView;
        this.remarkTextView = remarkTextView;
        this.secondaryTextView = secondaryTextView;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBarrageCountLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBarrageCountLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. When attachToParent is true, a null parent
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_barrage_count_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBarrageCountLandBinding bind(@NonNull View rootView) {
        // id of the view currently looked up, reported if it is missing
        int id;
        // Leaving this labeled block by break skips the constructor and reports the id assigned
        // just before the failed lookup.
        missingId: {
            id = 2131296801;
            // The result is cast to the variable's type, so a view of another class under this id
            // throws ClassCastException.
            Barrier topBarrier = rootView.findViewById(2131296801);
            if (topBarrier == null) {
                break missingId;
            }

            id = 2131296802;
            Barrier middleBarrier = rootView.findViewById(2131296802);
            if (middleBarrier == null) {
                break missingId;
            }

            // Same id number that ItemBarrageCountBinding uses for its single barrier.
            id = 2131296803;
            Barrier bottomBarrier = rootView.findViewById(2131296803);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = 2131296948;
            KiwiAnimationView animationView = rootView.findViewById(2131296948);
            if (animationView == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a RoundConstraintLayout
            // throws ClassCastException instead of the missing-view error.
            RoundConstraintLayout contentLayout = (RoundConstraintLayout) rootView;

            id = 2131298780;
            Group countViewGroup = rootView.findViewById(2131298780);
            if (countViewGroup == null) {
                break missingId;
            }

            id = 2131299454;
            KiwiImageView iconImageView = rootView.findViewById(2131299454);
            if (iconImageView == null) {
                break missingId;
            }

            id = 2131301383;
            TextProgressBar progressBar = rootView.findViewById(2131301383);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131303172;
            KiwiText progressTextView = rootView.findViewById(2131303172);
            if (progressTextView == null) {
                break missingId;
            }

            id = 2131303173;
            ScaleTextView countTextView = rootView.findViewById(2131303173);
            if (countTextView == null) {
                break missingId;
            }

            id = 2131303177;
            KiwiText remarkTextView = rootView.findViewById(2131303177);
            if (remarkTextView == null) {
                break missingId;
            }

            id = 2131303180;
            KiwiText secondaryTextView = rootView.findViewById(2131303180);
            if (secondaryTextView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast root is passed as both the
            // first and the sixth argument.
            return new ItemBarrageCountLandBinding(contentLayout, topBarrier,
                    middleBarrier, bottomBarrier, animationView, contentLayout, countViewGroup,
                    iconImageView, progressBar, progressTextView, countTextView, remarkTextView,
                    secondaryTextView);
        }
        // Converts the last id tried into its resource name for the exception message. An id
        // unknown to these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
