/*
 * Holds one user's id, nickname, avatar and two integer attributes as a JCE struct, and moves it
 * between JCE tagged binary and an Android Parcel. writeToParcel encodes the fields with writeTo
 * and stores the bytes as a single byte array. CREATOR reads that array back and decodes it with
 * readFrom, so both methods must use the same tag numbers. equals, hashCode and display walk the
 * same five fields in tag order.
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

public class MotorcadeUserInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the one byte array that writeToParcel wrote, wraps it in a fresh stream and decodes it
     * into a new default instance.
     */
    public static final Creator<MotorcadeUserInfo> CREATOR = new Creator<MotorcadeUserInfo>() {
        public MotorcadeUserInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MotorcadeUserInfo motorcadeUserInfo = new MotorcadeUserInfo();
            motorcadeUserInfo.readFrom(jceInputStream);
            return motorcadeUserInfo;
        }

        public MotorcadeUserInfo[] newArray(int size) {
            return new MotorcadeUserInfo[size];
        }
    };
    public int iAttrType = 0;
    public int iNobleLevel = 0;
    public long lUid = 0;
    /**
     * Nullable because readFrom stores whatever readString returns for tag 2 and the constructor
     * accepts null; writeTo then leaves tag 2 out.
     */
    @Nullable
    public String sAvatar = "";
    /**
     * Same rule as sAvatar, for tag 1.
     */
    @Nullable
    public String sNickName = "";

    public MotorcadeUserInfo() {
    }

    /**
     * Arguments follow tag order 0 to 4, not the declaration order above; strings are stored as
     * given, null included.
     */
    public MotorcadeUserInfo(long lUid, String sNickName, String sAvatar, int iNobleLevel, int iAttrType) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatar = sAvatar;
        this.iNobleLevel = iNobleLevel;
        this.iAttrType = iAttrType;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MotorcadeUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadeUserInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatar, "sAvatar");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.iAttrType, "iAttrType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance never equals this one even when every field
        // matches.
        if (obj == null || MotorcadeUserInfo.class != obj.getClass()) {
            return false;
        }
        MotorcadeUserInfo motorcadeUserInfo = (MotorcadeUserInfo) obj;
        if (!JceUtil.equals(this.lUid, motorcadeUserInfo.lUid) || !JceUtil.equals(this.sNickName, motorcadeUserInfo.sNickName) || !JceUtil.equals(this.sAvatar, motorcadeUserInfo.sAvatar) || !JceUtil.equals(this.iNobleLevel, motorcadeUserInfo.iNobleLevel) || !JceUtil.equals(this.iAttrType, motorcadeUserInfo.iAttrType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances hash alike;
        // Arrays.hashCode folds them as 31 * h + x starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.iAttrType)});
    }

    public Object clone() {
        Object obj = null;
        try {
            // Shallow copy; every field is a primitive or an immutable String, so the copy shares
            // nothing that can change under it.
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Numeric fields are written on every call; a null string skips its tag, so with sAvatar null
     * the stream holds tags 0, 1, 3 and 4 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 1);
        }
        if (this.sAvatar != null) {
            jceOutputStream.write(this.sAvatar, 2);
        }
        jceOutputStream.write(this.iNobleLevel, 3);
        jceOutputStream.write(this.iAttrType, 4);
    }

    /**
     * Tags must match writeTo. Numeric reads pass the current value with the not-required flag,
     * while string reads pass no current value, so the result of readString replaces the ""
     * default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.sAvatar = jceInputStream.readString(2, false);
        this.iNobleLevel = jceInputStream.read(this.iNobleLevel, 3, false);
        this.iAttrType = jceInputStream.read(this.iAttrType, 4, false);
    }
}
