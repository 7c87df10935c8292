/*
 * Packs a UserId, an int section id and a long uid into a JCE struct under tags 0 to 2. It travels
 * through Parcels as the byte array that writeTo produces and readFrom consumes.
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

public class MLiveNearbyListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MLiveNearbyListReq> CREATOR = new Parcelable.Creator<MLiveNearbyListReq>() {
        public MLiveNearbyListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MLiveNearbyListReq mLiveNearbyListReq = new MLiveNearbyListReq();
            mLiveNearbyListReq.readFrom(jceInputStream);
            return mLiveNearbyListReq;
        }

        public MLiveNearbyListReq[] newArray(int size) {
            return new MLiveNearbyListReq[size];
        }
    };
    /**
     * Template UserId that readFrom creates once and reuses to tell the stream which struct type
     * to decode for tag 0.
     */
    public static UserId cache_tId;
    /**
     * Initial values double as the decode fallbacks for tags 1 and 2, since readFrom passes the
     * current values to the stream.
     */
    public long lReferUid = 0;
    public int iSectionId = 0;
    @Nullable
    public UserId tId = null;

    public MLiveNearbyListReq() {
    }

    /**
     * The UserId reference is stored as given, not copied.
     */
    public MLiveNearbyListReq(UserId tId, int iSectionId, long lReferUid) {
        this.tId = tId;
        this.iSectionId = iSectionId;
        this.lReferUid = lReferUid;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MLiveNearbyListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MLiveNearbyListReq";
    }

    public Object clone() {
        try {
            return (MLiveNearbyListReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iSectionId, "iSectionId");
        jceDisplayer.display(this.lReferUid, "lReferUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MLiveNearbyListReq.class != obj.getClass()) {
            return false;
        }
        MLiveNearbyListReq mLiveNearbyListReq = (MLiveNearbyListReq) obj;
        // Requires an exact class match, then compares the three fields; hashCode hashes the same
        // three, so the two stay consistent.
        return JceUtil.equals(this.tId, mLiveNearbyListReq.tId) && JceUtil.equals(this.iSectionId, mLiveNearbyListReq.iSectionId) && JceUtil.equals(this.lReferUid, mLiveNearbyListReq.lReferUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iSectionId), JceUtil.hashCode(this.lReferUid)});
    }

    /**
     * Fills the shared template lazily before the first decode of tag 0; none of the reads is
     * required, so a stream carrying only some tags still decodes.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iSectionId = jceInputStream.read(this.iSectionId, 1, false);
        this.lReferUid = jceInputStream.read(this.lReferUid, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId drops tag 0 from the output, while both numeric fields are always written.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iSectionId, 1);
        jceOutputStream.write(this.lReferUid, 2);
    }

    /**
     * The Parcel holds only the JCE bytes, which CREATOR feeds back into readFrom on a new
     * instance.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
