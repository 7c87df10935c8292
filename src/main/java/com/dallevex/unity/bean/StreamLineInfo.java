/*
 * Parcelable description of one stream line with all of its bitrate options, written as the index,
 * the stream name, then a typed list.
 */
package com.dallevex.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StreamLineInfo implements Parcelable {
    public int lineIndex = 0; //线路索引，从0开始。如：0=第1条线路
    public String streamName; //流名称
    public ArrayList<StreamBitrateInfo> bitrateInfoList;

    public StreamLineInfo() {
    }

    public StreamLineInfo(Parcel in) {
        lineIndex = in.readInt();
        streamName = in.readString();
        // Pairs with writeTypedList and uses StreamBitrateInfo.CREATOR for each element; a null
        // list is read back as null rather than empty.
        bitrateInfoList = in.createTypedArrayList(StreamBitrateInfo.CREATOR);
    }

    public static final Creator<StreamLineInfo> CREATOR = new Creator<StreamLineInfo>() {
        @Override
        public StreamLineInfo createFromParcel(Parcel in) {
            return new StreamLineInfo(in);
        }

        @Override
        public StreamLineInfo[] newArray(int size) {
            return new StreamLineInfo[size];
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
        // Must stay last to match the read order in the Parcel constructor.
        dest.writeTypedList(bitrateInfoList);
    }
}
