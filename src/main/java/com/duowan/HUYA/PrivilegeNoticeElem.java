/*
 * Carries one privilege notice entry with ten public fields and converts it to and from JCE tags 0
 * to 9. The fields are five ints, three longs and the two nullable strings sNick and sAvatar.
 * writeTo and readFrom use identical tag numbers and order, which follow declaration order rather
 * than type: for example, the long lRoom sits at tag 6, between the two strings. Parcel transport
 * goes through the same encoding: writeToParcel writes the writeTo bytes, and CREATOR feeds them
 * to readFrom on a fresh instance.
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

public class PrivilegeNoticeElem extends JceStruct implements Cloneable, Parcelable {

    public int iNoticeType = 0;
    public int iPrivilegeType = 0;
    public int iRetDay = 0;
    public int iLv = 0;
    public long lPid = 0;

    @Nullable
    public String sNick = "";
    public long lRoom = 0;

    @Nullable
    public String sAvatar = "";
    public int iNeedNotice = 0;
    public long lLastNoticeTime = 0;

    /**
     * Keeps the initializers: all numbers 0 and both strings empty.
     */
    public PrivilegeNoticeElem() {
    }

    /**
     * Assigns all ten arguments directly; either string may be null.
     */
    public PrivilegeNoticeElem(int iNoticeType, int iPrivilegeType, int iRetDay, int iLv, long lPid, @Nullable String sNick, long lRoom, @Nullable String sAvatar, int iNeedNotice, long lLastNoticeTime) {
        this.iNoticeType = iNoticeType;
        this.iPrivilegeType = iPrivilegeType;
        this.iRetDay = iRetDay;
        this.iLv = iLv;
        this.lPid = lPid;
        this.sNick = sNick;
        this.lRoom = lRoom;
        this.sAvatar = sAvatar;
        this.iNeedNotice = iNeedNotice;
        this.lLastNoticeTime = lLastNoticeTime;
    }

    /**
     * Shallow copy via super.clone; returns null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Dumps all ten fields into sb in tag order at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iNoticeType, "iNoticeType");
        jd.display(this.iPrivilegeType, "iPrivilegeType");
        jd.display(this.iRetDay, "iRetDay");
        jd.display(this.iLv, "iLv");
        jd.display(this.lPid, "lPid");
        jd.display(this.sNick, "sNick");
        jd.display(this.lRoom, "lRoom");
        jd.display(this.sAvatar, "sAvatar");
        jd.display(this.iNeedNotice, "iNeedNotice");
        jd.display(this.lLastNoticeTime, "lLastNoticeTime");
    }

    /**
     * Requires the exact same class, then compares all ten fields through JceUtil.equals. hashCode
     * covers the same set of fields in the same order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PrivilegeNoticeElem.class != o.getClass()) {
            return false;
        }
        PrivilegeNoticeElem t = (PrivilegeNoticeElem) o;
        if (JceUtil.equals(this.iNoticeType, t.iNoticeType) && JceUtil.equals(this.iPrivilegeType, t.iPrivilegeType) && JceUtil.equals(this.iRetDay, t.iRetDay) && JceUtil.equals(this.iLv, t.iLv) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.lRoom, t.lRoom) && JceUtil.equals(this.sAvatar, t.sAvatar) && JceUtil.equals(this.iNeedNotice, t.iNeedNotice) && JceUtil.equals(this.lLastNoticeTime, t.lLastNoticeTime)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iNoticeType)), Integer.valueOf(JceUtil.hashCode(this.iPrivilegeType)), Integer.valueOf(JceUtil.hashCode(this.iRetDay)), Integer.valueOf(JceUtil.hashCode(this.iLv)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.sNick)), Integer.valueOf(JceUtil.hashCode(this.lRoom)), Integer.valueOf(JceUtil.hashCode(this.sAvatar)), Integer.valueOf(JceUtil.hashCode(this.iNeedNotice)), Integer.valueOf(JceUtil.hashCode(this.lLastNoticeTime))});
    }

    /**
     * Reads tags 0 to 9 as optional. The numeric fields pass their current value as the fallback,
     * so decoding into a used instance can keep old numbers for absent tags.
     */
    public void readFrom(JceInputStream _is) {
        this.iNoticeType = _is.read(this.iNoticeType, 0, false);
        this.iPrivilegeType = _is.read(this.iPrivilegeType, 1, false);
        this.iRetDay = _is.read(this.iRetDay, 2, false);
        this.iLv = _is.read(this.iLv, 3, false);
        this.lPid = _is.read(this.lPid, 4, false);
        this.sNick = _is.readString(5, false);
        this.lRoom = _is.read(this.lRoom, 6, false);
        this.sAvatar = _is.readString(7, false);
        this.iNeedNotice = _is.read(this.iNeedNotice, 8, false);
        this.lLastNoticeTime = _is.read(this.lLastNoticeTime, 9, false);
    }

    /**
     * The eight numeric fields are always written, while sNick (tag 5) and sAvatar (tag 7) are
     * written only when non-null. For example, with both strings null the output holds tags 0 to
     * 4, 6, 8 and 9.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNoticeType, 0);
        _os.write(this.iPrivilegeType, 1);
        _os.write(this.iRetDay, 2);
        _os.write(this.iLv, 3);
        _os.write(this.lPid, 4);
        String sNick = this.sNick;
        if (sNick != null) {
            _os.write(sNick, 5);
        }
        _os.write(this.lRoom, 6);
        String sAvatar = this.sAvatar;
        if (sAvatar != null) {
            _os.write(sAvatar, 7);
        }
        _os.write(this.iNeedNotice, 8);
        _os.write(this.lLastNoticeTime, 9);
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

    public String className() {
        return "HUYA.PrivilegeNoticeElem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivilegeNoticeElem";
    }

    /**
     * Rebuilds an instance by running readFrom on the byte array written by writeToParcel.
     */
    public static final Parcelable.Creator<PrivilegeNoticeElem> CREATOR = new Parcelable.Creator<PrivilegeNoticeElem>() {

        public PrivilegeNoticeElem createFromParcel(Parcel _is) {
            byte[] buf = _is.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PrivilegeNoticeElem ret = new PrivilegeNoticeElem();
            ret.readFrom(is);
            return ret;
        }

        public PrivilegeNoticeElem[] newArray(int size) {
            return new PrivilegeNoticeElem[size];
        }
    };
}
