/*
 * Holds a request made of a UserId (tag 0), a long lPid (tag 1) and an int iSetting (tag 2),
 * encoded as a JCE struct and passed through Android parcels as those encoded bytes. writeTo and
 * readFrom must keep the same tag numbers, because writeToParcel and CREATOR.createFromParcel
 * round-trip through them. equals and hashCode cover all three fields in tag order.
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

public class SetApplyMasterSeatPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SetApplyMasterSeatPrivilegeReq> CREATOR = new Parcelable.Creator<SetApplyMasterSeatPrivilegeReq>() {
        @Override // android.os.Parcelable.Creator
        public SetApplyMasterSeatPrivilegeReq createFromParcel(Parcel _aParcel) {
            JceInputStream _jis = new JceInputStream();
            // The byte array must be the one written by writeToParcel, since readFrom decodes it
            // tag by tag.
            _jis.warp(_aParcel.createByteArray());
            SetApplyMasterSeatPrivilegeReq _return = new SetApplyMasterSeatPrivilegeReq();
            _return.readFrom(_jis);
            return _return;
        }

        @Override // android.os.Parcelable.Creator
        public SetApplyMasterSeatPrivilegeReq[] newArray(int _aSize) {
            return new SetApplyMasterSeatPrivilegeReq[_aSize];
        }
    };
    /**
     * Static template handed to the stream when decoding tag 0; it is created lazily on the first
     * readFrom and shared by every instance of this class.
     */
    public static UserId cache_tId;
    public int iSetting;
    public long lPid;
    @Nullable
    public UserId tId;

    public SetApplyMasterSeatPrivilegeReq() {
        this.tId = null;
        this.lPid = 0L;
        this.iSetting = 0;
    }

    /**
     * The default values are overwritten at once by the arguments; a null tId is accepted and
     * stays null.
     */
    public SetApplyMasterSeatPrivilegeReq(UserId tId, long lPid, int iSetting) {
        this.tId = null;
        this.lPid = 0L;
        this.iSetting = 0;
        this.tId = tId;
        this.lPid = lPid;
        this.iSetting = iSetting;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (myObj == null || SetApplyMasterSeatPrivilegeReq.class != myObj.getClass()) {
            return false;
        }
        SetApplyMasterSeatPrivilegeReq myClass = (SetApplyMasterSeatPrivilegeReq) myObj;
        return JceUtil.equals(this.tId, myClass.tId) && JceUtil.equals(this.lPid, myClass.lPid) && JceUtil.equals(this.iSetting, myClass.iSetting);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[3];
        fieldHashes[0] = JceUtil.hashCode(this.tId);
        fieldHashes[1] = JceUtil.hashCode(this.lPid);
        fieldHashes[2] = JceUtil.hashCode(this.iSetting);
        // Three field hashes h0, h1 and h2 combine as ((31 + h0) * 31 + h1) * 31 + h2.
        return Arrays.hashCode(fieldHashes);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // tId is optional on the wire: when it is null, tag 0 is skipped, while lPid and iSetting
        // are always written.
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iSetting, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each primitive read passes the field's current value as the default argument and marks
        // the tag as not required, so an instance built by createFromParcel supplies 0.
        this.lPid = _is.read(this.lPid, 1, false);
        this.iSetting = _is.read(this.iSetting, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iSetting, "iSetting");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        parcel.writeByteArray(_b);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SetApplyMasterSeatPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetApplyMasterSeatPrivilegeReq";
    }
}
