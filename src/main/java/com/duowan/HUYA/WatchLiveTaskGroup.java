/*
 * Holds one optional list of WatchLiveTaskInfo entries as a JCE struct under tag 0, and makes it
 * Parcelable by encoding the whole struct to JCE bytes and writing them as a single byte array.
 * readFrom and writeTo do the tagged encoding, and writeToParcel and CREATOR are built on them, so
 * a Parcel holds exactly what writeTo emits. readFrom depends on the static cache_vTaskInfo
 * template, which it builds on first use and then shares across all instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WatchLiveTaskGroup extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<WatchLiveTaskInfo> vTaskInfo = null;

    public WatchLiveTaskGroup() {
    }

    public WatchLiveTaskGroup(ArrayList<WatchLiveTaskInfo> vTaskInfo) {
        this.vTaskInfo = vTaskInfo;
    }

    /**
     * Object.clone makes a shallow copy, so the original and the clone share one vTaskInfo list
     * object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vTaskInfo, "vTaskInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WatchLiveTaskGroup.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vTaskInfo, ((WatchLiveTaskGroup) obj).vTaskInfo);
    }

    public String className() {
        return "HUYA.WatchLiveTaskGroup";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchLiveTaskGroup";
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 plus the list's hash; for example, a
        // list hash of 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTaskInfo)});
    }

    // Template list telling the stream which element type to decode; created on first read.
    public static ArrayList<WatchLiveTaskInfo> cache_vTaskInfo;

    public void readFrom(JceInputStream jceInputStream) {
        // The template is built once, and every later readFrom call on any instance reuses it.
        if (cache_vTaskInfo == null) {
            cache_vTaskInfo = new ArrayList<>();
            cache_vTaskInfo.add(new WatchLiveTaskInfo());
        }
        this.vTaskInfo = (ArrayList) jceInputStream.read(cache_vTaskInfo, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<WatchLiveTaskInfo> vTaskInfo = this.vTaskInfo;
        // A null list is left out of the stream entirely rather than written as an empty list.
        if (vTaskInfo != null) {
            jceOutputStream.write(vTaskInfo, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<WatchLiveTaskGroup> CREATOR = new Parcelable.Creator<WatchLiveTaskGroup>() {
        public WatchLiveTaskGroup createFromParcel(Parcel parcel) {
            // Reads back the one byte array written by writeToParcel, so the two methods must stay
            // in step, since the Parcel holds nothing else for this object.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WatchLiveTaskGroup watchLiveTaskGroup = new WatchLiveTaskGroup();
            watchLiveTaskGroup.readFrom(jceInputStream);
            return watchLiveTaskGroup;
        }

        public WatchLiveTaskGroup[] newArray(int size) {
            return new WatchLiveTaskGroup[size];
        }
    };
}
