/*
 * Carries a request made of a nested UserId, a long, a string and an int, and converts it between
 * objects, JCE tagged bytes and Android Parcels. writeTo emits tags 0 to 3, and readFrom reads the
 * same tags back. writeToParcel and CREATOR wrap that encoding in a single Parcel byte array. To
 * decode the nested UserId, readFrom relies on a static template instance that it creates on first
 * use and that every instance shares.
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

public class QueryOpenIdReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lTimeStmap = 0;
    @Nullable
    public String sSign = "";
    public int iAppId = 0;

    /**
     * Leaves tId null and sSign empty, so encoding a default instance writes tags 1, 2 and 3 but
     * not tag 0.
     */
    public QueryOpenIdReq() {
    }

    public QueryOpenIdReq(UserId tId, long lTimeStmap, String sSign, int iAppId) {
        this.tId = tId;
        this.lTimeStmap = lTimeStmap;
        this.sSign = sSign;
        this.iAppId = iAppId;
    }

    public String className() {
        return "HUYA.QueryOpenIdReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryOpenIdReq";
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(tId, "tId");
        _ds.display(lTimeStmap, "lTimeStmap");
        _ds.display(sSign, "sSign");
        _ds.display(iAppId, "iAppId");
    }

    /**
     * Requires the exact class, then compares every field through JceUtil, including the nested
     * UserId.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (QueryOpenIdReq.class != o.getClass()) return false;
        QueryOpenIdReq t = (QueryOpenIdReq) o;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lTimeStmap, t.lTimeStmap)
                && JceUtil.equals(this.sSign, t.sSign)
                && JceUtil.equals(this.iAppId, t.iAppId)
        );
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(tId);
        result = 31 * result + JceUtil.hashCode(lTimeStmap);
        result = 31 * result + JceUtil.hashCode(sSign);
        result = 31 * result + JceUtil.hashCode(iAppId);
        return result;
    }

    /**
     * A null tId or a null sSign is skipped, which leaves tag 0 or tag 2 absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lTimeStmap, 1);
        if (null != sSign) {
            _os.write(sSign, 2);
        }
        _os.write(iAppId, 3);
    }

    /**
     * Template handed to the decoder for tag 0. Because it is static, one instance serves every
     * QueryOpenIdReq, and readFrom creates it lazily.
     */
    public static UserId cache_tId;

    /**
     * The template is built before the first read, so the decoder is never handed null. The
     * decoded object is cast back to UserId and stored in tId.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lTimeStmap = _is.read(lTimeStmap, 1, false);
        this.sSign = _is.readString(2, false);
        this.iAppId = _is.read(iAppId, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Puts the writeTo encoding into the Parcel as one byte array. CREATOR must read it back with
     * the matching array call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Decodes the Parcel's byte array into a new default instance, so the tags match writeTo as
     * long as writeTo and readFrom agree.
     */
    public static final Creator<QueryOpenIdReq> CREATOR = new Creator<QueryOpenIdReq>() {
        @Override
        public QueryOpenIdReq createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ba);
            QueryOpenIdReq s = new QueryOpenIdReq();
            s.readFrom(is);
            return s;
        }

        @Override
        public QueryOpenIdReq[] newArray(int size) {
            return new QueryOpenIdReq[size];
        }
    };
}
