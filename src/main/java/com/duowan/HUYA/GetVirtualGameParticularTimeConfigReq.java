/*
 * Carries the user identifier for a request for time-specific virtual-game configuration and
 * converts it to and from JCE form at tag 0. The Parcelable path encodes through writeTo into a
 * single byte array and decodes through readFrom. The static cache_tId, shared by all instances,
 * is built once on the first decode.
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

public class GetVirtualGameParticularTimeConfigReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    /**
     * Turns the parcel's byte array back into an instance through readFrom, so it must stay
     * matched with writeToParcel.
     */
    public static final Parcelable.Creator<GetVirtualGameParticularTimeConfigReq> CREATOR = new Parcelable.Creator<GetVirtualGameParticularTimeConfigReq>() {
        public GetVirtualGameParticularTimeConfigReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetVirtualGameParticularTimeConfigReq _tmpObj = new GetVirtualGameParticularTimeConfigReq();
            _tmpObj.readFrom(jis);
            return _tmpObj;
        }

        public GetVirtualGameParticularTimeConfigReq[] newArray(int size) {
            return new GetVirtualGameParticularTimeConfigReq[size];
        }
    };
    public UserId tId = null;

    /**
     * tId is already null from its initializer, so this only stores null again.
     */
    public GetVirtualGameParticularTimeConfigReq() {
        setTId(this.tId);
    }

    public GetVirtualGameParticularTimeConfigReq(UserId tId) {
        setTId(tId);
    }

    public String className() {
        return "HUYA.GetVirtualGameParticularTimeConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualGameParticularTimeConfigReq";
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
     * A null tId is omitted, leaving nothing in the encoded output.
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
     * Returns null on CloneNotSupportedException instead of throwing.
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
        if (o == null || GetVirtualGameParticularTimeConfigReq.class != o.getClass()) {
            return false;
        }
        if (!JceUtil.equals(this.tId, ((GetVirtualGameParticularTimeConfigReq) o).tId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * Reads tag 0 as optional and passes the shared cache only as the type to decode.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
    }
}
