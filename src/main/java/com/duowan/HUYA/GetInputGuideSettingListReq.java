/*
 * Request message that carries an optional UserId and a long lPid in the JCE tagged format, with
 * tId at tag 0 and lPid at tag 1. writeTo and readFrom must use the same tags, or encoded requests
 * will not decode back. The Parcelable methods put the JCE bytes into a single byte array, so
 * createFromParcel reverses writeToParcel. equals and hashCode use the same two fields, so equal
 * requests hash alike.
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

public class GetInputGuideSettingListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetInputGuideSettingListReq> CREATOR = new Creator<GetInputGuideSettingListReq>() {

        @Override // android.os.Parcelable.Creator
        public GetInputGuideSettingListReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote, then decodes it with
            // readFrom into a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetInputGuideSettingListReq getInputGuideSettingListReq = new GetInputGuideSettingListReq();
            getInputGuideSettingListReq.readFrom(jceInputStream);
            return getInputGuideSettingListReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetInputGuideSettingListReq[] newArray(int size) {
            return new GetInputGuideSettingListReq[size];
        }
    };
    /**
     * Template passed to the stream reader for tag 0. It is static, so one object serves every
     * request, and readFrom creates it on the first decode.
     */
    public static UserId cache_tId = null;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    public GetInputGuideSettingListReq() {
    }

    public GetInputGuideSettingListReq(UserId userId, long lPid) {
        this.tId = userId;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        try {
            return (GetInputGuideSettingListReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null instead of throwing when cloning is refused, so callers must check the
            // result.
            return null;
        }
    }

    public String className() {
        return "HUYA.GetInputGuideSettingListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetInputGuideSettingListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId leaves tag 0 out of the encoding, while lPid is always written, so a request
        // with no user encodes only tag 1.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetInputGuideSettingListReq.class != obj.getClass()) {
            return false;
        }
        GetInputGuideSettingListReq getInputGuideSettingListReq = (GetInputGuideSettingListReq) obj;
        // Both fields must match, and lPid goes through JceUtil like tId so the comparison stays
        // in step with hashCode.
        return JceUtil.equals(this.tId, getInputGuideSettingListReq.tId) && JceUtil.equals(this.lPid, getInputGuideSettingListReq.lPid);
    }

    public int hashCode() {
        // Wraps the two field hashes in an array so that the order of tId and lPid affects the
        // result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument reads the field as optional, so a stream without tag 0 still decodes.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE encoding goes into the parcel, and flags is ignored, so the parcel form and
        // the wire form are the same bytes.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
