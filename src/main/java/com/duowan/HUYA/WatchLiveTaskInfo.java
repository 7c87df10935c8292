/*
 * Holds one entry of four fields, an int id, an int state, a long watch time and an icon string,
 * as a JCE struct under tags 0 to 3 in that order. writeTo and readFrom must give each field the
 * same tag, and the Parcelable methods reuse them by packing the whole struct into one JCE byte
 * array. equals and hashCode both cover all four fields, so two entries match only when every
 * field matches.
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

import java.util.Arrays;

public class WatchLiveTaskInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as empty text but can be set to null through the field or the four-argument
     * constructor, and then writeTo leaves tag 3 out.
     */
    @Nullable
    public String sIcon = "";
    public int iId = 0;
    public int iState = 0;
    public long lWatchTime = 0;

    public WatchLiveTaskInfo() {
    }

    public WatchLiveTaskInfo(int iId, int iState, long lWatchTime, String sIcon) {
        this.iId = iId;
        this.iState = iState;
        this.lWatchTime = lWatchTime;
        this.sIcon = sIcon;
    }

    /**
     * Object.clone gives a shallow copy, but String is immutable and the other fields are
     * primitives, so the copy shares nothing mutable.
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.iState, "iState");
        jceDisplayer.display(this.lWatchTime, "lWatchTime");
        jceDisplayer.display(this.sIcon, "sIcon");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WatchLiveTaskInfo.class != obj.getClass()) {
            return false;
        }
        WatchLiveTaskInfo watchLiveTaskInfo = (WatchLiveTaskInfo) obj;
        // JceUtil.equals is applied field by field, and the first mismatch returns false, so any
        // difference in id, state, watch time or icon makes two entries unequal.
        if (!JceUtil.equals(this.iId, watchLiveTaskInfo.iId) || !JceUtil.equals(this.iState, watchLiveTaskInfo.iState) || !JceUtil.equals(this.lWatchTime, watchLiveTaskInfo.lWatchTime) || !JceUtil.equals(this.sIcon, watchLiveTaskInfo.sIcon)) {
            return false;
        }
        return true;
    }

    public String className() {
        return "HUYA.WatchLiveTaskInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchLiveTaskInfo";
    }

    public int hashCode() {
        // Arrays.hashCode folds the four field hashes in order as (((31+h0)*31+h1)*31+h2)*31+h3,
        // so which value sits in which field affects the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.lWatchTime), JceUtil.hashCode(this.sIcon)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 3 here must match the tags writeTo uses, because changing one side alone
        // breaks decoding of bytes written by the other.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.iState = jceInputStream.read(this.iState, 1, false);
        this.lWatchTime = jceInputStream.read(this.lWatchTime, 2, false);
        this.sIcon = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        jceOutputStream.write(this.iState, 1);
        jceOutputStream.write(this.lWatchTime, 2);
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<WatchLiveTaskInfo> CREATOR = new Parcelable.Creator<WatchLiveTaskInfo>() {
        public WatchLiveTaskInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the single byte array is wrapped in a JCE input stream and
            // decoded through readFrom into a new default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WatchLiveTaskInfo watchLiveTaskInfo = new WatchLiveTaskInfo();
            watchLiveTaskInfo.readFrom(jceInputStream);
            return watchLiveTaskInfo;
        }

        public WatchLiveTaskInfo[] newArray(int size) {
            return new WatchLiveTaskInfo[size];
        }
    };
}
