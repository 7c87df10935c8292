/*
 * Binds the children of the item_barrage_count layout to typed final fields, so callers avoid
 * repeated lookups. Callers create it in one of two ways. The first is inflate, which inflates the
 * layout and hands the root to bind. The second is calling bind directly on a root that is already
 * inflated. bind finds each required child by id and then calls the constructor. The root must be
 * a FrameLayout, and the same object is stored as both rootView and contentFrame. If any required
 * child is absent, construction stops with a NullPointerException that names the missing resource.
 */
package com.duowan.kiwi.barragecount.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class ItemBarrageCountBinding implements ViewBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final KiwiAnimationView animationView;

    @NonNull
    public final RoundConstraintLayout containerLayout;

    /**
     * When built by bind, this is the same object as rootView, because bind passes the cast root
     * for both parameters.
     */
    @NonNull
    public final FrameLayout contentFrame;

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
    public final FrameLayout rootView;

    @NonNull
    public final KiwiText secondaryTextView;

    /**
     * Arguments are stored without checks. Three parameters are KiwiText, so swapping them still
     * compiles but wires the wrong view to a field.
     */
    public ItemBarrageCountBinding(@NonNull FrameLayout frameLayout, @NonNull Barrier barrier,
            @NonNull KiwiAnimationView animationView, @NonNull RoundConstraintLayout containerLayout,
            @NonNull FrameLayout contentFrame, @NonNull Group countViewGroup,
            @NonNull KiwiImageView iconImageView, @NonNull TextProgressBar progressBar,
            @NonNull KiwiText progressTextView, @NonNull ScaleTextView countTextView,
            @NonNull KiwiText remarkTextView, @NonNull KiwiText secondaryTextView) {
        this.rootView = frameLayout;
        this.barrier = barrier;
        this.animationView = animationView;
        this.containerLayout = containerLayout;
        this.contentFrame = contentFrame;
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
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBarrageCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent supplies LayoutParams for the root, and the result
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBarrageCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies LayoutParams, and attaching is done
        // separately below. When attachToParent is true, parent must be non-null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_barrage_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBarrageCountBinding bind(@NonNull View rootView) {
        // id of the view currently looked up, reported if it is missing
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below, skipping
        // the constructor. id is set before every lookup, so on exit it holds the id of the view
        // that was missing.
        missingId: {
            id = 2131296803;
            // findViewById searches the root and its descendants. The result is cast to the
            // variable's type, so a view of another class under this id throws ClassCastException.
            Barrier barrier = rootView.findViewById(2131296803);
            if (barrier == null) {
                break missingId;
            }

            id = 2131296948;
            KiwiAnimationView animationView = rootView.findViewById(2131296948);
            if (animationView == null) {
                break missingId;
            }

            id = 2131297302;
            RoundConstraintLayout containerLayout = rootView.findViewById(2131297302);
            if (containerLayout == null) {
                break missingId;
            }

            // The root itself serves as the content frame, with no lookup. A root that is not a
            // FrameLayout throws ClassCastException here rather than the missing-view error.
            FrameLayout contentFrame = (FrameLayout) rootView;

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

            // Reached only when all ten lookups found a view.
            return new ItemBarrageCountBinding(contentFrame, barrier, animationView, containerLayout, contentFrame, countViewGroup, iconImageView, progressBar, progressTextView, countTextView, remarkTextView, secondaryTextView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
