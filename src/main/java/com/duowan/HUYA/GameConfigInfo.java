/*
 * Holds eighteen fields, twelve strings and six ints, and encodes them under Jce tags 0 through 17
 * in declaration order. readFrom and writeTo must keep the same tag for each field. The Parcelable
 * path depends on them too, since writeToParcel stores the writeTo output as one byte array and
 * CREATOR feeds that array back through readFrom. equals, hashCode and display walk the same
 * eighteen fields in tag order, so a new field must be added to each of them and to the
 * constructor.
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

public class GameConfigInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Mirror of writeToParcel: it reads the single byte array and decodes it into a new instance
     * through readFrom.
     */
    public static final Creator<GameConfigInfo> CREATOR = new Creator<GameConfigInfo>() {
        @Override
        public GameConfigInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GameConfigInfo instance = new GameConfigInfo();
            instance.readFrom(_is);
            return instance;
        }

        @Override
        public GameConfigInfo[] newArray(int size) {
            return new GameConfigInfo[size];
        }
    };

    /**
     * Strings start empty rather than null, so a default-constructed instance writes all eighteen
     * of its tags; writeTo leaves out any string that is null.
     */
    @Nullable
    public String sGameName = "";
    @Nullable
    public String sGameIcon = "";
    @Nullable
    public String sGameDesc = "";
    @Nullable
    public String sPacketUrl = "";
    @Nullable
    public String sPacketName = "";
    @Nullable
    public String sPacketMd5 = "";
    @Nullable
    public String sGameDetail = "";
    @Nullable
    public String sGameGuideInfo = "";
    /**
     * The ints sit at tags 8, 12, 13, 14, 15 and 16, between the strings, and writeTo writes them
     * even when they are zero.
     */
    public int iGiftDisplay = 0;
    @Nullable
    public String sIOSGameDetail = "";
    @Nullable
    public String sCodePicUrl = "";
    @Nullable
    public String sTraceId = "";
    public int iPushMode = 0;
    public int iHasAppoint = 0;
    public int iPushWind = 0;
    public int iGameID = 0;
    public int iLiveID = 0;
    @Nullable
    public String sLiveName = "";

    public GameConfigInfo() {
    }

    /**
     * Takes the fields in tag order and stores each argument as given, null strings included; with
     * twelve String parameters, the compiler cannot catch two that are swapped by position.
     */
    public GameConfigInfo(String sGameName, String sGameIcon, String sGameDesc, String sPacketUrl, String sPacketName, String sPacketMd5, String sGameDetail, String sGameGuideInfo, int iGiftDisplay, String sIOSGameDetail, String sCodePicUrl, String sTraceId, int iPushMode, int iHasAppoint, int iPushWind, int iGameID, int iLiveID, String sLiveName) {
        this.sGameName = sGameName;
        this.sGameIcon = sGameIcon;
        this.sGameDesc = sGameDesc;
        this.sPacketUrl = sPacketUrl;
        this.sPacketName = sPacketName;
        this.sPacketMd5 = sPacketMd5;
        this.sGameDetail = sGameDetail;
        this.sGameGuideInfo = sGameGuideInfo;
        this.iGiftDisplay = iGiftDisplay;
        this.sIOSGameDetail = sIOSGameDetail;
        this.sCodePicUrl = sCodePicUrl;
        this.sTraceId = sTraceId;
        this.iPushMode = iPushMode;
        this.iHasAppoint = iHasAppoint;
        this.iPushWind = iPushWind;
        this.iGameID = iGameID;
        this.iLiveID = iLiveID;
        this.sLiveName = sLiveName;
    }

    /**
     * Object.clone copies each field, and the strings are immutable, so the copy changes
     * independently; the catch leaves null as the result if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GameConfigInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameConfigInfo";
    }

    /**
     * Appends each field under its own name to the builder at the given indent level, in tag
     * order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sGameName, "sGameName");
        _os.display(this.sGameIcon, "sGameIcon");
        _os.display(this.sGameDesc, "sGameDesc");
        _os.display(this.sPacketUrl, "sPacketUrl");
        _os.display(this.sPacketName, "sPacketName");
        _os.display(this.sPacketMd5, "sPacketMd5");
        _os.display(this.sGameDetail, "sGameDetail");
        _os.display(this.sGameGuideInfo, "sGameGuideInfo");
        _os.display(this.iGiftDisplay, "iGiftDisplay");
        _os.display(this.sIOSGameDetail, "sIOSGameDetail");
        _os.display(this.sCodePicUrl, "sCodePicUrl");
        _os.display(this.sTraceId, "sTraceId");
        _os.display(this.iPushMode, "iPushMode");
        _os.display(this.iHasAppoint, "iHasAppoint");
        _os.display(this.iPushWind, "iPushWind");
        _os.display(this.iGameID, "iGameID");
        _os.display(this.iLiveID, "iLiveID");
        _os.display(this.sLiveName, "sLiveName");
    }

    /**
     * The eighteen per-field hashes go into one array in tag order and are folded by
     * Arrays.hashCode, so reordering the slots changes the result; it covers exactly the fields
     * equals compares.
     */
    @Override
    public int hashCode() {
        int[] iArray = new int[18];
        iArray[0] = JceUtil.hashCode(this.sGameName);
        iArray[1] = JceUtil.hashCode(this.sGameIcon);
        iArray[2] = JceUtil.hashCode(this.sGameDesc);
        iArray[3] = JceUtil.hashCode(this.sPacketUrl);
        iArray[4] = JceUtil.hashCode(this.sPacketName);
        iArray[5] = JceUtil.hashCode(this.sPacketMd5);
        iArray[6] = JceUtil.hashCode(this.sGameDetail);
        iArray[7] = JceUtil.hashCode(this.sGameGuideInfo);
        iArray[8] = JceUtil.hashCode(this.iGiftDisplay);
        iArray[9] = JceUtil.hashCode(this.sIOSGameDetail);
        iArray[10] = JceUtil.hashCode(this.sCodePicUrl);
        iArray[11] = JceUtil.hashCode(this.sTraceId);
        iArray[12] = JceUtil.hashCode(this.iPushMode);
        iArray[13] = JceUtil.hashCode(this.iHasAppoint);
        iArray[14] = JceUtil.hashCode(this.iPushWind);
        iArray[15] = JceUtil.hashCode(this.iGameID);
        iArray[16] = JceUtil.hashCode(this.iLiveID);
        iArray[17] = JceUtil.hashCode(this.sLiveName);
        return Arrays.hashCode(iArray);
    }

    /**
     * Requires exactly the same class, then compares all eighteen fields with JceUtil.equals; the
     * && chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object $value) {
        if (this == $value) {
            return true;
        }
        if (null == $value) {
            return false;
        }
        if (GameConfigInfo.class != $value.getClass()) {
            return false;
        }
        GameConfigInfo other = (GameConfigInfo) $value;
        return JceUtil.equals(this.sGameName, other.sGameName)
                && JceUtil.equals(this.sGameIcon, other.sGameIcon)
                && JceUtil.equals(this.sGameDesc, other.sGameDesc)
                && JceUtil.equals(this.sPacketUrl, other.sPacketUrl)
                && JceUtil.equals(this.sPacketName, other.sPacketName)
                && JceUtil.equals(this.sPacketMd5, other.sPacketMd5)
                && JceUtil.equals(this.sGameDetail, other.sGameDetail)
                && JceUtil.equals(this.sGameGuideInfo, other.sGameGuideInfo)
                && JceUtil.equals(this.iGiftDisplay, other.iGiftDisplay)
                && JceUtil.equals(this.sIOSGameDetail, other.sIOSGameDetail)
                && JceUtil.equals(this.sCodePicUrl, other.sCodePicUrl)
                && JceUtil.equals(this.sTraceId, other.sTraceId)
                && JceUtil.equals(this.iPushMode, other.iPushMode)
                && JceUtil.equals(this.iHasAppoint, other.iHasAppoint)
                && JceUtil.equals(this.iPushWind, other.iPushWind)
                && JceUtil.equals(this.iGameID, other.iGameID)
                && JceUtil.equals(this.iLiveID, other.iLiveID)
                && JceUtil.equals(this.sLiveName, other.sLiveName);
    }

    /**
     * Every field is read as optional, so a stream that lacks some tags still decodes; int fields
     * pass their current value as the default, while strings are read without one.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sGameName = _is.readString(0, false);
        this.sGameIcon = _is.readString(1, false);
        this.sGameDesc = _is.readString(2, false);
        this.sPacketUrl = _is.readString(3, false);
        this.sPacketName = _is.readString(4, false);
        this.sPacketMd5 = _is.readString(5, false);
        this.sGameDetail = _is.readString(6, false);
        this.sGameGuideInfo = _is.readString(7, false);
        this.iGiftDisplay = _is.read(this.iGiftDisplay, 8, false);
        this.sIOSGameDetail = _is.readString(9, false);
        this.sCodePicUrl = _is.readString(10, false);
        this.sTraceId = _is.readString(11, false);
        // Tags 12 to 16 form the run of int fields, and each keeps its current value when its tag
        // is missing.
        this.iPushMode = _is.read(this.iPushMode, 12, false);
        this.iHasAppoint = _is.read(this.iHasAppoint, 13, false);
        this.iPushWind = _is.read(this.iPushWind, 14, false);
        this.iGameID = _is.read(this.iGameID, 15, false);
        this.iLiveID = _is.read(this.iLiveID, 16, false);
        this.sLiveName = _is.readString(17, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when it is non-null, so with sGameName null the output
        // starts at tag 1; the int fields are written unconditionally.
        if (null != this.sGameName) {
            _os.write(this.sGameName, 0);
        }
        if (null != this.sGameIcon) {
            _os.write(this.sGameIcon, 1);
        }
        if (null != this.sGameDesc) {
            _os.write(this.sGameDesc, 2);
        }
        if (null != this.sPacketUrl) {
            _os.write(this.sPacketUrl, 3);
        }
        if (null != this.sPacketName) {
            _os.write(this.sPacketName, 4);
        }
        if (null != this.sPacketMd5) {
            _os.write(this.sPacketMd5, 5);
        }
        if (null != this.sGameDetail) {
            _os.write(this.sGameDetail, 6);
        }
        if (null != this.sGameGuideInfo) {
            _os.write(this.sGameGuideInfo, 7);
        }
        _os.write(this.iGiftDisplay, 8);
        if (null != this.sIOSGameDetail) {
            _os.write(this.sIOSGameDetail, 9);
        }
        if (null != this.sCodePicUrl) {
            _os.write(this.sCodePicUrl, 10);
        }
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 11);
        }
        _os.write(this.iPushMode, 12);
        _os.write(this.iHasAppoint, 13);
        _os.write(this.iPushWind, 14);
        _os.write(this.iGameID, 15);
        _os.write(this.iLiveID, 16);
        // Tag 17 is the last one; a new field would take tag 18 here and in readFrom.
        if (null != this.sLiveName) {
            _os.write(this.sLiveName, 17);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, which is the only thing CREATOR
     * reads back; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

}
