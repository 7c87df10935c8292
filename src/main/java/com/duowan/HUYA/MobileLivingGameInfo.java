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

/**
 * MobileLivingGameInfo: struct carried inside other messages; tags follow the field order, 0
 * first.
 */
public class MobileLivingGameInfo extends JceStruct implements Cloneable, Parcelable {
    /** screen type of the live room */
    public int iScreenType = 0;
    /** game (category) name */
    @Nullable
    public String sGameName = "";
    /** game (category) id */
    public int iGameId = 0;
    public int iIsGame = 0;
    public int iGameScreenType = 0;
    public int iActionType = 0;
    public int iIsEntertainment = 0;
    @Nullable
    public String sGameShortName = "";
    @Nullable
    public String sDesc = "";
    @Nullable
    public String sActionUrl = "";
    @Nullable
    public String sCallType = "";
    @Nullable
    public String sIconUrl = "";
    public int iLoginStatus = 0;
    public int iTips = 0;
    @Nullable
    public String sMultiPacketName = "";
    public int iGameType = 0;

    public MobileLivingGameInfo() {
    }

    public MobileLivingGameInfo(int iScreenType, String sGameName, int iGameId, int iIsGame, int iGameScreenType, int iActionType, int iIsEntertainment, String sGameShortName, String sDesc, String sActionUrl, String sCallType, String sIconUrl, int iLoginStatus, int iTips, String sMultiPacketName, int iGameType) {
        this.iScreenType = iScreenType;
        this.sGameName = sGameName;
        this.iGameId = iGameId;
        this.iIsGame = iIsGame;
        this.iGameScreenType = iGameScreenType;
        this.iActionType = iActionType;
        this.iIsEntertainment = iIsEntertainment;
        this.sGameShortName = sGameShortName;
        this.sDesc = sDesc;
        this.sActionUrl = sActionUrl;
        this.sCallType = sCallType;
        this.sIconUrl = sIconUrl;
        this.iLoginStatus = iLoginStatus;
        this.iTips = iTips;
        this.sMultiPacketName = sMultiPacketName;
        this.iGameType = iGameType;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iIsGame, "iIsGame");
        _ds.display(this.iGameScreenType, "iGameScreenType");
        _ds.display(this.iActionType, "iActionType");
        _ds.display(this.iIsEntertainment, "iIsEntertainment");
        _ds.display(this.sGameShortName, "sGameShortName");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.sActionUrl, "sActionUrl");
        _ds.display(this.sCallType, "sCallType");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.iLoginStatus, "iLoginStatus");
        _ds.display(this.iTips, "iTips");
        _ds.display(this.sMultiPacketName, "sMultiPacketName");
        _ds.display(this.iGameType, "iGameType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MobileLivingGameInfo.class != o.getClass()) {
            return false;
        }
        MobileLivingGameInfo t = (MobileLivingGameInfo) o;
        return JceUtil.equals(this.iScreenType, t.iScreenType)
                && JceUtil.equals(this.sGameName, t.sGameName)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.iIsGame, t.iIsGame)
                && JceUtil.equals(this.iGameScreenType, t.iGameScreenType)
                && JceUtil.equals(this.iActionType, t.iActionType)
                && JceUtil.equals(this.iIsEntertainment, t.iIsEntertainment)
                && JceUtil.equals(this.sGameShortName, t.sGameShortName)
                && JceUtil.equals(this.sDesc, t.sDesc)
                && JceUtil.equals(this.sActionUrl, t.sActionUrl)
                && JceUtil.equals(this.sCallType, t.sCallType)
                && JceUtil.equals(this.sIconUrl, t.sIconUrl)
                && JceUtil.equals(this.iLoginStatus, t.iLoginStatus)
                && JceUtil.equals(this.iTips, t.iTips)
                && JceUtil.equals(this.sMultiPacketName, t.sMultiPacketName)
                && JceUtil.equals(this.iGameType, t.iGameType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iIsGame), JceUtil.hashCode(this.iGameScreenType), JceUtil.hashCode(this.iActionType), JceUtil.hashCode(this.iIsEntertainment), JceUtil.hashCode(this.sGameShortName), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.sCallType), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.iLoginStatus), JceUtil.hashCode(this.iTips), JceUtil.hashCode(this.sMultiPacketName), JceUtil.hashCode(this.iGameType)});
    }

    public void readFrom(JceInputStream _is) {
        this.iScreenType = _is.read(this.iScreenType, 0, false);
        this.sGameName = _is.readString(1, false);
        this.iGameId = _is.read(this.iGameId, 2, false);
        this.iIsGame = _is.read(this.iIsGame, 3, false);
        this.iGameScreenType = _is.read(this.iGameScreenType, 4, false);
        this.iActionType = _is.read(this.iActionType, 5, false);
        this.iIsEntertainment = _is.read(this.iIsEntertainment, 6, false);
        this.sGameShortName = _is.readString(7, false);
        this.sDesc = _is.readString(8, false);
        this.sActionUrl = _is.readString(9, false);
        this.sCallType = _is.readString(10, false);
        this.sIconUrl = _is.readString(11, false);
        this.iLoginStatus = _is.read(this.iLoginStatus, 12, false);
        this.iTips = _is.read(this.iTips, 13, false);
        this.sMultiPacketName = _is.readString(14, false);
        this.iGameType = _is.read(this.iGameType, 15, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iScreenType, 0);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 1);
        }
        _os.write(this.iGameId, 2);
        _os.write(this.iIsGame, 3);
        _os.write(this.iGameScreenType, 4);
        _os.write(this.iActionType, 5);
        _os.write(this.iIsEntertainment, 6);
        if (this.sGameShortName != null) {
            _os.write(this.sGameShortName, 7);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 8);
        }
        if (this.sActionUrl != null) {
            _os.write(this.sActionUrl, 9);
        }
        if (this.sCallType != null) {
            _os.write(this.sCallType, 10);
        }
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 11);
        }
        _os.write(this.iLoginStatus, 12);
        _os.write(this.iTips, 13);
        if (this.sMultiPacketName != null) {
            _os.write(this.sMultiPacketName, 14);
        }
        _os.write(this.iGameType, 15);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MobileLivingGameInfo> CREATOR = new Parcelable.Creator<MobileLivingGameInfo>() {
        public MobileLivingGameInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            MobileLivingGameInfo result = new MobileLivingGameInfo();
            result.readFrom(_is);
            return result;
        }

        public MobileLivingGameInfo[] newArray(int size) {
            return new MobileLivingGameInfo[size];
        }
    };

    public String className() {
        return "HUYA.MobileLivingGameInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MobileLivingGameInfo";
    }
}
