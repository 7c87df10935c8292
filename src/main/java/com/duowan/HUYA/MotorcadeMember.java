/*
 * Holds one member's record: a nested user struct, a role, a score, a list of DIYMount items, a
 * weekly count and an ID string. These move between fields, the tagged JCE binary form (tags 0 to
 * 5) and an Android Parcel. readFrom relies on two static sample objects, built on first use and
 * shared by every instance, to tell the stream the types of the nested struct and the list.
 * writeTo skips any reference field that is null, so that field's tag is missing from the output.
 * The Parcel path encodes with writeTo and decodes with readFrom.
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

import java.util.ArrayList;

/**
 * 用户信息
 */
public class MotorcadeMember extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. When this field is null, writeTo leaves tag 0 out.
     */
    @Nullable
    public MotorcadeUserInfo tUser = null;
    /**
     * 用户角色
     */
    public int iUserRole = 0;
    /**
     * 个人冷酷值
     */
    public long lCoolScore = 0L;
    /**
     * 个人装备
     */
    @Nullable
    public ArrayList<DIYMount> vMount = null;
    /**
     * 本周支援次数
     */
    public int iWeekResponseCount = 0;
    /**
     * 虎牙ID
     */
    @Nullable
    public String sHuyaId = "";

    public MotorcadeMember() {

    }

    /**
     * This is a shallow copy: the copy shares the same tUser object and vMount list with the
     * original.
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.tUser, "tUser");
        disp.display(this.iUserRole, "iUserRole");
        disp.display(this.lCoolScore, "lCoolScore");
        disp.display(this.vMount, "vMount");
        disp.display(this.iWeekResponseCount, "iWeekResponseCount");
        disp.display(this.sHuyaId, "sHuyaId");
    }

    /**
     * Requires the exact same class. Then all six fields are compared through JceUtil.equals,
     * including the nested struct and the list.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (MotorcadeMember.class != obj.getClass()) {
            return false;
        }
        MotorcadeMember other = (MotorcadeMember) obj;
        return JceUtil.equals(this.tUser, other.tUser) && JceUtil.equals(this.iUserRole, other.iUserRole) && JceUtil.equals(this.lCoolScore, other.lCoolScore) && JceUtil.equals(this.vMount, other.vMount) && JceUtil.equals(this.iWeekResponseCount, other.iWeekResponseCount) && JceUtil.equals(this.sHuyaId, other.sHuyaId);
    }

    /**
     * Uses the same 31-multiplier fold as the other structs, covering all six fields in tag order.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.tUser);
        result = 31 * result + JceUtil.hashCode(this.iUserRole);
        result = 31 * result + JceUtil.hashCode(this.lCoolScore);
        result = 31 * result + JceUtil.hashCode(this.vMount);
        result = 31 * result + JceUtil.hashCode(this.iWeekResponseCount);
        result = 31 * result + JceUtil.hashCode(this.sHuyaId);
        return result;
    }

    /**
     * This is a static field shared by all instances. It is created on the first readFrom call and
     * passed to the stream as the type sample for tag 0.
     */
    public static MotorcadeUserInfo cache_tUser;

    /**
     * This is a static list, filled once with a single DIYMount. The reader uses it to learn the
     * element type for tag 3.
     */
    public static ArrayList<DIYMount> cache_vMount;

    @Override
    public void readFrom(JceInputStream _is) {
        // Creating the sample lazily means it is built once and reused for every later read.
        if (null == cache_tUser) {
            cache_tUser = new MotorcadeUserInfo();
        }
        this.tUser = _is.read(cache_tUser, 0, false);
        this.iUserRole = _is.read(this.iUserRole, 1, false);
        this.lCoolScore = _is.read(this.lCoolScore, 2, false);
        // The list must hold one element, because an empty list would not give the element type.
        if (null == cache_vMount) {
            cache_vMount = new ArrayList<DIYMount>();
            DIYMount var_vMount = new DIYMount();
            cache_vMount.add(var_vMount);
        }
        this.vMount = _is.read(cache_vMount, 3, false);
        this.iWeekResponseCount = _is.read(this.iWeekResponseCount, 4, false);
        // Unlike the primitive reads, readString takes no current value as a fallback.
        this.sHuyaId = _is.readString(5, false);
    }

    /**
     * The primitive fields at tags 1, 2 and 4 are always written. The reference fields at tags 0,
     * 3 and 5 are written only when they are non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUser) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.iUserRole, 1);
        _os.write(this.lCoolScore, 2);
        if (null != this.vMount) {
            _os.write(this.vMount, 3);
        }
        _os.write(this.iWeekResponseCount, 4);
        if (null != this.sHuyaId) {
            _os.write(this.sHuyaId, 5);
        }
    }

    /**
     * Stores the given references directly. The caller's list object becomes this member's vMount.
     */
    public MotorcadeMember(MotorcadeUserInfo tUser, int iUserRole, long lCoolScore, ArrayList<DIYMount> vMount, int iWeekResponseCount, String sHuyaId) {
        this.tUser = tUser;
        this.iUserRole = iUserRole;
        this.lCoolScore = lCoolScore;
        this.vMount = vMount;
        this.iWeekResponseCount = iWeekResponseCount;
        this.sHuyaId = sHuyaId;
    }

    /**
     * Encodes the whole struct through writeTo and writes it into the Parcel as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the byte array with warp and readFrom into a new default instance, the reverse of
     * writeToParcel.
     */
    public static final Creator<MotorcadeMember> CREATOR = new Creator<MotorcadeMember>() {
        @Override
        public MotorcadeMember createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            MotorcadeMember jceStruct = new MotorcadeMember();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MotorcadeMember[] newArray(int size) {
            return new MotorcadeMember[size];
        }
    };

    public String className() {
        return "HUYA.MotorcadeMember";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadeMember";
    }
}
