/*
 * Holds three optional parts: an AccompanySkillProfile, an AccompanyMasterSkillProfile and a
 * string. It converts them to and from Jce bytes. writeTo puts each non-null field under tags 0, 1
 * and 2, and readFrom reads those same tags back, so a tag number changed on one side must be
 * changed on the other. Parcel transfer reuses that path: writeToParcel stores the encoded bytes
 * as one array, and CREATOR rebuilds a fresh instance from them through readFrom. The two static
 * cache fields are shared by every instance and are used only as type arguments for the nested
 * reads.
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

public class AccompanyMasterSkillDetail extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public AccompanySkillProfile tBase = null;
    @Nullable
    public AccompanyMasterSkillProfile tStat = null;
    @Nullable
    public String sJump = "";

    public AccompanyMasterSkillDetail() {
    }

    public AccompanyMasterSkillDetail(AccompanySkillProfile tBase, AccompanyMasterSkillProfile tStat, String sJump) {
        this.tBase = tBase;
        this.tStat = tStat;
        this.sJump = sJump;
    }

    /**
     * Object.clone makes a shallow field copy, so tBase and tStat stay shared between the original
     * and the copy. If cloning throws, the exception is dropped and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * "className" 类名 "AccompanyMasterSkillDetail"
     */

    public String className() {
        return "HUYA.AccompanyMasterSkillDetail";
    }

    /**
     * "fullClassName" 全名 "com.duowan.HUYA.AccompanyMasterSkillDetail"
     */

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyMasterSkillDetail";
    }

    /**
     * "display" 这个接口纯粹是为了toString方便打印
     */

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tBase, "tBase");
        ds.display(this.tStat, "tStat");
        ds.display(this.sJump, "sJump");
    }


    /**
     * Only an object of exactly this class can match, so a subclass instance never compares equal.
     * The three fields are compared pairwise through JceUtil.equals, and the first mismatch stops
     * the check.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || AccompanyMasterSkillDetail.class != o.getClass())
            return false;
        AccompanyMasterSkillDetail t = (AccompanyMasterSkillDetail) o;
        return (JceUtil.equals(this.tBase, t.tBase)
                && JceUtil.equals(this.tStat, t.tStat)
                && JceUtil.equals(this.sJump, t.sJump));
    }

    /**
     * Folds the three field hashes in the same order that equals checks them, multiplying by 31 at
     * each step, so two instances equal under equals always get the same hash.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.tBase);
        ret = 31 * ret + JceUtil.hashCode(this.tStat);
        ret = 31 * ret + JceUtil.hashCode(this.sJump);
        return ret;
    }


    /**
     * Parcelable, 以下代码实现序列化反序列化
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries nothing but the Jce encoding and flags is not used, so the parcel
        // form always matches what writeTo produces.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public static final Creator<AccompanyMasterSkillDetail> CREATOR = new Creator<AccompanyMasterSkillDetail>() {

        @Override
        public AccompanyMasterSkillDetail createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            AccompanyMasterSkillDetail ret = new AccompanyMasterSkillDetail();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public AccompanyMasterSkillDetail[] newArray(int size) {
            return new AccompanyMasterSkillDetail[size];
        }
    };

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is created on the first readFrom only and then kept in a static field that
        // every instance shares. Each read passes false, so no tag is treated as required.
        if (null == cache_tBase) {
            cache_tBase = new AccompanySkillProfile();
        }
        this.tBase = _is.read(cache_tBase, 0, false);
        if (null == cache_tStat) {
            cache_tStat = new AccompanyMasterSkillProfile();
        }
        this.tStat = _is.read(cache_tStat, 1, false);
        this.sJump = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the stream entirely rather than written as an empty value,
        // so the reader finds no tag for it.
        if (null != this.tBase) {
            _os.write(this.tBase, 0);
        }
        if (null != this.tStat) {
            _os.write(this.tStat, 1);
        }
        if (null != this.sJump) {
            _os.write(this.sJump, 2);
        }
    }

    /**
     * Set lazily by readFrom and used there only as the type argument of read.
     */
    public static AccompanySkillProfile cache_tBase;
    public static AccompanyMasterSkillProfile cache_tStat;
}
