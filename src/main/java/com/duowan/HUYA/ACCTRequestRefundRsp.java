/*
 * Wraps a single ACCommRsp result at tag 0. writeTo and readFrom fix the wire layout, and the
 * Parcelable methods carry that same Jce encoding as one byte array, so changing the tag changes
 * both the network format and the parcel format.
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

public class ACCTRequestRefundRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One instance for all objects of this class, created lazily by readFrom and handed to the
     * stream as the type template for tag 0.
     */
    public static ACCommRsp cache_tRet;
    public static final Creator<ACCTRequestRefundRsp> CREATOR = new Creator<ACCTRequestRefundRsp>() {
        @Override // android.os.Parcelable.Creator
        public ACCTRequestRefundRsp createFromParcel(Parcel in) {
            // Expects exactly the byte array that writeToParcel stored; the bytes are decoded
            // through readFrom into a new object.
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ACCTRequestRefundRsp _ret = new ACCTRequestRefundRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override // android.os.Parcelable.Creator
        public ACCTRequestRefundRsp[] newArray(int size) {
            return new ACCTRequestRefundRsp[size];
        }
    };
    @Nullable
    public ACCommRsp tRet = null;

    public ACCTRequestRefundRsp() {
    }

    public ACCTRequestRefundRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ACCTRequestRefundRsp.class != o.getClass()) {
            return false;
        }
        // Equality rests on tRet alone and requires the exact same class.
        return JceUtil.equals(this.tRet, ((ACCTRequestRefundRsp) o).tRet);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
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
        return "HUYA.ACCTRequestRefundRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCTRequestRefundRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tRet, "tRet");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ACCommRsp tRet = this.tRet;
        // A null tRet writes nothing, so the stream for a fresh instance is empty.
        if (tRet != null) {
            _os.write(tRet, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        // Tag 0 here must match the tag used in writeTo, or a round trip through a parcel loses
        // the result.
        this.tRet = _is.read(cache_tRet, 0, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
