/*
 * Carries one privilege notice bubble and converts it to and from JCE tags 0 to 6. It holds four
 * ints, the long lPid and the two nullable strings sNick and sAvatar. writeTo and readFrom walk
 * the same tags in the same order. writeToParcel and CREATOR wrap that encoding in a byte array
 * for Parcel transport, so a tag change affects both paths at once. Fields are public and assigned
 * directly, with no setters.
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

public class PrivilegeNoticeBubble extends JceStruct implements Cloneable, Parcelable {

    public int iNoticeType = 0;
    public int iPrivilegeType = 0;
    public int iRetDay = 0;
    public int iLevel = 0;
    public long lPid = 0;

    /**
     * Marked nullable; a null nickname is simply left out of writeTo's output.
     */
    @Nullable
    public String sNick = "";

    @Nullable
    public String sAvatar = "";

    /**
     * Leaves every field at its initializer: zero for the numbers and empty strings.
     */
    public PrivilegeNoticeBubble() {
    }

    /**
     * Copies the arguments as given; null is accepted for sNick and sAvatar.
     */
    public PrivilegeNoticeBubble(int iNoticeType, int iPrivilegeType, int iRetDay, int iLevel, long lPid, @Nullable String sNick, @Nullable String sAvatar) {
        this.iNoticeType = iNoticeType;
        this.iPrivilegeType = iPrivilegeType;
        this.iRetDay = iRetDay;
        this.iLevel = iLevel;
        this.lPid = lPid;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
    }

    /**
     * Shallow copy via super.clone; returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends all seven fields to sb in tag order at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iNoticeType, "iNoticeType");
        jd.display(this.iPrivilegeType, "iPrivilegeType");
        jd.display(this.iRetDay, "iRetDay");
        jd.display(this.iLevel, "iLevel");
        jd.display(this.lPid, "lPid");
        jd.display(this.sNick, "sNick");
        jd.display(this.sAvatar, "sAvatar");
    }

    /**
     * Requires the exact same class, then compares all seven fields. hashCode hashes the same
     * seven in the same order, so equal bubbles hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PrivilegeNoticeBubble.class != o.getClass()) {
            return false;
        }
        PrivilegeNoticeBubble t = (PrivilegeNoticeBubble) o;
        if (JceUtil.equals(this.iNoticeType, t.iNoticeType) && JceUtil.equals(this.iPrivilegeType, t.iPrivilegeType) && JceUtil.equals(this.iRetDay, t.iRetDay) && JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.sAvatar, t.sAvatar)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iNoticeType)), Integer.valueOf(JceUtil.hashCode(this.iPrivilegeType)), Integer.valueOf(JceUtil.hashCode(this.iRetDay)), Integer.valueOf(JceUtil.hashCode(this.iLevel)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.sNick)), Integer.valueOf(JceUtil.hashCode(this.sAvatar))});
    }

    /**
     * Decodes tags 0 to 6 as optional. The int and long fields pass their current value as the
     * fallback, so an instance decoded twice can keep an old number when a tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.iNoticeType = _is.read(this.iNoticeType, 0, false);
        this.iPrivilegeType = _is.read(this.iPrivilegeType, 1, false);
        this.iRetDay = _is.read(this.iRetDay, 2, false);
        this.iLevel = _is.read(this.iLevel, 3, false);
        this.lPid = _is.read(this.lPid, 4, false);
        this.sNick = _is.readString(5, false);
        this.sAvatar = _is.readString(6, false);
    }

    /**
     * Numbers are always written, but strings only when non-null. For example, sNick null with
     * sAvatar set gives tags 0 to 4 and 6, with tag 5 absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNoticeType, 0);
        _os.write(this.iPrivilegeType, 1);
        _os.write(this.iRetDay, 2);
        _os.write(this.iLevel, 3);
        _os.write(this.lPid, 4);
        String sNick = this.sNick;
        if (sNick != null) {
            _os.write(sNick, 5);
        }
        String sAvatar = this.sAvatar;
        if (sAvatar != null) {
            _os.write(sAvatar, 6);
        }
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
        return "HUYA.PrivilegeNoticeBubble";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivilegeNoticeBubble";
    }

    /**
     * Decodes the byte array written by writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Parcelable.Creator<PrivilegeNoticeBubble> CREATOR = new Parcelable.Creator<PrivilegeNoticeBubble>() {

        public PrivilegeNoticeBubble createFromParcel(Parcel _is) {
            byte[] buf = _is.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            PrivilegeNoticeBubble ret = new PrivilegeNoticeBubble();
            ret.readFrom(is);
            return ret;
        }

        public PrivilegeNoticeBubble[] newArray(int size) {
            return new PrivilegeNoticeBubble[size];
        }
    };
}
