/*
 * Parcelable holder for a share's title, content, link, image link and platform strings, so that
 * it can travel between Android components.
 */
package com.duowan.live.common.share.shareitem;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfo implements Parcelable {
    public String mTitle;
    public String mContent;
    public String mShareUrl;
    public String mImageUrl;
    public String mPlatform;

    public ShareInfo() {

    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. Swapping any
        // two lines would put values into the wrong fields when the object is unparcelled.
        dest.writeString(mTitle);
        dest.writeString(mContent);
        dest.writeString(mShareUrl);
        dest.writeString(mImageUrl);
        dest.writeString(mPlatform);
    }

    public ShareInfo(String title, String content, String shareUrl, String imageUrl, String platform) {
        mTitle = title;
        mContent = content;
        mShareUrl = shareUrl;
        mImageUrl = imageUrl;
        mPlatform = platform;
    }

    public ShareInfo(Parcel in) {
        mTitle = in.readString();
        mContent = in.readString();
        mShareUrl = in.readString();
        mImageUrl = in.readString();
        mPlatform = in.readString();
    }

    /**
     * Android uses this Creator to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
