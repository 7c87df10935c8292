/*
 * Serializes one optional ACCommRsp at JCE tag 0 and makes it Parcelable. Encoding runs
 * writeToParcel through writeTo into a byte array. Decoding runs CREATOR over that array with a
 * JceInputStream and then readFrom on a fresh object, so both directions depend on the same tag
 * number. The static cache_tRet, built lazily in readFrom, serves as the decode template for every
 * instance.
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

/**
 * 主播状态Rsp
 */
public class ACOfficialModifyRsp extends JceStruct implements Cloneable, Parcelable {
    public static ACCommRsp cache_tRet;
    public static final Creator<ACOfficialModifyRsp> CREATOR = new Creator<ACOfficialModifyRsp>() {

        @Override
        public ACOfficialModifyRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACOfficialModifyRsp s = new ACOfficialModifyRsp();
            s.readFrom(jceInputStream);
            return s;
        }

        @Override
        public ACOfficialModifyRsp[] newArray(int s) {
            return new ACOfficialModifyRsp[s];
        }
    };

    /**
     * Rsp
     */
    @Nullable
    public ACCommRsp tRet = null;

    public ACOfficialModifyRsp() {
    }

    /**
     * Returns a shallow copy from Object.clone, so tRet is shared rather than duplicated. Null is
     * returned only if the catch runs.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder s, int l) {
        JceDisplayer disply = new JceDisplayer(s, l);
        disply.display(this.tRet, "tRet");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (null != o) {
                Class<? extends Object> clz = o.getClass();
                if (ACOfficialModifyRsp.class == clz) {
                    ACOfficialModifyRsp t = (ACOfficialModifyRsp)o;
                    return JceUtil.equals(this.tRet, t.tRet);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Wraps the single field hash in an array so the result follows Arrays.hashCode. This stays
     * consistent with equals, which compares only tRet.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tRet)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tRet) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = _is.read(cache_tRet, 0, false);
    }

    /**
     * Skipping a null tRet means a later readFrom sees no tag 0. Because the tag is read as
     * optional, decoding still succeeds.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tRet) {
            _os.write(this.tRet, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public ACOfficialModifyRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.ACOfficialModifyRsp";
    }

    /**
     * Zero, since the Parcel content is a plain byte array with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOfficialModifyRsp";
    }
}
