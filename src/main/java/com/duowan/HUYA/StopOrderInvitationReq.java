/*
 * Models a request made of an optional UserId at JCE tag 0 and a long lPresenterUid at tag 1.
 * writeTo omits a null tId but always writes the uid, and readFrom reads them back in the same
 * order. On first use, readFrom fills the static cache_tId as the template for the nested struct.
 * Parcel transport stores the encoded bytes as one array and decodes them back through readFrom.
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

public class StopOrderInvitationReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and lazily built: the first decode in the process creates it, and later decodes reuse
     * it.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<StopOrderInvitationReq> CREATOR = new Parcelable.Creator<StopOrderInvitationReq>() {
        public StopOrderInvitationReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopOrderInvitationReq stopOrderInvitationReq = new StopOrderInvitationReq();
            stopOrderInvitationReq.readFrom(jceInputStream);
            return stopOrderInvitationReq;
        }

        public StopOrderInvitationReq[] newArray(int size) {
            return new StopOrderInvitationReq[size];
        }
    };
    @Nullable
    public UserId tId = null;
    /**
     * Defaults to 0 until it is set by decoding or by the two-argument constructor.
     */
    public long lPresenterUid = 0;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopOrderInvitationReq.class != obj.getClass()) {
            return false;
        }
        StopOrderInvitationReq stopOrderInvitationReq = (StopOrderInvitationReq) obj;
        // Both the nested tId and the numeric uid must match for the objects to be equal.
        if (!JceUtil.equals(this.tId, stopOrderInvitationReq.tId) || !JceUtil.equals(this.lPresenterUid, stopOrderInvitationReq.lPresenterUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes tId and then lPresenterUid through Arrays.hashCode, giving 31*(31+h0)+h1. For
        // example, h0=0 and h1=7 give 968.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lPresenterUid))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The uid is read with its current value as the default, so a missing tag 1 leaves the
        // field unchanged.
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Unlike tId, the uid has no null case, so tag 1 is present in every encoding.
        jceOutputStream.write(this.lPresenterUid, 1);
    }

    public StopOrderInvitationReq() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public StopOrderInvitationReq(UserId userId, long lPresenterUid) {
        this.tId = userId;
        this.lPresenterUid = lPresenterUid;
    }

    public String className() {
        return "HUYA.StopOrderInvitationReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopOrderInvitationReq";
    }
}
