/*
 * Carries a reply of five numeric fields as a JCE struct: iRet (tag 0), lFansUid (1), lBadgeId
 * (2), iVFlag (3) and lVExpiredTS (4). Because none of them is an object, writeTo writes every tag
 * unconditionally and readFrom needs no cached template. Parceling goes through writeTo and
 * readFrom by storing the encoded bytes as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetBadgeVRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SetBadgeVRsp> CREATOR = new Parcelable.Creator<SetBadgeVRsp>() {
        @Override // android.os.Parcelable.Creator
        public SetBadgeVRsp createFromParcel(Parcel _aParcel) {
            JceInputStream _jis = new JceInputStream();
            // Decodes the array from writeToParcel into a default instance, where iVFlag starts at
            // -1 and the other fields at 0.
            _jis.warp(_aParcel.createByteArray());
            SetBadgeVRsp _return = new SetBadgeVRsp();
            _return.readFrom(_jis);
            return _return;
        }

        @Override // android.os.Parcelable.Creator
        public SetBadgeVRsp[] newArray(int _aSize) {
            return new SetBadgeVRsp[_aSize];
        }
    };
    public long lBadgeId;
    public long lFansUid;
    public long lVExpiredTS;
    public int iRet = 0;
    /**
     * Starts at -1 rather than 0, both in the default constructor and before the five-argument
     * constructor overwrites it.
     */
    public int iVFlag = -1;

    public SetBadgeVRsp() {
        this.lFansUid = 0L;
        this.lBadgeId = 0L;
        this.lVExpiredTS = 0L;
    }

    /**
     * The field initializers have already set iRet to 0 and iVFlag to -1; the body then replaces
     * all five fields with the arguments.
     */
    public SetBadgeVRsp(int iRet, long lFansUid, long lBadgeId, int iVFlag, long lVExpiredTS) {
        this.lFansUid = 0L;
        this.lBadgeId = 0L;
        this.lVExpiredTS = 0L;
        this.iRet = iRet;
        this.lFansUid = lFansUid;
        this.lBadgeId = lBadgeId;
        this.iVFlag = iVFlag;
        this.lVExpiredTS = lVExpiredTS;
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        // Uses an exact class comparison, so subclasses never match.
        if (myObj == null || SetBadgeVRsp.class != myObj.getClass()) {
            return false;
        }
        SetBadgeVRsp myClass = (SetBadgeVRsp) myObj;
        return JceUtil.equals(this.iRet, myClass.iRet) && JceUtil.equals(this.lFansUid, myClass.lFansUid) && JceUtil.equals(this.lBadgeId, myClass.lBadgeId) && JceUtil.equals(this.iVFlag, myClass.iVFlag) && JceUtil.equals(this.lVExpiredTS, myClass.lVExpiredTS);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[5];
        fieldHashes[0] = JceUtil.hashCode(this.iRet);
        fieldHashes[1] = JceUtil.hashCode(this.lFansUid);
        fieldHashes[2] = JceUtil.hashCode(this.lBadgeId);
        fieldHashes[3] = JceUtil.hashCode(this.iVFlag);
        fieldHashes[4] = JceUtil.hashCode(this.lVExpiredTS);
        // Combines the five field hashes in tag order as h = 31 * h + hi, starting from h = 1, so
        // swapping two field values generally changes the result.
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
        // No null checks are needed here, because all five fields are primitives; they are written
        // in tag order 0 to 4.
        _os.write(this.iRet, 0);
        _os.write(this.lFansUid, 1);
        _os.write(this.lBadgeId, 2);
        _os.write(this.iVFlag, 3);
        _os.write(this.lVExpiredTS, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the default argument with the tag marked
        // not required; on a default instance that value is -1 for iVFlag and 0 for the others.
        this.iRet = _is.read(this.iRet, 0, false);
        this.lFansUid = _is.read(this.lFansUid, 1, false);
        this.lBadgeId = _is.read(this.lBadgeId, 2, false);
        this.iVFlag = _is.read(this.iVFlag, 3, false);
        this.lVExpiredTS = _is.read(this.lVExpiredTS, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.lFansUid, "lFansUid");
        _ds.display(this.lBadgeId, "lBadgeId");
        _ds.display(this.iVFlag, "iVFlag");
        _ds.display(this.lVExpiredTS, "lVExpiredTS");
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
        return "HUYA.SetBadgeVRsp";
    }

    /**
     * Returns the Java qualified name; className gives the HUYA-prefixed short name.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.SetBadgeVRsp";
    }
}
