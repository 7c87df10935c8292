/*
 * Parcelable pair of a bitrate name and value. The Parcel constructor reads fields in the order
 * writeToParcel writes them, so both must change together.
 */
package com.dallevex.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StreamBitrateInfo implements Parcelable {
    public String name; //码率的名字，如蓝光
    public int bitrate; //码率

    public StreamBitrateInfo() {
    }

    public StreamBitrateInfo(Parcel in) {
        name = in.readString();
        bitrate = in.readInt();
    }

    public static final Creator<StreamBitrateInfo> CREATOR = new Creator<StreamBitrateInfo>() {
        @Override
        public StreamBitrateInfo createFromParcel(Parcel in) {
            return new StreamBitrateInfo(in);
        }

        @Override
        public StreamBitrateInfo[] newArray(int size) {
            return new StreamBitrateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(bitrate);
    }
}
