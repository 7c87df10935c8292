/*
 * Wraps one optional nested ACCommRsp at JCE tag 0 and carries it across Android process
 * boundaries. writeToParcel encodes the struct through writeTo and stores the result as one byte
 * array. CREATOR reverses this by wrapping those bytes in a JceInputStream and calling readFrom on
 * a new instance. readFrom creates the shared static cache_tRet on first use and hands it to the
 * stream as the template for decoding tag 0.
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
 * 主播变更Rsp
 */
public class ACNotifyMasterChangeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created lazily by readFrom. tRet is set from what the stream
     * returns, not by assigning this template.
     */
    public static ACCommRsp cache_tRet;
    public static final Creator<ACNotifyMasterChangeRsp> CREATOR = new Creator<ACNotifyMasterChangeRsp>() {

        @Override
        public ACNotifyMasterChangeRsp createFromParcel(Parcel p) {
            // These bytes must be exactly what writeToParcel wrote, because readFrom finds tRet by
            // its tag inside them.
            byte[] data = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACNotifyMasterChangeRsp s = new ACNotifyMasterChangeRsp();
            s.readFrom(jceInputStream);
            return s;
        }

        @Override
        public ACNotifyMasterChangeRsp[] newArray(int s) {
            return new ACNotifyMasterChangeRsp[s];
        }
    };

    /**
     * Rsp
     */
    @Nullable
    public ACCommRsp tRet = null;

    public ACNotifyMasterChangeRsp() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same tRet object. If the
     * exception were caught, null would be returned.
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
                // An exact class match is required, so a subclass instance never compares equal.
                // hashCode uses the same single field, so equal objects hash alike.
                if (ACNotifyMasterChangeRsp.class == clz) {
                    ACNotifyMasterChangeRsp t = (ACNotifyMasterChangeRsp)o;
                    return JceUtil.equals(this.tRet, t.tRet);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tRet)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tRet) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = _is.read(cache_tRet, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tRet writes nothing at all, giving an empty encoding with no tag 0.
        if (null != this.tRet) {
            _os.write(this.tRet, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public ACNotifyMasterChangeRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.ACNotifyMasterChangeRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACNotifyMasterChangeRsp";
    }
}
