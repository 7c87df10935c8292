/*
 * Encodes a request made of an optional UserId under tag 0 and a long lUid under tag 1 into JCE
 * bytes and back. Android parcels carry that same encoding. writeTo and readFrom must keep
 * identical tag numbers, while writeToParcel and CREATOR only move the resulting byte array.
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

public class GetPersonalHomepageDataReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPersonalHomepageDataReq> CREATOR = new Creator<GetPersonalHomepageDataReq>() {
        // Decodes the byte array that writeToParcel stored, through a fresh instance's readFrom.
        public GetPersonalHomepageDataReq createFromParcel(Parcel _in) {
            byte[] _byteArray = null;
            _byteArray = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_byteArray);
            GetPersonalHomepageDataReq _jce = new GetPersonalHomepageDataReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPersonalHomepageDataReq[] newArray(int _n) {
            return new GetPersonalHomepageDataReq[_n];
        }
    };
    /**
     * Shared template for tag 0, created on the first decode.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lUid = 0;

    public GetPersonalHomepageDataReq() {
    }

    public GetPersonalHomepageDataReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetPersonalHomepageDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPersonalHomepageDataReq";
    }

    /**
     * The copy shares the same UserId object; lUid, being a primitive, is copied by value.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, and then both tId and lUid must match.
        if (obj == null || GetPersonalHomepageDataReq.class != obj.getClass()) {
            return false;
        }
        GetPersonalHomepageDataReq getPersonalHomepageDataReq = (GetPersonalHomepageDataReq) obj;
        if (JceUtil.equals(this.tId, getPersonalHomepageDataReq.tId) && JceUtil.equals(this.lUid, getPersonalHomepageDataReq.lUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Covers the same two fields as equals, keeping hashCode consistent with it.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lUid))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, and the template only supplies the struct type to build.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lUid is the fallback, so a missing tag 1 keeps the previous value; on a
        // fresh instance that is 0.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // tId is skipped when null, but lUid is always written. For example, a request with a null
        // tId and lUid 5 encodes only tag 1.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Uses the same JCE bytes that writeTo produces, written as one byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
