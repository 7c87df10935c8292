/*
 * Holds a request made of one UserId at tag 0 and a long lPid at tag 1, and converts it to and
 * from JCE bytes, Android parcels and debug text. writeTo and readFrom use the same tags, which
 * the parcel methods depend on. The static cache_tId prototype is shared by every instance and is
 * created on the first decode.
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

public class GetTreasureBoxPanelReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Serves only as a type prototype for decoding tag 0; in this class only readFrom assigns it.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    public UserId tId = null;

    public GetTreasureBoxPanelReq() {
    }

    /**
     * Keeps the caller's UserId reference rather than a copy.
     */
    public GetTreasureBoxPanelReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    /**
     * Object.clone is shallow, so the clone and the original share one tId; null comes back only
     * if cloning throws.
     */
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
        jceDisplayer.display(this.lPid, "lPid");
    }

    /**
     * Only an object of exactly this class can be equal, and then both tId and lPid must match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetTreasureBoxPanelReq.class != obj.getClass()) {
            return false;
        }
        GetTreasureBoxPanelReq getTreasureBoxPanelReq = (GetTreasureBoxPanelReq) obj;
        return JceUtil.equals(this.tId, getTreasureBoxPanelReq.tId) && JceUtil.equals(this.lPid, getTreasureBoxPanelReq.lPid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetTreasureBoxPanelReq";
    }

    /**
     * Hashes the same two fields equals compares, so equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Neither tag is required; the long read passes lPid itself as the fallback, so a missing tag
     * 1 leaves it at its current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public String className() {
        return "HUYA.GetTreasureBoxPanelReq";
    }

    /**
     * A null tId is skipped, so new GetTreasureBoxPanelReq(null, 5) encodes only tag 1 with the
     * value 5.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Turns the struct into JCE bytes via writeTo and stores them in the parcel as one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTreasureBoxPanelReq> CREATOR = new Parcelable.Creator<GetTreasureBoxPanelReq>() {
        @Override // android.os.Parcelable.Creator
        public GetTreasureBoxPanelReq createFromParcel(Parcel parcel) {
            // Reads the array back, wraps it in a new stream and lets readFrom fill a fresh
            // request.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetTreasureBoxPanelReq getTreasureBoxPanelReq = new GetTreasureBoxPanelReq();
            getTreasureBoxPanelReq.readFrom(jceInputStream);
            return getTreasureBoxPanelReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetTreasureBoxPanelReq[] newArray(int size) {
            return new GetTreasureBoxPanelReq[size];
        }
    };
}
