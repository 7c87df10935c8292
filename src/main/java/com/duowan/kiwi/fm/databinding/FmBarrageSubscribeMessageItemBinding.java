/*
 * Binds the views of the fm_barrage_subscribe_message_item layout into final fields so callers
 * reach them without repeated lookups. Either inflate overload creates the layout detached and
 * hands the new root to bind, which finds the three required children by ID and casts the root to
 * FrameLayout. Callers can also call bind directly on a view inflated elsewhere. A missing child
 * fails the whole binding with a NullPointerException naming that ID, so a returned instance holds
 * four non-null references.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmBarrageSubscribeMessageItemBinding implements ViewBinding {
    @NonNull
    public final NobleAvatarViewWithPendant avatar;

    @NonNull
    public final KiwiText contentText;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final KiwiText titleText;

    public FmBarrageSubscribeMessageItemBinding(@NonNull FrameLayout root, @NonNull KiwiText titleText, @NonNull KiwiText contentText, @NonNull NobleAvatarViewWithPendant avatar) {
        this.root = root;
        this.titleText = titleText;
        this.contentText = contentText;
        this.avatar = avatar;
    }

    /**
     * Children are looked up in a fixed order: title_text, content_text, then avatar. The first
     * one absent decides the ID reported. For example, with title_text present but content_text
     * gone, id becomes R.id.content_text and avatar is never searched.
     */
    @NonNull
    public static FmBarrageSubscribeMessageItemBinding bind(@NonNull View view) {
        int id;
        KiwiText titleText = (KiwiText) view.findViewById(R.id.title_text);
        if (titleText != null) {
            KiwiText contentText = (KiwiText) view.findViewById(R.id.content_text);
            if (contentText != null) {
                NobleAvatarViewWithPendant avatar = (NobleAvatarViewWithPendant) view.findViewById(R.id.avatar);
                if (avatar != null) {
                    // The cast throws ClassCastException if the layout root is not a FrameLayout,
                    // even when all three children were found.
                    return new FmBarrageSubscribeMessageItemBinding((FrameLayout) view, titleText, contentText, avatar);
                }
                id = R.id.avatar;
            } else {
                id = R.id.content_text;
            }
        } else {
            id = R.id.title_text;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no container to build
     * LayoutParams from, and nothing is attached.
     */
    @NonNull
    public static FmBarrageSubscribeMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FmBarrageSubscribeMessageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build LayoutParams from
        // that parent while leaving attachment to the explicit addView below. As a result bind
        // receives the inflated root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.fm_barrage_subscribe_message_item, viewGroup, false);
        // When attachToParent is true the parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
