/*
 * Wraps a single user identifier for a duel-configuration request and encodes it as JCE tag 0.
 * writeToParcel and CREATOR carry the encoded bytes as one array. readFrom decodes tag 0 using a
 * lazily created static UserId, shared by all instances, as the type template.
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

public class GetVirtualDuelConfigReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance; readFrom creates it on first use and passes it to the stream only
     * to name the type at tag 0.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetVirtualDuelConfigReq> CREATOR = new Parcelable.Creator<GetVirtualDuelConfigReq>() {
        public GetVirtualDuelConfigReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetVirtualDuelConfigReq _tmpObj = new GetVirtualDuelConfigReq();
            _tmpObj.readFrom(jis);
            return _tmpObj;
        }

        public GetVirtualDuelConfigReq[] newArray(int size) {
            return new GetVirtualDuelConfigReq[size];
        }
    };
    public UserId tId = null;

    public GetVirtualDuelConfigReq() {
        setTId(this.tId);
    }

    public GetVirtualDuelConfigReq(UserId tId) {
        setTId(tId);
    }

    public String className() {
        return "HUYA.GetVirtualDuelConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualDuelConfigReq";
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _jop = new JceOutputStream();
        writeTo(_jop);
        out.writeByteArray(_jop.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * With a null tId nothing is written, so the encoded struct is empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact same runtime class can be equal.
        if (o == null || GetVirtualDuelConfigReq.class != o.getClass()) {
            return false;
        }
        if (!JceUtil.equals(this.tId, ((GetVirtualDuelConfigReq) o).tId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The optional flag false means an absent tag 0 does not fail the decode.
        setTId(_is.read(cache_tId, 0, false));
    }
}
