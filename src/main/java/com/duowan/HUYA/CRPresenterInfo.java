/*
 * Describes an entry with eleven fields: ids, a nickname, an icon URL, two category ids, type
 * codes and a flag held as an int. Each field is bound to a fixed JCE tag from 0 to 10 in
 * declaration order. writeTo and readFrom move the fields through a JCE stream. The Parcel support
 * stores that encoded form as one byte array, and the CREATOR decodes it with readFrom. display,
 * equals and hashCode walk the same eleven fields in the same order. A new field therefore has to
 * be added to all five methods, under tag 11 or higher.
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

public class CRPresenterInfo extends JceStruct implements Cloneable, Parcelable{

    public static final Creator<CRPresenterInfo> CREATOR = new Creator<CRPresenterInfo>() {
        @Override
        public CRPresenterInfo createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            CRPresenterInfo t = new CRPresenterInfo();
            t.readFrom(jceInputStream);
            return t;
        }
        @Override
        public CRPresenterInfo[] newArray(int size) {
            return new CRPresenterInfo[size];
        }
    };

    public long lPid = 0L;
    /**
     * Starts as an empty string but may hold null, for instance after the full constructor is
     * given null. writeTo then omits tag 1.
     */
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sIconUrl = "";
    public long lTopCid = 0L;
    public long lSubCid = 0L;
    public int iType = 0;
    public long lRoomId = 0L;
    public long lYYID = 0L;
    public int iSourceType = 0;
    public int iScreenType = 0;
    /**
     * Stored and encoded as an int under tag 10, not as a boolean, so its range is the full int
     * range.
     */
    public int bCanReceiveRP = 0;

    /**
     * Leaves every field at its initializer: zeros for the numbers and empty strings for the two
     * text fields.
     */
    public CRPresenterInfo() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }catch(CloneNotSupportedException ex) {

        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _jd = new JceDisplayer(sb, l);
        _jd.display(this.lPid, "lPid");
        _jd.display(this.sNickName, "sNickName");
        _jd.display(this.sIconUrl, "sIconUrl");
        _jd.display(this.lTopCid, "lTopCid");
        _jd.display(this.lSubCid, "lSubCid");
        _jd.display(this.iType, "iType");
        _jd.display(this.lRoomId, "lRoomId");
        _jd.display(this.lYYID, "lYYID");
        _jd.display(this.iSourceType, "iSourceType");
        _jd.display(this.iScreenType, "iScreenType");
        _jd.display(this.bCanReceiveRP, "bCanReceiveRP");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        Class toClass = o.getClass();
        if(CRPresenterInfo.class != toClass) {
            return false;
        }
        CRPresenterInfo t = (CRPresenterInfo)o;
        // Short-circuits in tag order, so the first differing field ends the comparison. The two
        // nullable strings are compared through JceUtil.equals.
        return JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.sIconUrl, t.sIconUrl) && JceUtil.equals(this.lTopCid, t.lTopCid) && JceUtil.equals(this.lSubCid, t.lSubCid) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lYYID, t.lYYID) && JceUtil.equals(this.iSourceType, t.iSourceType) && JceUtil.equals(this.iScreenType, t.iScreenType) && JceUtil.equals(this.bCanReceiveRP, t.bCanReceiveRP);
    }

    public int hashCode() {
        int[] arr = new int[11];

        arr[0] = JceUtil.hashCode(this.lPid);
        arr[1] = JceUtil.hashCode(this.sNickName);
        arr[2] = JceUtil.hashCode(this.sIconUrl);
        arr[3] = JceUtil.hashCode(this.lTopCid);
        arr[4] = JceUtil.hashCode(this.lSubCid);
        arr[5] = JceUtil.hashCode(this.iType);
        arr[6] = JceUtil.hashCode(this.lRoomId);
        arr[7] = JceUtil.hashCode(this.lYYID);
        arr[8] = JceUtil.hashCode(this.iSourceType);
        arr[9] = JceUtil.hashCode(this.iScreenType);
        arr[10] = JceUtil.hashCode(this.bCanReceiveRP);
        // Arrays.hashCode folds the eleven values as result = 31 * result + arr[i], starting from
        // 1. A change in any field that equals checks therefore usually changes the hash.
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream jis) {
        // Unlike the other structs here, this one assigns fields directly rather than through
        // setters. Each numeric read passes the current value as the fallback for an absent
        // optional tag.
        this.lPid = jis.read(this.lPid, 0, false);
        // readString has no fallback argument. Its return value overwrites sNickName even when tag
        // 1 is absent.
        this.sNickName = jis.readString(1, false);
        this.sIconUrl = jis.readString(2, false);
        this.lTopCid = jis.read(this.lTopCid, 3, false);
        this.lSubCid = jis.read(this.lSubCid, 4, false);
        this.iType = jis.read(this.iType, 5, false);
        this.lRoomId = jis.read(this.lRoomId, 6, false);
        this.lYYID = jis.read(this.lYYID, 7, false);
        this.iSourceType = jis.read(this.iSourceType, 8, false);
        this.iScreenType = jis.read(this.iScreenType, 9, false);
        // This is the last tag read. Fields are read in ascending tag order, matching writeTo.
        this.bCanReceiveRP = jis.read(this.bCanReceiveRP, 10, false);
    }

    public void writeTo(JceOutputStream jos) {
        jos.write(this.lPid, 0);
        // Null strings are skipped instead of written. For a struct with both strings null, the
        // stream carries only tag 0 and tags 3 to 10.
        if(this.sNickName != null) {
            jos.write(this.sNickName, 1);
        }
        if(this.sIconUrl != null) {
            jos.write(this.sIconUrl, 2);
        }
        jos.write(this.lTopCid, 3);
        jos.write(this.lSubCid, 4);
        jos.write(this.iType, 5);
        jos.write(this.lRoomId, 6);
        jos.write(this.lYYID, 7);
        jos.write(this.iSourceType, 8);
        jos.write(this.iScreenType, 9);
        // Numeric fields are always written, so a zero value still occupies its tag in the
        // encoding.
        jos.write(this.bCanReceiveRP, 10);
    }

    public String className() {
        return "HUYA.CRPresenterInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CRPresenterInfo";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Reuses writeTo, so Parcel contents and JCE encoding cannot drift apart.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] bs = _jos.toByteArray();
        out.writeByteArray(bs);
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies all eleven arguments as given, without checks. Null strings are accepted and later
     * left out by writeTo.
     */
    public CRPresenterInfo(long lPid, String sNickName, String sIconUrl, long lTopCid, long lSubCid, int iType, long lRoomId, long lYYID, int iSourceType, int iScreenType, int bCanReceiveRP) {
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.sIconUrl = sIconUrl;
        this.lTopCid = lTopCid;
        this.lSubCid = lSubCid;
        this.iType = iType;
        this.lRoomId = lRoomId;
        this.lYYID = lYYID;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.bCanReceiveRP = bCanReceiveRP;
    }

}
