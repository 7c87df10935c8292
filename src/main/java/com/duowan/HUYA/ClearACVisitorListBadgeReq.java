/*
 * Wraps one UserId at JCE tag 0 and converts it between JCE bytes, Android parcels and display
 * text, with the same layout as ClearACOrderListBadgeReq. Both constructors and readFrom assign
 * the field through setTId. The parcel form is the writeTo output as a single byte array, which
 * CREATOR decodes with readFrom. The static cache_tId is created on the first readFrom and then
 * shared by every instance.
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

public class ClearACVisitorListBadgeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the stream when decoding tag 0; one instance serves every readFrom call.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<ClearACVisitorListBadgeReq> CREATOR = new Parcelable.Creator<ClearACVisitorListBadgeReq>() {

        // Reverses writeToParcel: the stored byte array is wrapped, then readFrom fills a new
        // instance.
        @Override // android.os.Parcelable.Creator
        public ClearACVisitorListBadgeReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ClearACVisitorListBadgeReq simpleBean = new ClearACVisitorListBadgeReq();
            simpleBean.readFrom(_is);
            return simpleBean;
        }

        @Override // android.os.Parcelable.Creator
        public ClearACVisitorListBadgeReq[] newArray(int size) {
            return new ClearACVisitorListBadgeReq[size];
        }
    };
    public UserId tId = null;

    public ClearACVisitorListBadgeReq() {
        // Sets tId to null explicitly, with the same result as the field initializer.
        setTId(null);
    }

    public ClearACVisitorListBadgeReq(UserId tId) {
        setTId(tId);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means a subclass instance never compares equal.
        if (obj == null || ClearACVisitorListBadgeReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((ClearACVisitorListBadgeReq) obj).tId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash depends on tId only, just as equals does.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies the reference, so the clone and the original share one UserId.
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
        return "com.duowan.HUYA.ClearACVisitorListBadgeReq";
    }

    public String className() {
        return "HUYA.ClearACVisitorListBadgeReq";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // flags plays no part; the parcel receives one byte array.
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
        // A null tId writes no tag, leaving the encoding empty.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Built once with default contents; later calls reuse it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Goes through setTId, so any logic added to the setter also applies to decoded values.
        setTId(_is.read(cache_tId, 0, false));
    }
}
