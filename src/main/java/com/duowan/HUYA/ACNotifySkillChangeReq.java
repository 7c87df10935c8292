/*
 * Encodes four fields under fixed JCE tags: tId at 0, iOpt at 1, tInfo at 2 and iSkillId at 3. It
 * exposes the same encoding as a Parcelable. writeToParcel runs writeTo and stores the bytes as
 * one array, and CREATOR wraps those bytes in a JceInputStream and calls readFrom on a new
 * instance. readFrom and writeTo must keep the same tag numbers for that round trip to work. The
 * static cache_ objects serve as decode templates for the two nested fields.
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
 * 主播技能，服务变更
 */
public class ACNotifySkillChangeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily in readFrom and shared by every instance as the templates for tags 0 and 2.
     */
    public static UserId cache_tId;
    public static AccompanySkillProfile cache_tInfo;
    public static final Creator<ACNotifySkillChangeReq> CREATOR = new Creator<ACNotifySkillChangeReq>() {

        @Override
        public ACNotifySkillChangeReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACNotifySkillChangeReq s = new ACNotifySkillChangeReq();
            s.readFrom(jceInputStream);
            return s;
        }

        @Override
        public ACNotifySkillChangeReq[] newArray(int s) {
            return new ACNotifySkillChangeReq[s];
        }
    };

    @Nullable
    public UserId tId = null;

    public int iOpt = 0;

    /**
     * 技能信息
     */
    @Nullable
    public AccompanySkillProfile tInfo = null;

    public int iSkillId = 0;

    public ACNotifySkillChangeReq() {
    }

    /**
     * Shallow copy, so the tId and tInfo objects are shared with the original. Returns null if the
     * catch runs.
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
        disply.display(this.tId, "tId");
        disply.display(this.iOpt, "iOpt");
        disply.display(this.tInfo, "tInfo");
        disply.display(this.iSkillId, "iSkillId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (null != o) {
                Class<? extends Object> clz = o.getClass();
                if (ACNotifySkillChangeReq.class == clz) {
                    ACNotifySkillChangeReq t = (ACNotifySkillChangeReq)o;
                    // Each of the four fields must match through JceUtil.equals. These are the
                    // same four fields that hashCode combines.
                    return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iOpt, t.iOpt) && JceUtil.equals(this.tInfo, t.tInfo) && JceUtil.equals(this.iSkillId, t.iSkillId);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iOpt), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iSkillId)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Passing the current value as the default means a missing tag 1 or 3 leaves the int
        // unchanged, which is 0 on a new object.
        this.iOpt = _is.read(this.iOpt, 1, false);
        if (null == cache_tInfo) {
            cache_tInfo = new AccompanySkillProfile();
        }
        this.tInfo = _is.read(cache_tInfo, 2, false);
        this.iSkillId = _is.read(this.iSkillId, 3, false);
    }

    /**
     * Both ints are written unconditionally, and the two objects only when non-null. For example,
     * tId null, iOpt 1, tInfo set and iSkillId 7 produce tags 1, 2 and 3, with no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iOpt, 1);
        if (null != this.tInfo) {
            _os.write(this.tInfo, 2);
        }
        _os.write(this.iSkillId, 3);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores the arguments as given, with no checks. A null object argument is simply left out by
     * writeTo.
     */
    public ACNotifySkillChangeReq(UserId tId, int iOpt, AccompanySkillProfile tInfo, int iSkillId) {
        this.tId = tId;
        this.iOpt = iOpt;
        this.tInfo = tInfo;
        this.iSkillId = iSkillId;
    }

    public String className() {
        return "HUYA.ACNotifySkillChangeReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACNotifySkillChangeReq";
    }
}
