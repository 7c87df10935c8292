/*
 * Carries a nested UserId struct under tag 0, a long id under tag 1 and an int switch value under
 * tag 2, in the JCE binary format and through Android Parcels. readFrom decodes the UserId against
 * a static prototype instance, cache_tUserId, which is made on first use and shared by all
 * instances. writeTo writes the UserId only when it is set. The Parcel path encodes the whole
 * struct, including the nested UserId, into one byte array and decodes it back through readFrom.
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

public class SwitchMsgNotifyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the single byte array written by writeToParcel and decodes it into a new instance.
     */
    public static final Creator<SwitchMsgNotifyReq> CREATOR = new Creator<SwitchMsgNotifyReq>() {
        public SwitchMsgNotifyReq createFromParcel(Parcel src) {
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SwitchMsgNotifyReq ret = new SwitchMsgNotifyReq();
            ret.readFrom(jis);
            return ret;
        }

        public SwitchMsgNotifyReq[] newArray(int size) {
            return new SwitchMsgNotifyReq[size];
        }
    };
    /**
     * Prototype whose type tells the reader which struct to decode at tag 0. Its field contents
     * are not used as data here.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    public long lId = 0L;
    public int iSwitch = 0;

    public SwitchMsgNotifyReq() {
    }

    /**
     * tUserId is stored by reference, so the caller's UserId object is shared, not copied.
     */
    public SwitchMsgNotifyReq(UserId tUserId, long lId, int iSwitch) {
        this.tUserId = tUserId;
        this.lId = lId;
        this.iSwitch = iSwitch;
    }

    public String className() {
        return "HUYA.SwitchMsgNotifyReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SwitchMsgNotifyReq";
    }

    /**
     * Shallow copy: the clone and the original share the same UserId object.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lId, "lId");
        _ds.display(this.iSwitch, "iSwitch");
    }

    /**
     * Exact class match is required. The nested UserId is compared through JceUtil.equals,
     * followed by the two primitives.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (SwitchMsgNotifyReq.class != o.getClass()) {
            return false;
        } else {
            SwitchMsgNotifyReq t = (SwitchMsgNotifyReq) o;
            return JceUtil.equals(this.tUserId, t.tUserId) && JceUtil.equals(this.lId, t.lId) && JceUtil.equals(this.iSwitch, t.iSwitch);
        }
    }

    /**
     * Expands to 961·h(tUserId) + 31·h(lId) + h(iSwitch) + 29791.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.tUserId);
        result = 31 * result + JceUtil.hashCode(this.lId);
        result = 31 * result + JceUtil.hashCode(this.iSwitch);
        return result;
    }

    public void readFrom(JceInputStream _is) {
        // Created once and reused by every later decode in every instance.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // Tag 0 is read first, so the nested struct is decoded before the primitive fields at tags
        // 1 and 2.
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lId = _is.read(this.lId, 1, false);
        this.iSwitch = _is.read(this.iSwitch, 2, false);
    }

    /**
     * A null tUserId leaves tag 0 out of the stream. lId and iSwitch are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }

        _os.write(this.lId, 1);
        _os.write(this.iSwitch, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int parcelableFlags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
