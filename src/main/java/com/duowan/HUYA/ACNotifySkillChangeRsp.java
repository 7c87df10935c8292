/*
 * Holds a single optional ACCommRsp under JCE tag 0 and serializes it for both the JCE wire format
 * and Android Parcels. The Parcel form is just the JCE encoding stored as a byte array.
 * writeToParcel fills it through writeTo, and CREATOR rebuilds an object by wrapping the array and
 * running readFrom. Decoding relies on the static cache_tRet template, which readFrom creates on
 * its first call.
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
 * 主播技能Rsp
 */
public class ACNotifySkillChangeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One template for the whole class, created in readFrom only while it is still null.
     */
    public static ACCommRsp cache_tRet;
    public static final Creator<ACNotifySkillChangeRsp> CREATOR = new Creator<ACNotifySkillChangeRsp>() {

        @Override
        public ACNotifySkillChangeRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACNotifySkillChangeRsp s = new ACNotifySkillChangeRsp();
            s.readFrom(jceInputStream);
            return s;
        }

        @Override
        public ACNotifySkillChangeRsp[] newArray(int s) {
            return new ACNotifySkillChangeRsp[s];
        }
    };

    /**
     * Rsp
     */
    @Nullable
    public ACCommRsp tRet = null;

    public ACNotifySkillChangeRsp() {
    }

    /**
     * Shallow copy: the clone and the original point at the same tRet. The caught exception leaves
     * o null, which is then returned.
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

    /**
     * Identity short-circuits first. Otherwise only an object of exactly this class whose tRet is
     * equal by JceUtil.equals counts as equal, and a null argument returns false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (null != o) {
                Class<? extends Object> clz = o.getClass();
                if (ACNotifySkillChangeRsp.class == clz) {
                    ACNotifySkillChangeRsp t = (ACNotifySkillChangeRsp)o;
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
        // The third argument false makes tag 0 optional, so input without it still decodes.
        this.tRet = _is.read(cache_tRet, 0, false);
    }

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

    public ACNotifySkillChangeRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.ACNotifySkillChangeRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACNotifySkillChangeRsp";
    }
}
