/*
 * Holds a lock status, an expiry value and three text fields, and converts them to and from the
 * tagged JCE format. iLockStatus is at tag 0, lExpiredTs at tag 1 and the strings at tags 2 to 4.
 * writeToParcel stores that encoding as one byte array, and CREATOR rebuilds an instance from it
 * through readFrom, so both directions share one tag layout. equals, hashCode and display cover
 * all five fields.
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

public class DIYAuthInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DIYAuthInfo> CREATOR = new Parcelable.Creator<DIYAuthInfo>() {
        @Override // android.os.Parcelable.Creator
        public DIYAuthInfo createFromParcel(Parcel parcel) {
            // Decodes the stored byte array into a new default instance; the int and the long keep
            // their zero defaults when their tags are absent.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            DIYAuthInfo authInfo = new DIYAuthInfo();
            authInfo.readFrom(jceInputStream);
            return authInfo;
        }

        @Override // android.os.Parcelable.Creator
        public DIYAuthInfo[] newArray(int size) {
            return new DIYAuthInfo[size];
        }
    };
    /**
     * iLockStatus and lExpiredTs are always written, while the strings start empty and are written
     * only when non-null.
     */
    public int iLockStatus;
    public long lExpiredTs;
    @Nullable
    public String sIntroText = "";
    @Nullable
    public String sJumpText = "";
    @Nullable
    public String sJumpUrl = "";

    public DIYAuthInfo() {
        this.iLockStatus = 0;
        this.lExpiredTs = 0L;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iLockStatus, "iLockStatus");
        jceDisplayer.display(this.lExpiredTs, "lExpiredTs");
        jceDisplayer.display(this.sIntroText, "sIntroText");
        jceDisplayer.display(this.sJumpText, "sJumpText");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (obj == null || DIYAuthInfo.class != obj.getClass()) {
            return false;
        }
        DIYAuthInfo authInfo = (DIYAuthInfo) obj;
        return JceUtil.equals(this.iLockStatus, authInfo.iLockStatus) && JceUtil.equals(this.lExpiredTs, authInfo.lExpiredTs) && JceUtil.equals(this.sIntroText, authInfo.sIntroText) && JceUtil.equals(this.sJumpText, authInfo.sJumpText) && JceUtil.equals(this.sJumpUrl, authInfo.sJumpUrl);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The long passes through JceUtil.hashCode first so it fits the int array that
        // Arrays.hashCode folds.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLockStatus), JceUtil.hashCode(this.lExpiredTs), JceUtil.hashCode(this.sIntroText), JceUtil.hashCode(this.sJumpText), JceUtil.hashCode(this.sJumpUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 to 4 in writeTo order, all optional, and the current values of the two
        // numbers serve as fallbacks.
        this.iLockStatus = jceInputStream.read(this.iLockStatus, 0, false);
        // The long default argument selects the long read overload, so lExpiredTs is decoded at
        // full width.
        this.lExpiredTs = jceInputStream.read(this.lExpiredTs, 1, false);
        this.sIntroText = jceInputStream.readString(2, false);
        this.sJumpText = jceInputStream.readString(3, false);
        this.sJumpUrl = jceInputStream.readString(4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The numbers come first and are written unconditionally, zero included.
        jceOutputStream.write(this.iLockStatus, 0);
        jceOutputStream.write(this.lExpiredTs, 1);
        String introText = this.sIntroText;
        // A null sIntroText omits tag 2; the same rule holds for tags 3 and 4.
        if (introText != null) {
            jceOutputStream.write(introText, 2);
        }
        String jumpText = this.sJumpText;
        if (jumpText != null) {
            jceOutputStream.write(jumpText, 3);
        }
        String jumpUrl = this.sJumpUrl;
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 4);
        }
    }

    /**
     * Takes the arguments as given; null strings are allowed and are dropped by writeTo.
     */
    public DIYAuthInfo(int iLockStatus, long lExpiredTs, String sIntroText, String sJumpText, String sJumpUrl) {
        this.iLockStatus = iLockStatus;
        this.lExpiredTs = lExpiredTs;
        this.sIntroText = sIntroText;
        this.sJumpText = sJumpText;
        this.sJumpUrl = sJumpUrl;
    }

    public String className() {
        return "HUYA.DIYAuthInfo";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYAuthInfo";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the bytes as the single array that createFromParcel
        // expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
