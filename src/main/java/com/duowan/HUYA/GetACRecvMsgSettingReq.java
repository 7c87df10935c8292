/*
 * Holds a request with one UserId at tag 0, encoded and decoded with JCE and carried in Android
 * parcels as those same bytes. The constructors and readFrom both assign tId through setTId, so
 * inside this class that setter is the only place the field changes.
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

public class GetACRecvMsgSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static type sample for tag 0. The first readFrom call creates it, and all instances share
     * it.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    /**
     * Calls setTId(null), which leaves tId null just as its initializer does, but goes through the
     * setter.
     */
    public GetACRecvMsgSettingReq() {
        setTId(null);
    }

    public GetACRecvMsgSettingReq(UserId tId) {
        setTId(tId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads tag 0 as optional, uses cache_tId only as the type sample, and stores the result
        // through setTId.
        setTId(jceInputStream.read(cache_tId, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACRecvMsgSettingReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetACRecvMsgSettingReq) obj).tId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 + h, where h is the hash of tId. equals
        // compares the same field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public String className() {
        return "HUYA.GetACRecvMsgSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACRecvMsgSettingReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetACRecvMsgSettingReq> CREATOR = new Parcelable.Creator<GetACRecvMsgSettingReq>() {
        @Override
        public GetACRecvMsgSettingReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetACRecvMsgSettingReq getACRecvMsgSettingReq = new GetACRecvMsgSettingReq();
            getACRecvMsgSettingReq.readFrom(jceInputStream);
            return getACRecvMsgSettingReq;
        }

        @Override
        public GetACRecvMsgSettingReq[] newArray(int size) {
            return new GetACRecvMsgSettingReq[size];
        }
    };
}
