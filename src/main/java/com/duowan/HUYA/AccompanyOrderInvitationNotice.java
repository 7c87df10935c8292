/*
 * Holds a nested OrderInvitationInfo, two int fields and a string. It converts them to and from
 * Jce bytes under tags 0 to 3 in declaration order. readFrom and writeTo must keep the same tag
 * numbers. Parcel transfer goes through the same encoding: writeToParcel stores the bytes as one
 * array, and CREATOR decodes them into a new instance. The static cache_tInvitation is built on
 * the first read and shared by all instances as the type template for the nested struct.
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

public class AccompanyOrderInvitationNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * A nullable nested struct. When it is null, writeTo omits tag 0 entirely.
     */
    @Nullable
    public OrderInvitationInfo tInvitation = null;
    public int iExpire = 0;
    public int iBeginTime = 0;
    @Nullable
    public String sAction = "";

    public AccompanyOrderInvitationNotice() {
    }

    /**
     * Stores the arguments as given, so tInvitation is held by reference and changes made through
     * the caller's object show up here.
     */
    public AccompanyOrderInvitationNotice(OrderInvitationInfo tInvitation, int iExpire, int iBeginTime, String sAction) {
        this.tInvitation = tInvitation;
        this.iExpire = iExpire;
        this.iBeginTime = iBeginTime;
        this.sAction = sAction;
    }

    /**
     * Object.clone makes a shallow copy, so tInvitation stays shared between the original and the
     * copy. If cloning throws, the exception is dropped and null is returned.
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
     * "className" 类名 "AccompanyOrderInvitationNotice"
     */

    public String className() {
        return "HUYA.AccompanyOrderInvitationNotice";
    }

    /**
     * "fullClassName" 全名 "com.duowan.HUYA.AccompanyOrderInvitationNotice"
     */

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyOrderInvitationNotice";
    }

    /**
     * "display" 这个接口纯粹是为了toString方便打印
     */

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tInvitation, "tInvitation");
        ds.display(this.iExpire, "iExpire");
        ds.display(this.iBeginTime, "iBeginTime");
        ds.display(this.sAction, "sAction");
    }


    /**
     * Requires an exact class match. It then compares the four fields in declaration order through
     * JceUtil.equals and stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || AccompanyOrderInvitationNotice.class != o.getClass())
            return false;
        AccompanyOrderInvitationNotice t = (AccompanyOrderInvitationNotice) o;
        return (JceUtil.equals(this.tInvitation, t.tInvitation)
                && JceUtil.equals(this.iExpire, t.iExpire)
                && JceUtil.equals(this.iBeginTime, t.iBeginTime)
                && JceUtil.equals(this.sAction, t.sAction));
    }

    /**
     * Combines the four field hashes in the same order as equals. For one field a the result would
     * be 31+h(a), and each further field multiplies the running total by 31 before adding its own
     * hash.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.tInvitation);
        ret = 31 * ret + JceUtil.hashCode(this.iExpire);
        ret = 31 * ret + JceUtil.hashCode(this.iBeginTime);
        ret = 31 * ret + JceUtil.hashCode(this.sAction);
        return ret;
    }


    /**
     * Parcelable, 以下代码实现序列化反序列化
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds only the Jce bytes from writeTo, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public static final Creator<AccompanyOrderInvitationNotice> CREATOR = new Creator<AccompanyOrderInvitationNotice>() {

        @Override
        public AccompanyOrderInvitationNotice createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            AccompanyOrderInvitationNotice ret = new AccompanyOrderInvitationNotice();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public AccompanyOrderInvitationNotice[] newArray(int size) {
            return new AccompanyOrderInvitationNotice[size];
        }
    };

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is created on the first readFrom and then reused by every instance. Each
        // read passes false, so none of tags 0 to 3 is required.
        if (null == cache_tInvitation) {
            cache_tInvitation = new OrderInvitationInfo();
        }
        this.tInvitation = _is.read(cache_tInvitation, 0, false);
        this.iExpire = _is.read(this.iExpire, 1, false);
        this.iBeginTime = _is.read(this.iBeginTime, 2, false);
        this.sAction = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The two ints are always written. Only tInvitation and sAction are skipped when they are
        // null.
        if (null != this.tInvitation) {
            _os.write(this.tInvitation, 0);
        }
        _os.write(this.iExpire, 1);
        _os.write(this.iBeginTime, 2);
        if (null != this.sAction) {
            _os.write(this.sAction, 3);
        }
    }

    /**
     * Static and lazily set, and used only as the type argument of the tag 0 read in readFrom.
     */
    public static OrderInvitationInfo cache_tInvitation;
}
