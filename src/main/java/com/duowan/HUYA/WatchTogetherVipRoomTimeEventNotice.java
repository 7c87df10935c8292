/*
 * Holds a long lPid and an int iStopType as Jce tags 0 and 1, and has no reference fields, so
 * writeTo always emits both tags. readFrom reads them back in that same tag order. writeToParcel
 * and CREATOR carry the Jce bytes through an Android Parcel. display, equals and hashCode all put
 * lPid first, following the tag order rather than the order in which the fields are declared.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WatchTogetherVipRoomTimeEventNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Declared first but encoded as tag 1; lPid below is tag 0.
     */
    public int iStopType;
    public long lPid;

    /**
     * Returns null instead of throwing when cloning is refused.
     */
    public Object clone() {
        try {
            return (WatchTogetherVipRoomTimeEventNotice) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iStopType, "iStopType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal.
        if (obj != null && WatchTogetherVipRoomTimeEventNotice.class == obj.getClass()) {
            WatchTogetherVipRoomTimeEventNotice watchTogetherVipRoomTimeEventNotice = (WatchTogetherVipRoomTimeEventNotice) obj;
            if (JceUtil.equals(this.lPid, watchTogetherVipRoomTimeEventNotice.lPid) && JceUtil.equals(this.iStopType, watchTogetherVipRoomTimeEventNotice.iStopType)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Hashes lPid before iStopType; swapping the entries changes the value even though
        // equality is unaffected.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iStopType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Both reads pass the current field value as the default for an optional tag, so missing
        // tags keep the constructor's zeros.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.iStopType = jceInputStream.read(this.iStopType, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Both values are primitives, so neither tag is ever skipped.
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iStopType, 1);
    }

    public WatchTogetherVipRoomTimeEventNotice() {
        this.lPid = 0;
        this.iStopType = 0;
    }

    public WatchTogetherVipRoomTimeEventNotice(long lPid, int iStopType) {
        // Zeros are assigned first, then replaced by the arguments.
        this.lPid = 0;
        this.iStopType = 0;
        this.lPid = lPid;
        this.iStopType = iStopType;
    }

    public String className() {
        return "HUYA.WatchTogetherVipRoomTimeEventNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchTogetherVipRoomTimeEventNotice";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the result as one byte array; the flags argument is not
        // used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<WatchTogetherVipRoomTimeEventNotice> CREATOR = new Parcelable.Creator<WatchTogetherVipRoomTimeEventNotice>() { // from class: com.duowan.HUYA.WatchTogetherVipRoomTimeEventNotice.1
        @Override // android.os.Parcelable.Creator
        public WatchTogetherVipRoomTimeEventNotice createFromParcel(Parcel parcel) {
            // Unwraps the byte array from writeToParcel and decodes it into a new
            // default-constructed instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WatchTogetherVipRoomTimeEventNotice watchTogetherVipRoomTimeEventNotice = new WatchTogetherVipRoomTimeEventNotice();
            watchTogetherVipRoomTimeEventNotice.readFrom(jceInputStream);
            return watchTogetherVipRoomTimeEventNotice;
        }

        @Override // android.os.Parcelable.Creator
        public WatchTogetherVipRoomTimeEventNotice[] newArray(int size) {
            return new WatchTogetherVipRoomTimeEventNotice[size];
        }
    };
}
