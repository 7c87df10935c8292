/*
 * Carries a user id struct, a pid, a live id and two int values named iLiveDura and iMaxCnt, and
 * converts them to and from the JCE tagged binary format under tags 0 through 4. readFrom and
 * writeTo must keep the same tag numbers and types. The Parcelable methods reuse that encoding by
 * storing the JCE bytes as one byte array.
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

public class PrivDetailReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PrivDetailReq> CREATOR;
    /**
     * Shared by every instance and created on the first readFrom; it only gives the reader the
     * struct type for tag 0.
     */
    public static UserId cache_tUserId;
    public int iLiveDura;
    public int iMaxCnt;
    public long lLiveId;
    public long lPid;
    /**
     * Optional: writeTo leaves tag 0 out when this is null.
     */
    @Nullable
    public UserId tUserId;

    public PrivDetailReq() {
        this.tUserId = null;
        this.lPid = 0;
        this.iLiveDura = 0;
        this.iMaxCnt = 0;
        this.lLiveId = 0;
    }

    /**
     * Sets defaults and then overwrites each field with the arguments, including a null tUserId.
     */
    public PrivDetailReq(UserId tUserId, long lPid, int iLiveDura, int iMaxCnt, long lLiveId) {
        this.tUserId = null;
        this.lPid = 0;
        this.iLiveDura = 0;
        this.iMaxCnt = 0;
        this.lLiveId = 0;
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.iLiveDura = iLiveDura;
        this.iMaxCnt = iMaxCnt;
        this.lLiveId = lLiveId;
    }

    /**
     * Returns null instead of throwing if super.clone() reports that cloning is unsupported.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iLiveDura, "iLiveDura");
        jceDisplayer.display(this.iMaxCnt, "iMaxCnt");
        jceDisplayer.display(this.lLiveId, "lLiveId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclass instances never compare equal.
        if (obj == null || PrivDetailReq.class != obj.getClass()) {
            return false;
        }
        PrivDetailReq privDetailReq = (PrivDetailReq) obj;
        return JceUtil.equals(this.tUserId, privDetailReq.tUserId) && JceUtil.equals(this.lPid, privDetailReq.lPid) && JceUtil.equals(this.iLiveDura, privDetailReq.iLiveDura) && JceUtil.equals(this.iMaxCnt, privDetailReq.iMaxCnt) && JceUtil.equals(this.lLiveId, privDetailReq.lLiveId);
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, in tag order; a new field must be
        // added to both so that equal objects keep hashing alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iLiveDura), JceUtil.hashCode(this.iMaxCnt), JceUtil.hashCode(this.lLiveId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Builds the prototype lazily before decoding tag 0; the numeric reads below pass the
        // current values as defaults, so absent tags leave those fields as they were.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iLiveDura = jceInputStream.read(this.iLiveDura, 2, false);
        this.iMaxCnt = jceInputStream.read(this.iMaxCnt, 3, false);
        this.lLiveId = jceInputStream.read(this.lLiveId, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The local copy keeps the null check and the write on the same reference; tags 1 to 4 are
        // always written.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iLiveDura, 2);
        jceOutputStream.write(this.iMaxCnt, 3);
        jceOutputStream.write(this.lLiveId, 4);
    }

    public String className() {
        return "HUYA.PrivDetailReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivDetailReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    static {
        CREATOR = new Parcelable.Creator<PrivDetailReq>() {

            // Decodes the byte array stored by writeToParcel into a new instance through readFrom.
            public PrivDetailReq createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                PrivDetailReq privDetailReq = new PrivDetailReq();
                privDetailReq.readFrom(jceInputStream);
                return privDetailReq;
            }

            public PrivDetailReq[] newArray(int size) {
                return new PrivDetailReq[size];
            }
        };
    }

    /**
     * Encodes with writeTo and writes the result as a single byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
