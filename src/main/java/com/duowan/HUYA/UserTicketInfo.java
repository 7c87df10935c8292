/*
 * Holds a user record of two long ids, a nickname, a logo string and a ticket count, and converts
 * it to and from JCE binary form and Android Parcels. writeTo emits the five fields under tags 0
 * to 4, and readFrom reads them back under the same tags, so the two must change together.
 * writeToParcel and CREATOR reuse that pair: the Parcel carries only the JCE-encoded byte array.
 * equals, hashCode and display all cover the same five fields.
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

public class UserTicketInfo extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public long lYYid = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sLogo = "";
    public int iTicketNum = 0;

    public UserTicketInfo() {
    }

    public String className() {
        return "HUYA.UserTicketInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserTicketInfo";
    }

    /**
     * Returns whatever super.clone produces, or null if that call throws
     * CloneNotSupportedException, so a caller must be ready for null.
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
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lYYid, "lYYid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sLogo, "sLogo");
        _ds.display(this.iTicketNum, "iTicketNum");
    }

    /**
     * Only an object of exactly this class can match, so a subclass instance never compares equal;
     * after that, the fields are compared one by one through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (UserTicketInfo.class != o.getClass()) {
            return false;
        } else {
            UserTicketInfo t = (UserTicketInfo) o;
            return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lYYid, t.lYYid) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.sLogo, t.sLogo) && JceUtil.equals(this.iTicketNum, t.iTicketNum);
        }
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects get equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lYYid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.iTicketNum)});
    }

    /**
     * Each tag must match the one writeTo uses for that field; reading lUid under tag 1, for
     * example, would fill it with the lYYid value.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lYYid = _is.read(this.lYYid, 1, false);
        this.sNickName = _is.readString(2, false);
        this.sLogo = _is.readString(3, false);
        this.iTicketNum = _is.read(this.iTicketNum, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lYYid, 1);
        // A null string is left out of the output, so its tag is absent when the bytes are read
        // back.
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }

        if (null != this.sLogo) {
            _os.write(this.sLogo, 3);
        }

        _os.write(this.iTicketNum, 4);
    }

    public UserTicketInfo(long lUid, long lYYid, String sNickName, String sLogo, int iTicketNum) {
        this.lUid   = lUid;
        this.lYYid     = lYYid;
        this.sNickName = sNickName;
        this.sLogo     = sLogo;
        this.iTicketNum   = iTicketNum;
    }

    public static final Creator<UserTicketInfo> CREATOR = new Creator<UserTicketInfo>() {
        public UserTicketInfo createFromParcel(Parcel parcel) {
            // Reads the byte array that writeToParcel stored and decodes it into a fresh instance
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserTicketInfo userTicketInfo = new UserTicketInfo();
            userTicketInfo.readFrom(jceInputStream);
            return userTicketInfo;
        }
        public UserTicketInfo[] newArray(int size) {
            return new UserTicketInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and the whole object travels as a single JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
