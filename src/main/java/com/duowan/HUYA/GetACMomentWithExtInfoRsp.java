/*
 * Holds a response made of an error message and a map from long keys to ACMomentWithExtInfo
 * values, and converts it to and from JCE binary form under tags 0 and 1. writeTo writes each
 * non-null field under its tag. readFrom reads the same tags back in order, using a static sample
 * map so the reader knows the key and value types. Android Parcel transport goes through the same
 * path by carrying the JCE bytes as one byte array, so parcels and JCE streams share one encoding.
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
import java.util.HashMap;
import java.util.Map;

public class GetACMomentWithExtInfoRsp extends JceStruct implements Cloneable,Parcelable {

    public static final Creator<GetACMomentWithExtInfoRsp> CREATOR = new Creator<GetACMomentWithExtInfoRsp>() {
        @Override
        public GetACMomentWithExtInfoRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: it unwraps the byte array and decodes it through readFrom,
            // so the two methods must keep the same tags.
            byte[] data = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            GetACMomentWithExtInfoRsp ret = new GetACMomentWithExtInfoRsp();
            ret.readFrom(in);
            return ret;
        }

        @Override
        public GetACMomentWithExtInfoRsp[] newArray(int size) {
            return new GetACMomentWithExtInfoRsp[size];
        }
    };
    /**
     * error msg
     */
    @Nullable
    public String sMessage = "";
    /**
     * 动态详细信息
     */
    @Nullable
    public Map<Long, ACMomentWithExtInfo> mMmtExt = null;

    public GetACMomentWithExtInfoRsp() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same sMessage and map instance
     * with the original; null comes back only if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return null;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.mMmtExt, "mMmtExt");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The classes must match exactly, so an instance of a subclass never equals this type.
        if (GetACMomentWithExtInfoRsp.class != o.getClass()) {
            return false;
        }
        GetACMomentWithExtInfoRsp t = (GetACMomentWithExtInfoRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage)) && (JceUtil.equals(this.mMmtExt, t.mMmtExt));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.mMmtExt)});
    }

    public void readFrom(JceInputStream _is) {
       {

            this.sMessage = _is.readString(0, false);


            // The static template is built once, on the first read by any instance, and reused
            // after that. Its single entry (key 0 mapped to an empty ACMomentWithExtInfo) only
            // tells the reader the key and value types to decode at tag 1.
            if (cache_mMmtExt == null) {
                cache_mMmtExt = new HashMap();

                Long _kk0 = 0L;

                ACMomentWithExtInfo _vv0 = new ACMomentWithExtInfo();

                cache_mMmtExt.put(_kk0, _vv0);
            }


            this.mMmtExt = ((Map) _is.read(cache_mMmtExt, 1, false));
        }
    }

    public void writeTo(JceOutputStream _os) {
       {
            // Null fields are left out of the stream, so their tag is absent rather than written
            // as an empty value.
            if (null != this.sMessage) {
                _os.write(this.sMessage, 0);
            }

            if (null != this.mMmtExt) {
                _os.write(this.mMmtExt, 1);
            }

        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument is ignored; the whole struct always travels as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public GetACMomentWithExtInfoRsp(String sMessage, Map<Long, ACMomentWithExtInfo> mMmtExt) {
        this.sMessage = sMessage;
        this.mMmtExt = mMmtExt;
    }


    public String className() {
        return "HUYA.GetACMomentWithExtInfoRsp";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetACMomentWithExtInfoRsp";
    }


    public static Map<Long, ACMomentWithExtInfo> cache_mMmtExt;
}
