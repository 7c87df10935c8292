/*
 * Holds four string fields that describe an avatar or background image and makes them Parcelable,
 * so VirtualItem can embed them and they can travel between Android components. A null field is
 * written and read back as null.
 */
package com.dallevex.game.virtual.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VirtualImageInfo implements Parcelable {

    public String name;
    public String typeName;
    public String thumb;
    public String image;

    public VirtualImageInfo() {
    }

    @Override
    public String toString() {
        return "VirtualImageInfo{" +
                "name='" + name + "'" +
                ", typeName='" + typeName + "'" +
                ", thumb='" + thumb + "'" +
                ", image='" + image + "'" +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.typeName);
        dest.writeString(this.thumb);
        dest.writeString(this.image);
    }

    public VirtualImageInfo(Parcel in) {
        this.name = in.readString();
        this.typeName = in.readString();
        this.thumb = in.readString();
        this.image = in.readString();
    }

    /**
     * The Parcelable contract requires this CREATOR, and readParcelable in VirtualItem finds it
     * through VirtualImageInfo's class loader.
     */
    public static final Creator<VirtualImageInfo> CREATOR = new Creator<VirtualImageInfo>() {
        @Override
        public VirtualImageInfo createFromParcel(Parcel source) {
            return new VirtualImageInfo(source);
        }

        @Override
        public VirtualImageInfo[] newArray(int size) {
            return new VirtualImageInfo[size];
        }
    };

    // 分隔符
    public static final String KEY_SPLIT = ",";
}
