/*
 * Bundles a main image, a background image and frame geometry with an autoRestart flag into one
 * Parcelable, the form startGame3DLive takes. The nested objects go through writeParcelable, so
 * any of them may be null and comes back as null after unparcelling.
 */
package com.dallevex.game.virtual.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VirtualItem implements Parcelable {

    public VirtualImageInfo mImageInfo;
    public VirtualImageInfo mBgInfo;
    public VirtualPandantInfo mPandantInfo;
    // 默认为真
    public boolean autoRestart = true;

    public VirtualItem() {
    }

    @Override
    public String toString() {
        return "VirtualItem{" +
                "mImage=" + mImageInfo +
                ", mBg=" + mBgInfo +
                ", mPandantInfo=" + mPandantInfo +
                ", autoRestart=" + autoRestart +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mImageInfo, flags);
        dest.writeParcelable(this.mBgInfo, flags);
        dest.writeParcelable(this.mPandantInfo, flags);
        // Stores the flag as a single byte, 1 or 0; the Parcel constructor treats any nonzero byte
        // as true.
        dest.writeByte(this.autoRestart ? (byte) 1 : (byte) 0);
    }

    public VirtualItem(Parcel in) {
        // Both image fields read with VirtualImageInfo's class loader so that readParcelable can
        // locate its CREATOR; the read order follows writeToParcel, so mImageInfo comes before
        // mBgInfo.
        this.mImageInfo = in.readParcelable(VirtualImageInfo.class.getClassLoader());
        this.mBgInfo = in.readParcelable(VirtualImageInfo.class.getClassLoader());
        this.mPandantInfo = in.readParcelable(VirtualPandantInfo.class.getClassLoader());
        this.autoRestart = in.readByte() != 0;
    }

    public static final Creator<VirtualItem> CREATOR = new Creator<VirtualItem>() {
        @Override
        public VirtualItem createFromParcel(Parcel source) {
            return new VirtualItem(source);
        }

        @Override
        public VirtualItem[] newArray(int size) {
            return new VirtualItem[size];
        }
    };
}
