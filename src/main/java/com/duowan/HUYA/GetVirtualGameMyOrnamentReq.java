/*
 * Holds the user identifier sent when asking for the caller's own virtual-game ornaments and
 * encodes it at JCE tag 0. Parcel transport stores the whole writeTo output as one byte array, and
 * CREATOR feeds it back through readFrom. equals, hashCode and display consider only tId.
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

public class GetVirtualGameMyOrnamentReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily built template shared across instances, used by readFrom to tell the stream which
     * type sits at tag 0.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetVirtualGameMyOrnamentReq> CREATOR = new Parcelable.Creator<GetVirtualGameMyOrnamentReq>() {
        public GetVirtualGameMyOrnamentReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetVirtualGameMyOrnamentReq _tmpObj = new GetVirtualGameMyOrnamentReq();
            _tmpObj.readFrom(jis);
            return _tmpObj;
        }

        public GetVirtualGameMyOrnamentReq[] newArray(int size) {
            return new GetVirtualGameMyOrnamentReq[size];
        }
    };
    public UserId tId = null;

    public GetVirtualGameMyOrnamentReq() {
        setTId(this.tId);
    }

    public GetVirtualGameMyOrnamentReq(UserId tId) {
        setTId(tId);
    }

    public String className() {
        return "HUYA.GetVirtualGameMyOrnamentReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualGameMyOrnamentReq";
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
     * Skipping a null tId yields an empty encoding, which readFrom accepts because tag 0 is read
     * as optional.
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
     * Falls back to null when CloneNotSupportedException is thrown.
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
        // Requires the same runtime class, not just a compatible type.
        if (o == null || GetVirtualGameMyOrnamentReq.class != o.getClass()) {
            return false;
        }
        if (!JceUtil.equals(this.tId, ((GetVirtualGameMyOrnamentReq) o).tId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the single field used by equals, keeping the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
    }
}
