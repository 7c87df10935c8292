/*
 * Carries a notice between an inviter and an invitee: a type code, two IDs, two names and two
 * scores. These move between fields, the tagged JCE form (tags 0 to 6) and an Android Parcel.
 * writeTo and readFrom must agree on tag numbers and types, and the Parcel path simply wraps that
 * encoding as one byte array. The two name strings are the only fields writeTo may skip, which it
 * does when they are null.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MotorcadePKInviteNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * 通知类型
     */
    public int iNoticeType = 0;
    /**
     * 邀请人ID
     */
    public long lInviterId = 0L;
    /**
     * 被邀请人ID
     */
    public long lInviteeId = 0L;
    /**
     * 邀请人名称
     */
    public String sInviterName = "";
    /**
     * 被邀请人名称
     */
    public String sInviteeName = "";
    /**
     * 邀请人气势值
     */
    public long lInviterMomentumScore = 0L;
    /**
     * 被邀请人气势值
     */
    public long lInviteeMomentumScore = 0L;

    public MotorcadePKInviteNotice() {

    }

    /**
     * This is a shallow copy. Every field is either a primitive or an immutable String, so nothing
     * mutable is shared between the two objects.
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
     * Writes the seven fields in tag order, each labelled with its field name, at the given indent
     * level.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.iNoticeType, "iNoticeType");
        disp.display(this.lInviterId, "lInviterId");
        disp.display(this.lInviteeId, "lInviteeId");
        disp.display(this.sInviterName, "sInviterName");
        disp.display(this.sInviteeName, "sInviteeName");
        disp.display(this.lInviterMomentumScore, "lInviterMomentumScore");
        disp.display(this.lInviteeMomentumScore, "lInviteeMomentumScore");
    }

    /**
     * Requires the exact same class. Then all seven fields are compared, including the two names
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (MotorcadePKInviteNotice.class != obj.getClass()) {
            return false;
        }
        MotorcadePKInviteNotice other = (MotorcadePKInviteNotice) obj;
        return JceUtil.equals(this.iNoticeType, other.iNoticeType) && JceUtil.equals(this.lInviterId, other.lInviterId) && JceUtil.equals(this.lInviteeId, other.lInviteeId) && JceUtil.equals(this.sInviterName, other.sInviterName) && JceUtil.equals(this.sInviteeName, other.sInviteeName) && JceUtil.equals(this.lInviterMomentumScore, other.lInviterMomentumScore) && JceUtil.equals(this.lInviteeMomentumScore, other.lInviteeMomentumScore);
    }

    /**
     * The fold starts at 1 and does result = 31 * result + h seven times. For example, if every h
     * were 0, the result would be 31^7, which wraps past the int range.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.iNoticeType);
        result = 31 * result + JceUtil.hashCode(this.lInviterId);
        result = 31 * result + JceUtil.hashCode(this.lInviteeId);
        result = 31 * result + JceUtil.hashCode(this.sInviterName);
        result = 31 * result + JceUtil.hashCode(this.sInviteeName);
        result = 31 * result + JceUtil.hashCode(this.lInviterMomentumScore);
        result = 31 * result + JceUtil.hashCode(this.lInviteeMomentumScore);
        return result;
    }

    /**
     * The primitive fields pass their current value as the fallback for an optional tag. The two
     * names are read with readString at tags 3 and 4.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iNoticeType = _is.read(this.iNoticeType, 0, false);
        this.lInviterId = _is.read(this.lInviterId, 1, false);
        this.lInviteeId = _is.read(this.lInviteeId, 2, false);
        // readString is given no default here, unlike the primitive reads beside it.
        this.sInviterName = _is.readString(3, false);
        this.sInviteeName = _is.readString(4, false);
        this.lInviterMomentumScore = _is.read(this.lInviterMomentumScore, 5, false);
        this.lInviteeMomentumScore = _is.read(this.lInviteeMomentumScore, 6, false);
    }

    /**
     * The IDs, type and scores are always written. The names at tags 3 and 4 are written only when
     * they are non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNoticeType, 0);
        _os.write(this.lInviterId, 1);
        _os.write(this.lInviteeId, 2);
        // A null inviter name leaves tag 3 out of the encoding entirely.
        if (null != this.sInviterName) {
            _os.write(this.sInviterName, 3);
        }
        if (null != this.sInviteeName) {
            _os.write(this.sInviteeName, 4);
        }
        _os.write(this.lInviterMomentumScore, 5);
        _os.write(this.lInviteeMomentumScore, 6);
    }

    /**
     * Sets all seven fields in tag order, with no checks on the values.
     */
    public MotorcadePKInviteNotice(int iNoticeType, long lInviterId, long lInviteeId, String sInviterName, String sInviteeName, long lInviterMomentumScore, long lInviteeMomentumScore) {
        this.iNoticeType = iNoticeType;
        this.lInviterId = lInviterId;
        this.lInviteeId = lInviteeId;
        this.sInviterName = sInviterName;
        this.sInviteeName = sInviteeName;
        this.lInviterMomentumScore = lInviterMomentumScore;
        this.lInviteeMomentumScore = lInviteeMomentumScore;
    }

    /**
     * Encodes the whole struct with writeTo and stores the result as one byte array. The flags
     * argument is not used.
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
     * Reverses writeToParcel: it reads the byte array, wraps it with warp, and decodes it into a
     * new default instance via readFrom.
     */
    public static final Creator<MotorcadePKInviteNotice> CREATOR = new Creator<MotorcadePKInviteNotice>() {
        @Override
        public MotorcadePKInviteNotice createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            MotorcadePKInviteNotice jceStruct = new MotorcadePKInviteNotice();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MotorcadePKInviteNotice[] newArray(int size) {
            return new MotorcadePKInviteNotice[size];
        }
    };

    /**
     * Returns the short name without the package. fullClassName adds the package prefix.
     */
    public String className() {
        return "HUYA.MotorcadePKInviteNotice";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadePKInviteNotice";
    }
}
