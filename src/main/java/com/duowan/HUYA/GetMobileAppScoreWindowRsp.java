/*
 * Carries an int under tag 0 and an optional String-to-String map under tag 1 in JCE tagged binary
 * form. readFrom and writeTo define that layout, and writeToParcel and CREATOR pass the encoded
 * bytes through a Parcel. equals, hashCode and display cover both fields.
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
import java.util.HashMap;
import java.util.Map;

public class GetMobileAppScoreWindowRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMobileAppScoreWindowRsp> CREATOR = new Parcelable.Creator<GetMobileAppScoreWindowRsp>() {
        @Override
        public GetMobileAppScoreWindowRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetMobileAppScoreWindowRsp getMobileAppScoreWindowRsp = new GetMobileAppScoreWindowRsp();
            getMobileAppScoreWindowRsp.readFrom(jceInputStream);
            return getMobileAppScoreWindowRsp;
        }

        @Override
        public GetMobileAppScoreWindowRsp[] newArray(int size) {
            return new GetMobileAppScoreWindowRsp[size];
        }
    };
    /**
     * Shared prototype map, built on the first readFrom. Its single entry only tells the stream
     * that both keys and values are Strings.
     */
    public static Map<String, String> cache_mpExtInfo;
    @Nullable
    public Map<String, String> mpExtInfo = null;
    /**
     * Defaults to 0 and, being primitive, is always written.
     */
    public int iNeedScore = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback, so a stream without tag 0 leaves iNeedScore
        // unchanged. On a fresh instance that value is 0.
        this.iNeedScore = jceInputStream.read(this.iNeedScore, 0, false);
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<>();
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = (Map) jceInputStream.read(cache_mpExtInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Unlike the map, the int is written unconditionally. A default instance encodes tag 0
        // with value 0 and omits tag 1.
        jceOutputStream.write(this.iNeedScore, 0);
        Map<String, String> mpExtInfo = this.mpExtInfo;
        if (mpExtInfo != null) {
            jceOutputStream.write(mpExtInfo, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iNeedScore, "iNeedScore");
        jceDisplayer.display(this.mpExtInfo, "mpExtInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileAppScoreWindowRsp.class != obj.getClass()) {
            return false;
        }
        GetMobileAppScoreWindowRsp getMobileAppScoreWindowRsp = (GetMobileAppScoreWindowRsp) obj;
        // JceUtil.equals is used for the int as well as the map, so both fields are compared the
        // same way.
        return JceUtil.equals(this.iNeedScore, getMobileAppScoreWindowRsp.iNeedScore) && JceUtil.equals(this.mpExtInfo, getMobileAppScoreWindowRsp.mpExtInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNeedScore), JceUtil.hashCode(this.mpExtInfo)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel holds only the JCE bytes, so CREATOR has to decode them with readFrom to get
        // the fields back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the map reference as given, so later changes to the caller's map show through this
     * object.
     */
    public GetMobileAppScoreWindowRsp(int iNeedScore, Map<String, String> mpExtInfo) {
        this.iNeedScore = iNeedScore;
        this.mpExtInfo = mpExtInfo;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public GetMobileAppScoreWindowRsp() {
    }

    public String className() {
        return "HUYA.GetMobileAppScoreWindowRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileAppScoreWindowRsp";
    }
}
