/*
 * Binds a RelativeLayout-rooted video item layout: thirteen child views found by id, plus the
 * root. The children are cover, info, owner and stats layouts, a divider, title, description, view
 * count, duration, thumbnail, play icon, publish time and author. bind resolves them in a fixed
 * chain, one nested check per view, and constructs the binding only once every lookup has
 * succeeded; the first failure throws with that view's resource name. The two inflate overloads
 * create the layout detached, optionally attach it, and then go through the same bind.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.view.VideoDescView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class VideoRelatedComponentBinding
    implements ViewBinding
{

    @NonNull
    public final KiwiText authorText;
    @NonNull
    public final FrameLayout coverLayout;
    /**
     * Holds the same object as root, since bind assigns both from the view it is given, so changes
     * made through either field affect one view.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final KiwiText durationText;
    @NonNull
    public final VideoDescView descView;
    /**
     * Declared as a plain View, so its lookup in bind needs no cast and any view type in the
     * layout is accepted.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final KiwiImageView playIcon;
    @NonNull
    public final KiwiText publishTimeText;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout ownerLayout;
    @NonNull
    public final KiwiText viewCountText;
    @NonNull
    public final LinearLayout statsLayout;
    @NonNull
    public final AutoAdjustImageView thumbImage;
    @NonNull
    public final KiwiText titleText;

    /**
     * Fifteen parameters, several sharing a type (five KiwiText, two RelativeLayout, two
     * LinearLayout), in an order that differs from the field declarations. bind passes them
     * positionally, so a reordering that keeps types aligned compiles but silently swaps views.
     */
    public VideoRelatedComponentBinding(@NonNull RelativeLayout root, @NonNull FrameLayout coverLayout, @NonNull LinearLayout infoLayout, @NonNull RelativeLayout ownerLayout, @NonNull LinearLayout statsLayout, @NonNull View dividerView, @NonNull RelativeLayout contentLayout, @NonNull KiwiText titleText, @NonNull VideoDescView descView, @NonNull KiwiText viewCountText, 
            @NonNull KiwiText durationText, @NonNull AutoAdjustImageView thumbImage, @NonNull KiwiImageView playIcon, @NonNull KiwiText publishTimeText, @NonNull KiwiText authorText)
    {
        this.root = root;
        this.coverLayout = coverLayout;
        this.infoLayout = infoLayout;
        this.ownerLayout = ownerLayout;
        this.statsLayout = statsLayout;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descView = descView;
        this.viewCountText = viewCountText;
        this.durationText = durationText;
        this.thumbImage = thumbImage;
        this.playIcon = playIcon;
        this.publishTimeText = publishTimeText;
        this.authorText = authorText;
    }

    @NonNull
    public static VideoRelatedComponentBinding bind(@NonNull View view)
    {
        // id mirrors the lookup in progress and is reassigned before each findViewById, so after a
        // failed check it holds the id of the view that was null. For example, if every view
        // through dividerView is found but titleText is not, id was last set to the title's value
        // and the message names it.
        int id = 2131297491;
        FrameLayout coverLayout = (FrameLayout)view.findViewById(2131297491);
        if (coverLayout != null)
        {
            id = 2131297653;
            LinearLayout infoLayout = (LinearLayout)view.findViewById(2131297653);
            if (infoLayout != null)
            {
                id = 2131299262;
                RelativeLayout ownerLayout = (RelativeLayout)view.findViewById(2131299262);
                if (ownerLayout != null)
                {
                    id = 2131299448;
                    LinearLayout statsLayout = (LinearLayout)view.findViewById(2131299448);
                    if (statsLayout != null)
                    {
                        id = 2131299995;
                        View dividerView = view.findViewById(2131299995);
                        // Once the divider is found, the root is cast to RelativeLayout right
                        // away, before the remaining lookups, so a root of another type fails with
                        // a ClassCastException even if later children are also missing.
                        if (dividerView != null)
                        {
                            // The root view also serves as the content layout.
                            RelativeLayout contentLayout = (RelativeLayout)view;
                            id = 2131304220;
                            KiwiText titleText = (KiwiText)view.findViewById(2131304220);
                            if (titleText != null)
                            {
                                id = 2131304229;
                                VideoDescView descView = (VideoDescView)view.findViewById(2131304229);
                                if (descView != null)
                                {
                                    id = 2131304230;
                                    KiwiText viewCountText = (KiwiText)view.findViewById(2131304230);
                                    if (viewCountText != null)
                                    {
                                        id = 2131304235;
                                        KiwiText durationText = (KiwiText)view.findViewById(2131304235);
                                        if (durationText != null)
                                        {
                                            id = 2131304237;
                                            AutoAdjustImageView thumbImage = (AutoAdjustImageView)view.findViewById(2131304237);
                                            if (thumbImage != null)
                                            {
                                                id = 2131304285;
                                                KiwiImageView playIcon = (KiwiImageView)view.findViewById(2131304285);
                                                if (playIcon != null)
                                                {
                                                    id = 2131304291;
                                                    KiwiText publishTimeText = (KiwiText)view.findViewById(2131304291);
                                                    if (publishTimeText != null)
                                                    {
                                                        id = 2131304304;
                                                        KiwiText authorText = (KiwiText)view.findViewById(2131304304);
                                                        if (authorText != null)
                                                        {
                                                            // The first argument fills the constructor's root
                                                            // parameter and the seventh fills contentLayout;
                                                            // passing the same local to both is what makes
                                                            // getRoot and contentLayout return one view.
                                                            return new VideoRelatedComponentBinding(
                                                                    contentLayout,
                                                                    coverLayout,
                                                                    infoLayout,
                                                                    ownerLayout,
                                                                    statsLayout,
                                                                    dividerView,
                                                                    contentLayout,
                                                                    titleText,
                                                                    descView,
                                                                    viewCountText,
                                                                    durationText,
                                                                    thumbImage,
                                                                    playIcon,
                                                                    publishTimeText,
                                                                    authorText
                                                            );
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
        // Reached from any failed check. getResourceName throws Resources.NotFoundException
        // instead if the id is unknown to this view's resources, so the message depends on the id
        // being defined there.
        String s = view.getResources().getResourceName(id);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    @NonNull
    public static VideoRelatedComponentBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates with no parent, so the root gets no LayoutParams from a container until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoRelatedComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Passing parent with attachToRoot false lets the parent generate the root's LayoutParams
        // while inflate still returns the new view, which bind needs as its argument.
        View view = inflater.inflate(2131495634, parent, false);
        if (attachToParent)
        {
            // Requires a non-null parent when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return root;
    }

}
