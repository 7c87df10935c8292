/*
 * Holds an image URL and a jump URL and converts them to and from JCE bytes under tags 0 and 1. A
 * Parcel carries the same JCE encoding as one byte array. The constructors and readFrom assign the
 * fields through the public setters rather than directly, so any logic placed in setSImageUrl or
 * setSJumpUrl also runs during construction and decoding.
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

public class RechargeActivityInfo extends JceStruct implements Cloneable, Parcelable {
    public String sImageUrl;
    public String sJumpUrl;

    /**
     * Both fields are set to empty strings and then passed through the setters, so a new instance
     * writes both tags.
     */
    public RechargeActivityInfo() {
        this.sImageUrl = "";
        this.sJumpUrl = "";
        setSImageUrl(this.sImageUrl);
        setSJumpUrl(this.sJumpUrl);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sImageUrl, "sImageUrl");
        jd.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RechargeActivityInfo.class != obj.getClass()) {
            return false;
        }
        RechargeActivityInfo rechargeActivityInfo = (RechargeActivityInfo) obj;
        if (JceUtil.equals(this.sImageUrl, rechargeActivityInfo.sImageUrl) && JceUtil.equals(this.sJumpUrl, rechargeActivityInfo.sJumpUrl)) {
            return true;
        }
        return false;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    @Override
    public int hashCode() {
        // For field hashes a and b, Arrays.hashCode gives 31*(31+a)+b, which is 961 + 31a + b;
        // with a=2 and b=5 the result is 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.sJumpUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Decoded values go through the setters instead of being assigned directly, keeping decode
        // consistent with the constructors.
        setSImageUrl(jceInputStream.readString(0, false));
        setSJumpUrl(jceInputStream.readString(1, false));
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null URL is skipped and its tag left out, so a field that a caller has set to null is
        // absent from the encoded bytes.
        String sImageUrl = this.sImageUrl;
        if (sImageUrl != null) {
            jceOutputStream.write(sImageUrl, 0);
        }
        String sJumpUrl = this.sJumpUrl;
        if (sJumpUrl != null) {
            jceOutputStream.write(sJumpUrl, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RechargeActivityInfo> CREATOR = new Creator<RechargeActivityInfo>() {
        public RechargeActivityInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RechargeActivityInfo rechargeActivityInfo = new RechargeActivityInfo();
            rechargeActivityInfo.readFrom(jceInputStream);
            return rechargeActivityInfo;
        }

        public RechargeActivityInfo[] newArray(int size) {
            return new RechargeActivityInfo[size];
        }
    };

    /**
     * Passes both values through the setters without null checks; a null argument is kept and is
     * later omitted by writeTo.
     */
    public RechargeActivityInfo(String sImageUrl, String sJumpUrl) {
        setSImageUrl(sImageUrl);
        setSJumpUrl(sJumpUrl);
    }

    public String className() {
        return "HUYA.RechargeActivityInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RechargeActivityInfo";
    }
}
