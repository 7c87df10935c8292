/*
 * Holds three numeric values (two ints and a long) as a JCE struct under tags 0, 1 and 2, and
 * moves them between JCE byte streams, Android parcels and debug text. writeTo and readFrom use
 * the same tag numbers. writeToParcel and CREATOR wrap that same encoding in one parcel byte
 * array, so the parcel format is exactly the JCE encoding. equals and hashCode cover the same
 * three fields, so equal objects get equal hashes.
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

public class SplashGameInfo extends JceStruct implements Cloneable, Parcelable {
    public int iGameId = 0;
    public int iIosIeg = 0;
    public long lYYBGid = 0;

    public SplashGameInfo() {
    }

    public SplashGameInfo(int iGameId, int iIOSIEG, long lYYBGid) {
        this.iGameId = iGameId;
        this.iIosIeg = iIOSIEG;
        this.lYYBGid = lYYBGid;
    }

    public String className() {
        return "HUYA.SplashGameInfo";
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer jd = new JceDisplayer(sb, iLevel);
        jd.display(this.iGameId, "iGameId");
        jd.display(this.iIosIeg, "iIosIeg");
        jd.display(this.lYYBGid, "lYYBGid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the classes must match exactly, an instance of a subclass never equals a
        // SplashGameInfo.
        if (o == null || SplashGameInfo.class != o.getClass()) {
            return false;
        }
        SplashGameInfo oSplashGameInfo = (SplashGameInfo) o;
        if (!JceUtil.equals(this.iGameId, oSplashGameInfo.iGameId)) {
            return false;
        }
        if (!JceUtil.equals(this.iIosIeg, oSplashGameInfo.iIosIeg)) {
            return false;
        }
        if (JceUtil.equals(this.lYYBGid, oSplashGameInfo.lYYBGid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.iGameId);
        hashes[1] = JceUtil.hashCode(this.iIosIeg);
        hashes[2] = JceUtil.hashCode(this.lYYBGid);
        // Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2.
        return Arrays.hashCode(hashes);
    }

    /**
     * Each field is optional on the wire, and the field's current value is passed as the fallback,
     * so on a fresh instance a stream lacking tag 2 leaves lYYBGid at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iGameId = jceInputStream.read(this.iGameId, 0, false);
        this.iIosIeg = jceInputStream.read(this.iIosIeg, 1, false);
        this.lYYBGid = jceInputStream.read(this.lYYBGid, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iGameId, 0);
        jceOutputStream.write(this.iIosIeg, 1);
        jceOutputStream.write(this.lYYBGid, 2);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SplashGameInfo";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SplashGameInfo> CREATOR = new Creator<SplashGameInfo>() {
        public SplashGameInfo createFromParcel(Parcel creatorIn) {
            // Reads back the byte array that writeToParcel produced and decodes it into a fresh
            // instance.
            byte[] buff = creatorIn.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buff);
            SplashGameInfo rst = new SplashGameInfo();
            rst.readFrom(jceInputStream);
            return rst;
        }

        public SplashGameInfo[] newArray(int size) {
            return new SplashGameInfo[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
