/*
 * Binds a NobleAvatarWithBadgeView: it loads an avatar image URL through the shared ImageLoader,
 * with an optional display config, and takes the badge and noble level from the Bundle given to
 * bindViewInner. displayImage only records the URL and config, and the loading happens on bind.
 * Neither value is parceled, so the parcel holds just the superclass state.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;

import app.core.ItemClickCallback;

public class NobleAvatarWithBadgeViewParams extends ViewGroupParams<NobleAvatarWithBadgeView>
        implements Parcelable {
    public static final Creator<NobleAvatarWithBadgeViewParams> CREATOR
            = new Creator<NobleAvatarWithBadgeViewParams>() {
        @Override
        public NobleAvatarWithBadgeViewParams createFromParcel(Parcel in) {
            return new NobleAvatarWithBadgeViewParams(in);
        }

        @Override
        public NobleAvatarWithBadgeViewParams[] newArray(int size) {
            return new NobleAvatarWithBadgeViewParams[size];
        }
    };
    /**
     * These are the Bundle keys bindViewInner reads, so callers must put the badge string and the
     * two noble ints under these names.
     */
    public static final String BADGE_TAG = "badge_tag";
    public static final String NOBLE_LEVEL = "noble_level";
    public static final String NOBLE_ATTR = "noble_attr";

    @NonNull
    public String mImageUrl = "";
    public IImageLoaderStrategy.ImageDisplayConfig config = null;

    public NobleAvatarWithBadgeViewParams() {
        super();
    }

    public NobleAvatarWithBadgeViewParams(Parcel in) {
        super(in);
    }

    public void displayImage(String url, IImageLoaderStrategy.ImageDisplayConfig config) {
        mImageUrl = url;
        this.config = config;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    @Override
    public void bindViewInner(Activity activity, NobleAvatarWithBadgeView view, ItemClickCallback itemClickCallback,
                              @NonNull Bundle bundle, int position) {
        super.bindViewInner(activity, view, itemClickCallback, bundle, position);
        // A null config falls back to the loader's overload that takes no config.
        if (config != null) {
            ImageLoader.getInstance().displayImage(mImageUrl, view.getAvatarImageView(), config);
        } else {
            ImageLoader.getInstance().displayImage(mImageUrl, view.getAvatarImageView());
        }
        // Bundle.getString returns null and getInt returns 0 for an absent key. A missing badge
        // therefore passes null to setBadge, and a missing level or attribute passes 0.
        view.setBadge(bundle.getString(BADGE_TAG));
        view.setNobleLevel(bundle.getInt(NOBLE_LEVEL), bundle.getInt(NOBLE_ATTR));
    }
}
