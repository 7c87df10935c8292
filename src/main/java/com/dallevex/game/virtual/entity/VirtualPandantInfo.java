/*
 * Carries the stream frame's position and size, a top offset, orientation, a scale value and view
 * dimensions as a Parcelable. IVirtualGameService methods receive it alongside width, height and a
 * preview Rect. The write and read methods keep their own field order, which differs from the
 * declaration order, and the two must stay in step.
 */
package com.dallevex.game.virtual.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VirtualPandantInfo implements Parcelable {

    /**
     * 视频推流框的大小和框坐标信息
     */
    public int mImageX;
    public int mImageY;
    public int mImageW;
    public int mImageH;
    public int mTop;

    /**
     * Defaults to landscape when built with the no-arg constructor; the Parcel constructor
     * overwrites this with the stored value.
     */
    public boolean mLandscape = true;
    public float mSteamScal;
    public boolean isViewPosition = false;

    public int mViewWidth;
    public int mViewHeight;

    public VirtualPandantInfo() {}

    @Override
    public String toString() {
        return "VirtualPandantInfo{" +
                "mImageX=" + mImageX +
                ", mImageY=" + mImageY +
                ", mImageW=" + mImageW +
                ", mImageH=" + mImageH +
                ", mTop=" + mTop +
                ", mLandscape=" + mLandscape +
                ", mSteamScal=" + mSteamScal +
                ", isViewPosition=" + isViewPosition +
                ", mViewWidth=" + mViewWidth +
                ", mViewHeight=" + mViewHeight +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mImageX);
        dest.writeInt(this.mImageY);
        dest.writeInt(this.mImageW);
        dest.writeInt(this.mImageH);
        dest.writeInt(this.mTop);
        // The two booleans are written as bytes before the float mSteamScal, which differs from
        // the order in which the fields are declared.
        dest.writeByte(this.mLandscape ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isViewPosition ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.mSteamScal);
        dest.writeInt(this.mViewWidth);
        dest.writeInt(this.mViewHeight);
    }

    /**
     * Reads ten values in write order: five ints, two boolean bytes, one float, then two ints.
     * Moving any single read would shift every value after it, for example putting mSteamScal's
     * float bits into mViewWidth.
     */
    public VirtualPandantInfo(Parcel in) {
        this.mImageX = in.readInt();
        this.mImageY = in.readInt();
        this.mImageW = in.readInt();
        this.mImageH = in.readInt();
        this.mTop = in.readInt();
        this.mLandscape = in.readByte() != 0;
        this.isViewPosition = in.readByte() != 0;
        this.mSteamScal = in.readFloat();
        this.mViewWidth = in.readInt();
        this.mViewHeight = in.readInt();
    }

    public static final Creator<VirtualPandantInfo> CREATOR = new Creator<VirtualPandantInfo>() {
        @Override
        public VirtualPandantInfo createFromParcel(Parcel source) {
            return new VirtualPandantInfo(source);
        }

        @Override
        public VirtualPandantInfo[] newArray(int size) {
            return new VirtualPandantInfo[size];
        }
    };
}
