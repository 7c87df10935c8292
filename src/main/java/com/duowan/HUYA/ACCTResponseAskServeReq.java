/*
 * Carries a UserId at tag 0, a string id at tag 1 and an int option at tag 2. writeTo and readFrom
 * share that tag layout, and the Parcelable methods pass the same Jce bytes through a Parcel, so
 * both paths change together. equals, hashCode and display each cover all three fields.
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

public class ACCTResponseAskServeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by all instances, built on the first readFrom call and used to decode
     * tag 0.
     */
    public static UserId cache_tId;
    public static final Creator<ACCTResponseAskServeReq> CREATOR = new Creator<ACCTResponseAskServeReq>() {
        @Override // android.os.Parcelable.Creator
        public ACCTResponseAskServeReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ACCTResponseAskServeReq _ret = new ACCTResponseAskServeReq();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override // android.os.Parcelable.Creator
        public ACCTResponseAskServeReq[] newArray(int size) {
            return new ACCTResponseAskServeReq[size];
        }
    };
    /**
     * Primitive, so it has no null case and is always present in the encoded stream.
     */
    public int iOpt = 0;
    @Nullable
    public String sId = "";
    @Nullable
    public UserId tId = null;

    public ACCTResponseAskServeReq() {
    }

    public ACCTResponseAskServeReq(UserId tId, String sId, int iOpt) {
        this.tId = tId;
        this.sId = sId;
        this.iOpt = iOpt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ACCTResponseAskServeReq.class != o.getClass()) {
            return false;
        }
        ACCTResponseAskServeReq other = (ACCTResponseAskServeReq) o;
        // Matches only the exact class and compares all three fields; hashCode below uses the same
        // fields.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sId, other.sId) && JceUtil.equals(this.iOpt, other.iOpt);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.iOpt)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACCTResponseAskServeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCTResponseAskServeReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sId, "sId");
        _os.display(this.iOpt, "iOpt");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId tId = this.tId;
        if (tId != null) {
            _os.write(tId, 0);
        }
        String sId = this.sId;
        if (sId != null) {
            _os.write(sId, 1);
        }
        // Written unconditionally, unlike the two object fields. A fresh instance with iOpt 0
        // still emits tag 2, along with tag 1 for the empty sId.
        _os.write(this.iOpt, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sId = _is.readString(1, false);
        // The current iOpt is passed as the fallback value, so an absent tag 2 leaves the field as
        // it was, which is 0 on a new instance.
        this.iOpt = _is.read(this.iOpt, 2, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel carries only this Jce byte array, which CREATOR decodes back through
        // readFrom.
        parcel.writeByteArray(_os.toByteArray());
    }
}
