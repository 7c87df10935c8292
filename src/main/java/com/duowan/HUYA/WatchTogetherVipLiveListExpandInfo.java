/*
 * Holds a VIP type, a VIP time and an id string, encoded as Jce tags 0, 1 and 2. writeTo and
 * readFrom are the two halves of the wire format, so they must keep the same tag numbers and
 * types. writeToParcel and CREATOR reuse both methods to carry the struct through an Android
 * Parcel as a single Jce byte array. equals and hashCode each cover all three fields, so a new
 * field must be added to both to keep them consistent.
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

public class WatchTogetherVipLiveListExpandInfo extends JceStruct implements Cloneable, Parcelable {
    public int iVipType;
    public long lVipTime;
    /**
     * writeTo leaves tag 2 out when this is null, and the full-argument constructor stores
     * whatever it is given, null included.
     */
    @Nullable
    public String sHYId;

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check the result
     * before casting and using it.
     */
    public Object clone() {
        try {
            return (WatchTogetherVipLiveListExpandInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iVipType, "iVipType");
        jceDisplayer.display(this.lVipTime, "lVipTime");
        jceDisplayer.display(this.sHYId, "sHYId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, not a subclass, so equality stays symmetric if this
        // type is ever extended.
        if (obj != null && WatchTogetherVipLiveListExpandInfo.class == obj.getClass()) {
            WatchTogetherVipLiveListExpandInfo watchTogetherVipLiveListExpandInfo = (WatchTogetherVipLiveListExpandInfo) obj;
            if (JceUtil.equals(this.iVipType, watchTogetherVipLiveListExpandInfo.iVipType) && JceUtil.equals(this.lVipTime, watchTogetherVipLiveListExpandInfo.lVipTime) && JceUtil.equals(this.sHYId, watchTogetherVipLiveListExpandInfo.sHYId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Puts the three per-field hashes into an int array and hashes that, so the entry order
        // changes the value while equals is unaffected.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iVipType), JceUtil.hashCode(this.lVipTime), JceUtil.hashCode(this.sHYId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the default for an optional tag,
        // so a freshly constructed object keeps 0 when the tag is missing.
        this.iVipType = jceInputStream.read(this.iVipType, 0, false);
        this.lVipTime = jceInputStream.read(this.lVipTime, 1, false);
        // Unlike the numeric reads above, no current value is handed to the string read.
        this.sHYId = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iVipType, 0);
        jceOutputStream.write(this.lVipTime, 1);
        String sHYId = this.sHYId;
        // A null id is skipped entirely, so tag 2 is simply absent from the encoding.
        if (sHYId != null) {
            jceOutputStream.write(sHYId, 2);
        }
    }

    public WatchTogetherVipLiveListExpandInfo() {
        this.iVipType = 0;
        this.lVipTime = 0;
        this.sHYId = "";
    }

    public WatchTogetherVipLiveListExpandInfo(int iVipType, long lVipTime, String sHYId) {
        // Field defaults are assigned first and then overwritten by the arguments.
        this.iVipType = 0;
        this.lVipTime = 0;
        this.sHYId = "";
        this.iVipType = iVipType;
        this.lVipTime = lVipTime;
        this.sHYId = sHYId;
    }

    public String className() {
        return "HUYA.WatchTogetherVipLiveListExpandInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchTogetherVipLiveListExpandInfo";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The struct is Jce-encoded first and written as one byte array; the flags argument is not
        // consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<WatchTogetherVipLiveListExpandInfo> CREATOR = new Parcelable.Creator<WatchTogetherVipLiveListExpandInfo>() { // from class: com.duowan.HUYA.WatchTogetherVipLiveListExpandInfo.1
        @Override // android.os.Parcelable.Creator
        public WatchTogetherVipLiveListExpandInfo createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it into a fresh
            // default-constructed instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WatchTogetherVipLiveListExpandInfo watchTogetherVipLiveListExpandInfo = new WatchTogetherVipLiveListExpandInfo();
            watchTogetherVipLiveListExpandInfo.readFrom(jceInputStream);
            return watchTogetherVipLiveListExpandInfo;
        }

        @Override // android.os.Parcelable.Creator
        public WatchTogetherVipLiveListExpandInfo[] newArray(int size) {
            return new WatchTogetherVipLiveListExpandInfo[size];
        }
    };
}
