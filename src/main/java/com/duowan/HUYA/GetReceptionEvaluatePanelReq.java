/*
 * Request message that carries a UserId and a receptionist uid, encoded with Jce tags, where tId
 * is tag 0 and lReceptionistUid is tag 1. writeTo and readFrom form the single codec.
 * writeToParcel and CREATOR reuse that codec by moving the whole encoding through a Parcel as one
 * byte array, so both sides must keep the same tags. equals, hashCode and display all walk the
 * same two fields in tag order.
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

public class GetReceptionEvaluatePanelReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetReceptionEvaluatePanelReq> CREATOR = new Parcelable.Creator<GetReceptionEvaluatePanelReq>() {

        @Override // android.os.Parcelable.Creator
        public GetReceptionEvaluatePanelReq[] newArray(int size) {
            return new GetReceptionEvaluatePanelReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetReceptionEvaluatePanelReq createFromParcel(Parcel parcel) {
            // The parcel holds only the byte array that writeToParcel produced. A fresh instance
            // is rebuilt from it through readFrom, so adding a field needs edits only in writeTo
            // and readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetReceptionEvaluatePanelReq getReceptionEvaluatePanelReq = new GetReceptionEvaluatePanelReq();
            getReceptionEvaluatePanelReq.readFrom(jceInputStream);
            return getReceptionEvaluatePanelReq;
        }
    };
    /**
     * This is one static object shared by every instance. It serves only as the type template that
     * readFrom hands to the stream for tag 0, and it is created on the first decode.
     */
    public static UserId cache_tId = null;
    public long lReceptionistUid = 0;
    @Nullable
    public UserId tId = null;

    public GetReceptionEvaluatePanelReq() {
    }

    public GetReceptionEvaluatePanelReq(UserId userId, long lReceptionistUid) {
        this.tId = userId;
        this.lReceptionistUid = lReceptionistUid;
    }

    public String className() {
        return "HUYA.GetReceptionEvaluatePanelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetReceptionEvaluatePanelReq";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone and the original share the same
            // UserId object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors, only the byte array.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lReceptionistUid, "lReceptionistUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetReceptionEvaluatePanelReq.class != obj.getClass()) {
            return false;
        }
        GetReceptionEvaluatePanelReq getReceptionEvaluatePanelReq = (GetReceptionEvaluatePanelReq) obj;
        if (!JceUtil.equals(this.tId, getReceptionEvaluatePanelReq.tId) || !JceUtil.equals(this.lReceptionistUid, getReceptionEvaluatePanelReq.lReceptionistUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds each value as result = 31 * result + h. For
        // field hashes 0 and 5 that gives (31 + 0) * 31 + 5 = 966.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lReceptionistUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read as optional. For tag 1 the current field value is passed as the
        // fallback, so a missing tag leaves lReceptionistUid unchanged, 0 on a new object.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.lReceptionistUid = jceInputStream.read(this.lReceptionistUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is skipped instead of written, so tag 0 is simply absent from the encoding.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        // These tag numbers must match the ones readFrom expects, or the fields are decoded into
        // the wrong slots.
        jceOutputStream.write(this.lReceptionistUid, 1);
    }
}
