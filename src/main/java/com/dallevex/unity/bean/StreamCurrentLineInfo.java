/*
 * Parcelable description of the active stream line: an index, a stream name and one nested
 * StreamBitrateInfo. The read and write order must match: int, then string, then the nested
 * parcelable.
 */
package com.dallevex.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StreamCurrentLineInfo implements Parcelable {
    public int lineIndex = 0; //线路索引，从0开始。如：0=第1条线路
    public String streamName; //流名称
    public StreamBitrateInfo bitrateInfo;


    public StreamCurrentLineInfo() {
    }

    public StreamCurrentLineInfo(Parcel in) {
        lineIndex = in.readInt();
        streamName = in.readString();
        // The nested object is read with StreamBitrateInfo's class loader so that its CREATOR can
        // be found; a null bitrateInfo round-trips as null.
        bitrateInfo = in.readParcelable(StreamBitrateInfo.class.getClassLoader());
    }

    public static final Creator<StreamCurrentLineInfo> CREATOR = new Creator<StreamCurrentLineInfo>() {
        @Override
        public StreamCurrentLineInfo createFromParcel(Parcel in) {
            return new StreamCurrentLineInfo(in);
        }

        @Override
        public StreamCurrentLineInfo[] newArray(int size) {
            return new StreamCurrentLineInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lineIndex);
        dest.writeString(streamName);
        dest.writeParcelable(bitrateInfo, flags);
    }
}
