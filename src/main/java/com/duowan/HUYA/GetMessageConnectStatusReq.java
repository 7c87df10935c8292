/*
 * Holds a request made of a user identity and two long values, lPid and lUid, and converts it to
 * and from tagged JCE bytes at tags 0, 1 and 2 in that order. readFrom decodes each tag as
 * optional. writeTo always emits both longs but omits tId when it is null. writeToParcel and
 * CREATOR carry the same bytes through an Android parcel, so the parcel format follows the tag
 * layout.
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

public class GetMessageConnectStatusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by readFrom and shared by all instances, it serves only as the type template
     * for decoding tag 0.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    public long lUid = 0;
    @Nullable
    public UserId tId = null;

    public GetMessageConnectStatusReq() {
    }

    /**
     * Parameter order matches the tags: tId, then lPid, then lUid.
     */
    public GetMessageConnectStatusReq(UserId tId, long lPid, long lUid) {
        this.tId = tId;
        this.lPid = lPid;
        this.lUid = lUid;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the clone and the original share one tId object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMessageConnectStatusReq.class != obj.getClass()) {
            return false;
        }
        GetMessageConnectStatusReq getMessageConnectStatusReq = (GetMessageConnectStatusReq) obj;
        return JceUtil.equals(this.tId, getMessageConnectStatusReq.tId) && JceUtil.equals(this.lPid, getMessageConnectStatusReq.lPid) && JceUtil.equals(this.lUid, getMessageConnectStatusReq.lUid);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals; field hashes 1, 2 and 3 combine to ((31+1)*31+2)*31+3
        // = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid)});
    }

    public java.lang.String className() {
        return "HUYA.GetMessageConnectStatusReq";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.GetMessageConnectStatusReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current value is passed in so the stream knows to decode a long at this tag.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lUid = jceInputStream.read(this.lUid, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Both longs are always written, so tags 1 and 2 appear even when their values are zero.
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lUid, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMessageConnectStatusReq> CREATOR = new Creator<GetMessageConnectStatusReq>() {

        @Override
        public GetMessageConnectStatusReq createFromParcel(Parcel parcel) {
            // This byte array is the one written by writeToParcel, so both sides must agree on the
            // tag layout.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMessageConnectStatusReq getMessageConnectStatusReq = new GetMessageConnectStatusReq();
            getMessageConnectStatusReq.readFrom(jceInputStream);
            return getMessageConnectStatusReq;
        }

        @Override
        public GetMessageConnectStatusReq[] newArray(int size) {
            return new GetMessageConnectStatusReq[size];
        }
    };
}
