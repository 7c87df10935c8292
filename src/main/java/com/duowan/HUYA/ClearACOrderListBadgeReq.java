/*
 * Wraps a single UserId at JCE tag 0 and converts it between JCE bytes, Android parcels and
 * display text. Both constructors and readFrom set the field through setTId. writeToParcel and
 * CREATOR pass the JCE encoding as one byte array. readFrom creates the static cache_tId once and
 * reuses it for all later reads.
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

public class ClearACOrderListBadgeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances; readFrom creates it on first use and passes it to the stream as the
     * template for decoding tag 0.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<ClearACOrderListBadgeReq> CREATOR = new Parcelable.Creator<ClearACOrderListBadgeReq>() {

        // Decodes a parcel written by writeToParcel: the byte array is wrapped and read back with
        // readFrom.
        @Override // android.os.Parcelable.Creator
        public ClearACOrderListBadgeReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ClearACOrderListBadgeReq simpleBean = new ClearACOrderListBadgeReq();
            simpleBean.readFrom(_is);
            return simpleBean;
        }

        @Override // android.os.Parcelable.Creator
        public ClearACOrderListBadgeReq[] newArray(int size) {
            return new ClearACOrderListBadgeReq[size];
        }
    };
    public UserId tId = null;

    public ClearACOrderListBadgeReq() {
        // Explicitly sets tId to null, the same value the field initializer already gives.
        setTId(null);
    }

    public ClearACOrderListBadgeReq(UserId tId) {
        setTId(tId);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClearACOrderListBadgeReq.class != obj.getClass()) {
            return false;
        }
        // The exact class check above means a subclass is never equal; tId equality is left to
        // JceUtil.
        return JceUtil.equals(this.tId, ((ClearACOrderListBadgeReq) obj).tId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same UserId object as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClearACOrderListBadgeReq";
    }

    public String className() {
        return "HUYA.ClearACOrderListBadgeReq";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is unused; the whole struct becomes one byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // When tId is null nothing is written, so the encoding is empty.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The read result is stored through setTId; because the required flag is false, a missing
        // tag 0 does not make the read fail.
        setTId(_is.read(cache_tId, 0, false));
    }
}
