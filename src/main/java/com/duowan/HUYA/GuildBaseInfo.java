/*
 * Holds a guild's base record as a JCE struct with sixteen tagged fields: ids, text fields,
 * counters, type values, a list of GuildMedalInfo and one nested GuildCertifiInfo. writeTo and
 * readFrom encode and decode the fields under tag numbers 0 to 15. The Parcelable path reuses
 * them: writeToParcel stores the encoded bytes as one byte array, and CREATOR reads that array
 * back into a fresh instance. readFrom depends on two static prototype objects, built on first use
 * and shared by every instance, to tell the stream what to build for the list and the nested
 * struct. equals, hashCode and display cover the same sixteen fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GuildBaseInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list handed to the stream for tag 12. It is static, so one list serves every
     * instance, and readFrom fills it with a single default GuildMedalInfo the first time it finds
     * it null.
     */
    public static ArrayList<GuildMedalInfo> cache_vAnnualRewardMedal;
    /**
     * Prototype handed to the stream for tag 13, created by readFrom on first need and shared
     * across all instances.
     */
    public static GuildCertifiInfo cache_tCertifiInfo;
    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote, so the parcel carries JCE
     * bytes rather than one parcel entry per field. createByteArray here must mirror
     * writeByteArray there.
     */
    public static final Creator<GuildBaseInfo> CREATOR = new Creator<GuildBaseInfo>() {
        @Override
        public GuildBaseInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);

            GuildBaseInfo guildInfo = new GuildBaseInfo();
            // Decoding into a new object means a numeric tag missing from the bytes leaves that
            // field at its declared 0.
            guildInfo.readFrom(inputStream);
            return guildInfo;
        }

        @Override
        public GuildBaseInfo[] newArray(int size) {
            return new GuildBaseInfo[size];
        }
    };

    /**
     * Numeric fields start at 0, and readFrom passes each field's current value as the fallback,
     * so on a fresh object a missing tag leaves 0.
     */
    public long lGuildId = 0;
    public long lGuildNo = 0;
    public long lOwnerId = 0;

    @Nullable
    public String sName = "";

    @Nullable
    public String sLogo = "";

    @Nullable
    public String sDesc = "";

    @Nullable
    public String sCreateTime = "";
    public int iSignNum = 0;

    public int iSignMax = 0;


    public int iGuildType = 0;

    @Nullable
    public String sTag = "";

    public int iGuildTypeBits = 0;

    /**
     * Null until decoded or set; writeTo omits tag 12 while it is null.
     */
    @Nullable
    public ArrayList<GuildMedalInfo> vAnnualRewardMedal = null;

    @Nullable
    public GuildCertifiInfo tCertifiInfo = null;

    @Nullable
    public String sGuildTypeIcon = "";

    public int iGuildTypeV3 = 0;

    public GuildBaseInfo() {
    }

    /**
     * Stores every argument as given, including the list and nested struct references, with no
     * null checks and no copying.
     */
    public GuildBaseInfo(
            long lGuildId, long lGuildNo, long lOwnerId,
            String sName, String sLogo, String sDesc,
            String sCreateTime, int iSignNum, int iSignMax,
            int iGuildType, String sTag, int iGuildTypeBits,
            ArrayList<GuildMedalInfo> vAnnualRewardMedal,
            GuildCertifiInfo tCertifiInfo,
            String sGuildTypeIcon, int iGuildTypeV3) {

        this.lGuildId = lGuildId;
        this.lGuildNo = lGuildNo;
        this.lOwnerId = lOwnerId;

        this.sName = sName;
        this.sLogo = sLogo;
        this.sDesc = sDesc;

        this.sCreateTime = sCreateTime;
        this.iSignNum = iSignNum;
        this.iSignMax = iSignMax;

        this.iGuildType = iGuildType;
        this.sTag = sTag;
        this.iGuildTypeBits = iGuildTypeBits;
        this.vAnnualRewardMedal = vAnnualRewardMedal;
        this.tCertifiInfo = tCertifiInfo;
        this.sGuildTypeIcon = sGuildTypeIcon;
        this.iGuildTypeV3 = iGuildTypeV3;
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

    public String className() {
        return "HUYA.GuildBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuildBaseInfo";
    }

    /**
     * Encodes through writeTo and stores the result as one byte array; flags is not consulted.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        out.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field with its name at the given indent level, in tag order, and lets
     * JceDisplayer render the nested struct and the list.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lGuildId, "lGuildId");
        _ds.display(this.lGuildNo, "lGuildNo");
        _ds.display(this.lOwnerId, "lOwnerId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sLogo, "sLogo");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.sCreateTime, "sCreateTime");
        _ds.display(this.iSignNum, "iSignNum");
        _ds.display(this.iSignMax, "iSignMax");
        _ds.display(this.iGuildType, "iGuildType");
        _ds.display(this.sTag, "sTag");
        _ds.display(this.iGuildTypeBits, "iGuildTypeBits");
        _ds.display(this.vAnnualRewardMedal, "vAnnualRewardMedal");
        _ds.display(this.tCertifiInfo, "tCertifiInfo");
        _ds.display(this.sGuildTypeIcon, "sGuildTypeIcon");
        _ds.display(this.iGuildTypeV3, "iGuildTypeV3");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class comparison, so an instance of a subclass never equals a GuildBaseInfo.
        if (GuildBaseInfo.class != o.getClass()) {
            return false;
        }

        GuildBaseInfo info = (GuildBaseInfo) o;

        // Compares all sixteen fields in tag order and stops at the first mismatch.
        return
                JceUtil.equals(this.lGuildId, info.lGuildId) &&
                        JceUtil.equals(this.lGuildNo, info.lGuildNo) &&
                        JceUtil.equals(this.lOwnerId, info.lOwnerId) &&
                        JceUtil.equals(this.sName, info.sName) &&
                        JceUtil.equals(this.sLogo, info.sLogo) &&
                        JceUtil.equals(this.sDesc, info.sDesc) &&
                        JceUtil.equals(this.sCreateTime, info.sCreateTime) &&
                        JceUtil.equals(this.iSignNum, info.iSignNum) &&
                        JceUtil.equals(this.iSignMax, info.iSignMax) &&
                        JceUtil.equals(this.iGuildType, info.iGuildType) &&
                        JceUtil.equals(this.sTag, info.sTag) &&
                        JceUtil.equals(this.iGuildTypeBits, info.iGuildTypeBits) &&
                        JceUtil.equals(this.vAnnualRewardMedal, info.vAnnualRewardMedal) &&
                        JceUtil.equals(this.tCertifiInfo, info.tCertifiInfo) &&
                        JceUtil.equals(this.sGuildTypeIcon, info.sGuildTypeIcon) &&
                        JceUtil.equals(this.iGuildTypeV3, info.iGuildTypeV3)
                ;
    }

    public int hashCode() {
        // Feeds one hash per field into Arrays.hashCode, using the same sixteen fields that equals
        // checks. The order of entries affects the result, and any added field must be added here
        // and in equals together.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lGuildId),
                JceUtil.hashCode(this.lGuildNo),
                JceUtil.hashCode(this.lOwnerId),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sLogo),
                JceUtil.hashCode(this.sDesc),
                JceUtil.hashCode(this.sCreateTime),
                JceUtil.hashCode(this.iSignNum),
                JceUtil.hashCode(this.iSignMax),
                JceUtil.hashCode(this.iGuildType),
                JceUtil.hashCode(this.sTag),
                JceUtil.hashCode(this.iGuildTypeBits),
                JceUtil.hashCode(this.vAnnualRewardMedal),
                JceUtil.hashCode(this.tCertifiInfo),
                JceUtil.hashCode(this.sGuildTypeIcon),
                JceUtil.hashCode(this.iGuildTypeV3)
        });
    }

    /**
     * Reads tags 0 to 15 in ascending order, each marked optional with false, so bytes that omit a
     * tag still decode. Numeric reads receive the field's current value as the fallback. String
     * reads get no fallback, so each string field takes whatever readString returns for its tag
     * rather than keeping its old value.
     */
    public void readFrom(JceInputStream _is) {
        this.lGuildId = _is.read(this.lGuildId, 0, false);
        this.lGuildNo = _is.read(this.lGuildNo, 1, false);
        this.lOwnerId = _is.read(this.lOwnerId, 2, false);
        this.sName = _is.readString(3, false);
        this.sLogo = _is.readString(4, false);
        this.sDesc = _is.readString(5, false);
        this.sCreateTime = _is.readString(6, false);
        this.iSignNum = _is.read(this.iSignNum, 7, false);
        this.iSignMax = _is.read(this.iSignMax, 8, false);
        this.iGuildType = _is.read(this.iGuildType, 9, false);
        this.sTag = _is.readString(10, false);
        this.iGuildTypeBits = _is.read(this.iGuildTypeBits, 11, false);
        // The prototype list holds one default GuildMedalInfo so the stream has an element from
        // which to learn the list's element type; an empty list would offer none.
        if (null == cache_vAnnualRewardMedal) {
            cache_vAnnualRewardMedal = new ArrayList<>();
            GuildMedalInfo defaultMedalInfo = new GuildMedalInfo();
            cache_vAnnualRewardMedal.add(defaultMedalInfo);
        }
        // The prototype only describes the shape to the stream; the field is assigned the value
        // the stream returns.
        this.vAnnualRewardMedal = _is.read(cache_vAnnualRewardMedal, 12, false);
        if (null == cache_tCertifiInfo) {
            cache_tCertifiInfo = new GuildCertifiInfo();
        }
        this.tCertifiInfo = _is.read(cache_tCertifiInfo, 13, false);
        this.sGuildTypeIcon = _is.readString(14, false);
        this.iGuildTypeV3 = _is.read(this.iGuildTypeV3, 15, false);
    }

    /**
     * Writes tags with the same numbers readFrom expects. Numeric fields are always written, while
     * null strings, a null list and a null nested struct are skipped, which the optional reads on
     * the other side accept. Changing a tag number here without changing readFrom breaks round
     * trips, including the parcel path.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lGuildId, 0);
        _os.write(this.lGuildNo, 1);
        _os.write(this.lOwnerId, 2);
        if (null != this.sName) {
            _os.write(this.sName, 3);
        }
        if (null != this.sLogo) {
            _os.write(this.sLogo, 4);
        }
        if (null != this.sDesc) {
            _os.write(this.sDesc, 5);
        }
        if (null != this.sCreateTime) {
            _os.write(this.sCreateTime, 6);
        }

        _os.write(this.iSignNum, 7);
        _os.write(this.iSignMax, 8);
        _os.write(this.iGuildType, 9);
        if (null != this.sTag) {
            _os.write(this.sTag, 10);
        }
        _os.write(this.iGuildTypeBits, 11);
        if (null != this.vAnnualRewardMedal) {
            _os.write(this.vAnnualRewardMedal, 12);
        }
        if (null != this.tCertifiInfo) {
            _os.write(this.tCertifiInfo, 13);
        }
        if (null != this.sGuildTypeIcon) {
            _os.write(this.sGuildTypeIcon, 14);
        }
        _os.write(this.iGuildTypeV3, 15);
    }
}
