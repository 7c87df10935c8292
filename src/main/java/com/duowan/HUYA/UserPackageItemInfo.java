/*
 * Holds seven numeric and string fields and converts them to and from the JCE binary format, one
 * tag per field. writeTo encodes tags 0 to 6 and readFrom decodes the same tags in the same order,
 * so the two must be changed together. writeToParcel and CREATOR reuse that encoding to pass the
 * object through an Android Parcel as a single byte array. equals, hashCode and display all cover
 * the same seven fields.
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

public class UserPackageItemInfo extends JceStruct implements Cloneable, Parcelable {
    public long lUid;
    public int iItemType;
    @Nullable
    public String sCardName;
    public int iCardType;
    /**
     * Declared as an int and both read and written as an int under tag 4, so it cannot hold values
     * outside the int range.
     */
    public int lExpireTime;
    public int iIsPay;
    public long lItemCount;

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (UserPackageItemInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            // If super.clone refuses, the caller gets null instead of an exception.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.sCardName, "sCardName");
        jceDisplayer.display(this.iCardType, "iCardType");
        jceDisplayer.display(this.lExpireTime, "lExpireTime");
        jceDisplayer.display(this.iIsPay, "iIsPay");
        jceDisplayer.display(this.lItemCount, "lItemCount");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass is never equal to an
        // instance of this class.
        if (obj == null || UserPackageItemInfo.class != obj.getClass()) {
            return false;
        }
        UserPackageItemInfo userPackageItemInfo = (UserPackageItemInfo) obj;
        return JceUtil.equals(this.lUid, userPackageItemInfo.lUid) && JceUtil.equals(this.iItemType, userPackageItemInfo.iItemType) && JceUtil.equals(this.sCardName, userPackageItemInfo.sCardName) && JceUtil.equals(this.iCardType, userPackageItemInfo.iCardType) && JceUtil.equals(this.lExpireTime, userPackageItemInfo.lExpireTime) && JceUtil.equals(this.iIsPay, userPackageItemInfo.iIsPay) && JceUtil.equals(this.lItemCount, userPackageItemInfo.lItemCount);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as 31*h + e, starting from h = 1. It covers
        // the same seven fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.sCardName), JceUtil.hashCode(this.iCardType), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.iIsPay), JceUtil.hashCode(this.lItemCount)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes in the field's current value as the fallback for when the tag
        // is absent, and the false argument marks every tag as optional.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iItemType = jceInputStream.read(this.iItemType, 1, false);
        // Strings are read by tag alone, with no current value passed in as a fallback.
        this.sCardName = jceInputStream.readString(2, false);
        this.iCardType = jceInputStream.read(this.iCardType, 3, false);
        this.lExpireTime = jceInputStream.read(this.lExpireTime, 4, false);
        this.iIsPay = jceInputStream.read(this.iIsPay, 5, false);
        this.lItemCount = jceInputStream.read(this.lItemCount, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iItemType, 1);
        String sCardName = this.sCardName;
        // A null card name is skipped, so tag 2 is left out of the output rather than written as
        // an empty string.
        if (sCardName != null) {
            jceOutputStream.write(sCardName, 2);
        }
        jceOutputStream.write(this.iCardType, 3);
        jceOutputStream.write(this.lExpireTime, 4);
        jceOutputStream.write(this.iIsPay, 5);
        jceOutputStream.write(this.lItemCount, 6);
    }

    public UserPackageItemInfo() {
        this.lUid = 0;
        this.iItemType = 0;
        // Every number starts at zero and the card name starts empty. In a fresh instance these
        // zeros are the values readFrom keeps when a numeric tag is missing.
        this.sCardName = "";
        this.iCardType = 0;
        this.lExpireTime = 0;
        this.iIsPay = 0;
        this.lItemCount = 0;
    }

    public UserPackageItemInfo(long lUid, int iItemType, String sCardName, int iCardType, int lExpireTime, int iIsPay, long lItemCount) {
        this.lUid = 0;
        this.iItemType = 0;
        this.sCardName = "";
        this.iCardType = 0;
        this.lExpireTime = 0;
        this.iIsPay = 0;
        this.lItemCount = 0;
        // The defaults set just above are overwritten here, so each field ends up with its
        // argument, including a null sCardName.
        this.lUid = lUid;
        this.iItemType = iItemType;
        this.sCardName = sCardName;
        this.iCardType = iCardType;
        this.lExpireTime = lExpireTime;
        this.iIsPay = iIsPay;
        this.lItemCount = lItemCount;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The whole object is stored as one JCE-encoded byte array, which createFromParcel reads
        // back with createByteArray.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UserPackageItemInfo> CREATOR = new Parcelable.Creator<UserPackageItemInfo>() {

        @Override // android.os.Parcelable.Creator
        public UserPackageItemInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding starts from a default instance, so any numeric field whose tag is missing
            // from the bytes stays zero.
            UserPackageItemInfo userPackageItemInfo = new UserPackageItemInfo();
            userPackageItemInfo.readFrom(jceInputStream);
            return userPackageItemInfo;
        }

        @Override // android.os.Parcelable.Creator
        public UserPackageItemInfo[] newArray(int size) {
            // Array entries start out null.
            return new UserPackageItemInfo[size];
        }
    };

    public String className() {
        // Both names are fixed strings; className leaves off the package prefix that fullClassName
        // includes.
        return "HUYA.UserPackageItemInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserPackageItemInfo";
    }
}
