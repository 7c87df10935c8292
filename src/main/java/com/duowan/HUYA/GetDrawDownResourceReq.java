/*
 * Wraps a request that pairs a UserId with an int position type as a JCE struct under tags 0 and
 * 1, and moves it through Android parcels as JCE bytes. writeToParcel serialises with writeTo into
 * a byte array, and CREATOR decodes that array with readFrom into a new instance. The static
 * cache_tId prototype is created on the first decode and shared by all instances.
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

public class GetDrawDownResourceReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDrawDownResourceReq> CREATOR = new Parcelable.Creator<GetDrawDownResourceReq>() {
        // Rebuilds an instance only from the byte array that writeToParcel wrote, using the JCE
        // tags instead of separate parcel fields.
        public GetDrawDownResourceReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDrawDownResourceReq getDrawDownResourceReq = new GetDrawDownResourceReq();
            getDrawDownResourceReq.readFrom(jceInputStream);
            return getDrawDownResourceReq;
        }

        public GetDrawDownResourceReq[] newArray(int size) {
            return new GetDrawDownResourceReq[size];
        }
    };
    /**
     * Prototype used only by readFrom to tell the stream that tag 0 holds a UserId, shared across
     * all instances.
     */
    public static UserId cache_tId;
    public int iPosType = 0;
    @Nullable
    public UserId tId = null;

    public GetDrawDownResourceReq() {
    }

    public GetDrawDownResourceReq(UserId tId, int iPosType) {
        this.tId = tId;
        this.iPosType = iPosType;
    }

    public String className() {
        return "HUYA.GetDrawDownResourceReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iPosType, "iPosType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so a subclass never equals an instance of this class.
        if (obj == null || obj.getClass() != GetDrawDownResourceReq.class) {
            return false;
        }
        GetDrawDownResourceReq getDrawDownResourceReq = (GetDrawDownResourceReq) obj;
        return JceUtil.equals(this.tId, getDrawDownResourceReq.tId) && JceUtil.equals(this.iPosType, getDrawDownResourceReq.iPosType);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDrawDownResourceReq";
    }

    /**
     * Hashes tId and iPosType, the same pair that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPosType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, so a stream without it does not throw.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The current iPosType is the default, so a missing tag 1 keeps the existing value, which
        // is 0 on a new object.
        this.iPosType = jceInputStream.read(this.iPosType, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped and read back as an absent tag, while iPosType is always written.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.iPosType, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
