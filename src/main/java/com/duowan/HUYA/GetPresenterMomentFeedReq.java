/*
 * Holds a request made of a UserId, a long lPid and an int iFreeFlag, encoded under JCE tags 0, 1
 * and 2 in that order. writeTo and readFrom must agree on these tags and types, since Android
 * parcelling is built on them: writeToParcel stores the JCE bytes as one byte array, and CREATOR
 * decodes them with readFrom. The static cache_tId is shared by all instances and serves only as
 * the type template for reading tag 0.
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

public class GetPresenterMomentFeedReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom and reused afterwards; it tells the stream to decode
     * tag 0 as a UserId.
     */
    public static UserId cache_tId;
    public int iFreeFlag = 0;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public GetPresenterMomentFeedReq() {
    }

    /**
     * Arguments follow tag order: userId is tag 0, lPid tag 1, iFreeFlag tag 2.
     */
    public GetPresenterMomentFeedReq(UserId userId, long lPid, int iFreeFlag) {
        this.tId = userId;
        this.lPid = lPid;
        this.iFreeFlag = iFreeFlag;
    }

    public String className() {
        return "HUYA.GetPresenterMomentFeedReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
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
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPresenterMomentFeedReq.class != obj.getClass()) {
            return false;
        }
        GetPresenterMomentFeedReq getPresenterMomentFeedReq = (GetPresenterMomentFeedReq) obj;
        // Compares all three encoded fields, so two requests are equal only when tId, lPid and
        // iFreeFlag all match.
        return JceUtil.equals(this.tId, getPresenterMomentFeedReq.tId) && JceUtil.equals(this.lPid, getPresenterMomentFeedReq.lPid) && JceUtil.equals(this.iFreeFlag, getPresenterMomentFeedReq.iFreeFlag);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterMomentFeedReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iFreeFlag)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read passes the field's current value as the default, so a message lacking tag 1 or
        // 2 leaves lPid or iFreeFlag as it was, 0 after the no-arg constructor.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Only tId can be null and is then left out; lPid and iFreeFlag are primitives and are
        // always written, even when 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iFreeFlag, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterMomentFeedReq> CREATOR = new Parcelable.Creator<GetPresenterMomentFeedReq>() {

        public GetPresenterMomentFeedReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the byte array written by writeToParcel into a new instance.
            jceInputStream.warp(parcel.createByteArray());
            GetPresenterMomentFeedReq getPresenterMomentFeedReq = new GetPresenterMomentFeedReq();
            getPresenterMomentFeedReq.readFrom(jceInputStream);
            return getPresenterMomentFeedReq;
        }

        public GetPresenterMomentFeedReq[] newArray(int size) {
            return new GetPresenterMomentFeedReq[size];
        }
    };
}
