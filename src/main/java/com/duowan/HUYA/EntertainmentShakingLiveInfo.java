/*
 * Describes one live entry with an action string, a cover URL, a nested SimpleStreamInfo, a title,
 * a nickname, a location, a gender, an age, two description strings, a uid and an avatar URL.
 * These are encoded as a JCE struct on tags 0 to 11 in declaration order. readFrom and writeTo
 * must keep the same tag for each field, and display, equals and hashCode list the fields in that
 * same order. The nested stream info is decoded with a static template shared by all instances.
 * The Parcelable methods move the writeTo encoding through a parcel as one byte array.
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

public class EntertainmentShakingLiveInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; like every String and struct field here it may be null, and writeTo then omits its
     * tag.
     */
    @Nullable
    public String sAction = "";

    // 封面url
    @Nullable
    public String sCoverUrl = "";

    // 流信息
    @Nullable
    public SimpleStreamInfo tStreamInfo = null;

    // 标题
    @Nullable
    public String sTitle = "";

    // 昵称
    @Nullable
    public String sNickName = "";

    // 地区
    @Nullable
    public String sLocation = "";

    // 性别
    public int iGender = 0;

    // 年龄
    public int iAge = 0;

    /**
     * sColourDesc on tag 8 and sDesc on tag 9 are separate strings, each compared, hashed and
     * encoded on its own.
     */
    @Nullable
    public String sColourDesc = "";

    @Nullable
    public String sDesc = "";

    // uid
    public long lUid = 0L;

    // 头像url
    @Nullable
    public String sAvatarUrl = "";

    /**
     * Leaves all fields at their initializers: empty strings, a null stream info and zero numbers.
     */
    public EntertainmentShakingLiveInfo() {
    }

    /**
     * The argument order matches tag order 0 to 11; any of the object arguments may be null.
     */
    public EntertainmentShakingLiveInfo(String sAction, String sCoverUrl, SimpleStreamInfo tStreamInfo, String sTitle,
            String sNickName, String sLocation, int iGender, int iAge, String sColourDesc, String sDesc, long lUid,
            String sAvatarUrl) {
        this.sAction = sAction;
        this.sCoverUrl = sCoverUrl;
        this.tStreamInfo = tStreamInfo;
        this.sTitle = sTitle;
        this.sNickName = sNickName;
        this.sLocation = sLocation;
        this.iGender = iGender;
        this.iAge = iAge;
        this.sColourDesc = sColourDesc;
        this.sDesc = sDesc;
        this.lUid = lUid;
        this.sAvatarUrl = sAvatarUrl;
    }

    @Override
    public Object clone() {
        // The copy is shallow, so the clone and the original share the same SimpleStreamInfo
        // reference.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int pLevel) {
        // Prints the fields in tag order, nesting the stream info through the displayer.
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, pLevel);
        localJceDisplayer.display(this.sAction, "sAction");
        localJceDisplayer.display(this.sCoverUrl, "sCoverUrl");
        localJceDisplayer.display(this.tStreamInfo, "tStreamInfo");
        localJceDisplayer.display(this.sTitle, "sTitle");
        localJceDisplayer.display(this.sNickName, "sNickName");
        localJceDisplayer.display(this.sLocation, "sLocation");
        localJceDisplayer.display(this.iGender, "iGender");
        localJceDisplayer.display(this.iAge, "iAge");
        localJceDisplayer.display(this.sColourDesc, "sColourDesc");
        localJceDisplayer.display(this.sDesc, "sDesc");
        localJceDisplayer.display(this.lUid, "lUid");
        localJceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (null == pObj) {
            return false;
        }
        // Exact class comparison means a subclass instance never equals this type.
        if (EntertainmentShakingLiveInfo.class != pObj.getClass()) {
            return false;
        }
        EntertainmentShakingLiveInfo localEntertainmentShakingLiveInfo = (EntertainmentShakingLiveInfo) pObj;
        // Checks all twelve fields in tag order, stopping at the first mismatch.
        return (JceUtil.equals(this.sAction, localEntertainmentShakingLiveInfo.sAction))
                && (JceUtil.equals(this.sCoverUrl, localEntertainmentShakingLiveInfo.sCoverUrl))
                && (JceUtil.equals(this.tStreamInfo, localEntertainmentShakingLiveInfo.tStreamInfo))
                && (JceUtil.equals(this.sTitle, localEntertainmentShakingLiveInfo.sTitle))
                && (JceUtil.equals(this.sNickName, localEntertainmentShakingLiveInfo.sNickName))
                && (JceUtil.equals(this.sLocation, localEntertainmentShakingLiveInfo.sLocation))
                && (JceUtil.equals(this.iGender, localEntertainmentShakingLiveInfo.iGender))
                && (JceUtil.equals(this.iAge, localEntertainmentShakingLiveInfo.iAge))
                && (JceUtil.equals(this.sColourDesc, localEntertainmentShakingLiveInfo.sColourDesc))
                && (JceUtil.equals(this.sDesc, localEntertainmentShakingLiveInfo.sDesc))
                && (JceUtil.equals(this.lUid, localEntertainmentShakingLiveInfo.lUid))
                && (JceUtil.equals(this.sAvatarUrl, localEntertainmentShakingLiveInfo.sAvatarUrl));
    }

    @Override
    public int hashCode() {
        // Packs the twelve field hashes in the same order as equals, so entries that are equal
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sCoverUrl),
                JceUtil.hashCode(this.tStreamInfo), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iAge),
                JceUtil.hashCode(this.sColourDesc), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sAvatarUrl)});
    }

    @Override
    public void readFrom(JceInputStream pIs) {
        // Strings are read with readString and only a tag and a required flag, which here is
        // always false.
        this.sAction = pIs.readString(0, false);
        this.sCoverUrl = pIs.readString(1, false);
        // Created once on the first readFrom and then reused by every instance, since the field is
        // static.
        if (cache_tStreamInfo == null) {
            cache_tStreamInfo = new SimpleStreamInfo();
        }
        // Decodes tag 2 using the shared template; false lets the tag be absent.
        this.tStreamInfo = pIs.read(cache_tStreamInfo, 2, false);
        this.sTitle = pIs.readString(3, false);
        this.sNickName = pIs.readString(4, false);
        this.sLocation = pIs.readString(5, false);
        // The int and long reads pass the current field value as the fallback for a missing tag.
        this.iGender = pIs.read(this.iGender, 6, false);
        this.iAge = pIs.read(this.iAge, 7, false);
        this.sColourDesc = pIs.readString(8, false);
        this.sDesc = pIs.readString(9, false);
        this.lUid = pIs.read(this.lUid, 10, false);
        this.sAvatarUrl = pIs.readString(11, false);
    }

    public static SimpleStreamInfo cache_tStreamInfo;

    @Override
    public void writeTo(JceOutputStream pOs) {
        // Each nullable field is written only when non-null, so a reader finds its tag absent.
        if (null != this.sAction) {
            pOs.write(this.sAction, 0);
        }
        if (null != this.sCoverUrl) {
            pOs.write(this.sCoverUrl, 1);
        }
        if (null != this.tStreamInfo) {
            pOs.write(this.tStreamInfo, 2);
        }
        if (null != this.sTitle) {
            pOs.write(this.sTitle, 3);
        }
        if (null != this.sNickName) {
            pOs.write(this.sNickName, 4);
        }
        if (null != this.sLocation) {
            pOs.write(this.sLocation, 5);
        }
        // iGender and iAge are primitives and are always written, even when zero.
        pOs.write(this.iGender, 6);
        pOs.write(this.iAge, 7);
        if (null != this.sColourDesc) {
            pOs.write(this.sColourDesc, 8);
        }
        if (null != this.sDesc) {
            pOs.write(this.sDesc, 9);
        }
        pOs.write(this.lUid, 10);
        if (null != this.sAvatarUrl) {
            pOs.write(this.sAvatarUrl, 11);
        }
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        // Encodes with writeTo and puts the result in the parcel as a single byte array.
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EntertainmentShakingLiveInfo> CREATOR = new Parcelable.Creator<EntertainmentShakingLiveInfo>() {
        @Override
        public EntertainmentShakingLiveInfo createFromParcel(Parcel paramParcel) {
            JceInputStream localJceInputStream = new JceInputStream();
            // Reads that byte array back and decodes it with readFrom into a new entry.
            localJceInputStream.warp(paramParcel.createByteArray());
            EntertainmentShakingLiveInfo info = new EntertainmentShakingLiveInfo();
            info.readFrom(localJceInputStream);
            return info;
        }

        @Override
        public EntertainmentShakingLiveInfo[] newArray(int paramInt) {
            return new EntertainmentShakingLiveInfo[paramInt];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.EntertainmentShakingLiveInfo";
    }

    public String className() {
        // Same name as fullClassName without the com.duowan. prefix.
        return "HUYA.EntertainmentShakingLiveInfo";
    }
}
