/*
 * Binds a presenter info layout that is inflated straight into its parent. The binding exposes a
 * noble avatar, two bold text views, an info RelativeLayout, a level view, a speaking indicator,
 * an icon and a subscribe view. inflate requires a non-null parent, attaches the layout to it, and
 * then binds against that parent, which becomes rootView. bind looks up all eight children in a
 * fixed order and throws a NullPointerException naming the first missing ID.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.FMPresenterSpeakingView;
import com.duowan.kiwi.fm.view.FMRoomSubscribeView;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.duowan.kiwi.ui.widget.PresenterLevelView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class FmRoomPresenterBaseInfoViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final KiwiImageView iconImage;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final NobleAvatarNewView nobleAvatar;
    @NonNull
    public final AlternateBoldTextView primaryText;
    @NonNull
    public final PresenterLevelView levelView;
    @NonNull
    public final AlternateBoldTextView secondaryText;
    @NonNull
    public final FMPresenterSpeakingView speakingView;
    @NonNull
    public final FMRoomSubscribeView subscribeView;

    /**
     * primaryText and secondaryText share a type and sit next to each other in the argument list,
     * so their order must match bind's lookups or the two texts are silently swapped.
     */
    public FmRoomPresenterBaseInfoViewBinding(@NonNull View rootView, @NonNull NobleAvatarNewView nobleAvatar, @NonNull AlternateBoldTextView primaryText, @NonNull AlternateBoldTextView secondaryText, @NonNull RelativeLayout infoLayout, @NonNull PresenterLevelView levelView, @NonNull FMPresenterSpeakingView speakingView, @NonNull KiwiImageView iconImage, @NonNull FMRoomSubscribeView subscribeView) {
        this.rootView = rootView;
        this.nobleAvatar = nobleAvatar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.infoLayout = infoLayout;
        this.levelView = levelView;
        this.speakingView = speakingView;
        this.iconImage = iconImage;
        this.subscribeView = subscribeView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // When created through inflate this is the parent passed in, so it may also hold other
        // children of that parent.
        return this.rootView;
    }

    @NonNull
    public static FmRoomPresenterBaseInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent is mandatory because the layout is always inflated into it.
        if (viewGroup != null) {
            // Because the content is attached here, bind is given viewGroup and searches it for
            // the child IDs.
            layoutInflater.inflate(2131493616, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static FmRoomPresenterBaseInfoViewBinding bind(@NonNull View view) {
        // i records the ID in progress; e.g. if nobleAvatar is found but primaryText is not, i is
        // 2131301122 at the throw.
        int i = 2131296595;
        NobleAvatarNewView nobleAvatar = (NobleAvatarNewView) view.findViewById(2131296595);
        if (nobleAvatar != null) {
            i = 2131301122;
            AlternateBoldTextView primaryText = (AlternateBoldTextView) view.findViewById(2131301122);
            if (primaryText != null) {
                i = 2131301581;
                AlternateBoldTextView secondaryText = (AlternateBoldTextView) view.findViewById(2131301581);
                if (secondaryText != null) {
                    i = 2131301609;
                    RelativeLayout infoLayout = (RelativeLayout) view.findViewById(2131301609);
                    if (infoLayout != null) {
                        i = 2131301610;
                        PresenterLevelView levelView = (PresenterLevelView) view.findViewById(2131301610);
                        if (levelView != null) {
                            i = 2131301614;
                            FMPresenterSpeakingView speakingView = (FMPresenterSpeakingView) view.findViewById(2131301614);
                            if (speakingView != null) {
                                i = 2131302455;
                                KiwiImageView iconImage = (KiwiImageView) view.findViewById(2131302455);
                                if (iconImage != null) {
                                    i = 2131302738;
                                    FMRoomSubscribeView subscribeView = (FMRoomSubscribeView) view.findViewById(2131302738);
                                    if (subscribeView != null) {
                                        // view is stored uncast, matching rootView's type, so bind
                                        // accepts any parent view type.
                                        return new FmRoomPresenterBaseInfoViewBinding(view, nobleAvatar, primaryText, secondaryText, infoLayout, levelView, speakingView, iconImage, subscribeView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName supplies the readable name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
