/*
 * Typed holder for the views of the channelpage_game_barrage_count_message_land layout. inflate
 * builds the view tree from that layout and hands it to bind, which looks up each required child
 * by id in a fixed order. bind either returns a binding holding all ten views or throws, naming
 * the first id it could not find. The root must be a FrameLayout because bind casts it. Callers
 * then reach views through the public final fields instead of repeating lookups.
 */
package com.duowan.kiwi.richnotice.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.ark.ui.widget.AnimationTextView;
import com.duowan.kiwi.richnotice.impl.R;
import com.duowan.kiwi.ui.widget.ScaleTextView;
import com.duowan.kiwi.ui.widget.TextProgressBar;

/**
 * Instances come from bind, so every field holds a view already found in the tree, and none is
 * looked up again.
 */
public final class ChannelpageGameBarrageCountMessageLandBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView barrageFirstImage;

    @NonNull
    public final ImageView barrageSecondImage;

    @NonNull
    public final LinearLayout ltOne;

    @NonNull
    public final LinearLayout ltTwo;

    @NonNull
    public final LinearLayout ltTwoCopy;

    @NonNull
    public final TextProgressBar progressBar;

    @NonNull
    public final AnimationTextView tvTimeContent;

    @NonNull
    public final ScaleTextView tvTimeNum;

    @NonNull
    public final AnimationTextView tvTimeUnit;

    /**
     * Stores the given views as they are, with no lookup or null check; bind does both before
     * calling it.
     */
    public ChannelpageGameBarrageCountMessageLandBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView barrageFirstImage, @NonNull ImageView barrageSecondImage,
            @NonNull LinearLayout ltOne, @NonNull LinearLayout ltTwo,
            @NonNull LinearLayout ltTwoCopy, @NonNull TextProgressBar progressBar,
            @NonNull AnimationTextView tvTimeContent, @NonNull ScaleTextView tvTimeNum,
            @NonNull AnimationTextView tvTimeUnit) {
        this.rootView = rootView;
        this.barrageFirstImage = barrageFirstImage;
        this.barrageSecondImage = barrageSecondImage;
        this.ltOne = ltOne;
        this.ltTwo = ltTwo;
        this.ltTwoCopy = ltTwoCopy;
        this.progressBar = progressBar;
        this.tvTimeContent = tvTimeContent;
        this.tvTimeNum = tvTimeNum;
        this.tvTimeUnit = tvTimeUnit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the layout's own top view, which is what a caller adds to a container or passes
        // as an Activity or Fragment content view.
        return rootView;
    }

    @NonNull
    public static ChannelpageGameBarrageCountMessageLandBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params from XML are not
        // resolved against a parent and the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelpageGameBarrageCountMessageLandBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false and the root is added by hand when asked, so
        // the view handed to bind is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.channelpage_game_barrage_count_message_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelpageGameBarrageCountMessageLandBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out to the error path below with id still set
        // to the view that was not found. Falling through to the return means all nine children
        // exist.
        missingId: {
            id = R.id.barrage_first_image;
            ImageView barrageFirstImage = rootView.findViewById(id);
            if (barrageFirstImage == null) {
                break missingId;
            }

            id = R.id.barrage_second_image;
            ImageView barrageSecondImage = rootView.findViewById(id);
            if (barrageSecondImage == null) {
                break missingId;
            }

            id = R.id.lt_one;
            LinearLayout ltOne = rootView.findViewById(id);
            if (ltOne == null) {
                break missingId;
            }

            id = R.id.lt_two;
            LinearLayout ltTwo = rootView.findViewById(id);
            if (ltTwo == null) {
                break missingId;
            }

            id = R.id.lt_two_copy;
            LinearLayout ltTwoCopy = rootView.findViewById(id);
            if (ltTwoCopy == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            TextProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_time_content;
            AnimationTextView tvTimeContent = rootView.findViewById(id);
            if (tvTimeContent == null) {
                break missingId;
            }

            id = R.id.tv_time_num;
            ScaleTextView tvTimeNum = rootView.findViewById(id);
            if (tvTimeNum == null) {
                break missingId;
            }

            id = R.id.tv_time_unit;
            AnimationTextView tvTimeUnit = rootView.findViewById(id);
            if (tvTimeUnit == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type would throw
            // ClassCastException here.
            return new ChannelpageGameBarrageCountMessageLandBinding((FrameLayout) rootView,
                    barrageFirstImage, barrageSecondImage, ltOne, ltTwo, ltTwoCopy, progressBar,
                    tvTimeContent, tvTimeNum, tvTimeUnit);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
