/*
 * Holds three share and subscribe counters as a JCE struct with tags 0 to 2 that can also cross
 * Android parcels. writeTo encodes the counters and readFrom decodes them by the same tags.
 * writeToParcel and CREATOR reuse that encoding as a single byte array. equals and hashCode cover
 * exactly the three counters.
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

public class LiveShareCountInfo extends JceStruct implements Cloneable, Parcelable {
    public long lLiveShareCount;
    public long lSubscribeCount;
    public long lVideoShareCount;

    /**
     * The zeros serve as the values readFrom keeps when a tag is missing from the input.
     */
    public LiveShareCountInfo() {
        this.lLiveShareCount = 0;
        this.lVideoShareCount = 0;
        this.lSubscribeCount = 0;
    }

    /**
     * The parameter order follows tag order (0, 1, 2), not field declaration order.
     */
    public LiveShareCountInfo(long lLiveShareCount, long lVideoShareCount, long lSubscribeCount) {
        this.lLiveShareCount = 0;
        this.lVideoShareCount = 0;
        this.lSubscribeCount = 0;
        this.lLiveShareCount = lLiveShareCount;
        this.lVideoShareCount = lVideoShareCount;
        this.lSubscribeCount = lSubscribeCount;
    }

    public String className() {
        return "HUYA.LiveShareCountInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lLiveShareCount, "lLiveShareCount");
        jceDisplayer.display(this.lVideoShareCount, "lVideoShareCount");
        jceDisplayer.display(this.lSubscribeCount, "lSubscribeCount");
    }

    /**
     * Requires the exact class, so instances of subclasses are never equal to this type.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveShareCountInfo.class != obj.getClass()) {
            return false;
        }
        LiveShareCountInfo liveShareCountInfo = (LiveShareCountInfo) obj;
        if (JceUtil.equals(this.lLiveShareCount, liveShareCountInfo.lLiveShareCount) && JceUtil.equals(this.lVideoShareCount, liveShareCountInfo.lVideoShareCount) && JceUtil.equals(this.lSubscribeCount, liveShareCountInfo.lSubscribeCount)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveShareCountInfo";
    }

    /**
     * Combines the three field hashes in tag order, the same fields equals checks, so equal
     * objects hash equally.
     */
    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.lLiveShareCount), JceUtil.hashCode(this.lVideoShareCount), JceUtil.hashCode(this.lSubscribeCount)};
        return Arrays.hashCode(hashes);
    }

    /**
     * All tags are optional; reading a stream that holds only tag 1 = 7 into a fresh instance
     * gives lVideoShareCount 7 and leaves the other two counters at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lLiveShareCount = jceInputStream.read(this.lLiveShareCount, 0, false);
        this.lVideoShareCount = jceInputStream.read(this.lVideoShareCount, 1, false);
        this.lSubscribeCount = jceInputStream.read(this.lSubscribeCount, 2, false);
    }

    /**
     * Every counter is written unconditionally because primitives cannot be null, so each encoding
     * carries all three tags.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lLiveShareCount, 0);
        jceOutputStream.write(this.lVideoShareCount, 1);
        jceOutputStream.write(this.lSubscribeCount, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Packs the JCE encoding into one byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LiveShareCountInfo> CREATOR = new Creator<LiveShareCountInfo>() {
        // Decodes the byte array written by writeToParcel into a new default instance.
        public LiveShareCountInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveShareCountInfo liveShareCountInfo = new LiveShareCountInfo();
            liveShareCountInfo.readFrom(jceInputStream);
            return liveShareCountInfo;
        }

        public LiveShareCountInfo[] newArray(int size) {
            return new LiveShareCountInfo[size];
        }
    };

    /**
     * Shallow copy through Object.clone; with only primitive fields, the copy is fully
     * independent. Returns null if super.clone throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
