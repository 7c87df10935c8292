/*
 * Wraps one map from string keys to ACCouponGroupInfo values, encoded at JCE tag 0. writeTo writes
 * the map only when it is non-null, and readFrom decodes it with a static one-entry prototype map.
 * writeToParcel and CREATOR carry the same JCE bytes through a Parcel.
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

public class ACGetPresenterCouponRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Map<String, ACCouponGroupInfo> mCps = null;

    public ACGetPresenterCouponRsp() {
    }

    public ACGetPresenterCouponRsp(Map<String, ACCouponGroupInfo> mCps) {
        this.mCps = mCps;
    }

    public String className() {
        return "HUYA.ACGetPresenterCouponRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetPresenterCouponRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.mCps, "mCps");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetPresenterCouponRsp.class != obj.getClass()) {
            return false;
        }
        // After the exact-class check, equality rests on the map alone, compared through
        // JceUtil.equals.
        return JceUtil.equals(this.mCps, ((ACGetPresenterCouponRsp) obj).mCps);
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // With a single field, the result is 31 plus that field's hash because Arrays.hashCode
        // starts from 1; a field hash of 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mCps)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype map holds one entry so the stream has a sample key type and value type to
        // decode with. It is built once and shared by every later readFrom call.
        if (cache_mCps == null) {
            cache_mCps = new HashMap<>();
            cache_mCps.put("", new ACCouponGroupInfo());
        }
        // The decoded map is cast to a raw Map, so its key and value types are not checked here.
        this.mCps = (Map) jceInputStream.read(cache_mCps, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, ACCouponGroupInfo> mCps = this.mCps;
        // A null map leaves tag 0 out, and since this is the only field, writeTo then writes
        // nothing at all.
        if (mCps != null) {
            jceOutputStream.write(mCps, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static Map<String, ACCouponGroupInfo> cache_mCps;
    public static final Parcelable.Creator<ACGetPresenterCouponRsp> CREATOR = new Parcelable.Creator<ACGetPresenterCouponRsp>() {
        @Override // android.os.Parcelable.Creator
        public ACGetPresenterCouponRsp createFromParcel(Parcel parcel) {
            // The array read here is the one produced by writeToParcel; readFrom then fills mCps
            // from tag 0 of it.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetPresenterCouponRsp rsp = new ACGetPresenterCouponRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override // android.os.Parcelable.Creator
        public ACGetPresenterCouponRsp[] newArray(int size) {
            return new ACGetPresenterCouponRsp[size];
        }
    };
}
